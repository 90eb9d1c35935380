package com.org.rnf.classic.pojo;

import com.org.rnf.classic.utils.UtilitiesCore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public class CSMatrix implements Serializable {
	private static final long serialVersionUID = 5215437407559330122L;

	private ArrayList<CSElement> elements = new ArrayList<CSElement>();
	private ArrayList<CSElement> originalElements = new ArrayList<CSElement>();

	private ArrayList<Integer> physicalReel = new ArrayList<Integer>();
	private ArrayList<Integer> probabilityArray = new ArrayList<Integer>();
	private ArrayList<Integer> summingArray = new ArrayList<Integer>();
	private CSAppHelper appHelper;
	private int windowSize;
	private int capacitySize;

	public CSMatrix(int _windowSize, int _capacity, CSAppHelper _appHelper) {
		windowSize = _windowSize;
		capacitySize = _capacity;
		appHelper = _appHelper;
		// appHelper must be set before this line, because the starting index reads its slot ID.
		fillMatrix(null);
	}

	public CSAppHelper getAppHelper() {
		return appHelper;
	}

	public void setAppHelper(CSAppHelper appHelper) {
		this.appHelper = appHelper;
	}

	public ArrayList<Integer> getPhysicalReel() {
		return physicalReel;
	}

	public void setPhysicalReel(ArrayList<Integer> physicalReel) {
		this.physicalReel = physicalReel;
	}

	public ArrayList<Integer> getProbabilityArray() {
		return probabilityArray;
	}

	public void setProbabilityArray(ArrayList<Integer> probabilityArray) {
		this.probabilityArray = probabilityArray;
	}

	public void fillMatrix(ArrayList<Integer> elements) {
		if (elements == null) {
			// The upper bound is inclusive. Example: a start of -1 and a capacity of 10 give 12
			// elements. Each call appends to originalElements and never clears it.
			for (int i = getStartingElementIndex(); i <= capacitySize; ++i) {
				CSElement csElement = new CSElement();
				csElement.initWithNumber(i);
				originalElements.add(csElement);
			}
		} else {
			// Only stores the received elements
			for (int i = 0; i < elements.size(); i++) {
				CSElement csElement = new CSElement();
				csElement.initWithNumber(elements.get(i));
				originalElements.add(csElement);
			}
		}
	}

	/**
	 * this will populate the summing probabilty array which will be looked for during spins probabilities */
	public void populateSummingArray() {
		summingArray.clear();
		// Needs at least 36 probability entries. Each slot holds the total of entries 0 through i.
		for (int i = 0; i < 36; ++i) {
			if (i >= 1)
				summingArray.add(probabilityArray.get(i) + summingArray.get(i - 1));
			else
				summingArray.add(probabilityArray.get(i));
		}
	}

	private int getStartingElementIndex() {
		// Slot IDs 4 and 5 keep -2; IDs 0 to 3 give -1; every other ID gives -4.
		int returnValue = CSElement.BONUS;
		switch (appHelper.getSlotID()) {
			case 0:
			case 1:
			case 2:
			case 3:
				returnValue = CSElement.SCATTER;
				break;
			case 4:
			case 5:
				break;
			case 6:
			case 7:
			case 8:
			default:
				returnValue = CSElement.NOELEMENT;
				break;
		}
		return returnValue;
	}

	/**
	 * Creates the result elements for three reels, each with positions 1, 2 and 3
	 * around a reel stop picked by the summing probability array. If all three
	 * middle elements are -4 and reshuffling is allowed, the spin is redone with
	 * a chance of one half.
	 */
	public void resultElements(boolean isReShuffle) {
		int randomNumber = 0;
		elements.clear();
		int noElementCount = 0;
		for (int n = 0; n < 3; n++) {
			int position = 1;
			int number = (new Random()).nextInt(Integer.MAX_VALUE);
			// Picks a value in 0 up to, but not including, the last running total. That total must
			// be above zero, or the remainder throws ArithmeticException. Example: with weights 2,
			// 3 and 5 the totals are 2, 5 and 10, and a draw of 27 gives 7.
			int modulus = number % summingArray.get(summingArray.size() - 1);
			int i = 0;
			// Stops at the first index whose running total is above the value, so stop i takes
			// exactly its weight's share of values. In the example, 7 stops at index 2. The value
			// is always below the last total, so the index never goes past 35.
			for (i = 0; (i < 36) && (summingArray.get(i) <= modulus); ++i) {
				// do nothing
			}

			CSElement downElement = new CSElement();
			// Position 1 takes the stop after the middle one. The modulo wraps stop 35 back to
			// stop 0, so physicalReel needs 36 entries.
			downElement.initWithNumber(physicalReel.get((i + 1) % 36));
			downElement.setPosition(position++);
			elements.add(downElement);

			CSElement middleElement = new CSElement();
			middleElement.initWithNumber(physicalReel.get(i));
			middleElement.setPosition(position++);
			elements.add(middleElement);

			CSElement upperElement = new CSElement();
			upperElement
					.initWithNumber(physicalReel.get((i - 1 + 36) % 36));
			upperElement.setPosition(position++);
			elements.add(upperElement);
			if (middleElement.getNumber() == CSElement.NOELEMENT)
				noElementCount++;

		}
		// Each redo can trigger its own redo, so there is no fixed limit on how many times this
		// repeats.
		if (noElementCount == 3 && isReShuffle) {
			randomNumber = UtilitiesCore.getRandomNumber(0, 2);
			if (randomNumber == 0) {
				resultElements(isReShuffle);
			}
		}
	}

	/**
	 * Updates Result elements with predefined elements!
	 */
	public void updateResultElements(ArrayList<CSElement> _element) {
		ArrayList<CSElement> tempList = new ArrayList<CSElement>();
		for (int i = 0; i < _element.size(); i++) {
			CSElement csElement = new CSElement();
			csElement.initWithNumber(_element.get(i).getNumber());
			// Positions run 1, 2, 3 within each group of three. Example: index 4 gets position 2.
			csElement.setPosition(i % 3 + 1);
			tempList.add(csElement);
		}
		setElements(tempList);
	}

	public ArrayList<CSElement> getResultElement() {
		return elements;
	}

	public void setElements(ArrayList<CSElement> elements) {
		this.elements = elements;
	}
}
