/*
 * Pairs a win credit with a random number as two longs.
 */
package com.org.rnf.classic.pojo;

import java.io.Serializable;

public class WinCreditDTO implements Serializable {
	
	private static final long serialVersionUID = 5215437407559330122L;
	
	private long wincredit;
	private long randomNumber;
	
	public long getWincredit() {
		return wincredit;
	}
	public void setWincredit(long wincredit) {
		this.wincredit = wincredit;
	}
	
	public long getRandomNumber() {
		return randomNumber;
	}
	public void setRandomNumber(long randomNumber) {
		this.randomNumber = randomNumber;
	}
	/**
	 * The only constructor requires both values, so Java supplies no no-argument constructor; the
	 * setters can change either value later.
	 */
	public WinCreditDTO(long wincredt,long randNo) {
		wincredit = wincredt;
		randomNumber = randNo;
	}
	
}
