/*
 * Holds the lobby screen's graphics as libGDX images: three Sprite objects for the background and
 * the top and bottom bars, and SpriteDrawable images for each button. Most buttons have a pair of
 * images, a plain look and a Pressed look, and the bonus button adds a third, Blank, look.
 * Per-machine images sit in three arrays for available, available-and-pressed and locked machines.
 * The class only stores what callers hand it; every field is null until its setter runs, and no
 * getter loads or creates anything.
 */
package com.org.rnf.classic.pojo;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import java.io.Serializable;

public class LobbySprite implements Serializable {
	private static final long serialVersionUID = 5215437407559330122L;
	/**
	 * Only bg, topBarBg and bottomBarBg are held as Sprite; every other field is a SpriteDrawable.
	 */
	private Sprite bg;
	private Sprite topBarBg;
	private Sprite bottomBarBg;
	private SpriteDrawable settingDrawable;
	private SpriteDrawable settingDrawablePressed;
	private SpriteDrawable achivementDrawable;
	private SpriteDrawable achivementDrawablePressed;
	private SpriteDrawable leaderboardDrawable;
	private SpriteDrawable leaderboardDrawablePressed;
	private SpriteDrawable bonusDrawable;
	private SpriteDrawable bonusDrawablePressed;
	/**
	 * The only look with no Pressed partner besides balanceBg, so nothing swaps it for another
	 * image on touch.
	 */
	private SpriteDrawable bonusDrawableBlank;
	private SpriteDrawable leftArrow;
	private SpriteDrawable leftArrowPressed;
	private SpriteDrawable rightArrow;
	private SpriteDrawable rightArrowPressed;
	private SpriteDrawable moreFun;
	private SpriteDrawable moreFunPressed;
	private SpriteDrawable getChipsDrawable;
	private SpriteDrawable getChipsDrawablePressed;
	private SpriteDrawable balanceBg;
	/**
	 * The three arrays have no set length, and nothing here checks that they match; a caller that
	 * reads all three at the same index depends on the setters having been given arrays of equal
	 * size.
	 */
	private SpriteDrawable [] availableMachine;
	private SpriteDrawable [] availableMachinePressed;
	private SpriteDrawable [] lockedMachine;



	public Sprite getBg() {
		return bg;
	}

	/**
	 * The parameter name differs from the field, but the value goes straight into bg.
	 */
	public void setBg(Sprite lobbyBg) {
		this.bg = lobbyBg;
	}

	public SpriteDrawable getSettingDrawable() {
		return settingDrawable;
	}

	public void setSettingDrawable(SpriteDrawable lobbySettingDrawable) {
		this.settingDrawable = lobbySettingDrawable;
	}

	public SpriteDrawable getSettingDrawablePressed() {
		return settingDrawablePressed;
	}

	public void setSettingDrawablePressed(SpriteDrawable lobbySettingDrawablePressed) {
		this.settingDrawablePressed = lobbySettingDrawablePressed;
	}

	public SpriteDrawable getAchivementDrawable() {
		return achivementDrawable;
	}

	public void setAchivementDrawable(SpriteDrawable achivementDrawable) {
		this.achivementDrawable = achivementDrawable;
	}

	public SpriteDrawable getAchivementDrawablePressed() {
		return achivementDrawablePressed;
	}

	public void setAchivementDrawablePressed(SpriteDrawable achivementDrawablePressed) {
		this.achivementDrawablePressed = achivementDrawablePressed;
	}

	public SpriteDrawable getLeaderboardDrawable() {
		return leaderboardDrawable;
	}

	public void setLeaderboardDrawable(SpriteDrawable leaderboardDrawable) {
		this.leaderboardDrawable = leaderboardDrawable;
	}

	public SpriteDrawable getLeaderboardDrawablePressed() {
		return leaderboardDrawablePressed;
	}

	public void setLeaderboardDrawablePressed(SpriteDrawable leaderboardDrawablePressed) {
		this.leaderboardDrawablePressed = leaderboardDrawablePressed;
	}

	public SpriteDrawable getBonusDrawable() {
		return bonusDrawable;
	}

	public void setBonusDrawable(SpriteDrawable bonusDrawable) {
		this.bonusDrawable = bonusDrawable;
	}

	public SpriteDrawable getBonusDrawablePressed() {
		return bonusDrawablePressed;
	}

	public void setBonusDrawablePressed(SpriteDrawable bonusDrawablePressed) {
		this.bonusDrawablePressed = bonusDrawablePressed;
	}

	public SpriteDrawable getLeftArrow() {
		return leftArrow;
	}

	public void setLeftArrow(SpriteDrawable leftArrow) {
		this.leftArrow = leftArrow;
	}

	public SpriteDrawable getLeftArrowPressed() {
		return leftArrowPressed;
	}

	public void setLeftArrowPressed(SpriteDrawable leftArrowPressed) {
		this.leftArrowPressed = leftArrowPressed;
	}

	public SpriteDrawable getRightArrow() {
		return rightArrow;
	}

	public void setRightArrow(SpriteDrawable rightArrow) {
		this.rightArrow = rightArrow;
	}

	public SpriteDrawable getRightArrowPressed() {
		return rightArrowPressed;
	}

	public void setRightArrowPressed(SpriteDrawable rightArrowPressed) {
		this.rightArrowPressed = rightArrowPressed;
	}

	public SpriteDrawable getMoreFun() {
		return moreFun;
	}

	public void setMoreFun(SpriteDrawable moreFun) {
		this.moreFun = moreFun;
	}

	public SpriteDrawable getMoreFunPressed() {
		return moreFunPressed;
	}

	public void setMoreFunPressed(SpriteDrawable moreFunPressed) {
		this.moreFunPressed = moreFunPressed;
	}

	public SpriteDrawable getGetChipsDrawable() {
		return getChipsDrawable;
	}

	public void setGetChipsDrawable(SpriteDrawable getChipsDrawable) {
		this.getChipsDrawable = getChipsDrawable;
	}

	public SpriteDrawable getGetChipsDrawablePressed() {
		return getChipsDrawablePressed;
	}

	public void setGetChipsDrawablePressed(SpriteDrawable getChipsDrawablePressed) {
		this.getChipsDrawablePressed = getChipsDrawablePressed;
	}



	public SpriteDrawable getBalanceBg() {
		return balanceBg;
	}

	public void setBalanceBg(SpriteDrawable balanceBg) {
		this.balanceBg = balanceBg;
	}

	public Sprite getTopBarBg() {
		return topBarBg;
	}

	public void setTopBarBg(Sprite topBarBg) {
		this.topBarBg = topBarBg;
	}

	public Sprite getBottomBarBg() {
		return bottomBarBg;
	}

	public void setBottomBarBg(Sprite bottomBarBg) {
		this.bottomBarBg = bottomBarBg;
	}

	/**
	 * Returns the stored array object itself, so writing into an element of it changes what every
	 * later caller of this getter sees.
	 */
	public SpriteDrawable[] getAvailableMachine() {
		return availableMachine;
	}

	/**
	 * Stores the reference as given; passing null leaves getAvailableMachine returning null.
	 */
	public void setAvailableMachine(SpriteDrawable[] availableMachine) {
		this.availableMachine = availableMachine;
	}

	public SpriteDrawable[] getLockedMachine() {
		return lockedMachine;
	}

	/**
	 * Replaces the whole array at once; no single slot can be set through this class.
	 */
	public void setLockedMachine(SpriteDrawable[] lockedMachine) {
		this.lockedMachine = lockedMachine;
	}

	/**
	 * Read alongside getAvailableMachine for the touched state of the same machine slot, with the
	 * same shared-array behaviour.
	 */
	public SpriteDrawable[] getAvailableMachinePressed() {
		return availableMachinePressed;
	}

	public void setAvailableMachinePressed(SpriteDrawable[] availableMachinePressed) {
		this.availableMachinePressed = availableMachinePressed;
	}

	public SpriteDrawable getBonusDrawableBlank() {
		return bonusDrawableBlank;
	}

	/**
	 * Like every other setter here, it simply overwrites the previous drawable with no check for
	 * null.
	 */
	public void setBonusDrawableBlank(SpriteDrawable bonusDrawableBlank) {
		this.bonusDrawableBlank = bonusDrawableBlank;
	}
}
