/*
 * Serializable holder for one nullable Integer slot id with a single setter and getter.
 */
package com.org.rnf.classic.pojo;

import java.io.Serializable;

public class CSAppHelper implements Serializable {

	private static final long serialVersionUID = 5215437407559330122L;
	private Integer slotID;

	public void setSlotID(Integer slotID) {
		this.slotID = slotID;
	}

	public Integer getSlotID() {
		return this.slotID;
	}

}
