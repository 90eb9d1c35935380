/*
 * Records a wheel index together with a sliding type code.
 */
package com.org.rnf.classic.pojo;

public class SlidingTypeDTO {
	
	public static int SLIDING_UP=1;
	public static int SLIDING_DOWN=2;
	
	private int wheelIndex;
	/**
	 * Starts at 0, which matches neither SLIDING_UP (1) nor SLIDING_DOWN (2) until set.
	 */
	private int slidingType;
	
	public int getWheelIndex() {
		return wheelIndex;
	}
	public void setWheelIndex(int wheelIndex) {
		this.wheelIndex = wheelIndex;
	}
	public int getSlidingType() {
		return slidingType;
	}
	public void setSlidingType(int slidingType) {
		this.slidingType = slidingType;
	}

}
