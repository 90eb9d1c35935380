/*
 * Models one reel symbol identified by an integer code. initWithNumber sorts the code into kinds:
 * negative constants are special symbols, 0 is wild and positive codes are ordinary symbols. From
 * the code it sets the kind flags and an image name that getName picks. Position and row are
 * stored separately through their own accessors.
 */
package com.org.rnf.classic.pojo;

import java.io.Serializable;

public class CSElement implements Serializable {

	private static final long serialVersionUID = 5215437407559330122L;
	/**
	 * The negative codes and 0 mark special symbols; any code above WILD counts as normal in
	 * initWithNumber.
	 */
	public static final int SCATTER = -1;
	public static final int BONUS = -2;
	public static final int SUPER_WILD = -3;
	public static final int WILD = 0;	
	public static final int NOELEMENT = -4;
	public static final int SPECIAL = -5;
	public static final int SUPER_SPECIAL= -6;
	public static final int ANY_TWO_WILD = -7;
	public static final int ANY_ONE_WILD = -8;
	public static final int ANY_TWO_CHERRY = -9;
	public static final int ANY_ONE_CHERRY = -10;	
	public static final int ANY_BAR_SEVEN_BAR = -11;
	public static final int ANY_SEVEN_SEVEN_BAR = -12;
	public static final int ANY_ONE_SUPER_WILD = -13;

	public static final int ANY_TWO_ITEM = -14;
	public static final int ANY_ONE_ITEM = -15;

	private Integer position;
	private Integer row;
	private Integer col;
	private Integer number;
	private String name;
	private boolean bonus;
	private boolean normal;
	private boolean scatter;
	private boolean wild;
	private boolean superWild;

	public Integer getNumber() {
		return number;
	}


	public void setNumber(Integer number) {
		this.number = number;
	}


	public Integer getPosition() {
		return position;
	}


	public void setPosition(Integer position) {
		this.position = position;
	}


	public Integer getRow() {
		return row;
	}


	public void setRow(Integer row) {
		this.row = row;
	}



	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public boolean isBonus() {
		return bonus;
	}


	public void setBonus(boolean bonus) {
		this.bonus = bonus;
	}


	public boolean isScatter() {
		return scatter;
	}


	public void setScatter(boolean scatter) {
		this.scatter = scatter;
	}


	public boolean isNormal() {
		return normal;
	}


	public void setNormal(boolean normal) {
		this.normal = normal;
	}


	public boolean isWild() {
		return wild;
	}


	public void setWild(boolean wild) {
		this.wild = wild;
	}
	
	
	public boolean isSuperWild() {
		return superWild;
	}


	public void setSuperWild(boolean superWild) {
		this.superWild = superWild;
	}


	/**
	 * Rewrites number, name and all five kind flags, so an element can be reused for a new code.
	 * For example, 3 sets only normal and the name cst_element, while -1 sets only scatter and the
	 * name cst_scatter. Codes from -4 to -15 set no flag at all. The method returns this so the
	 * call can be chained.
	 */
	public CSElement initWithNumber(int _number){
		this.number = _number;
		this.scatter = _number == SCATTER;
        this.bonus = _number == BONUS;
        this.wild =  _number == WILD;
        this.superWild = _number == SUPER_WILD;
        this.normal = _number > WILD;
        this.name = getName(_number);
        return this;
	}
	
	
	/**
	 * Only NOELEMENT, SCATTER and BONUS get their own names; every other code, WILD and SUPER_WILD
	 * included, gets cst_element.
	 */
	private String getName(int _number){
		String name = "cst_element";
        switch (_number) {
            case NOELEMENT:
                name = "cst_empty";
                break;
            case SCATTER:
                name = "cst_scatter";
                break;
            case BONUS:
                name = "cst_bonus";
                break;
              
            default:
                name = "cst_element";
                break;
        }
        return name;
		
	}
	private String description(){
		return null;
		
	}
}
