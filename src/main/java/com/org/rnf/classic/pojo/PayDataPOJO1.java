/*
 * Groups a pivot number with a list of PayDataPOJO entries.
 */
package com.org.rnf.classic.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class PayDataPOJO1 implements Serializable {
	private static final long serialVersionUID = 5215437407559330122L;

	private int pivotNumber;

	public int getPivotNumber() {
		return pivotNumber;
	}

	public void setPivotNumber(int pivotNumber) {
		this.pivotNumber = pivotNumber;
	}

	/**
	 * Null until setPaydata runs; the getter hands back the same list, so callers adding to it
	 * change this object.
	 */
	private ArrayList<PayDataPOJO> paydata;

	public ArrayList<PayDataPOJO> getPaydata() {
		return paydata;
	}

	public void setPaydata(ArrayList<PayDataPOJO> paydata) {
		this.paydata = paydata;
	}

}
