/*
 * Lists fixed per-machine data: achievement identifiers for machine unlocks and play milestones,
 * item and machine counts, and numeric ids for slot variants.
 */
package com.org.rnf.classic.helper;

public interface ConstantsCore {
	public int NO_OF_ITEM_EACH_MACHINE = 8;

	/**
	 * Fourteen entries, one per machine index. The empty strings at indexes 0, 2 and 5 match the
	 * zero unlock amounts in GlobalVariable. Each other entry at index i equals
	 * achievementUnlockLevel(i+1); for example, index 3 holds the Level4 value.
	 */
	String[] machineunlockIds = { "", "CgkI5MK0-8cREAIQCw", "",
			"CgkI5MK0-8cREAIQCg", "CgkI5MK0-8cREAIQDA", "",
			"CgkI5MK0-8cREAIQDg", "CgkI5MK0-8cREAIQDQ",
			"CgkI5MK0-8cREAIQDw", "CgkI5MK0-8cREAIQEA",
			"CgkI5MK0-8cREAIQEQ", "CgkI5MK0-8cREAIQEg",
			"CgkI5MK0-8cREAIQEw", "CgkI5MK0-8cREAIQFA" };

	String achievementUnlockLevel2 = "CgkI5MK0-8cREAIQCw";
	String achievementUnlockLevel4 = "CgkI5MK0-8cREAIQCg";
	String achievementUnlockLevel5 = "CgkI5MK0-8cREAIQDA";
	String achievementUnlockLevel7 = "CgkI5MK0-8cREAIQDg";
	String achievementUnlockLevel8 = "CgkI5MK0-8cREAIQDQ";
	String achievementUnlockLevel9 = "CgkI5MK0-8cREAIQDw";
	String achievementUnlockLevel10 = "CgkI5MK0-8cREAIQEA";
	String achievementUnlockLevel11 = "CgkI5MK0-8cREAIQEQ";
	String achievementUnlockLevel12 = "CgkI5MK0-8cREAIQEg";
	String achievementUnlockLevel13 = "CgkI5MK0-8cREAIQEw";
	String achievementUnlockLevel14 = "CgkI5MK0-8cREAIQFA";

	String achievementSpin50Times = "CgkI5MK0-8cREAIQBw";
	// "Spin 50 times"
	String achievementSpin100Times = "CgkI5MK0-8cREAIQCA";
	// "Spin 100 times"
	String achievementSpin500Times = "CgkI5MK0-8cREAIQCQ";
	// "Spin 500 times"
	String achievementJackpotSinglePayline = "CgkI5MK0-8cREAIQAg";
	// "Jackpot on Single Payline"
	String achievementJackpotThreePayline = "CgkI5MK0-8cREAIQAw";
	// "Jackpot on Three Paylines"
	String achievementJackpotFivePayline = "CgkI5MK0-8cREAIQBA";
	// "Jackpot on Five Paylines"
	String achievementWonBonus = "CgkI5MK0-8cREAIQBQ";
	// "Won the Bonus wheel"
	String achievementWonSpin = "CgkI5MK0-8cREAIQBg";

	int TOTAL_NO_MACHINE = 18;

	int TOTAL_NO_MACHINE_LOCKED = 12;

	/**
	 * Matches the fourteen-entry length of machineunlockIds and of most per-machine arrays in
	 * GlobalVariable.
	 */
	int TOTAL_NO_MACHINE_AVAILABLE = 14;

	/**
	 * The ids below cover 0 through 8 once each, in an order that differs from the declaration
	 * order.
	 */
	int SlotIdSimpleSlot = 0;
	int SlotIdCandySlot = 2;
	int SlotIdCashCoaster = 1;
	int SlotIdProwlingWolf = 3;
	int SlotIdWheelOfFortune = 4;
	int SlotIdTripalDiamond = 6;
	int SlotIdGoldenGoddess = 5;
	int SlotIDMegaSlot = 8;
	int SlotIdSlidingDiamond = 7;

}
