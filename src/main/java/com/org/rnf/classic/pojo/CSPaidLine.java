/*
 * Holds the outcome of one paying line: the elements on it, the line's number and direction, wild
 * counts, a pivot element, frequency figures and the unit and total payouts. The class computes
 * nothing itself; callers fill it through plain accessors and read it back. Only the constructor
 * sets values up front, so every other field keeps its Java default of zero, false or null until
 * its setter runs.
 */
package com.org.rnf.classic.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class CSPaidLine implements Serializable {
	private static final long serialVersionUID = 5215437407559330122L;

	private ArrayList<CSElement> elements = new ArrayList<CSElement>();
	/**
	 * Stays null until setElementFrequencyInReels is called, unlike elements, which starts as an
	 * empty list.
	 */
	private ArrayList<Integer> elementFrequencyInReels;
	private boolean isItForwardLine;
	private int lineNumber;
	private int wildElementCount;
	/**
	 * Both payouts are long and start at zero; nothing here ties the total to the unit payout, so
	 * callers must set each one themselves.
	 */
	private long unitPayout;
	private long totalPayout;
	private CSElement pivotElement;
	/**
	 * Kept apart from wildElementCount, and neither setter updates the other, so the flag can be
	 * true while the count is zero unless callers keep them in step.
	 */
	private boolean wildElementPresent;
	private int elementFrequency;
	private int multiwayLinesCount;

	public int getElementFrequency() {
		return elementFrequency;
	}

	public void setElementFrequency(int elementFrequency) {
		this.elementFrequency = elementFrequency;
	}

	public CSElement getPivotElement() {
		return pivotElement;
	}

	public void setPivotElement(CSElement pivotElement) {
		this.pivotElement = pivotElement;
	}

	public boolean isWildElementPresent() {
		return wildElementPresent;
	}

	public void setWildElementPresent(boolean wildElementPresent) {
		this.wildElementPresent = wildElementPresent;
	}

	public boolean isItForwardLine() {
		return isItForwardLine;
	}

	public void setItForwardLine(boolean isItForwardLine) {
		this.isItForwardLine = isItForwardLine;
	}

	public int getWildElementCount() {
		return wildElementCount;
	}

	public void setWildElementCount(int wildElementCount) {
		this.wildElementCount = wildElementCount;
	}

	public long getUnitPayout() {
		return unitPayout;
	}

	public void setUnitPayout(long unitPayout) {
		this.unitPayout = unitPayout;
	}

	public long getTotalPayout() {
		return totalPayout;
	}

	public void setTotalPayout(long totalPayout) {
		this.totalPayout = totalPayout;
	}

	public ArrayList<Integer> getElementFrequencyInReels() {
		return elementFrequencyInReels;
	}

	public void setElementFrequencyInReels(ArrayList<Integer> elementFrequencyInReels) {
		this.elementFrequencyInReels = elementFrequencyInReels;
	}

	public int getMultiwayLinesCount() {
		return multiwayLinesCount;
	}

	public void setMultiwayLinesCount(int multiwayLinesCount) {
		this.multiwayLinesCount = multiwayLinesCount;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list also show
	 * through getElements.
	 */
	public CSPaidLine(int lineNumber, ArrayList<CSElement> elements, boolean isItForwardLine) {
		this.isItForwardLine = isItForwardLine;
		this.elements = elements;
		this.lineNumber = lineNumber;
		new CSLine(lineNumber, elements);
	}

	public ArrayList<CSElement> getElements() {
		return elements;
	}

	public void setElements(ArrayList<CSElement> elements) {
		this.elements = elements;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}

}
