/*
 * Pairs an amount with an occurrence count as two ints; both start at 0 and the setters store
 * values unchecked, so negatives are kept.
 */
package com.org.rnf.classic.pojo;

import java.io.Serializable;

public class PayDataPOJO implements Serializable {
	private static final long serialVersionUID = 5215437407559330122L;

	int amount;
	int occuranceCount;

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getOccuranceCount() {
		return occuranceCount;
	}

	public void setOccuranceCount(int occuranceCount) {
		this.occuranceCount = occuranceCount;
	}

}
