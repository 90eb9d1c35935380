/*
 * Persists game settings and timers through one libGDX Preferences store, reached through a lazily
 * created shared instance. Each setter writes one key and then flushes, so the change is saved
 * before the call returns. Each getter reads its key back. Missing keys give the libGDX defaults
 * of 0 for numbers and false for booleans, except for music status.
 */
package com.org.rnf.classic.handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePreferenceHandler {

	private static final String FREE_SPIN_ZERO_VALUE = "free_spin_zero_value";
	private static final String NOTIFICATION_STATUS = "notification_status";
	private static final String MUSIC_STATUS = "music_status";
	/**
	 * Set by the first getInstance call. The initializer on prefer reads Gdx.app, so that first
	 * call must come after libGDX has started the application.
	 */
	private static GamePreferenceHandler instance = null;

	private String TIME_TILL_END = "Timer";
	private String SHOW_SELL_VIEW_COUNT = "show_sell_view_count";
	private String IS_EVER_USED_SPECIAL_POPUP = "is_ever_used_special_popup";
	private String DEAL_TIME_TILL_END = "deal_time_till_end";
	private String DEAL_DAYS_TILL_END = "deal_days_till_end";

	Preferences prefer = Gdx.app.getPreferences("com.org.rnf.classic");

	public static GamePreferenceHandler getInstance() {
		if (instance == null) {
			instance = new GamePreferenceHandler();
		}
		return instance;
	}

	public long getBonusTimeToComplete() {
		return prefer.getLong(TIME_TILL_END);
	}

	public void setBonusTimeToComplete(long bonustime) {
		prefer.putLong(TIME_TILL_END, bonustime);
		prefer.flush();
	}

	public long getDealTimeToComplete() {
		return prefer.getLong(DEAL_TIME_TILL_END);
	}

	public void setDealTimeToComplete(long bonustime) {
		prefer.putLong(DEAL_TIME_TILL_END, bonustime);
		prefer.flush();
	}

	public long getDealDaysToComplete() {
		return prefer.getLong(DEAL_DAYS_TILL_END);
	}

	public void setDealDaysToComplete(long bonustime) {
		prefer.putLong(DEAL_DAYS_TILL_END, bonustime);
		prefer.flush();
	}

	public int getShowSellViewCount() {
		return prefer.getInteger(SHOW_SELL_VIEW_COUNT);
	}

	public void setShowSellViewCount(int count) {
		prefer.putInteger(SHOW_SELL_VIEW_COUNT, count);
		prefer.flush();
	}
	
	public boolean isEverUsedSpecialPopup() {
		return prefer.getBoolean(IS_EVER_USED_SPECIAL_POPUP);
	}

	public void setEverUsedSpecialPopup(boolean isEverUsed) {
		prefer.putBoolean(IS_EVER_USED_SPECIAL_POPUP, isEverUsed);
		prefer.flush();
	}

	public void setMusicStatus(boolean status) {
		prefer.putBoolean(MUSIC_STATUS, status);
		prefer.flush();
	}

	/**
	 * Defaults to true, so music counts as on until the player saves false.
	 */
	public boolean getMusicStatus() {
		return prefer.getBoolean(MUSIC_STATUS, true);
	}

	public void setFreeSpinZeroValue(int gametype, int val) {
		// The key joins the base name, GlobalVariable.GAME_TYPE and the game type number. For
		// example, a GAME_TYPE of "x" with gametype 3 gives "free_spin_zero_valuex3". A null
		// GAME_TYPE becomes the text "null". The getter builds the same key, so both must see the
		// same GAME_TYPE.
		prefer.putInteger(FREE_SPIN_ZERO_VALUE + GlobalVariable.GAME_TYPE
				+ gametype, val);
		prefer.flush();
	}

	public int getFreeSpinZeroValue(int gametype) {
		return prefer.getInteger(FREE_SPIN_ZERO_VALUE + GlobalVariable.GAME_TYPE
				+ gametype);
	}

}
