package com.org.rnf.classic.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Result of one evaluation. paidLines holds only lines whose base payout is above zero.
 */
public class CSHandOut implements Serializable {

	private static final long serialVersionUID = 5215437407559330122L;


	/**
	 * Set by the evaluator from the first line holding a bonus element.
	 */
	private boolean activateBonus;


	/**
	 * Starts at 0. The evaluator writes it only with the value 3, and once it is 3 no further
	 * lines are checked.
	 */
	private int totalScatterElement;

	private int bonusFrequency;

	/**
	 * The line that activated the bonus, or null when no bonus occurred.
	 */
	private CSLine bonusLine;

	private int scatterFrequency;


	/**
	 * Null until set. The evaluator always sets a list, which is empty when nothing pays.
	 */
	private ArrayList<CSPaidLine> paidLines;

	
	/**
	 * @method getScatterFrequency
	 * @return the scatterFrequency
	 */
	public int getScatterFrequency() {
		return scatterFrequency;
	}

	/**
	 * @method setScatterFrequency
	 * @param scatterFrequency
	 *            the scatterFrequency to set
	 */
	public void setScatterFrequency(int scatterFrequency) {
		this.scatterFrequency = scatterFrequency;
	}

	/**
	 * @method gte bonusFrequency
	 * @return the bonusFrequency
	 */
	public int getBonusFrequency() {
		return bonusFrequency;
	}

	/**
	 * @method setBonusFrequency
	 *            the bonusFrequency to set
	 */
	public void setBonusFrequency(int bonusFrequency) {
		this.bonusFrequency = bonusFrequency;
	}

	/**
	 * @method getBonusLine
	 * @return the bonusLine
	 */
	public CSLine getBonusLine() {
		return bonusLine;
	}

	/**
	 * @method setBonusLine
	 *            the bonusLine to set
	 */
	public void setBonusLine(CSLine bonusLine) {
		this.bonusLine = bonusLine;
	}

	/**
	 * @method getTotalScatterElement
	 * @return the totalScatterElement
	 */
	public int getTotalScatterElement() {
		return totalScatterElement;
	}

	/**
	 * @method setTotalScatterElement
	 *            the totalScatterElement to set
	 */
	public void setTotalScatterElement(int totalScatterElement) {
		this.totalScatterElement = totalScatterElement;
	}

	/**
	 * @method isActivateBonus
	 * @return the activateBonus
	 */
	public boolean isActivateBonus() {
		return activateBonus;
	}

	/**
	 * @method setActivateBonus
	 *            the activateBonus to set
	 */
	public void setActivateBonus(boolean activateBonus) {
		this.activateBonus = activateBonus;
	}

	/**
	 * @method getPaidLines
	 * @return the paidLines
	 */
	public ArrayList<CSPaidLine> getPaidLines() {
		return paidLines;
	}

	/**
	 * @method setPaidLines
	 *            the paidLines to set
	 */
	public void setPaidLines(ArrayList<CSPaidLine> paidLines) {
		this.paidLines = paidLines;
	}


}
