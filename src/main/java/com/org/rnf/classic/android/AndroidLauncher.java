package com.org.rnf.classic.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.org.rnf.classic.game.ClassicSlot;
import com.org.rnf.classic.helper.Constants;
import com.org.rnf.classic.interfaces.AndroidActionResolver;

/**
 * The Android start: runs the game and serves it every platform call. The game's numbers are kept
 * in the shared preferences "prefs" under the keys of helper/Constants.
 */
public class AndroidLauncher extends AndroidApplication implements AndroidActionResolver {

	/** The balance a new player starts with. */
	private static final long STARTING_BALANCE = 5000;
	private static final String SESSION_BET = "session_bet";
	private static final String ALL_MACHINE_BET = "all_machine_bet";
	private static final String GAME_VALUE = "game_value";
	private static final String IS_APP_RATED = "is_app_rated";
	private static final String INAPP_PENDING = "inapp_pending";
	private static final String TEXTURE_DEAL_BYTES = "texture_deal_bytes";

	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences(Constants.PREFERENCE_NAME, Context.MODE_PRIVATE);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new ClassicSlot(this, metrics.widthPixels, metrics.heightPixels,
				getFilesDir().getAbsolutePath()), config);
	}

	private long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	private void putLong(String key, long value) {
		prefs.edit().putLong(key, value).commit();
	}

	private int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	private void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	@Override
	public long getBalanceFromPref() {
		return getLong(Constants.BALANCE, STARTING_BALANCE);
	}

	@Override
	public void setBalanceIntoPref(long coins) {
		putLong(Constants.BALANCE, coins);
	}

	@Override
	public long getAllBetsFromPref(int machineId) {
		return getLong(Constants.ALLBETS + machineId, 0);
	}

	@Override
	public void setAllBetsIntoPref(long val, int machineId) {
		putLong(Constants.ALLBETS + machineId, val);
	}

	@Override
	public long getAllWinningsFromPref(int machineId) {
		return getLong(Constants.ALLWINNINGS + machineId, 0);
	}

	@Override
	public void setAllWinningsIntoPref(long val, int machineId) {
		putLong(Constants.ALLWINNINGS + machineId, val);
	}

	@Override
	public boolean isMachineUnlocked(int no) {
		return prefs.getBoolean(Constants.UNLOCKED + no, false);
	}

	@Override
	public void setMachineUnlocked(int n) {
		prefs.edit().putBoolean(Constants.UNLOCKED + n, true).commit();
	}

	@Override
	public void setBetPlacedInCurSesseion(long bet) {
		putLong(SESSION_BET, bet);
	}

	@Override
	public long getBetPlacedInCurSession() {
		return getLong(SESSION_BET, 0);
	}

	@Override
	public void setBetPlacedAllMachine(long bet) {
		putLong(ALL_MACHINE_BET, bet);
	}

	@Override
	public long getBetPlacedAllMachine() {
		return getLong(ALL_MACHINE_BET, 0);
	}

	@Override
	public void setMaximumWin(long maximumwin) {
		putLong(Constants.MAXIMUM_WIN, maximumwin);
	}

	@Override
	public long getMaximumWin() {
		return getLong(Constants.MAXIMUM_WIN, 0);
	}

	@Override
	public void setMaximumBetPlaced(long maximumbet) {
		putLong(Constants.MAXIMUM_BET_PLACED, maximumbet);
	}

	@Override
	public long getMaximumBetPlaced() {
		return getLong(Constants.MAXIMUM_BET_PLACED, 0);
	}

	@Override
	public int getGamePlayed() {
		return getInt(Constants.GAMES_PLAYED, 0);
	}

	@Override
	public void setGamePlayed(int n) {
		putInt(Constants.GAMES_PLAYED, n);
	}

	@Override
	public long getArierBonus() {
		return getLong(Constants.ARIER_BONUS, 0);
	}

	@Override
	public void setArierBonus(long coins) {
		putLong(Constants.ARIER_BONUS, coins);
	}

	@Override
	public long getHighScoreFromPref() {
		return getLong(Constants.HIGH_SCORE, 0);
	}

	@Override
	public void setHighScoreIntoPref(long k1) {
		putLong(Constants.HIGH_SCORE, k1);
	}

	@Override
	public void setAppRated(boolean param) {
		prefs.edit().putBoolean(IS_APP_RATED, param).commit();
	}

	@Override
	public boolean isThisAppRated() {
		return prefs.getBoolean(IS_APP_RATED, false);
	}

	@Override
	public void setDealBuyCoins(long coins) {
		putLong(Constants.DEAL_BUY_COINS, coins);
	}

	@Override
	public long getDealBuyCoins() {
		return getLong(Constants.DEAL_BUY_COINS, 0);
	}

	@Override
	public boolean isInappPending() {
		return prefs.getBoolean(INAPP_PENDING, false);
	}

	@Override
	public void setInappPending(boolean status) {
		prefs.edit().putBoolean(INAPP_PENDING, status).commit();
	}

	@Override
	public long getBuyButtonClickCount() {
		return getLong(Constants.BUY_BUTTON_CLICK_COUNT, 0);
	}

	@Override
	public void setBuyButtonClickCount(long param) {
		putLong(Constants.BUY_BUTTON_CLICK_COUNT, param);
	}

	/**
	 * One '0' or '1' for each of the lobby's 18 icon positions.
	 */
	@Override
	public String getTotalMachinesPlayed() {
		return prefs.getString(Constants.TOTAL_MACHINES_PLAYED, "000000000000000000");
	}

	@Override
	public void setTotalMachinesPlayed(String machinesplayed) {
		prefs.edit().putString(Constants.TOTAL_MACHINES_PLAYED, machinesplayed).commit();
	}

	@Override
	public int getTableValueFromPref(int machineID) {
		return getInt(Constants.TABLEVALUE + machineID, 0);
	}

	@Override
	public void setTableValueIntoPref(int machineID, int val) {
		putInt(Constants.TABLEVALUE + machineID, val);
	}

	@Override
	public int getGameValueFromPref() {
		return getInt(GAME_VALUE, 0);
	}

	@Override
	public void setGameValueToPref(int val) {
		putInt(GAME_VALUE, val);
	}

	@Override
	public void setTextureDealBytes(byte[] dealStringCorrectBuyer) {
		prefs.edit().putString(TEXTURE_DEAL_BYTES,
				Base64.encodeToString(dealStringCorrectBuyer, Base64.DEFAULT)).commit();
	}

	@Override
	public byte[] getTextureDealBytes() {
		String bytes = prefs.getString(TEXTURE_DEAL_BYTES, null);
		return bytes == null ? null : Base64.decode(bytes, Base64.DEFAULT);
	}

	@Override
	public void setLastPlayedTheme(String str) {
		prefs.edit().putString(Constants.LAST_PLAYED_THEME, str).commit();
	}

	@Override
	public String getUniqueId() {
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@Override
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	@Override
	public void showToast(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AndroidLauncher.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onLeaderboardClicked() {
	}

	@Override
	public void onAchievementClicked() {
	}

	@Override
	public void unlockAchievement(String achievementName) {
	}

	@Override
	public void inappPurchaseClick(int x, int flag, long productId) {
	}

	@Override
	public void showAds(boolean isNew, int width) {
	}

	@Override
	public void setNotificationForFifteenMin() {
	}

	@Override
	public boolean getNotificationStatus() {
		return true;
	}

	@Override
	public void setNotificationStatus(boolean status) {
	}

	@Override
	public void moveToPlayStore() {
	}

	@Override
	public void showAppRater() {
	}

	@Override
	public void showMoreApps() {
	}

	@Override
	public void feedbackMailPopup() {
	}

	@Override
	public String getBuyerImageUrl() {
		return null;
	}

	@Override
	public String getNonBuyerImageUrl() {
		return null;
	}

	@Override
	public int getDealBuyerFlag() {
		return 0;
	}

	@Override
	public int getDealNonBuyerFlag() {
		return 0;
	}

	@Override
	public int getDealBuyerProductNo() {
		return 2;
	}

	@Override
	public int getDealNonBuyerProductNo() {
		return 4;
	}

	@Override
	public long getDealNonBuyerCoins() {
		return 440000;
	}

	@Override
	public long getDealBuyerCoins() {
		return 2750000;
	}

	@Override
	public long getServerMakeHimWinValue() {
		return Long.MAX_VALUE;
	}

	@Override
	public int getBuyPageNumber() {
		return 1;
	}

	@Override
	public boolean isBuyer() {
		return false;
	}

	@Override
	public int getServerBuyPopupFreq() {
		return 0;
	}

	@Override
	public int getNoGamesShowAdvert() {
		return 0;
	}

	@Override
	public int getServerFrequencyOfAds() {
		return 0;
	}

	@Override
	public int getAfterxGamesShowSpecialPopup() {
		return 0;
	}

	@Override
	public boolean getSpecialPopupStatus() {
		return false;
	}
}
