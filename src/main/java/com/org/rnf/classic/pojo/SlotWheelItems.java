/*
 * Wraps a single int index, 0 until setIndex stores a value without range checks.
 */
package com.org.rnf.classic.pojo;

import java.io.Serializable;

public class SlotWheelItems implements Serializable {
	private static final long serialVersionUID = 5215437407559330122L;
	
	int index ;
	
	
	public int getIndex() {
		return index;
	}


	public void setIndex(int index) {
		this.index = index;
	}


	
}
