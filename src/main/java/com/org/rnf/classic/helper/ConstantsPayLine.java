/*
 * Scores three reel symbol codes against one payline and returns a WinningScorePojo holding the
 * payout, a bonus flag, which reels to animate and the animation position for each. Each of the
 * eight public paylineNWiningValue methods tests the same ordered chain: three equal codes, then
 * any mix of codes 3, 4 and 6, then a branch for code 2, then a zero-pay fallback. Two of them
 * first check for code 7 as a bonus. The value argument selects one of three pay columns, and the
 * payline argument becomes the animation position, or a diagonal pattern when it is 4 or 5 in the
 * last three methods. Two private helpers build the starting result for the code-2 and fallback
 * branches and flag code 8 as a bonus, so a line can carry a bonus and a line pay together.
 */
package com.org.rnf.classic.helper;

import com.org.rnf.classic.pojo.WinningScorePojo;

/**
 * The class keeps no mutable state, and every call builds its own WinningScorePojo, so calls
 * neither depend on each other nor need any order.
 */
public class ConstantsPayLine {

	public static final int TotalReel = 8;
	public static final int TotalElements = 300;

	/**
	 * Pays three equal codes 1 to 7, a 3/4/6 mix at 5/10/15, and any line with at least one 2 at
	 * 2/4/6. It is the only method that uses checkBonus3Lines, so every reel showing 8 gets the
	 * bonus flag along with a position. All animation positions equal the payline argument.
	 */
	public static WinningScorePojo payline1WiningValue(int reel1, int reel2,
			int reel3, int value, int payline) {
		// Starts empty and is filled directly by the paying branches; the code-2 and fallback
		// branches throw it away and use the helper's object instead.
		WinningScorePojo winningScorePojo = new WinningScorePojo();
		// The equal-code checks must come before the 3/4/6 mix check, or 3-3-3 would pay the mix
		// amount of 5 instead of 300 at value 1.
		if (reel1 == 1 && reel2 == 1 && reel3 == 1) {
			// value picks the pay column (1, 2 or 3). Any other value skips setWinning, so the
			// winning field stays as the fresh object holds it, while the reels are still flagged
			// for animation.
			if (value == 1)
				winningScorePojo.setWinning(1000);
			else if (value == 2)
				winningScorePojo.setWinning(2000);
			else if (value == 3)
				winningScorePojo.setWinning(5000);

			// All three reels animate at the same position, the payline number itself, so payline
			// 2 gives positions 2, 2, 2.
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 2 && reel2 == 2 && reel3 == 2) {
			// Code 2 pays value times 600 (600, 1200, 1800). Code 1 above breaks that pattern,
			// because 5000 at value 3 is more than three times 1000.
			if (value == 1)
				winningScorePojo.setWinning(600);
			else if (value == 2)
				winningScorePojo.setWinning(1200);
			else if (value == 3)
				winningScorePojo.setWinning(1800);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 3 && reel2 == 3 && reel3 == 3) {
			if (value == 1)
				winningScorePojo.setWinning(300);
			else if (value == 2)
				winningScorePojo.setWinning(600);
			else if (value == 3)
				winningScorePojo.setWinning(900);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 4 && reel2 == 4 && reel3 == 4) {
			if (value == 1)
				winningScorePojo.setWinning(200);
			else if (value == 2)
				winningScorePojo.setWinning(400);
			else if (value == 3)
				winningScorePojo.setWinning(600);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 5 && reel2 == 5 && reel3 == 5) {
			if (value == 1)
				winningScorePojo.setWinning(100);
			else if (value == 2)
				winningScorePojo.setWinning(200);
			else if (value == 3)
				winningScorePojo.setWinning(300);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 6 && reel2 == 6 && reel3 == 6) {
			if (value == 1)
				winningScorePojo.setWinning(50);
			else if (value == 2)
				winningScorePojo.setWinning(100);
			else if (value == 3)
				winningScorePojo.setWinning(150);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 7 && reel2 == 7 && reel3 == 7) {
			if (value == 1)
				winningScorePojo.setWinning(20);
			else if (value == 2)
				winningScorePojo.setWinning(40);
			else if (value == 3)
				winningScorePojo.setWinning(60);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if ((reel1 == 3 || reel1 == 4 || reel1 == 6)
				&& (reel2 == 3 || reel2 == 4 || reel2 == 6)
				&& (reel3 == 3 || reel3 == 4 || reel3 == 6)) {
			// Reached only when each reel shows 3, 4 or 6 but not all the same code, since equal
			// triples matched above. For example, 3, 6, 4 at value 2 pays 10.
			if (value == 1)
				winningScorePojo.setWinning(5);
			else if (value == 2)
				winningScorePojo.setWinning(10);
			else if (value == 3)
				winningScorePojo.setWinning(15);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 2 || reel2 == 2 || reel3 == 2) {
			// A single 2 is enough, because 2-2-2 was taken earlier. The helper's object replaces
			// the empty one before anything is set, so an 8 on another reel keeps its bonus. Any
			// winning or flag set before this reassignment would be lost.
			winningScorePojo = checkBonus3Lines(reel1, reel2, reel3, payline);
			if (value == 1)
				winningScorePojo.setWinning(2);
			else if (value == 2)
				winningScorePojo.setWinning(4);
			else if (value == 3)
				winningScorePojo.setWinning(6);
			// Only reels actually showing 2 get a position and flag. Reels 2, 8, 5 at value 3 pay
			// 6, animate reel 1 for the 2 and reel 2 for the bonus, both at position payline.
			if (reel1 == 2) 
			{
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimationreel1(true);
			}
			if (reel2 == 2) 
			{
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimationreel2(true);
			}
			if (reel3 == 2) 
			{
				winningScorePojo.setAnimreel3pos(payline);
				winningScorePojo.setAnimationreel3(true);
			}

		} else {
			// No pattern matched and no reel shows 2, so the winning is forced to 0 after the
			// helper runs. A line such as 8, 5, 1 still comes back with the bonus set and reel 1
			// animated, but pays nothing.
			winningScorePojo = checkBonus3Lines(reel1, reel2, reel3, payline);
			winningScorePojo.setWinning(0);
		}
		return winningScorePojo;
	}

	/**
	 * Same chain as payline1WiningValue with a lower table (code 1 at 500/1000/2500 down to code 7
	 * at 4/8/12, mix at 2/4/6). Code 2 pays only when at least two reels show it, and the helper
	 * is checkBonus, which gives an 8 no position.
	 */
	public static WinningScorePojo payline2WiningValue(int reel1, int reel2,
			int reel3, int value, int payline) {
		WinningScorePojo winningScorePojo = new WinningScorePojo();
		if (reel1 == 1 && reel2 == 1 && reel3 == 1) {
			if (value == 1)
				winningScorePojo.setWinning(500);
			else if (value == 2)
				winningScorePojo.setWinning(1000);
			else if (value == 3)
				winningScorePojo.setWinning(2500);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
		} else if (reel1 == 2 && reel2 == 2 && reel3 == 2) {
			if (value == 1)
				winningScorePojo.setWinning(300);
			else if (value == 2)
				winningScorePojo.setWinning(600);
			else if (value == 3)
				winningScorePojo.setWinning(900);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 3 && reel2 == 3 && reel3 == 3) {
			if (value == 1)
				winningScorePojo.setWinning(150);
			else if (value == 2)
				winningScorePojo.setWinning(300);
			else if (value == 3)
				winningScorePojo.setWinning(450);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 4 && reel2 == 4 && reel3 == 4) {
			if (value == 1)
				winningScorePojo.setWinning(100);
			else if (value == 2)
				winningScorePojo.setWinning(200);
			else if (value == 3)
				winningScorePojo.setWinning(300);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 5 && reel2 == 5 && reel3 == 5) {
			if (value == 1)
				winningScorePojo.setWinning(50);
			else if (value == 2)
				winningScorePojo.setWinning(100);
			else if (value == 3)
				winningScorePojo.setWinning(150);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 6 && reel2 == 6 && reel3 == 6) {
			if (value == 1)
				winningScorePojo.setWinning(10);
			else if (value == 2)
				winningScorePojo.setWinning(20);
			else if (value == 3)
				winningScorePojo.setWinning(30);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
		} else if (reel1 == 7 && reel2 == 7 && reel3 == 7) {
			// 7 has no bonus role here; only an 8 can set the bonus, through checkBonus in the
			// last two branches.
			if (value == 1)
				winningScorePojo.setWinning(4);
			else if (value == 2)
				winningScorePojo.setWinning(8);
			else if (value == 3)
				winningScorePojo.setWinning(12);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if ((reel1 == 3 || reel1 == 4 || reel1 == 6)
				&& (reel2 == 3 || reel2 == 4 || reel2 == 6)
				&& (reel3 == 3 || reel3 == 4 || reel3 == 6)) {
			if (value == 1)
				winningScorePojo.setWinning(2);
			else if (value == 2)
				winningScorePojo.setWinning(4);
			else if (value == 3)
				winningScorePojo.setWinning(6);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
		} else if ((reel1 == 2 && reel2 == 2) || (reel2 == 2 && reel3 == 2)
				|| (reel1 == 2 && reel3 == 2)) {
			// With 2-2-2 handled above, this branch means exactly two 2s. A lone 2 falls through
			// to the zero-pay fallback here, whereas payline1, 3, 4 and 5 pay it.
			winningScorePojo = checkBonus(reel1, reel2, reel3);
			// 1/2/3 is the smallest pay in this method.
			if (value == 1)
				winningScorePojo.setWinning(1);
			else if (value == 2)
				winningScorePojo.setWinning(2);
			else if (value == 3)
				winningScorePojo.setWinning(3);

			// Exactly two of these three ifs fire, because this branch holds exactly two 2s. Reels
			// 5, 2, 2 at value 2 pay 2 and animate reels 2 and 3 at position payline.
			if (reel1 == 2) {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimationreel1(true);
			}
			if (reel2 == 2) {
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimationreel2(true);
			}
			if (reel3 == 2) {
				winningScorePojo.setAnimreel3pos(payline);
				winningScorePojo.setAnimationreel3(true);
			}
		} else {
			// checkBonus flags only the leftmost reel showing 8 and sets no position for it. Reels
			// 8, 8, 1 reach this fallback (8-8-8 isn't a paying triple here), and only reel 1 is
			// flagged.
			winningScorePojo = checkBonus(reel1, reel2, reel3);
			winningScorePojo.setWinning(0);
		}
		return winningScorePojo;
	}

	/**
	 * Uses the same triple and mix table as payline2WiningValue, but like payline1WiningValue a
	 * single 2 pays, here 1/2/3, with checkBonus as the helper.
	 */
	public static WinningScorePojo payline3WiningValue(int reel1, int reel2,
			int reel3, int value, int payline) {
		WinningScorePojo winningScorePojo = new WinningScorePojo();
		if (reel1 == 1 && reel2 == 1 && reel3 == 1) {
			if (value == 1)
				winningScorePojo.setWinning(500);
			else if (value == 2)
				winningScorePojo.setWinning(1000);
			else if (value == 3)
				winningScorePojo.setWinning(2500);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 2 && reel2 == 2 && reel3 == 2) {
			if (value == 1)
				winningScorePojo.setWinning(300);
			else if (value == 2)
				winningScorePojo.setWinning(600);
			else if (value == 3)
				winningScorePojo.setWinning(900);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 3 && reel2 == 3 && reel3 == 3) {
			if (value == 1)
				winningScorePojo.setWinning(150);
			else if (value == 2)
				winningScorePojo.setWinning(300);
			else if (value == 3)
				winningScorePojo.setWinning(450);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 4 && reel2 == 4 && reel3 == 4) {
			if (value == 1)
				winningScorePojo.setWinning(100);
			else if (value == 2)
				winningScorePojo.setWinning(200);
			else if (value == 3)
				winningScorePojo.setWinning(300);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 5 && reel2 == 5 && reel3 == 5) {
			if (value == 1)
				winningScorePojo.setWinning(50);
			else if (value == 2)
				winningScorePojo.setWinning(100);
			else if (value == 3)
				winningScorePojo.setWinning(150);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 6 && reel2 == 6 && reel3 == 6) {
			if (value == 1)
				winningScorePojo.setWinning(10);
			else if (value == 2)
				winningScorePojo.setWinning(20);
			else if (value == 3)
				winningScorePojo.setWinning(30);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 7 && reel2 == 7 && reel3 == 7) {
			if (value == 1)
				winningScorePojo.setWinning(4);
			else if (value == 2)
				winningScorePojo.setWinning(8);
			else if (value == 3)
				winningScorePojo.setWinning(12);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if ((reel1 == 3 || reel1 == 4 || reel1 == 6)
				&& (reel2 == 3 || reel2 == 4 || reel2 == 6)
				&& (reel3 == 3 || reel3 == 4 || reel3 == 6)) {
			if (value == 1)
				winningScorePojo.setWinning(2);
			else if (value == 2)
				winningScorePojo.setWinning(4);
			else if (value == 3)
				winningScorePojo.setWinning(6);

			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 2 || reel2 == 2 || reel3 == 2) {
			// Any line with a 2 lands here. An 8 on another reel is flagged as a bonus but gets no
			// position, unlike the checkBonus3Lines path in payline1WiningValue.
			winningScorePojo = checkBonus(reel1, reel2, reel3);
			if (value == 1)
				winningScorePojo.setWinning(1);
			else if (value == 2)
				winningScorePojo.setWinning(2);
			else if (value == 3)
				winningScorePojo.setWinning(3);

			if (reel1 == 2) {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimationreel1(true);
			}
			if (reel2 == 2) {
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimationreel2(true);
			}
			if (reel3 == 2) {
				winningScorePojo.setAnimreel3pos(payline);
				winningScorePojo.setAnimationreel3(true);
			}
		} else {
			// Because every line containing a 2 is caught above, this fallback only sees lines
			// with no 2 and no paying pattern.
			winningScorePojo = checkBonus(reel1, reel2, reel3);
			winningScorePojo.setWinning(0);
		}
		return winningScorePojo;
	}

	/**
	 * Same tables as payline1WiningValue, except that 8-8-8 takes the last triple slot at 20/40/60
	 * in place of 7-7-7. It uses checkBonus, so only the leftmost 8 is flagged and without a
	 * position.
	 */
	public static WinningScorePojo payline4WiningValue(int reel1, int reel2,
			int reel3, int value, int payline) {
		WinningScorePojo winningScorePojo = new WinningScorePojo();
		if (reel1 == 1 && reel2 == 1 && reel3 == 1) {
			if (value == 1)
				winningScorePojo.setWinning(1000);
			else if (value == 2)
				winningScorePojo.setWinning(2000);
			else if (value == 3)
				winningScorePojo.setWinning(5000);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 2 && reel2 == 2 && reel3 == 2) {
			if (value == 1)
				winningScorePojo.setWinning(600);
			else if (value == 2)
				winningScorePojo.setWinning(1200);
			else if (value == 3)
				winningScorePojo.setWinning(1800);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 3 && reel2 == 3 && reel3 == 3) {
			if (value == 1)
				winningScorePojo.setWinning(300);
			else if (value == 2)
				winningScorePojo.setWinning(600);
			else if (value == 3)
				winningScorePojo.setWinning(900);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 4 && reel2 == 4 && reel3 == 4) {
			if (value == 1)
				winningScorePojo.setWinning(200);
			else if (value == 2)
				winningScorePojo.setWinning(400);
			else if (value == 3)
				winningScorePojo.setWinning(600);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 5 && reel2 == 5 && reel3 == 5) {
			if (value == 1)
				winningScorePojo.setWinning(100);
			else if (value == 2)
				winningScorePojo.setWinning(200);
			else if (value == 3)
				winningScorePojo.setWinning(300);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 6 && reel2 == 6 && reel3 == 6) {
			if (value == 1)
				winningScorePojo.setWinning(50);
			else if (value == 2)
				winningScorePojo.setWinning(100);
			else if (value == 3)
				winningScorePojo.setWinning(150);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 8 && reel2 == 8 && reel3 == 8) {
			if (value == 1)
				winningScorePojo.setWinning(20);
			else if (value == 2)
				winningScorePojo.setWinning(40);
			else if (value == 3)
				winningScorePojo.setWinning(60);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if ((reel1 == 3 || reel1 == 4 || reel1 == 6)
				&& (reel2 == 3 || reel2 == 4 || reel2 == 6)
				&& (reel3 == 3 || reel3 == 4 || reel3 == 6)) {
			// The 3/4/6 mix pays 5/10/15, the same as payline1WiningValue.
			if (value == 1)
				winningScorePojo.setWinning(5);
			else if (value == 2)
				winningScorePojo.setWinning(10);
			else if (value == 3)
				winningScorePojo.setWinning(15);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
		} else if (reel1 == 2 || reel2 == 2 || reel3 == 2) {
			// A single 2 pays 2/4/6. Any 8 among the other reels comes through from checkBonus as
			// a bonus without a position.
			winningScorePojo = checkBonus(reel1, reel2, reel3);
			if (value == 1)
				winningScorePojo.setWinning(2);
			else if (value == 2)
				winningScorePojo.setWinning(4);
			else if (value == 3)
				winningScorePojo.setWinning(6);
			if (reel1 == 2) {
				winningScorePojo.setAnimationreel1(true);
				winningScorePojo.setAnimreel1pos(payline);
			}
			if (reel2 == 2) {
				winningScorePojo.setAnimationreel2(true);
				winningScorePojo.setAnimreel2pos(payline);
			}
			if (reel3 == 2) {
				winningScorePojo.setAnimationreel3(true);
				winningScorePojo.setAnimreel3pos(payline);
			}

		} else {
			// 7 has no special meaning in this method: 7, 7, 7 or 7, 5, 1 end here with 0 pay, and
			// a bonus only if some reel shows 8.
			winningScorePojo = checkBonus(reel1, reel2, reel3);
			winningScorePojo.setWinning(0);
		}
		return winningScorePojo;
	}

	/**
	 * Same shape as payline4WiningValue with a higher table: code 1 at 1500/3000/7000, then 8-8-8
	 * at 50/100/150, a mix at 10/20/30 and a single 2 at 3/6/9.
	 */
	public static WinningScorePojo payline5WiningValue(int reel1, int reel2,
			int reel3, int value, int payline) {
		WinningScorePojo winningScorePojo = new WinningScorePojo();
		if (reel1 == 1 && reel2 == 1 && reel3 == 1) {
			// Apart from code 1, each row is value times its value-1 amount, e.g. code 4 gives
			// 250, 500, 750.
			if (value == 1)
				winningScorePojo.setWinning(1500);
			else if (value == 2)
				winningScorePojo.setWinning(3000);
			else if (value == 3)
				winningScorePojo.setWinning(7000);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
		} else if (reel1 == 2 && reel2 == 2 && reel3 == 2) {
			if (value == 1)
				winningScorePojo.setWinning(700);
			else if (value == 2)
				winningScorePojo.setWinning(1400);
			else if (value == 3)
				winningScorePojo.setWinning(2100);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 3 && reel2 == 3 && reel3 == 3) {
			if (value == 1)
				winningScorePojo.setWinning(400);
			else if (value == 2)
				winningScorePojo.setWinning(800);
			else if (value == 3)
				winningScorePojo.setWinning(1200);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 4 && reel2 == 4 && reel3 == 4) {
			if (value == 1)
				winningScorePojo.setWinning(250);
			else if (value == 2)
				winningScorePojo.setWinning(500);
			else if (value == 3)
				winningScorePojo.setWinning(750);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 5 && reel2 == 5 && reel3 == 5) {
			if (value == 1)
				winningScorePojo.setWinning(150);
			else if (value == 2)
				winningScorePojo.setWinning(300);
			else if (value == 3)
				winningScorePojo.setWinning(450);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 6 && reel2 == 6 && reel3 == 6) {
			if (value == 1)
				winningScorePojo.setWinning(100);
			else if (value == 2)
				winningScorePojo.setWinning(200);
			else if (value == 3)
				winningScorePojo.setWinning(300);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 8 && reel2 == 8 && reel3 == 8) {
			// 8-8-8 pays 50/100/150 here, more than in any other method except
			// payline8WiningValue.
			if (value == 1)
				winningScorePojo.setWinning(50);
			else if (value == 2)
				winningScorePojo.setWinning(100);
			else if (value == 3)
				winningScorePojo.setWinning(150);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if ((reel1 == 3 || reel1 == 4 || reel1 == 6)
				&& (reel2 == 3 || reel2 == 4 || reel2 == 6)
				&& (reel3 == 3 || reel3 == 4 || reel3 == 6)) {
			// The 3/4/6 mix pays 10/20/30, twice the payline1 and payline4 amounts.
			if (value == 1)
				winningScorePojo.setWinning(10);
			else if (value == 2)
				winningScorePojo.setWinning(20);
			else if (value == 3)
				winningScorePojo.setWinning(30);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimreel3pos(payline);

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
		} else if (reel1 == 2 || reel2 == 2 || reel3 == 2) {
			// A single 2 pays 3/6/9. The 2-reels are flagged below, after checkBonus has set any 8
			// bonus.
			winningScorePojo = checkBonus(reel1, reel2, reel3);
			if (value == 1)
				winningScorePojo.setWinning(3);
			else if (value == 2)
				winningScorePojo.setWinning(6);
			else if (value == 3)
				winningScorePojo.setWinning(9);
			if (reel1 == 2) {
				winningScorePojo.setAnimationreel1(true);
				winningScorePojo.setAnimreel1pos(payline);
			}
			if (reel2 == 2) {
				winningScorePojo.setAnimationreel2(true);
				winningScorePojo.setAnimreel2pos(payline);
			}
			if (reel3 == 2) {
				winningScorePojo.setAnimationreel3(true);
				winningScorePojo.setAnimreel3pos(payline);
			}

		} else {
			// Only lines with no 2 and no paying pattern reach here. The result pays 0 and may
			// carry a bonus for the leftmost 8.
			winningScorePojo = checkBonus(reel1, reel2, reel3);
			winningScorePojo.setWinning(0);
		}
		return winningScorePojo;
	}

	/**
	 * Checks 7 first: any 7 returns a bonus with no pay. Triples of 1 to 6 and 8 pay from a table
	 * like payline2WiningValue's, and 2 pays only as a pair. When the payline argument is 4 or 5,
	 * the three reels animate at diagonal positions.
	 */
	public static WinningScorePojo payline6WiningValue(int reel1, int reel2,
			int reel3, int value, int payline) {
		WinningScorePojo winningScorePojo = new WinningScorePojo();
		// A 7 on any reel returns the bonus at once, like the paying branches below.
		if (reel1 == 7) {
			// The else-if order flags only the leftmost 7. Reels 5, 7, 7 animate reel 2 alone,
			// with no position and no winning set.
			winningScorePojo.setBonus(true);
			winningScorePojo.setAnimationreel1(true);
			return winningScorePojo;
		} else if (reel2 == 7) {
			winningScorePojo.setBonus(true);
			winningScorePojo.setAnimationreel2(true);
			return winningScorePojo;
		} else if (reel3 == 7) {
			winningScorePojo.setBonus(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;
		} else if (reel1 == 1 && reel2 == 1 && reel3 == 1) {
			if (value == 1)
				winningScorePojo.setWinning(500);
			else if (value == 2)
				winningScorePojo.setWinning(1000);
			else if (value == 3)
				winningScorePojo.setWinning(2500);

			// The payline argument decides the positions. 4 gives positions 1, 2, 3 across reels 1
			// to 3, 5 gives 3, 2, 1, and any other value puts all three reels at that value.
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			// Each paying branch returns at once, so the code-2 check after this chain is reached
			// only when no triple or 3/4/6 mix matched.
			return winningScorePojo;
		} else if (reel1 == 2 && reel2 == 2 && reel3 == 2) {
			if (value == 1)
				winningScorePojo.setWinning(300);
			else if (value == 2)
				winningScorePojo.setWinning(600);
			else if (value == 3)
				winningScorePojo.setWinning(900);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;

		} else if (reel1 == 3 && reel2 == 3 && reel3 == 3) {
			if (value == 1)
				winningScorePojo.setWinning(150);
			else if (value == 2)
				winningScorePojo.setWinning(300);
			else if (value == 3)
				winningScorePojo.setWinning(450);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;

		} else if (reel1 == 4 && reel2 == 4 && reel3 == 4) {
			if (value == 1)
				winningScorePojo.setWinning(100);
			else if (value == 2)
				winningScorePojo.setWinning(200);
			else if (value == 3)
				winningScorePojo.setWinning(300);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;

		} else if (reel1 == 5 && reel2 == 5 && reel3 == 5) {
			if (value == 1)
				winningScorePojo.setWinning(50);
			else if (value == 2)
				winningScorePojo.setWinning(100);
			else if (value == 3)
				winningScorePojo.setWinning(150);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;

		} else if (reel1 == 6 && reel2 == 6 && reel3 == 6) {
			if (value == 1)
				winningScorePojo.setWinning(10);
			else if (value == 2)
				winningScorePojo.setWinning(20);
			else if (value == 3)
				winningScorePojo.setWinning(30);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;

		} else if (reel1 == 8 && reel2 == 8 && reel3 == 8) {
			// 8-8-8 pays 4/8/12, the same amounts payline2WiningValue gives 7-7-7.
			if (value == 1)
				winningScorePojo.setWinning(4);
			else if (value == 2)
				winningScorePojo.setWinning(8);
			else if (value == 3)
				winningScorePojo.setWinning(12);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;

		} else if ((reel1 == 3 || reel1 == 4 || reel1 == 6)
				&& (reel2 == 3 || reel2 == 4 || reel2 == 6)
				&& (reel3 == 3 || reel3 == 4 || reel3 == 6)) {
			// The 3/4/6 mix pays 2/4/6 here.
			if (value == 1)
				winningScorePojo.setWinning(2);
			else if (value == 2)
				winningScorePojo.setWinning(4);
			else if (value == 3)
				winningScorePojo.setWinning(6);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;
		}
		// Needs exactly two 2s, since 2-2-2 returned above. The same pair then decides both which
		// reels animate and which positions they take.
		if ((reel1 == 2 && reel2 == 2) || (reel1 == 2 && reel3 == 2)
				|| (reel2 == 2 && reel3 == 2)) {
			// checkBonus runs first, so an 8 on the reel that isn't a 2 keeps its bonus and
			// animation flag while the pair flags are added to it.
			winningScorePojo = checkBonus(reel1, reel2, reel3);
			// A pair of 2s pays 1/2/3.
			if (value == 1)
				winningScorePojo.setWinning(1);
			else if (value == 2)
				winningScorePojo.setWinning(2);
			else if (value == 3)
				winningScorePojo.setWinning(3);

			// Reels 2, 2, 8 animate reels 1 and 2 for the pair and reel 3 for the bonus from
			// checkBonus, which sets no position for reel 3.
			if (reel1 == 2 && reel2 == 2) {
				winningScorePojo.setAnimationreel1(true);
				winningScorePojo.setAnimationreel2(true);
			}
			if (reel1 == 2 && reel3 == 2) {
				winningScorePojo.setAnimationreel1(true);
				winningScorePojo.setAnimationreel3(true);
			}
			if (reel2 == 2 && reel3 == 2) {
				winningScorePojo.setAnimationreel2(true);
				winningScorePojo.setAnimationreel3(true);
			}

			// Each 2 keeps its place on the diagonal. On payline 4 reel n sits at position n, so
			// reels 2, 5, 2 get positions 1 and 3. On payline 5 positions run 3, 2, 1, so the same
			// reels get 3 and 1.
			if (payline == 4) {
				if (reel1 == 2 && reel2 == 2) {
					winningScorePojo.setAnimreel1pos(1);
					winningScorePojo.setAnimreel2pos(2);
				}
				if (reel1 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel1pos(1);
					winningScorePojo.setAnimreel3pos(3);
				}
				if (reel2 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel2pos(2);
					winningScorePojo.setAnimreel3pos(3);
				}
			} else if (payline == 5) {
				if (reel1 == 2 && reel2 == 2) {
					winningScorePojo.setAnimreel1pos(3);
					winningScorePojo.setAnimreel2pos(2);
				}
				if (reel1 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel1pos(3);
					winningScorePojo.setAnimreel3pos(1);
				}
				if (reel2 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel2pos(2);
					winningScorePojo.setAnimreel3pos(1);
				}
			} else {
				// For any other payline value, both reels of the pair take that value as their
				// position.
				if (reel1 == 2 && reel2 == 2) {
					winningScorePojo.setAnimreel1pos(payline);
					winningScorePojo.setAnimreel2pos(payline);
				}
				if (reel1 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel1pos(payline);
					winningScorePojo.setAnimreel3pos(payline);
				}
				if (reel2 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel2pos(payline);
					winningScorePojo.setAnimreel3pos(payline);
				}
			}
		}

		else {
			// Lines here have at most one 2 and no 7. They pay 0, with a bonus only when a reel
			// shows 8.
			winningScorePojo = checkBonus(reel1, reel2, reel3);
			winningScorePojo.setWinning(0);
		}

		return winningScorePojo;
	}

	/**
	 * Has no 7 check, so a 7 is an ordinary code that pays nothing unless it is part of a
	 * pair-of-2s line. Triples of 1 to 6 and 8 pay from a table like payline1WiningValue's but
	 * with 6000 for code 1 at value 3, and 2 pays only as a pair (2/4/6). Positions follow the
	 * same diagonal rule for payline 4 and 5 as payline6WiningValue.
	 */
	public static WinningScorePojo payline7WiningValue(int reel1, int reel2,
			int reel3, int value, int payline) {
		WinningScorePojo winningScorePojo = new WinningScorePojo();
		// With payline 4, a code-1 triple at value 2 pays 2000 and animates reel 1 at position 1,
		// reel 2 at 2 and reel 3 at 3.
		if (reel1 == 1 && reel2 == 1 && reel3 == 1) {
			if (value == 1)
				winningScorePojo.setWinning(1000);
			else if (value == 2)
				winningScorePojo.setWinning(2000);
			else if (value == 3)
				winningScorePojo.setWinning(6000);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
		} else if (reel1 == 2 && reel2 == 2 && reel3 == 2) {
			if (value == 1)
				winningScorePojo.setWinning(600);
			else if (value == 2)
				winningScorePojo.setWinning(1200);
			else if (value == 3)
				winningScorePojo.setWinning(1800);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 3 && reel2 == 3 && reel3 == 3) {
			if (value == 1)
				winningScorePojo.setWinning(300);
			else if (value == 2)
				winningScorePojo.setWinning(600);
			else if (value == 3)
				winningScorePojo.setWinning(900);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 4 && reel2 == 4 && reel3 == 4) {
			if (value == 1)
				winningScorePojo.setWinning(200);
			else if (value == 2)
				winningScorePojo.setWinning(400);
			else if (value == 3)
				winningScorePojo.setWinning(600);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 5 && reel2 == 5 && reel3 == 5) {
			if (value == 1)
				winningScorePojo.setWinning(100);
			else if (value == 2)
				winningScorePojo.setWinning(200);
			else if (value == 3)
				winningScorePojo.setWinning(300);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 6 && reel2 == 6 && reel3 == 6) {
			if (value == 1)
				winningScorePojo.setWinning(50);
			else if (value == 2)
				winningScorePojo.setWinning(100);
			else if (value == 3)
				winningScorePojo.setWinning(150);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if (reel1 == 8 && reel2 == 8 && reel3 == 8) {
			// 8-8-8 pays 20/40/60, the same as in payline4WiningValue.
			if (value == 1)
				winningScorePojo.setWinning(20);
			else if (value == 2)
				winningScorePojo.setWinning(40);
			else if (value == 3)
				winningScorePojo.setWinning(60);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);

		} else if ((reel1 == 3 || reel1 == 4 || reel1 == 6)
				&& (reel2 == 3 || reel2 == 4 || reel2 == 6)
				&& (reel3 == 3 || reel3 == 4 || reel3 == 6)) {
			if (value == 1)
				winningScorePojo.setWinning(5);
			else if (value == 2)
				winningScorePojo.setWinning(10);
			else if (value == 3)
				winningScorePojo.setWinning(15);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
		}

		else if ((reel1 == 2 && reel2 == 2) || (reel1 == 2 && reel3 == 2)
				|| (reel2 == 2 && reel3 == 2)) {
			// A pair of 2s pays 2/4/6; a lone 2 falls to the fallback below with 0 pay.
			winningScorePojo = checkBonus(reel1, reel2, reel3);
			if (value == 1)
				winningScorePojo.setWinning(2);
			else if (value == 2)
				winningScorePojo.setWinning(4);
			else if (value == 3)
				winningScorePojo.setWinning(6);

			if (reel1 == 2 && reel2 == 2) {
				winningScorePojo.setAnimationreel1(true);
				winningScorePojo.setAnimationreel2(true);
			}
			if (reel1 == 2 && reel3 == 2) {
				winningScorePojo.setAnimationreel1(true);
				winningScorePojo.setAnimationreel3(true);
			}
			if (reel2 == 2 && reel3 == 2) {
				winningScorePojo.setAnimationreel2(true);
				winningScorePojo.setAnimationreel3(true);
			}

			if (payline == 4) {
				if (reel1 == 2 && reel2 == 2) {
					winningScorePojo.setAnimreel1pos(1);
					winningScorePojo.setAnimreel2pos(2);
				}
				if (reel1 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel1pos(1);
					winningScorePojo.setAnimreel3pos(3);
				}
				if (reel2 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel2pos(2);
					winningScorePojo.setAnimreel3pos(3);
				}
			} else if (payline == 5) {
				if (reel1 == 2 && reel2 == 2) {
					winningScorePojo.setAnimreel1pos(3);
					winningScorePojo.setAnimreel2pos(2);
				}
				if (reel1 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel1pos(3);
					winningScorePojo.setAnimreel3pos(1);
				}
				if (reel2 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel2pos(2);
					winningScorePojo.setAnimreel3pos(1);
				}
			} else {
				if (reel1 == 2 && reel2 == 2) {
					winningScorePojo.setAnimreel1pos(payline);
					winningScorePojo.setAnimreel2pos(payline);
				}
				if (reel1 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel1pos(payline);
					winningScorePojo.setAnimreel3pos(payline);
				}
				if (reel2 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel2pos(payline);
					winningScorePojo.setAnimreel3pos(payline);
				}
			}

		} else {
			// 7, 7, 7 lands here too, because code 7 has no triple in this method; it pays 0 and
			// sets a bonus only if a reel shows 8.
			winningScorePojo = checkBonus(reel1, reel2, reel3);
			winningScorePojo.setWinning(0);
		}
		// Every branch falls through to this single return. payline6WiningValue and
		// payline8WiningValue instead return inside each paying branch, which gives the same
		// result because no code runs after the chain.
		return winningScorePojo;
	}

	/**
	 * Same rules as payline6WiningValue: a 7 on any reel returns a bonus first, 8-8-8 replaces
	 * 7-7-7, and 2 pays only as a pair. Positions follow the same diagonal rule for payline 4 and
	 * 5. The pay table is the highest of the eight methods.
	 */
	public static WinningScorePojo payline8WiningValue(int reel1, int reel2,
			int reel3, int value, int payline) {
		WinningScorePojo winningScorePojo = new WinningScorePojo();
		// A 7 on any reel returns the bonus at once, like the paying branches below.
		if (reel1 == 7) {
			// The bonus result carries no winning and no position, only the flag on the leftmost
			// reel that shows 7.
			winningScorePojo.setBonus(true);
			winningScorePojo.setAnimationreel1(true);
			return winningScorePojo;
		} else if (reel2 == 7) {
			winningScorePojo.setBonus(true);
			winningScorePojo.setAnimationreel2(true);
			return winningScorePojo;
		} else if (reel3 == 7) {
			winningScorePojo.setBonus(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;
		} else if (reel1 == 1 && reel2 == 1 && reel3 == 1) {
			// Code 1 at value 3 pays 10000, the largest amount in this class. The other triples
			// here are value times their value-1 amount, e.g. code 3 gives 800, 1600, 2400.
			if (value == 1)
				winningScorePojo.setWinning(3000);
			else if (value == 2)
				winningScorePojo.setWinning(6000);
			else if (value == 3)
				winningScorePojo.setWinning(10000);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;
		} else if (reel1 == 2 && reel2 == 2 && reel3 == 2) {
			if (value == 1)
				winningScorePojo.setWinning(1500);
			else if (value == 2)
				winningScorePojo.setWinning(3000);
			else if (value == 3)
				winningScorePojo.setWinning(4500);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;

		} else if (reel1 == 3 && reel2 == 3 && reel3 == 3) {
			if (value == 1)
				winningScorePojo.setWinning(800);
			else if (value == 2)
				winningScorePojo.setWinning(1600);
			else if (value == 3)
				winningScorePojo.setWinning(2400);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;

		} else if (reel1 == 4 && reel2 == 4 && reel3 == 4) {
			if (value == 1)
				winningScorePojo.setWinning(500);
			else if (value == 2)
				winningScorePojo.setWinning(1000);
			else if (value == 3)
				winningScorePojo.setWinning(1500);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;

		} else if (reel1 == 5 && reel2 == 5 && reel3 == 5) {
			if (value == 1)
				winningScorePojo.setWinning(250);
			else if (value == 2)
				winningScorePojo.setWinning(500);
			else if (value == 3)
				winningScorePojo.setWinning(750);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;

		} else if (reel1 == 6 && reel2 == 6 && reel3 == 6) {
			if (value == 1)
				winningScorePojo.setWinning(150);
			else if (value == 2)
				winningScorePojo.setWinning(300);
			else if (value == 3)
				winningScorePojo.setWinning(450);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;

		} else if (reel1 == 8 && reel2 == 8 && reel3 == 8) {
			// 8-8-8 pays 75/150/225.
			if (value == 1)
				winningScorePojo.setWinning(75);
			else if (value == 2)
				winningScorePojo.setWinning(150);
			else if (value == 3)
				winningScorePojo.setWinning(225);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;

		} else if ((reel1 == 3 || reel1 == 4 || reel1 == 6)
				&& (reel2 == 3 || reel2 == 4 || reel2 == 6)
				&& (reel3 == 3 || reel3 == 4 || reel3 == 6)) {
			// The 3/4/6 mix pays 15/30/45, three times the payline1 amounts.
			if (value == 1)
				winningScorePojo.setWinning(15);
			else if (value == 2)
				winningScorePojo.setWinning(30);
			else if (value == 3)
				winningScorePojo.setWinning(45);
			if (payline == 4) {
				winningScorePojo.setAnimreel1pos(1);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(3);
			} else if (payline == 5) {
				winningScorePojo.setAnimreel1pos(3);
				winningScorePojo.setAnimreel2pos(2);
				winningScorePojo.setAnimreel3pos(1);
			} else {
				winningScorePojo.setAnimreel1pos(payline);
				winningScorePojo.setAnimreel2pos(payline);
				winningScorePojo.setAnimreel3pos(payline);
			}

			winningScorePojo.setAnimationreel1(true);
			winningScorePojo.setAnimationreel2(true);
			winningScorePojo.setAnimationreel3(true);
			return winningScorePojo;

		}

		// Worked case: reels 2, 5, 2 with value 3 and payline 5 miss every branch above. Here
		// checkBonus finds no 8, the pay is 15, and reels 1 and 3 animate at positions 3 and 1.
		if ((reel1 == 2 && reel2 == 2) || (reel1 == 2 && reel3 == 2)
				|| (reel2 == 2 && reel3 == 2)) {
			winningScorePojo = checkBonus(reel1, reel2, reel3);
			if (value == 1)
				winningScorePojo.setWinning(5);
			else if (value == 2)
				winningScorePojo.setWinning(10);
			else if (value == 3)
				winningScorePojo.setWinning(15);

			if (reel1 == 2 && reel2 == 2) {
				winningScorePojo.setAnimationreel1(true);
				winningScorePojo.setAnimationreel2(true);
			}
			if (reel1 == 2 && reel3 == 2) {
				winningScorePojo.setAnimationreel1(true);
				winningScorePojo.setAnimationreel3(true);
			}
			if (reel2 == 2 && reel3 == 2) {
				winningScorePojo.setAnimationreel2(true);
				winningScorePojo.setAnimationreel3(true);
			}

			if (payline == 4) {
				if (reel1 == 2 && reel2 == 2) {
					winningScorePojo.setAnimreel1pos(1);
					winningScorePojo.setAnimreel2pos(2);
				}
				if (reel1 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel1pos(1);
					winningScorePojo.setAnimreel3pos(3);
				}
				if (reel2 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel2pos(2);
					winningScorePojo.setAnimreel3pos(3);
				}
			} else if (payline == 5) {
				if (reel1 == 2 && reel2 == 2) {
					winningScorePojo.setAnimreel1pos(3);
					winningScorePojo.setAnimreel2pos(2);
				}
				if (reel1 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel1pos(3);
					winningScorePojo.setAnimreel3pos(1);
				}
				if (reel2 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel2pos(2);
					winningScorePojo.setAnimreel3pos(1);
				}
			} else {
				if (reel1 == 2 && reel2 == 2) {
					winningScorePojo.setAnimreel1pos(payline);
					winningScorePojo.setAnimreel2pos(payline);
				}
				if (reel1 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel1pos(payline);
					winningScorePojo.setAnimreel3pos(payline);
				}
				if (reel2 == 2 && reel3 == 2) {
					winningScorePojo.setAnimreel2pos(payline);
					winningScorePojo.setAnimreel3pos(payline);
				}
			}

		} else {
			// Reached only when no 7, no triple, no 3/4/6 mix and fewer than two 2s showed. It
			// pays 0, with the leftmost 8 flagged as a bonus if there is one.
			winningScorePojo = checkBonus(reel1, reel2, reel3);
			winningScorePojo.setWinning(0);
		}
		return winningScorePojo;
	}

	/**
	 * Builds the starting result for the code-2 and fallback branches of paylines 2 to 8. The
	 * else-if chain flags only the leftmost reel showing 8 (reels 8, 2, 8 flag reel 1 only) and
	 * sets no position. With no 8 the object comes back with nothing set.
	 */
	private static WinningScorePojo checkBonus(int reel1, int reel2, int reel3) {
		WinningScorePojo winningScorePojo = new WinningScorePojo();
		if (reel1 == 8) {
			winningScorePojo.setBonus(true);
			winningScorePojo.setAnimationreel1(true);
		} else if (reel2 == 8) {
			winningScorePojo.setBonus(true);
			winningScorePojo.setAnimationreel2(true);
		} else if (reel3 == 8) {
			winningScorePojo.setBonus(true);
			winningScorePojo.setAnimationreel3(true);
		}
		return winningScorePojo;
	}

	/**
	 * Each reel is tested separately, so every reel showing 8 gets the bonus, its animation flag
	 * and the payline as its position. Reels 8, 2, 8 flag reels 1 and 3. Within this class only
	 * payline1WiningValue calls it.
	 */
	private static WinningScorePojo checkBonus3Lines(int reel1, int reel2,
			int reel3, int payline) {
		WinningScorePojo winningScorePojo = new WinningScorePojo();
		if (reel1 == 8) {
			winningScorePojo.setBonus(true);
			winningScorePojo.setAnimreel1pos(payline);
			winningScorePojo.setAnimationreel1(true);
		}
		if (reel2 == 8) {
			winningScorePojo.setBonus(true);
			winningScorePojo.setAnimreel2pos(payline);
			winningScorePojo.setAnimationreel2(true);
		}
		if (reel3 == 8) {
			winningScorePojo.setBonus(true);
			winningScorePojo.setAnimreel3pos(payline);
			winningScorePojo.setAnimationreel3(true);
		}
		return winningScorePojo;
	}

}
