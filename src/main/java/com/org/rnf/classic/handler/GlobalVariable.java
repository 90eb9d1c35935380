/*
 * Holds shared static tables and flags for the slot machines, mostly arrays indexed by machine
 * number. Most per-machine arrays have fourteen entries, the same as TOTAL_NO_MACHINE_AVAILABLE in
 * ConstantsCore. MACHINE_NAME has sixteen entries, IS_ONE_PAYLINE fifteen, and each probability
 * table nine rows. The fields are public and most are not final, so any class can change them at
 * runtime.
 */
package com.org.rnf.classic.handler;

public class GlobalVariable {

	/**
	 * Starts as null until assigned. It is joined into the free-spin preference keys, so changing
	 * it switches which stored values are read and written.
	 */
	public static String GAME_TYPE;

	public static String[] MACHINE_NAME = {"Sliding Diamond", "Mega Slot", "Spin & Win", "Triple 7", "Classic Diamond", "Lucky 7", "Red Hot", "Bingo", "Gold Box", "Jackpot 7", "Cleopatra Glod", "Golden Fish", "Empire Vegas", "Midas Touch", "Hot Shot", "Pharaoh's Slot"};
	/**
	 * Entries at indexes 0, 2 and 5 are zero, the same indexes where
	 * ConstantsCore.machineunlockIds holds empty strings.
	 */
	public static int[] MACHINE_UNLOCK_AMOUNT = {0, 2500, 0, 5000, 7500, 0, 10000, 15000, 20000, 25000, 30000, 35000, 40000, 45000};

	public static int[] MAX_PAYLINES_THREEREEL_MACHINEWISE = {1, 1, 3, 3, 3, 5, 5, 5, 5, 5, 5, 5, 5, 5};
	/**
	 * Fourteen rows of eight entries, the same row length as MACHINE_ICON_ID and
	 * ConstantsCore.NO_OF_ITEM_EACH_MACHINE.
	 */
	public static int[][] ITEM_ANIM_FRAME = { { 4, 5, 5, 5, 5, 5, 5, 0 }, { 5, 5, 8, 5, 5, 5, 5, 0}, { 4, 5, 5, 5, 6, 5, 5, 5 }, { 5, 7, 5, 5, 5, 5, 5, 8 }, { 4, 4, 5, 5, 7, 5, 5, 5 }, { 4, 5, 5, 5, 7, 5, 5, 5 }, { 5, 7, 5, 5, 8, 5, 5, 5 }, { 4, 5, 5, 5, 4, 5, 5, 8 }, 
										   { 10, 10, 5, 5, 10, 5, 5, 4 }, {10, 10, 10, 10, 10, 10, 5, 8},  { 8, 10, 5, 5, 6, 5, 5, 8 }, { 10, 8, 5, 5, 10, 5, 5, 6 }, {12, 10, 5, 5, 8, 5, 5, 8 }, { 10, 8, 10, 10, 10, 10, 5, 10}};
	
	public static String[] PAYLINE_TYPE = { "white", "white", "yellow", "blue", "blue", "yellow", "blue", "blue", "blue", "yellow", "blue", "yellow", "blue", "yellow"};

	public static String[] PAYLINE_ANIM_FRAME = { "blue", "green", "red", "yellow" };
	/**
	 * Each value indexes PAYLINE_ANIM_FRAME and lines up with PAYLINE_TYPE at the same index:
	 * white gives 0, yellow 1 and blue 2. Edit the two arrays together.
	 */
	public static int[] PAYLINE_COLOR_INDEX = { 0, 0, 1, 2, 2, 1, 2, 2, 2, 1, 2, 1, 2, 1};
	
	public static boolean[] IS_ONE_PAYLINE = { true, true, true, false, false, false, false, false, false, false, false, false, false, false, false };

	public static int[][] DEFAULT_ELEMENT = { { 1, 2, 3, 4, 5, 6, -2, -4, 3}, {1, 2, 3, 4, 5, 6, -2, -4, 3}, { 1, 2, 3, 4, 5, 6, -2, 8, 3 }, { 1, 2, 3, 4, 5, 6, -2, 8, 3 }, { 1, 2, 3, 4, 5, 6, -2, 8, 3 }, { 1, 2, 3, 4, 5, 6, -2, 8, 3 }, { 1, 2, 3, 4, 5, 6, -2, 8, 3 }, { 1, 2, 3, 4, 5, 6, -2, 8, 3 }, { 1, 2, 3, 4, 5, 6, -2, 8, 3 }, { 1, 2, 3, 4, 5, 6, -2, 8, 3 }, { 1, 2, 3, 4, 5, 6, -2, 8, 3 }, { 1, 2, 3, 4, 5, 6, -2, 8, 3 }, { 1, 2, 3, 4, 5, 6, -2, 8, 3 }, { 1, 2, 3, 4, 5, 6, -2, 8, 3 }};
	/**
	 * Each row equals the first eight entries of the same row of DEFAULT_ELEMENT, which adds a
	 * ninth value of 3.
	 */
	public static int[][] MACHINE_ICON_ID = { { 1, 2, 3, 4, 5, 6, -2, -4 }, { 1, 2, 3, 4, 5, 6, -2, -4 }, { 1, 2, 3, 4, 5, 6, -2, 8 }, { 1, 2, 3, 4, 5, 6, -2, 8 }, { 1, 2, 3, 4, 5, 6, -2, 8 }, { 1, 2, 3, 4, 5, 6, -2, 8 }, { 1, 2, 3, 4, 5, 6, -2, 8 }, { 1, 2, 3, 4, 5, 6, -2, 8 }, { 1, 2, 3, 4, 5, 6, -2, 8 }, { 1, 2, 3, 4, 5, 6, -2, 8 }, { 1, 2, 3, 4, 5, 6, -2, 8 }, { 1, 2, 3, 4, 5, 6, -2, 8 }, { 1, 2, 3, 4, 5, 6, -2, 8 }, { 1, 2, 3, 4, 5, 6, -2, 8 }};
	public static int[] MEGASLOT_ICON_ID = { 1, 2, 3, 4, 5, 6, -3, 0, -4 };
	
	public static int[] SLIDING_ICON_ID = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, -3, 0, -4 };
	
	public static int[] ANY_ITEM_ARRAY = {3,3,2,2,2,2,2,2,2,2,2,2,2,2};

	public static int[] topWinBonusArray = { 0, 1000, 1000, 2000, 2500, 1000, 3000, 1000, 6000, 5200, 5600, 6000, 7500, 3000};

	/**
	 * Each row rises from 0 to 200. The gaps between neighbours in the first row are 22, 18, 22,
	 * 33, 35, 36, 1 and 33, so nine values give eight widths.
	 */
	public static final int[][] itemsProbabilityArrayThreeReel = { { 0, 22, 40, 62, 95, 130, 166, 167, 200}, 
	 														       { 0, 22, 40, 62, 95, 130, 166, 167, 200}, 
	 														       { 0, 22, 40, 62, 95, 130, 166, 197, 200}, 
	 														       { 0, 22, 40, 62, 95, 130, 166, 197, 200}, 
	 														       { 0, 22, 40, 62, 95, 130, 166, 197, 200}, 
	 														       { 0, 22, 40, 62, 95, 130, 166, 197, 200}, 
	 														       { 0, 22, 40, 62, 95, 130, 166, 197, 200}, 
	 														       { 0, 22, 40, 62, 95, 130, 166, 197, 200}, 
	 														       { 0, 22, 40, 62, 95, 130, 166, 197, 200}};
	

	/**
	 * Each row holds thirteen rising values from 0 to 200, giving twelve gaps. The first row
	 * differs from the rest: for example, its first gap is 20 where the others have 10.
	 */
	public static final int[][] itemsProbabilityArrayFiveReel = { { 0, 20, 32, 40, 60, 82, 105, 140, 160, 175, 186, 197, 200}, 
	 														       { 0, 10, 22, 30, 40, 62, 95, 110, 130, 145, 166, 167, 200}, 
	 														       { 0, 10, 22, 30, 40, 62, 95, 110, 130, 145, 166, 167, 200}, 
	 														       { 0, 10, 22, 30, 40, 62, 95, 110, 130, 145, 166, 167, 200}, 
	 														       { 0, 10, 22, 30, 40, 62, 95, 110, 130, 145, 166, 167, 200}, 
	 														       { 0, 10, 22, 30, 40, 62, 95, 110, 130, 145, 166, 167, 200}, 
	 														       { 0, 10, 22, 30, 40, 62, 95, 110, 130, 145, 166, 167, 200}, 
	 														       { 0, 10, 22, 30, 40, 62, 95, 110, 130, 145, 166, 167, 200}, 
	 														       { 0, 10, 22, 30, 40, 62, 95, 110, 130, 145, 166, 167, 200},
	 														       };

	
	public static final String boardValues[] = { "1", "2", "5", "10", "25",
			"50", "100", "200", "500", "1000", "10000", "100000" };
	public static final int[] WHEEL_BG_NO = {1, 1, 1, 2, 3, 1, 2, 3, 1, 1, 1, 1, 1, 1};

	public static final int MACHINE_FACTORS_HIGH[] = {54, 39, 38, 153, 35, 60, 46, 30, 40, 13, 22, 30, 38, 29};

	public static final int LOSS_FACTOR_HIGH[] = {4, 4, 1, 2, 1, 4, 3, 1, 1, 2, 2, 1, 2, 2};

	/**
	 * Equal to MACHINE_FACTORS_HIGH at indexes 0 to 3, 5 and 6, and larger at every other index,
	 * for example 58 against 35 at index 4.
	 */
	public static final int MACHINE_FACTORS_LOW[] = {54, 39, 38, 153, 58, 60, 46, 58, 76, 21, 36, 58, 67, 53};
	

	/**
	 * Holds the same values as LOSS_FACTOR_HIGH.
	 */
	public static final int LOSS_FACTOR_LOW[] = {4, 4, 1, 2, 1, 4, 3, 1, 1, 2, 2, 1, 2, 2};
	
	public static boolean IS_FIVE_REEL_SLOT = false;
		
	/**
	 * The stored text is "FIVE_OF_KIND", without the "A" that the other three values carry.
	 * Compare against the constant rather than a typed string.
	 */
	public static String FIVE_OF_A_KIND = "FIVE_OF_KIND";
	public static String FOUR_OF_A_KIND = "FOUR_OF_A_KIND";
	public static String THREE_OF_A_KIND = "THREE_OF_A_KIND";
	public static String TWO_OF_A_KIND = "TWO_OF_A_KIND";
	public static int FIVE_REEL_WILD = 12;
	public static int NO_OF_FIVE_REEL_PAYLINES = 30;
	
	public static boolean LOADER_VISIBLE = false;
	public static boolean IS_DOWNLOAD_COMPLETE = false;
}
