package com.org.rnf.classic.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One payline: its number and its elements in reel order. It keeps its own copy of the list, as
 * callers clear and refill one list for every line.
 */
public class CSLine implements Serializable {
	private static final long serialVersionUID = 3195437407559330121L;

	private int number;
	private ArrayList<CSElement> elements;

	public CSLine(int number, ArrayList<CSElement> elements) {
		this.number = number;
		this.elements = new ArrayList<CSElement>(elements);
	}

	public int getNumber() {
		return number;
	}

	public ArrayList<CSElement> getElements() {
		return elements;
	}
}
