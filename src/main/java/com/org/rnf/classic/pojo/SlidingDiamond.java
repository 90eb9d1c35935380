/*
 * Holds four public mutable fields read and written directly; they start as 0, false, false and
 * 0.0f.
 */
package com.org.rnf.classic.pojo;

import java.io.Serializable;

public class SlidingDiamond implements Serializable {
	
	private static final long serialVersionUID = 5215437407559330122L;
	
	public int swapElementAtIndex;
	public boolean slidingElementFound;
	public boolean slidingElementSlided;
	public float slideElementBy;
}
