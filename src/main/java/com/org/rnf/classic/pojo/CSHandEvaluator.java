/*
 * Scores the active pay lines of a spin for three machine variants. Each eval method runs several
 * matchers over every line. Each matcher yields a CSPaidLine whose pivot element and element
 * frequency key into the payoutData table, and bestPaidLineByCmparingForwardLine keeps the one
 * that scores higher as table payout times wild multiplier. The winner gets its unit payout from
 * the table and is kept only if that payout is positive. payoutData and specialLineEval must be
 * set before evaluating, and getInstance hands out one shared object, so every caller of it shares
 * those settings.
 */
package com.org.rnf.classic.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class CSHandEvaluator implements Serializable {

	private static final long serialVersionUID = 5215437407559330122L;

	/**
	 * Created on the first getInstance call and returned from then on; objects made with new are
	 * separate and keep their own paytable and flags.
	 */
	private static CSHandEvaluator ref = null;

	/**
	 * specialLineEval decides whether each eval method builds a special-combination candidate;
	 * when it is false that candidate is null, which the comparison scores as 0.
	 */
	private boolean backwardLineEval, specialLineEval;

	/**
	 * Selector passed to frequencyOfSpecialElement to count normal elements; that method tests it
	 * before the scatter and bonus codes, so any code equal to it takes the normal-element branch.
	 */
	public int NORMAL = Integer.MAX_VALUE;

	/**
	 * Paytable read by getPayoutUsingInvolvedElement: each entry pairs a pivot number with rows of
	 * occurrence count and amount. While it is empty every payout is 0, so no line is paid. The
	 * setter stores the caller's list itself, so later changes to that list take effect here.
	 */
	private ArrayList<PayDataPOJO1> payoutData = new ArrayList<PayDataPOJO1>();

	/**
	 * @method isBackwardLineEval
	 * @return the backwardLineEval
	 */
	public boolean isBackwardLineEval() {
		return backwardLineEval;
	}

	/**
	 * @method setBackwardLineEval
	 * @param backwardLineEval
	 *            the backwardLineEval to set
	 */
	public void setBackwardLineEval(boolean backwardLineEval) {
		this.backwardLineEval = backwardLineEval;
	}

	/**
	 * @method isSpecialLineEval
	 * @return the specialLineEval
	 */
	public boolean isSpecialLineEval() {
		return specialLineEval;
	}

	/**
	 * @method setSpecialLineEval
	 * @param specialLineEval
	 *            the specialLineEval to set
	 */
	public void setSpecialLineEval(boolean specialLineEval) {
		this.specialLineEval = specialLineEval;
	}

	/**
	 * @method getPayoutData
	 * @return the payoutData
	 */
	public ArrayList<PayDataPOJO1> getPayoutData() {
		return payoutData;
	}

	/**
	 * @method setPayoutData
	 * @param payoutData
	 *            the payoutData to set
	 */
	public void setPayoutData(ArrayList<PayDataPOJO1> payoutData) {
		this.payoutData = payoutData;
	}

	/**
	 * @description to initialize object for singleton class
	 * @return CSHandEvaluator
	 */
	public static CSHandEvaluator getInstance() {
		// Creates the shared instance on the first call and returns that same object on every
		// later call.
		if (ref == null)
			ref = new CSHandEvaluator();
		return ref;
	}

	/**
	 * @description to evaluate active lines for Cherry Slot
	 * @param activeLines
	 * @param anyItemNo
	 * @param tripleBarNo
	 * @param doubleBarNo
	 * @param singleBarNo
	 * @return
	 */
	public CSHandOut evalOldEightMachineLines(ArrayList<CSLine> activeLines,
			int anyItemNo, int tripleBarNo, int doubleBarNo, int singleBarNo) {

		CSHandOut handout = new CSHandOut();
		ArrayList<CSPaidLine> paidLines = new ArrayList<CSPaidLine>();

		// Each line yields up to three candidates: the run of equal elements from index 0, the
		// count of bar numbers (only when specialLineEval is set) and the count of anyItemNo
		// elements.
		for (int i = 0; i < activeLines.size(); i++) {
			CSLine line = activeLines.get(i);
			CSPaidLine fwdPaidLine = frequencyOfPivotElementInto3DLine(line,
					true);
			CSPaidLine specialPaidLine = isSpecialLineEval() ? findSpecialCombinationInto3DLine(
					line, tripleBarNo, doubleBarNo, singleBarNo)
					: null;
			CSPaidLine cherryPaidLine = findCherryCombinationInto3DLine(line,
					anyItemNo);

			// The forward run is compared with the special candidate first, and the winner with
			// the item candidate; on equal scores, including two zeros, the earlier argument is
			// kept, so the forward run wins ties.
			CSPaidLine resultantPaidLine = bestPaidLineByCmparingForwardLine(
					bestPaidLineByCmparingForwardLine(fwdPaidLine,
							specialPaidLine), cherryPaidLine);

			if (resultantPaidLine != null) {

				// A winner whose table has no row for its count gets 0 and is dropped. All three
				// candidates here keep the multiplier 1 from constructPaidLine, so this amount
				// equals the score used to choose the winner.
				resultantPaidLine.setUnitPayout(getPayoutUsingInvolvedElement(
						resultantPaidLine.getPivotElement(),
						resultantPaidLine.getElementFrequency()));
				if (resultantPaidLine.getUnitPayout() > 0)
					paidLines.add(resultantPaidLine);
			}

			
			// Scatter Evaluation
			if (handout.getTotalScatterElement() != 3) {
				int scatterCount = frequencyOfSpecialElement(line, CSElement.SCATTER);
				if (scatterCount == 3) {
					handout.setTotalScatterElement(scatterCount);
					handout.setScatterFrequency(scatterCount);
				} 
			}

			// Bonus Evaluation
			if ((!handout.isActivateBonus())) {

				int bonusCount = frequencyOfSpecialElement(line, CSElement.BONUS);

				if (bonusCount >= 1) {
					handout.setActivateBonus(true);
					handout.setBonusFrequency(bonusCount);
					handout.setBonusLine(line);

				}
			}
			
		}

		// Lines paying 0 are left out, so the list may be empty but is never null.
		handout.setPaidLines(paidLines);

		return handout;

	}

	/**
	 * * @description to evaluate active lines for Mega Slot
	 * 
	 * @param handRank
	 * @return
	 */
	public CSHandOut evalMegaSlotLines(ArrayList<CSLine> activeLines,
			int handRank) {

		CSHandOut handout = new CSHandOut();
		ArrayList<CSPaidLine> paidLines = new ArrayList<CSPaidLine>();

		for (int i = 0; i < activeLines.size(); i++) {

			CSLine line = activeLines.get(i);

			// Five candidates per line; the elements built from numbers 0 and 6 decide, through
			// isNormal, which branch of findAnyCombinationOfElement counts them.
			CSPaidLine fwdPaidLine = frequencyOfPivotElementIntoMDLine(line);
			CSPaidLine wildCombPaidLine = findAnyCombinationOfElement(
					new CSElement().initWithNumber(0), line);
			CSPaidLine anyCombPaidLine = findAnyCombinationOfElementIntoMDLine(line);
			CSPaidLine specialPaidLine = isSpecialLineEval() ? findSpecialCombinationIntoMDLine(line)
					: null;

			CSPaidLine anyCherryPaidLine = findAnyCombinationOfElement(
					new CSElement().initWithNumber(6), line);

			// Pairwise choice: forward run against wild combination, any-combination against
			// special, the two winners against each other, then the result against the any-cherry
			// candidate; ties keep the left-hand argument.
			CSPaidLine resultantPaidLine = bestPaidLineByCmparingForwardLine(
					bestPaidLineByCmparingForwardLine(
							bestPaidLineByCmparingForwardLine(fwdPaidLine,
									wildCombPaidLine),
							bestPaidLineByCmparingForwardLine(anyCombPaidLine,
									specialPaidLine)), anyCherryPaidLine);

			if (resultantPaidLine != null) {
				// The unit payout is the table amount alone; the multiplier (for example 3 per
				// wild and 10 per super wild) stays in the paid line's wild element count.
				resultantPaidLine.setUnitPayout(getPayoutUsingInvolvedElement(
						resultantPaidLine.getPivotElement(),
						resultantPaidLine.getElementFrequency()));
				if (resultantPaidLine.getUnitPayout() > 0)
					paidLines.add(resultantPaidLine);
			}
		}

		handout.setPaidLines(paidLines);
		return handout;
	}

	/**
	 * * @description to evaluate active lines for Super Diamond
	 * 
	 * @param handRank
	 * @return
	 */
	public CSHandOut evalSlidingDiamondLines(ArrayList<CSLine> activeLines,
			int handRank) {

		CSHandOut handout = new CSHandOut();
		ArrayList<CSPaidLine> paidLines = new ArrayList<CSPaidLine>();

		for (int i = 0; i < activeLines.size(); i++) {

			CSLine line = activeLines.get(i);

			// Three candidates per line: the run from index 0 that also joins numbers of the same
			// group mod 3, the special run when specialLineEval is set, and the super-wild
			// combination.
			CSPaidLine fwdPaidLine = frequencyOfPivotElementIntoSDLine(line);
			CSPaidLine specialPaidLine = isSpecialLineEval() ? findSpecialCombinationIntoSDLine(line)
					: null;
			CSPaidLine wildPaidLine = findWildCombinationIntoSDLine(line);

			CSPaidLine resultantPaidLine = bestPaidLineByCmparingForwardLine(
					bestPaidLineByCmparingForwardLine(fwdPaidLine,
							specialPaidLine), wildPaidLine);

			if (resultantPaidLine != null) {
				resultantPaidLine.setUnitPayout(getPayoutUsingInvolvedElement(
						resultantPaidLine.getPivotElement(),
						resultantPaidLine.getElementFrequency()));
				if (resultantPaidLine.getUnitPayout() > 0)
					paidLines.add(resultantPaidLine);
			}
		}

		handout.setPaidLines(paidLines);

		return handout;
	}

	/**
	 * @description to construct paid line based on interpreted element frequency
	 * @param line
	 * @param pivot
	 * @param freq
	 * @param isWild
	 * @return
	 */
	private CSPaidLine constructPaidLine(CSLine line, CSElement pivot, int freq,
			boolean isWild) {

		// Always returns a new paid line with the multiplier set to 1; matchers that compute a
		// multiplier overwrite it afterwards.
		CSPaidLine paidLine = new CSPaidLine(line.getNumber(),
				line.getElements(), true);
		paidLine.setElementFrequency(freq);
		paidLine.setPivotElement(pivot);
		paidLine.setWildElementCount(1);
		paidLine.setWildElementPresent(isWild);

		return paidLine;
	}

	/**
	 * @description to categorize paid line as forward paid line 
	 * @param fwdLine
	 * @param bwdLine
	 * @return
	 */
	private CSPaidLine bestPaidLineByCmparingForwardLine(CSPaidLine fwdLine,
			CSPaidLine bwdLine) {

		// Scores each side as table payout times wild element count, and a null side scores 0. For
		// example, a forward line paying 10 with multiplier 3 scores 30 and beats a line paying 25
		// with multiplier 1.
		long fwdLinePayout = 0;
		long bwdLinePayout = 0;

		if (fwdLine != null) {

			fwdLinePayout = getPayoutUsingInvolvedElement(
					fwdLine.getPivotElement(), fwdLine.getElementFrequency())
					* fwdLine.getWildElementCount();

		}

		if (bwdLine != null) {

			bwdLinePayout = getPayoutUsingInvolvedElement(
					bwdLine.getPivotElement(), bwdLine.getElementFrequency())
					* bwdLine.getWildElementCount();

		}

		CSPaidLine bestPaidLine;

		// With >=, ties return fwdLine, so a null fwdLine is returned even when bwdLine exists but
		// scores 0.
		if (fwdLinePayout >= bwdLinePayout)
			bestPaidLine = fwdLine;
		else
			bestPaidLine = bwdLine;

		return bestPaidLine;
	}

	/**
	 * @description to interpret data for "SUPER DIAMOND" slot machine
	 * @param line
	 * @return paidLine
	 */
	private CSPaidLine frequencyOfPivotElementIntoSDLine(CSLine line) {

		int occurenceCount = 0, wildElementCount = 0;
		boolean wildElementPresent = false;

		// The pivot starts at index 0 and moves to each later non-wild element, so each element is
		// compared with the latest non-wild one before it.
		CSElement pivotElement = line.getElements().get(0);
		int pivotElementNumber = pivotElement.getNumber();

		for (int i = 0; i < line.getElements().size(); i++) {

			CSElement inner = line.getElements().get(i);
			int innnerElementNumber = inner.getNumber();

			// By Java precedence this stops if the pivot number is NOELEMENT, or if both elements
			// are non-wild, their numbers differ, and they are not both in 1..9 with equal
			// remainders mod 3. So 2,5,8 counts 3 while 1,2 stops after 1; otherwise a wild on
			// either side never stops the run.
			if (pivotElementNumber == CSElement.NOELEMENT
					|| (!pivotElement.isWild() && !inner.isWild() && pivotElementNumber != innnerElementNumber)
					&& !(pivotElementNumber >= 1 && pivotElementNumber <= 9
							&& innnerElementNumber >= 1
							&& innnerElementNumber <= 9 && innnerElementNumber % 3 == pivotElementNumber % 3))
				break;

			occurenceCount++;

			if (!inner.isWild()) {
				pivotElement = inner;
				pivotElementNumber = pivotElement.getNumber();
			} else {
				wildElementPresent = true;
				// Each wild adds 2, so one wild gives a multiplier of 2 and two wilds give 4.
				wildElementCount += 2;
			}

		}

		CSPaidLine pl = constructPaidLine(line, pivotElement, occurenceCount,
				wildElementPresent);

		if (pl != null) {

			// The multiplier falls back to 1 when the run has no wild, and also when the pivot is
			// still wild, meaning no non-wild element was reached: W,3,3 keeps 2 but W,W,W gets 1.
			if (wildElementCount > 0) {

				if (pivotElement.isWild())
					wildElementCount = 1;
			} else
				wildElementCount = 1;
			pl.setWildElementCount(wildElementCount);
		}

		return pl;
	}

	/**
	 * @description to interpret data for "MEGA SLOT" slot machine
	 * @param line
	 * @return paidLine
	 */
	private CSPaidLine frequencyOfPivotElementIntoMDLine(CSLine line) {

		int occurenceCount = 0, wildElementCount = 1;
		boolean wildElementPresent = false;

		// Needs at least one normal element; otherwise it returns null and leaves wild-only lines
		// to the combination matchers.
		if (frequencyOfSpecialElement(line, NORMAL) >= 1) {

			CSElement pivotElement = line.getElements().get(0);
			int pivotnumber = pivotElement.getNumber();

			for (int i = 0; i < line.getElements().size(); i++) {

				CSElement inner = line.getElements().get(i);
				int innnerElementNumber = inner.getNumber();

				// A run breaks only when pivot and element are both plain and differ; wild and
				// super wild match anything, and a leading wild lets the first plain element
				// become the pivot.
				boolean test = (!pivotElement.isWild() && !pivotElement.isSuperWild())
						&& (!inner.isSuperWild() && !inner.isWild() && pivotnumber != innnerElementNumber);
				if (test)
					break;

				occurenceCount++;

				if (!inner.isWild() && !inner.isSuperWild()) {
					pivotElement = inner;
					pivotnumber = pivotElement.getNumber();
				} else {
					if (inner.isWild()) {
						// Multipliers compound: each wild multiplies by 3 and each super wild by
						// 10, so 4,W,4 gives 3 and S,W,2 gives 30.
						wildElementCount *= 3;
						wildElementPresent = true;
					} else if (inner.isSuperWild()) {
						wildElementCount *= 10;
						wildElementPresent = true;
					}
				}
			}

			// Only a run of exactly three pays here; shorter or longer runs return null.
			if (occurenceCount == 3) {

				CSPaidLine paidLine = constructPaidLine(line, pivotElement,
						occurenceCount, wildElementPresent);
				if (paidLine != null) {
					paidLine.setWildElementCount(wildElementCount);
				}

				return paidLine;
			}

		}
		return null;
	}

	/**
	 * @description to interpret data for "3D" slot machine
	 * @param line
	 * @return paidLine
	 */
	private CSPaidLine frequencyOfPivotElementInto3DLine(CSLine line,
			boolean fwdLine) {

		// Null when the line has no normal element, and the comparison then scores this candidate
		// 0. wildElementPresent stays false, so paid lines from here never report wilds.
		if (frequencyOfSpecialElement(line, NORMAL) >= 1) {

			int occurenceCount = 0;

			boolean wildElementPresent = false;

			CSElement pivotElement = line.getElements().get(0);
			int pivotElementNumber = pivotElement.getNumber(), innnerElementNumber;

			for (int i = 0; i < line.getElements().size(); i++) {

				CSElement innerelement = line.getElements().get(i);
				innnerElementNumber = innerelement.getNumber();
				// Counts the run of equal elements from index 0 and stops at the first other
				// one, so the pivot stays on the run. For example, A,A,B gives 2 with pivot A, and
				// A,B,A gives 1.
				if (pivotElementNumber == innnerElementNumber)
					occurenceCount++;
				else
					break;
				pivotElement = innerelement;
				pivotElementNumber = pivotElement.getNumber();

			}
			return constructPaidLine(line, pivotElement, occurenceCount,
					wildElementPresent);
		} else
			return null;
	}

	/**
	 * @description to interpret data for Any element present into single line
	 *              for MEGA slot machine
	 * @param element
	 * @param line
	 * @return paidLine
	 */
	private CSPaidLine findAnyCombinationOfElement(CSElement element,
			CSLine line) {
		boolean wildElementPresent = false, superWildPresent = false;
		int elementOccurenceCount = 0, wildElementCount = 1, superWildElementCount = 0;

		for (int i = 0; i < line.getElements().size(); i++) {

			CSElement innerelement = line.getElements().get(i);

			// A normal target counts elements with its number; any other target counts wild and
			// super wild elements together and tracks super wilds separately.
			if (element.isNormal()) {
				if (innerelement.getNumber() == element.getNumber())
					elementOccurenceCount++;
			} else {
				if (innerelement.isWild() || innerelement.isSuperWild()) {
					elementOccurenceCount++;
					wildElementPresent = true;

					if (innerelement.isSuperWild()) {
						superWildPresent = true;
						superWildElementCount++;
					}
				}
			}
		}

		CSPaidLine paidLine = null;

		if (elementOccurenceCount >= 1) {

			int initNumber;

			// Only exactly two matches map to ANY_TWO_CHERRY; one or three map to ANY_ONE_CHERRY
			// while the frequency stays the true count, so three needs its own row under
			// ANY_ONE_CHERRY.
			if (element.isNormal())
				initNumber = elementOccurenceCount == 2 ? CSElement.ANY_TWO_CHERRY : CSElement.ANY_ONE_CHERRY;
			else {

				// Three wild-type elements give SUPER_WILD only when all are super wild, otherwise
				// SUPER_SPECIAL; a single one gives ANY_ONE_SUPER_WILD if it is super wild.
				if (elementOccurenceCount == 3)
					initNumber = superWildElementCount == 3 ? CSElement.SUPER_WILD : CSElement.SUPER_SPECIAL;
				else if (elementOccurenceCount == 2) {
					initNumber = CSElement.ANY_TWO_WILD;
				} else
					initNumber = superWildPresent ? CSElement.ANY_ONE_SUPER_WILD : CSElement.ANY_ONE_WILD;

			}

			// Only ANY_TWO_WILD gets a multiplier: 100 for two super wilds (ceil of 10 squared),
			// 30 for one super wild with one wild, 9 for two wilds. Every other pivot keeps 1.
			if (initNumber == CSElement.ANY_TWO_WILD) {

				// Wild element multiplier
				wildElementCount = superWildElementCount == 2 ? (int) Math
						.ceil(Math.pow(10, superWildElementCount)) : superWildElementCount == 0 ? 9
						: 30;
			}

			CSElement pivotElement = new CSElement();
			pivotElement.initWithNumber(initNumber);

			paidLine = constructPaidLine(line, pivotElement,
					elementOccurenceCount, wildElementPresent);

			if (paidLine != null)
				paidLine.setWildElementCount(wildElementCount > 0 ? wildElementCount
						: 1);
		}

		return paidLine;
	}

	/**
	 * @description to interpret 7 and middle elements - combination as fake 2.5
	 *              line for MEGA slot machine
	 * @param line
	 * @return paidLine
	 */
	private CSPaidLine findAnyCombinationOfElementIntoMDLine(CSLine line) {

		int elementOccurenceCount = 0;
		CSElement pivotElement = null;

		// Counts elements numbered 4, 5 and 1 anywhere in the line; a pay needs at least one 4
		// together with a 5 or a 1.
		int middleElementCount = getFilteredDataCount(line.getElements(),
				4);
		int element7Count = getFilteredDataCount(line.getElements(),
				5);
		int element1BarCount = getFilteredDataCount(line.getElements(),
				1);

		CSPaidLine paidLine = null;

		if (middleElementCount >= 1
				&& (element7Count >= 1 || element1BarCount >= 1)) {

			int elementWildCount = getFilteredDataCount(line.getElements(),
					0);
			int elementSuperWildCount = getFilteredDataCount(line.getElements(),
					-3);

			// A 5 takes priority, so when both 5 and 1 are present the 1 elements are not added.
			// The frequency sums the chosen count, the 4 count and the elements numbered 0 and -3,
			// so 5,4,0 gives 3 under ANY_SEVEN_SEVEN_BAR.
			if (element7Count >= 1) {
				elementOccurenceCount = element7Count + middleElementCount
						+ elementWildCount + elementSuperWildCount;
				pivotElement = new CSElement().initWithNumber(CSElement.ANY_SEVEN_SEVEN_BAR);
			} else if (element1BarCount >= 1) {
				elementOccurenceCount = element1BarCount + middleElementCount
						+ elementWildCount + elementSuperWildCount;
				pivotElement = new CSElement().initWithNumber(CSElement.ANY_BAR_SEVEN_BAR);
			}

			paidLine = constructPaidLine(line, pivotElement,
					elementOccurenceCount, false);

			// The multiplier is 3 to the power of the number-0 count times 10 to the power of the
			// number -3 count, or 1 when neither appears: 5,4,0 gives 3 and 1,4,-3 gives 10.
			if (paidLine != null)
				paidLine.setWildElementCount((int) ((elementWildCount
						+ elementSuperWildCount > 0) ? Math
						.ceil(Math.pow(3, elementWildCount))
						* Math.ceil(Math.pow(10,
								elementSuperWildCount))
						: 1));

		}

		return paidLine;
	}

	/**
	 * @description to interpret 3 | | | combination as FIXED triple payout for
	 *              OLD CHERRY SLOT 8 lines
	 * @param line
	 * @param tripleBarNo
	 * @param doubleBarNo
	 * @param singleBarNo
	 * @return paidLine
	 */
	private CSPaidLine findSpecialCombinationInto3DLine(CSLine line,
			int tripleBarNo, int doubleBarNo, int singleBarNo) {

		// Needs at least two normal elements. Bar numbers are counted anywhere in the line, not as
		// a run, and that count becomes the frequency under SPECIAL; a count of 0 still returns a
		// line, which pays 0.
		if (frequencyOfSpecialElement(line, NORMAL) >= 2) {

			CSElement pivotElement;

			int occurenceCount = 0;

			pivotElement = new CSElement();

			pivotElement.initWithNumber(CSElement.SPECIAL);

			for (int i = 0; i < line.getElements().size(); i++) {

				CSElement innerelement = line.getElements().get(i);

				int innnerElementNumber = innerelement.getNumber();

				if (innnerElementNumber == tripleBarNo
						|| innnerElementNumber == doubleBarNo
						|| innnerElementNumber == singleBarNo)
					occurenceCount++;
			}

			return constructPaidLine(line, pivotElement, occurenceCount, false);

		} else
			return null;

	}

	/**
	 * @description to interpret 3 | | | combination for MEGA SLOT machine
	 * @param line
	 * @return paidLine
	 */
	private CSPaidLine findSpecialCombinationIntoMDLine(CSLine line) {
		int occurenceCount = 0, wildElementCount = 1;

		boolean wildElementPresent = false;

		CSElement pivotElement = new CSElement();
		pivotElement.initWithNumber(CSElement.SPECIAL);
		int innnerElementNumber;

		// Counts a run from index 0 of elements that are wild, super wild or numbered 1 to 4,
		// stops at the first other element, and multiplies the multiplier by 3 per wild and by 10
		// per super wild.
		for (int i = 0; i < line.getElements().size(); i++) {

			CSElement innerelement = line.getElements().get(i);

			innnerElementNumber = innerelement.getNumber();

			if ((innerelement.isWild() || innerelement.isSuperWild())
					|| (innnerElementNumber >= 1 && innnerElementNumber <= 4)) {
				occurenceCount++;

				if (innerelement.isWild()) {
					wildElementCount *= 3;
					wildElementPresent = true;
				} else if (innerelement.isSuperWild()) {
					wildElementCount *= 10;
					wildElementPresent = true;
				}

			} else
				break;
		}

		CSPaidLine paidLine = null;
		// Pays only a run of exactly three, so 1,W,3 gives SPECIAL with multiplier 3; no normal
		// element is needed, so W,W,W also qualifies, with 27.
		if (occurenceCount == 3) {
			paidLine = constructPaidLine(line, pivotElement, occurenceCount,
					wildElementPresent);
			paidLine.setWildElementCount(wildElementCount > 0 ? wildElementCount
					: 1);
		}

		return paidLine;
	}

	/**
	 * @description to interpret 1 | Cherry | combination as FIXED PAYOUT for
	 *              OLD CHERRY SLOT 8 lines
	 * @param line
	 * @param anyItemNo
	 * @return paidLine
	 */
	private CSPaidLine findCherryCombinationInto3DLine(CSLine line,
			int anyItemNo) {

		CSElement pivotElement;
		int initNumber;

		int cherryOccurenceCount = 0;

		for (int i = 0; i < line.getElements().size(); i++) {

			CSElement innerelement = line.getElements().get(i);

			int innnerElementNumber = innerelement.getNumber();

			// Occurrences of anyItemNo are counted anywhere in the line, not as a run.
			if (innnerElementNumber == anyItemNo)
				cherryOccurenceCount++;
		}

		if (cherryOccurenceCount >= 1) {
			// Exactly two gives ANY_TWO_ITEM; one or three give ANY_ONE_ITEM with the true count
			// as frequency; with no occurrence the method returns null.
			if (cherryOccurenceCount == 2)
				initNumber = CSElement.ANY_TWO_ITEM;
			else
				initNumber = CSElement.ANY_ONE_ITEM;
			pivotElement = new CSElement();
			pivotElement.initWithNumber(initNumber);
			return constructPaidLine(line, pivotElement, cherryOccurenceCount,
					false);
		}

		return null;
	}

	/**
	 * @description to interpret 3 | | | combination for SUPER DIAMOND slot
	 *              machine
	 * @param line
	 * @return paidLine
	 */
	private CSPaidLine findSpecialCombinationIntoSDLine(CSLine line) {

		int occurenceCount = 0, wildElementCount = 0;

		boolean wildElementPresent = false;

		CSElement pivotElement = new CSElement();
		pivotElement.initWithNumber(CSElement.SPECIAL);
		int innnerElementNumber;

		for (int i = 0; i < line.getElements().size(); i++) {

			CSElement innerelement = line.getElements().get(i);

			innnerElementNumber = innerelement.getNumber();

			// Counts a run from index 0 of wild elements or elements numbered 1 to 9, stopping at
			// any other element. The run length is not checked, and a line is returned even for a
			// count of 0, which pays 0.
			if (innerelement.isWild()
					|| (innnerElementNumber >= 1 && innnerElementNumber <= 9)) {
				occurenceCount++;
				if (innerelement.isWild()) {

					wildElementPresent = true;
					// Each wild adds 2, so 3,W,7 gives count 3 with multiplier 2; with no wild the
					// multiplier is set to 1.
					wildElementCount += 2;
				}
			} else
				break;
		}

		CSPaidLine pl = constructPaidLine(line, pivotElement, occurenceCount,
				wildElementPresent);

		if (pl != null) {
			wildElementCount = wildElementCount > 0 ? wildElementCount : 1;
			pl.setWildElementCount(wildElementCount);
		}

		return pl;
	}

	/**
	 * @description to interpret 2 egg wild | 1 egg wild + 1 real combination as
	 *              FIXED PAYOUT for SUPER DIAMOND slot machine
	 * @param line
	 * @return paidLine
	 */
	private CSPaidLine findWildCombinationIntoSDLine(CSLine line) {

		int cherryOccurenceCount = 0;

		boolean wildElementPresent = false;

		int wildElementCount = 0;
		int initNumber;

		for (int i = 0; i < line.getElements().size(); i++) {

			CSElement innerelement = line.getElements().get(i);

			// cherryOccurenceCount counts super wild elements and wildElementCount counts the
			// other wild ones; at least one super wild is needed to return a line.
			if (innerelement.isSuperWild())
				cherryOccurenceCount++;
			else if (innerelement.isWild()) {
				wildElementPresent = true;
				wildElementCount += 1;
			}

		}

		CSPaidLine paidLine = null;

		if (cherryOccurenceCount >= 1) {

			// ANY_TWO_WILD needs exactly two super wilds, or exactly two wild-type elements in
			// total: S,W,5 gives ANY_TWO_WILD with frequency 2, while S,W,W and S,S,S give
			// ANY_ONE_WILD with frequency 1. The multiplier stays 1.
			if (cherryOccurenceCount == 2
					|| (wildElementCount + cherryOccurenceCount == 2))
				initNumber = CSElement.ANY_TWO_WILD;
			else
				initNumber = CSElement.ANY_ONE_WILD;

			CSElement pivotElement = new CSElement();
			pivotElement.initWithNumber(initNumber);
			paidLine = constructPaidLine(line, pivotElement,
					initNumber == CSElement.ANY_TWO_WILD ? 2 : 1, wildElementPresent);
		}

		return paidLine;
	}

	/**
	 * @method getFilteredDataCount
	 * @description to get presence of element for active line
	 * @param listData
	 * @param value
	 * @return
	 */
	private int getFilteredDataCount(ArrayList<CSElement> listData, int value) {
		// Counts exact number matches across the whole list; an empty list gives 0.
		int count = 0;
		for (int i = 0; i < listData.size(); i++) {
			CSElement element = listData.get(i);
			if (element.getNumber() == value)
				count++;
		}
		return count;
	}

	/**
	 * @methoed getPayoutUsingInvolvedElement
	 * @description to get payout amount based on elements and occurences count
	 *              for dynamic paytable
	 * @param element
	 * @param count
	 * @return
	 */
	private long getPayoutUsingInvolvedElement(CSElement element, int count) {
		long payout = 0;
		ArrayList<PayDataPOJO> paydata = null;

		// The scan does not stop at a match, so if several entries share the pivot number the last
		// one is used; likewise the last row with the requested count sets the amount.
		for (int i = 0; i < payoutData.size(); i++) {
			PayDataPOJO1 pojo = payoutData.get(i);
			if (pojo.getPivotNumber() == element.getNumber())
				paydata = pojo.getPaydata();
		}

		// Returns 0 when no entry matches, the entry has no rows, the count is 0 or less, or no
		// row has that count.
		if (paydata != null && paydata.size() > 0 && count > 0) {
			for (int i = 0; i < paydata.size(); i++) {
				PayDataPOJO pojo = paydata.get(i);
				if (pojo.getOccuranceCount() == count)
					payout = pojo.getAmount();
			}
		}
		return payout;
	}

	/**
	 * @method frequencyOfSpecialElement
	 * @description to get normal & bonus element repeatation
	 * @param line
	 * @param c
	 * @return
	 */
	private int frequencyOfSpecialElement(CSLine line, int c) {

		int freq = 0;
		CSElement element;

		// Only NORMAL (normal elements), -1 (scatter elements) and -2 (bonus elements) are
		// counted. Any other code returns 0.
		if (c == NORMAL) {
			// Counts matching elements across the whole line wherever they sit, not as a run from
			// index 0.
			for (int i = 0; i < line.getElements().size(); i++) {
				element = line.getElements().get(i);
				if (element.isNormal())
					freq++;
			}
		} else if (c == CSElement.SCATTER) {
			for (int i = 0; i < line.getElements().size(); i++) {
				element = line.getElements().get(i);
				if (element.isScatter())
					freq++;
			}
		} else if (c == CSElement.BONUS) {
			for (int i = 0; i < line.getElements().size(); i++) {
				element = line.getElements().get(i);
				if (element.isBonus())
					freq++;
			}
		}

		return freq;
	}

}
