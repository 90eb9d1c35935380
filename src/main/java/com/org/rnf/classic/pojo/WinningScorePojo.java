/*
 * Holds one result as plain fields: nine ints for the top, middle and bottom of three reels, a
 * winning amount, three animation positions with three animation flags, a bonus flag and a win
 * type string. Nothing is computed or checked. Each setter stores its argument and each getter
 * returns it, so the fields are only as consistent as the caller makes them. Unset ints read 0,
 * flags false and the win type null.
 */
package com.org.rnf.classic.pojo;

import java.io.Serializable;

public class WinningScorePojo implements Serializable {
	
	private static final long serialVersionUID = 5215437407559330122L;
	
	private int reel1Top;
	private int reel1middle;
	private int reel1Bottom;
	
	private int reel2Top;
	private int reel2middle;
	private int reel2Bottom;
	
	private int reel3Top;
	private int reel3middle;
	private int reel3Bottom;
	
	/**
	 * The explicit 0 matches the int default, so a new object reports no winning until setWinning
	 * runs.
	 */
	private int winning =0 ;
	
	/**
	 * One position per reel, kept apart from that reel's top, middle and bottom values; nothing
	 * here ties them together.
	 */
	private int animreel1pos;
	private int animreel2pos;
	private int animreel3pos;
	
	private boolean animationreel1;
	private boolean animationreel2;
	private boolean animationreel3;
	
	/**
	 * Accessed as isBonus and setBonus, the usual bean names for a boolean field, rather than
	 * isIsBonus.
	 */
	private boolean isBonus;
	
	private String wintype;
	
	
	

public int getAnimreel1pos() {
		return animreel1pos;
	}

	public int getAnimreel2pos() {
		return animreel2pos;
	}

	public int getAnimreel3pos() {
		return animreel3pos;
	}

	public void setAnimreel1pos(int animreel1pos) {
		this.animreel1pos = animreel1pos;
	}

	public void setAnimreel2pos(int animreel2pos) {
		this.animreel2pos = animreel2pos;
	}

	public void setAnimreel3pos(int animreel3pos) {
		this.animreel3pos = animreel3pos;
	}

	public int getReel1Top() {
		return reel1Top;
	}

	public int getReel1middle() {
		return reel1middle;
	}

	public int getReel1Bottom() {
		return reel1Bottom;
	}

	public int getReel2Top() {
		return reel2Top;
	}

	public int getReel2middle() {
		return reel2middle;
	}

	public int getReel2Bottom() {
		return reel2Bottom;
	}

	public int getReel3Top() {
		return reel3Top;
	}

	public int getReel3middle() {
		return reel3middle;
	}

	public int getReel3Bottom() {
		return reel3Bottom;
	}

	public void setReel1Top(int reel1Top) {
		this.reel1Top = reel1Top;
	}

	public void setReel1middle(int reel1middle) {
		this.reel1middle = reel1middle;
	}

	public void setReel1Bottom(int reel1Bottom) {
		this.reel1Bottom = reel1Bottom;
	}

	public void setReel2Top(int reel2Top) {
		this.reel2Top = reel2Top;
	}

	public void setReel2middle(int reel2middle) {
		this.reel2middle = reel2middle;
	}

	public void setReel2Bottom(int reel2Bottom) {
		this.reel2Bottom = reel2Bottom;
	}

	public void setReel3Top(int reel3Top) {
		this.reel3Top = reel3Top;
	}

	public void setReel3middle(int reel3middle) {
		this.reel3middle = reel3middle;
	}

	public void setReel3Bottom(int reel3Bottom) {
		this.reel3Bottom = reel3Bottom;
	}

	public int getWinning() {
		return winning;
	}
	
	

	public boolean isAnimationreel1() {
		return animationreel1;
	}

	public boolean isAnimationreel2() {
		return animationreel2;
	}

	public boolean isAnimationreel3() {
		return animationreel3;
	}

	public void setWinning(int winning) {
		this.winning = winning;
	}

	public void setAnimationreel1(boolean animationreel1) {
		this.animationreel1 = animationreel1;
	}

	public void setAnimationreel2(boolean animationreel2) {
		this.animationreel2 = animationreel2;
	}

	public void setAnimationreel3(boolean animationreel3) {
		this.animationreel3 = animationreel3;
	}
	
	

	public boolean isBonus() {
		return isBonus;
	}

	public void setBonus(boolean isBonus) {
		this.isBonus = isBonus;
	}

	/**
	 * Accessor names use WinType while the field is wintype; code that finds properties through
	 * bean introspection sees the name winType.
	 */
	public void setWinType(String _wintype){
		wintype = _wintype;
	}
	
	public String getWinType(){
		return wintype;
	}
}
