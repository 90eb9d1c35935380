/*
 * Holds the libGDX sprites and button drawables for one screen as a plain container that other
 * code fills through setters and reads through getters. It computes nothing. Each setter stores
 * the given reference as is, so an array or sprite passed in stays shared with the caller, and
 * later changes to it show through the getters. Fields never set read as null, so callers must set
 * a value before drawing with it. Most buttons come as a normal and pressed pair, some as single
 * drawables and some as arrays, and the two public lists start empty and are filled directly.
 */
package com.org.rnf.classic.pojo;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class MachineSprite implements Serializable {
	private static final long serialVersionUID = 5215437407559330122L;
	/**
	 * Arrays hold several sprites for one role; the code fixes neither their length nor what each
	 * index means, so writers and readers must agree on both.
	 */
	private Sprite[] bg;
	private Sprite[] itemBg;

	/**
	 * Public and created empty at construction, so callers can add to it at once without a setter;
	 * each entry is itself a list of TextureRegion arrays.
	 */
	public ArrayList<ArrayList<TextureRegion[]>> itemsAnimList = new ArrayList<ArrayList<TextureRegion[]>>();
	/**
	 * Also public and starts empty; each entry maps an Integer key to a SpriteDrawable, and a
	 * lookup of an absent key gives null.
	 */
	public ArrayList<HashMap<Integer, SpriteDrawable>> machineItemList = new ArrayList<HashMap<Integer, SpriteDrawable>>();

	private Sprite payLineBg;
	private SpriteDrawable btnUpArrow;
	private SpriteDrawable btnUpArrowPressed;
	private SpriteDrawable btnDownArrow;
	private SpriteDrawable btnDownArrowPressed;

	/**
	 * Normal and pressed drawables live in parallel fields; a caller that swaps images on press
	 * must set both, or the pressed getter returns null.
	 */
	private SpriteDrawable btnPayTable[];
	private SpriteDrawable btnPayTablePressed[];

	private SpriteDrawable btnSpin[];
	private SpriteDrawable btnSpinPressed[];

	private SpriteDrawable btnBetOne[];
	private SpriteDrawable btnBetOnePressed[];

	private SpriteDrawable btnBetMax[];
	private SpriteDrawable btnBetMaxPressed[];

	/**
	 * Bet plus, bet minus and the arrow buttons are single drawables rather than arrays.
	 */
	private SpriteDrawable btnBetPlus;
	private SpriteDrawable btnBetPlusPressed;

	private SpriteDrawable btnBetMinus;
	private SpriteDrawable btnBetMinusPressed;
	
	private SpriteDrawable btnBackToGame[];
	private SpriteDrawable btnBackToGamePressed[];
	
	private SpriteDrawable btnLobby[];
	private SpriteDrawable btnLobbyPressed[];
	
	private SpriteDrawable btnGetChips[];
	private SpriteDrawable btnGetChipsPressed[];

	private Sprite totalCreditsBg;
	private Sprite payLinesTextBg;
	/**
	 * Two-dimensional; both sizes are whatever the setter was given, and rows may differ in length
	 * because Java arrays of arrays need not be rectangular.
	 */
	private Sprite[][] paylineArray;
	private Sprite[][] blurSpriteArray;

	private Sprite winAmountBg;

	
	/**
	 * betValue, betValueBg and betValueImg are three separate sprites with separate accessors, so
	 * setting one leaves the others unchanged.
	 */
	private Sprite betValue;
	private Sprite betValueBg;
	private Sprite betValueImg;
	
	/**
	 * The four glow sprites are independent; each getter returns null until its own setter has
	 * run.
	 */
	private Sprite spGlowImageSpin;
	private Sprite spGlowImageBetOne;
	private Sprite spGlowImageBetMax;
	private Sprite spGlowImagePayTable;
	
	/**
	 * The brackets after the parameter list are legal Java array syntax, so this returns Sprite[]
	 * just as getItemBg does.
	 */
	public Sprite getBg()[] {
		return bg;
	}

	/**
	 * Keeps the caller's array, not a copy; replacing an element in that array later changes what
	 * getBg returns.
	 */
	public void setBg(Sprite bg[]) {
		this.bg = bg;
	}

	public Sprite[] getItemBg() {
		return itemBg;
	}

	public void setItemBg(Sprite itemBg[]) {
		this.itemBg = itemBg;
	}

	/**
	 * Spin, pay table, bet one, bet max, back to game, lobby and get chips all use arrays of
	 * drawables, each with a matching pressed array.
	 */
	public SpriteDrawable[] getBtnSpin() {
		return btnSpin;
	}

	public void setBtnSpin(SpriteDrawable[] btnSpin) {
		this.btnSpin = btnSpin;
	}

	public SpriteDrawable[] getBtnSpinPressed() {
		return btnSpinPressed;
	}

	public void setBtnSpinPressed(SpriteDrawable[] btnSpinPressed) {
		this.btnSpinPressed = btnSpinPressed;
	}

	public SpriteDrawable[] getBtnPayTable() {
		return btnPayTable;
	}

	public void setBtnPayTable(SpriteDrawable[] btnPayTable) {
		this.btnPayTable = btnPayTable;
	}

	public SpriteDrawable[] getBtnPayTablePressed() {
		return btnPayTablePressed;
	}

	public void setBtnPayTablePressed(SpriteDrawable[] btnPayTablePressed) {
		this.btnPayTablePressed = btnPayTablePressed;
	}

	public SpriteDrawable getBtnBetMinus() {
		return btnBetMinus;
	}

	public void setBtnBetMinus(SpriteDrawable btnBetMinus) {
		this.btnBetMinus = btnBetMinus;
	}

	public SpriteDrawable getBtnBetMinusPressed() {
		return btnBetMinusPressed;
	}

	public void setBtnBetMinusPressed(SpriteDrawable btnBetMinusPressed) {
		this.btnBetMinusPressed = btnBetMinusPressed;
	}

	public SpriteDrawable getBtnBetPlus() {
		return btnBetPlus;
	}

	public void setBtnBetPlus(SpriteDrawable btnBetPlus) {
		this.btnBetPlus = btnBetPlus;
	}

	public SpriteDrawable getBtnBetPlusPressed() {
		return btnBetPlusPressed;
	}

	public void setBtnBetPlusPressed(SpriteDrawable btnBetPlusPressed) {
		this.btnBetPlusPressed = btnBetPlusPressed;
	}

	public SpriteDrawable[] getBtnBetMax() {
		return btnBetMax;
	}

	public void setBtnBetMax(SpriteDrawable btnBetMax[]) {
		this.btnBetMax = btnBetMax;
	}

	public SpriteDrawable[] getBtnBetMaxPressed() {
		return btnBetMaxPressed;
	}

	public void setBtnBetMaxPressed(SpriteDrawable btnBetMaxPressed[]) {
		this.btnBetMaxPressed = btnBetMaxPressed;
	}

	public SpriteDrawable[] getBtnLobby() {
		return btnLobby;
	}

	public void setBtnLobby(SpriteDrawable btnLobby[]) {
		this.btnLobby = btnLobby;
	}

	public SpriteDrawable[] getBtnLobbyPressed() {
		return btnLobbyPressed;
	}

	public void setBtnLobbyPressed(SpriteDrawable btnLobbyPressed[]) {
		this.btnLobbyPressed = btnLobbyPressed;
	}

	public SpriteDrawable[] getBtnGetChips() {
		return btnGetChips;
	}

	public void setBtnGetChips(SpriteDrawable btnGetChips[]) {
		this.btnGetChips = btnGetChips;
	}

	public SpriteDrawable[] getBtnGetChipsPressed() {
		return btnGetChipsPressed;
	}

	public void setBtnGetChipsPressed(SpriteDrawable btnGetChipsPressed[]) {
		this.btnGetChipsPressed = btnGetChipsPressed;
	}

	public SpriteDrawable[] getBtnBetOne() {
		return btnBetOne;
	}

	public void setBtnBetOne(SpriteDrawable btnBetOne[]) {
		this.btnBetOne = btnBetOne;
	}

	public SpriteDrawable[] getBtnBetOnePressed() {
		return btnBetOnePressed;
	}

	public void setBtnBetOnePressed(SpriteDrawable btnBetOnePressed[]) {
		this.btnBetOnePressed = btnBetOnePressed;
	}

	public SpriteDrawable getBtnUpArrow() {
		return btnUpArrow;
	}

	public void setBtnUpArrow(SpriteDrawable btnUpArrow) {
		this.btnUpArrow = btnUpArrow;
	}

	public SpriteDrawable getBtnUpArrowPressed() {
		return btnUpArrowPressed;
	}

	public void setBtnUpArrowPressed(SpriteDrawable btnUpArrowPressed) {
		this.btnUpArrowPressed = btnUpArrowPressed;
	}

	public SpriteDrawable getBtnDownArrow() {
		return btnDownArrow;
	}

	public void setBtnDownArrow(SpriteDrawable btnDownArrow) {
		this.btnDownArrow = btnDownArrow;
	}

	public SpriteDrawable getBtnDownArrowPressed() {
		return btnDownArrowPressed;
	}

	public void setBtnDownArrowPressed(SpriteDrawable btnDownArrowPressed) {
		this.btnDownArrowPressed = btnDownArrowPressed;
	}

	public Sprite getPayLineBg() {
		return payLineBg;
	}

	public void setPayLineBg(Sprite payLineBg) {
		this.payLineBg = payLineBg;
	}

	public Sprite[][] getPaylineArray() {
		return paylineArray;
	}

	/**
	 * Only the outer reference is stored, so both levels stay shared with the caller.
	 */
	public void setPaylineArray(Sprite[][] paylineArray) {
		this.paylineArray = paylineArray;
	}

	public Sprite[][] getBlurSpriteArray() {
		return blurSpriteArray;
	}

	public void setBlurSpriteArray(Sprite[][] blurSpriteArray) {
		this.blurSpriteArray = blurSpriteArray;
	}

	public Sprite getTotalCreditsBg() {
		return totalCreditsBg;
	}

	public void setTotalCreditsBg(Sprite totalCreditsBg) {
		this.totalCreditsBg = totalCreditsBg;
	}

	public Sprite getPayLinesTextBg() {
		return payLinesTextBg;
	}

	/**
	 * The parameter is named payLinesBg but the value goes to payLinesTextBg, which is a different
	 * field from payLineBg set by setPayLineBg.
	 */
	public void setPayLinesTextBg(Sprite payLinesBg) {
		this.payLinesTextBg = payLinesBg;
	}

	public Sprite getWinAmountBg() {
		return winAmountBg;
	}

	public void setWinAmountBg(Sprite winAmountBg) {
		this.winAmountBg = winAmountBg;
	}

	public Sprite getBetValue() {
		return betValue;
	}

	public void setBetValue(Sprite betValue) {
		this.betValue = betValue;
	}

	public Sprite getBetValueBg() {
		return betValueBg;
	}

	public void setBetValueBg(Sprite betValueBg) {
		this.betValueBg = betValueBg;
	}

	public Sprite getBetValueImg() {
		return betValueImg;
	}

	public void setBetValueImg(Sprite betValueImg) {
		this.betValueImg = betValueImg;
	}

	public SpriteDrawable[] getBtnBackToGame() {
		return btnBackToGame;
	}

	public void setBtnBackToGame(SpriteDrawable[] btnBackToGame) {
		this.btnBackToGame = btnBackToGame;
	}

	public SpriteDrawable[] getBtnBackToGamePressed() {
		return btnBackToGamePressed;
	}

	public void setBtnBackToGamePressed(SpriteDrawable[] btnBackToGamePressed) {
		this.btnBackToGamePressed = btnBackToGamePressed;
	}

	public Sprite getSpGlowImageSpin() {
		return spGlowImageSpin;
	}

	public void setSpGlowImageSpin(Sprite spGlowImage) {
		this.spGlowImageSpin = spGlowImage;
	}

	public Sprite getSpGlowImageBetOne() {
		return spGlowImageBetOne;
	}

	/**
	 * Stores into the BetOne glow field whatever the parameter name says.
	 */
	public void setSpGlowImageBetOne(Sprite spGlowImageWhite) {
		this.spGlowImageBetOne = spGlowImageWhite;
	}

	public Sprite getSpGlowImageBetMax() {
		return spGlowImageBetMax;
	}

	public void setSpGlowImageBetMax(Sprite spGlowImageBetMax) {
		this.spGlowImageBetMax = spGlowImageBetMax;
	}

	public Sprite getSpGlowImagePayTable() {
		return spGlowImagePayTable;
	}

	public void setSpGlowImagePayTable(Sprite spGlowImagePayTable) {
		this.spGlowImagePayTable = spGlowImagePayTable;
	}
}
