/*
 * Bridges the libGDX slot game to Android: onCreate prepares the preferences, billing client and
 * interstitial ad, starts the config download, then hands ClassicSlot this object as its platform
 * interface. Most methods read or write one preference value, and per-machine values append the
 * machine number to a Constants key. Server config arrives later on the UI thread through
 * loadAppConfig and setAppConfig into webServiceDTO, and the config getters parse its strings with
 * fallbacks. A purchase spans two calls: inappPurchaseClick keeps the coins in pendingCoins, and
 * onPurchasesUpdated credits them when billing reports success.
 */
package com.org.rnf.classic.android;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.PlayGames;
import com.org.rnf.classic.R;
import com.org.rnf.classic.activities.AppRaterActivity;
import com.org.rnf.classic.activities.MoreAppsActivity;
import com.org.rnf.classic.game.ClassicSlot;
import com.org.rnf.classic.helper.Callback;
import com.org.rnf.classic.helper.Constants;
import com.org.rnf.classic.helper.JSONParser;
import com.org.rnf.classic.interfaces.AndroidActionResolver;
import com.org.rnf.classic.utils.WebServiceDTO;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Android start: runs the game and serves it every platform call. The game's numbers are kept
 * in the shared preferences "prefs" under the keys of helper/Constants.
 */
public class AndroidLauncher extends AndroidApplication implements AndroidActionResolver, PurchasesUpdatedListener {

	/** The balance a new player starts with. */
	private static final long STARTING_BALANCE = 5000;
	/**
	 * Preference keys known only to this class; the rest come from Constants.
	 */
	private static final String SESSION_BET = "session_bet";
	private static final String ALL_MACHINE_BET = "all_machine_bet";
	private static final String GAME_VALUE = "game_value";
	private static final String IS_APP_RATED = "is_app_rated";
	private static final String INAPP_PENDING = "inapp_pending";
	private static final String TEXTURE_DEAL_BYTES = "texture_deal_bytes";

	private static final String APP_CONFIG_LINK = "http://rnf-apps.example/appconfig/appconfig.php?appid=99000003";
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private static final int RC_PLAY_GAMES = 9001;
	/** The products of the buy buttons, in their order, and the coins each gives. */
	private static final String[] PRODUCT_SKUS = { Constants.CHIPS_1, Constants.CHIPS_2, Constants.CHIPS_3,
			Constants.CHIPS_4, Constants.CHIPS_5, Constants.CHIPS_6, Constants.CHIPS_7 };
	/**
	 * Same index as PRODUCT_SKUS: button 0 sells CHIPS_1 for 10000 coins, and button 6 sells
	 * CHIPS_7 for 3000000.
	 */
	private static final long[] PRODUCT_COINS = { 10000, 25000, 60000, 150000, 400000, 1000000, 3000000 };

	/**
	 * Set in onCreate before the game starts, so the pref accessors work only after onCreate.
	 */
	private SharedPreferences prefs;
	/**
	 * Holds the server config as raw strings, filled by setAppConfig; the config getters below
	 * parse them.
	 */
	private final WebServiceDTO webServiceDTO = new WebServiceDTO();
	/**
	 * Built with this class as its listener, so purchase results come back in onPurchasesUpdated.
	 */
	private BillingClient billingClient;
	/**
	 * Loaded once in onCreate and asked for again after each show attempt in showAds.
	 */
	private InterstitialAd interstitialAd;
	/** The coins that the purchase under way gives when it is paid. */
	private long pendingCoins;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Prefs come first because ClassicSlot calls the pref accessors, so they must be ready
		// before initialize.
		prefs = getSharedPreferences(Constants.PREFERENCE_NAME, Context.MODE_PRIVATE);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		billingClient = BillingClient.newBuilder(this).setListener(this).build();
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		// The first ad is requested at start, so one may be loaded by the time showAds first
		// reaches its threshold.
		interstitialAd.loadAd(new AdRequest.Builder().build());
		// The download runs on its own thread while the game starts at once; until the answer
		// lands, the config getters parse whatever webServiceDTO already holds.
		loadAppConfig(new Callback.JSONCallback() {
			@Override
			public void call(JSONObject json) {
				setAppConfig(json);
			}
		});
		initialize(new ClassicSlot(this, metrics.widthPixels, metrics.heightPixels,
				getFilesDir().getAbsolutePath()), config);
	}

	/**
	 * Small wrappers over prefs. Each put uses commit, which writes synchronously, so a value is
	 * stored before the setter returns.
	 */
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
		// A player with no stored balance starts at STARTING_BALANCE, 5000; a first one-coin spin
		// leaves 4999.
		return getLong(Constants.BALANCE, STARTING_BALANCE);
	}

	@Override
	public void setBalanceIntoPref(long coins) {
		putLong(Constants.BALANCE, coins);
	}

	@Override
	public long getAllBetsFromPref(int machineId) {
		// Per-machine keys: machine 1's total bets live under Constants.ALLBETS + 1, which reads 0
		// until set.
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
		// False until setMachineUnlocked stores true; nothing here sets it back to false.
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
	public void setHighScoreIntoPref(long highScore) {
		putLong(Constants.HIGH_SCORE, highScore);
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
	public void setTextureDealBytes(byte[] dealImageBytes) {
		// Prefs cannot hold bytes, so the image is kept as a Base64 string and decoded again by
		// getTextureDealBytes.
		prefs.edit().putString(TEXTURE_DEAL_BYTES,
				Base64.encodeToString(dealImageBytes, Base64.DEFAULT)).commit();
	}

	@Override
	public byte[] getTextureDealBytes() {
		// Null when no image was ever stored.
		String bytes = prefs.getString(TEXTURE_DEAL_BYTES, null);
		return bytes == null ? null : Base64.decode(bytes, Base64.DEFAULT);
	}

	@Override
	public void setLastPlayedTheme(String str) {
		prefs.edit().putString(Constants.LAST_PLAYED_THEME, str).commit();
	}

	@Override
	public String getUniqueId() {
		// Also put into the feedback mail by feedbackMailPopup.
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@Override
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo is null when there is no network, which counts as offline; a
		// network that is still connecting counts as online.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	@Override
	public void showToast(final String message) {
		// A Toast must be made on the UI thread, so the message is posted there whichever thread
		// calls.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AndroidLauncher.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onLeaderboardClicked() {
		// The screen opens only when the intent task succeeds; on failure nothing is shown.
		PlayGames.getLeaderboardsClient(this).getLeaderboardIntent(Constants.LEADERBOARD_ID)
				.addOnSuccessListener(this::showPlayGamesScreen);
	}

	@Override
	public void onAchievementClicked() {
		PlayGames.getAchievementsClient(this).getAchievementsIntent()
				.addOnSuccessListener(this::showPlayGamesScreen);
	}

	private void showPlayGamesScreen(Intent intent) {
		startActivityForResult(intent, RC_PLAY_GAMES);
	}

	@Override
	public void unlockAchievement(String achievementName) {
		// The unlock task is started and not awaited.
		PlayGames.getAchievementsClient(this).unlock(achievementName);
	}

	/**
	 * product is the buy button (0-6) of the buy page, or the deal's product number; coins are the
	 * deal's coins, or 0 for the product's own.
	 */
	@Override
	public void inappPurchaseClick(int product, int buyPage, long coins) {
		// Example: button 2 with coins 0 gives PRODUCT_COINS[2], 60000; a deal of 440000 coins
		// gives 440000 under the SKU at the deal's product number. The value waits in pendingCoins
		// for onPurchasesUpdated.
		pendingCoins = coins > 0 ? coins : PRODUCT_COINS[product];
		// This only opens the purchase screen; the coins are credited later, in
		// onPurchasesUpdated.
		billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSku(PRODUCT_SKUS[product]).build());
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// A cancel, an error or a null list only shows a toast; the balance and flags stay as they
		// were.
		if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
			showToast("Purchase not completed");
			return;
		}
		// Adds the coins set by the latest inappPurchaseClick; the buyer flag then makes isBuyer
		// return true.
		setBalanceIntoPref(getBalanceFromPref() + pendingCoins);
		prefs.edit().putBoolean(Constants.IS_BUYER, true).commit();
		setInappPending(true);
	}

	/**
	 * Counts the games since the last ad and shows one when the server's frequency is reached.
	 */
	@Override
	public void showAds(boolean isNew, int width) {
		// The counter in prefs counts games since the last ad. With frequency 3 and 2 stored, this
		// call makes 3, tries the ad and stores 0.
		int games = getNoGamesShowAdvert() + 1;
		// A frequency of 0, the fallback when the server gives none or a non-number, never shows
		// an ad and just keeps counting.
		if (getServerFrequencyOfAds() > 0 && games >= getServerFrequencyOfAds()) {
			// With no ad loaded yet this turn shows nothing, but the counter still resets.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			// Asks for the next ad at once, so one may be ready at the next threshold.
			interstitialAd.loadAd(new AdRequest.Builder().build());
			games = 0;
		}
		putInt(Constants.NO_GAMES_SHOW_ADVERT, games);
	}

	@Override
	public int getNoGamesShowAdvert() {
		return getInt(Constants.NO_GAMES_SHOW_ADVERT, 0);
	}

	/**
	 * Invites the player back with a notification fifteen minutes from now.
	 */
	@Override
	public void setNotificationForFifteenMin() {
		// Notifications are on by default; once the player turns them off, no alarm is set.
		if (!getNotificationStatus()) {
			return;
		}
		// Request code 0 and the same Intent give the same PendingIntent each time, so a new call
		// replaces the alarm set before instead of adding one.
		PendingIntent intent = PendingIntent.getBroadcast(this, 0, new Intent(this, NotificationReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// 15 * 60 * 1000 = 900000 ms from now in wall-clock time; RTC_WAKEUP wakes the device to
		// deliver the broadcast to NotificationReceiver.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 15 * 60 * 1000, intent);
	}

	@Override
	public boolean getNotificationStatus() {
		return prefs.getBoolean(Constants.IS_NOTIFICATIONS_ENABLED, true);
	}

	@Override
	public void setNotificationStatus(boolean status) {
		prefs.edit().putBoolean(Constants.IS_NOTIFICATIONS_ENABLED, status).commit();
	}

	@Override
	public void moveToPlayStore() {
		// The market: URI opens the store's page for this app's own package.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	/**
	 * Asks for a rating on every fifth call until the player has submitted one.
	 */
	@Override
	public void showAppRater() {
		// Example: with 4 stored, this call stores 5, and 5 % 5 == 0 opens AppRaterActivity; the
		// calls that make 6 to 9 open nothing.
		int count = getInt(Constants.APP_RATER_COUNT, 0);
		// A submitted rating, or a count of Integer.MAX_VALUE (which ActivitiesTest shows the
		// rater storing after a submit), stops the asking; the same check keeps ++count from going
		// past Integer.MAX_VALUE.
		if (prefs.getBoolean(Constants.RATING_SUBMITTED, false) || count == Integer.MAX_VALUE) {
			return;
		}
		putInt(Constants.APP_RATER_COUNT, ++count);
		if (count % 5 == 0) {
			// The package name lets the rater open this app's store page.
			startActivity(new Intent(this, AppRaterActivity.class).putExtra("package_name", getPackageName()));
		}
	}

	@Override
	public void showMoreApps() {
		startActivity(new Intent(this, MoreAppsActivity.class));
	}

	@Override
	public void feedbackMailPopup() {
		// A mailto with no address lets the user choose the recipient; the body carries the device
		// ID from getUniqueId.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback");
		intent.putExtra(Intent.EXTRA_TEXT, "ID : " + getUniqueId());
		startActivity(intent);
	}

	/**
	 * Fetches the app's config from the server off the UI thread and hands it back on it; null
	 * when it can't be had.
	 */
	private void loadAppConfig(final Callback.JSONCallback callback) {
		// A network call cannot run on the UI thread, so a plain thread fetches and then posts the
		// result back.
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONArray array = new JSONParser().getJSONFromUrl(APP_CONFIG_LINK);
				// Only the first object of the array is used; a null array (any fetch failure in
				// JSONParser) or an empty one gives null.
				final JSONObject json = array == null ? null : array.optJSONObject(0);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Runs on the UI thread, so setAppConfig always writes webServiceDTO from
						// there.
						callback.call(json);
					}
				});
			}
		}).start();
	}

	private void setAppConfig(JSONObject json) {
		// With no config, webServiceDTO keeps its earlier values.
		if (json == null) {
			return;
		}
		// Each server key maps to one setter; a missing key passes null.
		webServiceDTO.setServerBuyPage(json.optString("server_buy_page", null));
		webServiceDTO.setServerBuyPopupFrequency(json.optString("server_buy_popup_frequency", null));
		webServiceDTO.setServerFrequencyOfAds(json.optString("server_frequency_of_ads", null));
		webServiceDTO.setServerShowSpecialPopup(json.optString("server_show_special_popup", null));
		webServiceDTO.setServerAfterXgamesShowSpecialPopup(json.optString("server_after_x_games_show_special_popup", null));
		webServiceDTO.setServerMakeHimWin(json.optString("server_make_him_win", null));
		webServiceDTO.setDealNonBuyerFlag(json.optString("deal_non_buyer_flag", null));
		webServiceDTO.setDealNonBuyerImageUrl(json.optString("deal_non_buyer_image_url", null));
		webServiceDTO.setDealNonBuyerCoins(json.optString("deal_non_buyer_coins", null));
		webServiceDTO.setDealNonBuyerProduct(json.optString("deal_non_buyer_product", null));
		webServiceDTO.setDealBuyerFlag(json.optString("deal_buyer_flag", null));
		webServiceDTO.setDealBuyerImageUrl(json.optString("deal_buyer_image_url", null));
		webServiceDTO.setDealBuyerCoins(json.optString("deal_buyer_coins", null));
		webServiceDTO.setDealBuyerProduct(json.optString("deal_buyer_product", null));
	}

	/**
	 * Long.parseLong throws NumberFormatException for null, "" or text such as "abc", so each of
	 * these gives defValue, while "12" gives 12.
	 */
	private static long configLong(String value, long defValue) {
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			return defValue;
		}
	}

	/**
	 * Parses as a long, then narrows the value to int.
	 */
	private static int configInt(String value, int defValue) {
		return (int) configLong(value, defValue);
	}

	@Override
	public String getBuyerImageUrl() {
		return webServiceDTO.getDealBuyerImageUrl();
	}

	@Override
	public String getNonBuyerImageUrl() {
		return webServiceDTO.getDealNonBuyerImageUrl();
	}

	@Override
	public int getDealBuyerFlag() {
		// The flags fall back to 0 when the server sends nothing usable.
		return configInt(webServiceDTO.getDealBuyerFlag(), 0);
	}

	@Override
	public int getDealNonBuyerFlag() {
		return configInt(webServiceDTO.getDealNonBuyerFlag(), 0);
	}

	@Override
	public int getDealBuyerProductNo() {
		// Product numbers index PRODUCT_SKUS when passed to inappPurchaseClick: fallback 2 is
		// CHIPS_3, and the non-buyer fallback 4 is CHIPS_5.
		return configInt(webServiceDTO.getDealBuyerProduct(), 2);
	}

	@Override
	public int getDealNonBuyerProductNo() {
		return configInt(webServiceDTO.getDealNonBuyerProduct(), 4);
	}

	@Override
	public long getDealNonBuyerCoins() {
		// The coin count used when the server gives none or a non-number.
		return configLong(webServiceDTO.getDealNonBuyerCoins(), 440000);
	}

	@Override
	public long getDealBuyerCoins() {
		return configLong(webServiceDTO.getDealBuyerCoins(), 2750000);
	}

	/**
	 * Once all machines' bets reach this value, the machines use their low tables.
	 */
	@Override
	public long getServerMakeHimWinValue() {
		// The Long.MAX_VALUE fallback means that, without a server value, the bets never reach the
		// threshold.
		return configLong(webServiceDTO.getServerMakeHimWin(), Long.MAX_VALUE);
	}

	@Override
	public int getBuyPageNumber() {
		// Page 1 is used unless the server names another.
		return configInt(webServiceDTO.getServerBuyPage(), 1);
	}

	@Override
	public boolean isBuyer() {
		// Set only by a successful purchase in onPurchasesUpdated.
		return prefs.getBoolean(Constants.IS_BUYER, false);
	}

	@Override
	public int getServerBuyPopupFreq() {
		return configInt(webServiceDTO.getServerBuyPopupFrequency(), 0);
	}

	@Override
	public int getServerFrequencyOfAds() {
		return configInt(webServiceDTO.getServerFrequencyOfAds(), 0);
	}

	@Override
	public int getAfterxGamesShowSpecialPopup() {
		return configInt(webServiceDTO.getServerAfterXgamesShowSpecialPopup(), 0);
	}

	@Override
	public boolean getSpecialPopupStatus() {
		// Only the value 1 turns the popup on; 0, any other number or no usable value turns it
		// off.
		return configInt(webServiceDTO.getServerShowSpecialPopup(), 0) == 1;
	}
}
