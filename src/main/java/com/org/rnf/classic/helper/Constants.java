/*
 * Gathers constant keys, identifiers and small tables shared across the app. Interface fields are
 * implicitly public, static and final, so every value here is fixed and implementing classes can
 * use the names without qualification. Where a constant's name and its string value differ, other
 * code only ever sees the value.
 */
package com.org.rnf.classic.helper;

public interface Constants {

	public static String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
	/**
	 * Equals the twelve gaps in each five-reel probability row of GlobalVariable and the count of
	 * item1 to item12 below.
	 */
	public static int NUMBER_OF_ELEMENTS = 12;
	public static String PACKAGE_NAME = "com.rnftechs.casinoslots.activities";
	
	// Leaderboard Id
	public  static final String LEADERBOARD_ID = "CgkI5MK0-8cREAIQAQ";
	
	/**
	 * Evaluated in int arithmetic as 86,400,000 milliseconds. That fits in an int before widening
	 * to long, but adding more int factors this way could overflow before the widening.
	 */
	long ONE_DAY_TIME = 1000 * 60 * 60 * 24;

	/**
	 * Three times ONE_DAY_TIME, or 259,200,000 milliseconds. It is computed in long because
	 * ONE_DAY_TIME is long.
	 */
	long THREE_DAY_TIME = 3 * ONE_DAY_TIME;
	String CLASS_NAME = "class_name";
	String IS_AD_RUNNING = "is_ad_running";
	String IS_REGISTERED = "is_registered";
	String FROM_HOME_SCREEN = "from_home_screen";
	String IS_TO_SHOW_ADS = "is_to_show_ads";
	String MORE_APPS_COUNT = "more_apps_count";
	String From_GCM = "from_gcm";
	
	String PHONATO_APP_ID = "YOUR_PHONATO_APP_ID";
	String PREFERENCE_NAME = "prefs";
	String TABLEVALUE = "TABLEVALUE";
	// For Shared Preferences
	String BALANCE = "balance";
	String UNLOCK_LEVELS = "unlock_levels";
	String CURRENT_LEVEL = "current_level";
	String ALLBETS = "ALLBETS_";
	String LEVEL_UNLOCKED = "level_unlocked";
	String ALLWINNINGS = "ALLWINNINGS_";
	String UNLOCKED = "UNLOCKED_";
	String BUY_PAGE_NUMBER = "buy_page_number";
	String CURRENT_PROGRESS = "current_progress";
	String FREE_CHIPS = "free_chips";

	String CHIPS_1 = "chips_1";
	String CHIPS_2 = "chips_2";
	/**
	 * From CHIPS_3 on, the stored suffixes skip numbers and no longer match the constant names.
	 * For example, CHIPS_3 is "chips_4" and CHIPS_7 is "chips_9".
	 */
	String CHIPS_3 = "chips_4";
	String CHIPS_4 = "chips_5";
	String CHIPS_5 = "chips_7";
	String CHIPS_6 = "chips_8";
	String CHIPS_7 = "chips_9";
	String BET_MULTIPLIER = "bet_multiplier";
	String TABLE_NUMBER = "table_number";
	String BUY_BUTTON_CLICK_COUNT = "buy_button_click_count";
	// For ads
	String AD_LAST_APPEARANCE = "ad_last_appearance";
	String NOTIFICATION_AMOUNT = "notification_amount";
	String NOTIFICATION_INTERVAL = "notification_interval";
	String AD_VISIBILITY = "ad_visibility";
	String RESULT_THREE_IN_A_ROW = "result_three_in_a_row";
	String NO_GAMES_SHOW_ADVERT = "no_games_show_advert";
	String CREDITS_WON = "credits_won";
	String MONEY_WON = "money_won";
	String BONUS_SCREEN_NUMBER = "bonus_screen_number";
	String IS_MUSIC_ENABLED = "is_music_enabled";
	String WELL_DONE_ACTIVITY = "well_done_activity";
	String MULTIPLIER_TIME = "multiplier_time";
	String MULTIPLIER = "multiplier";
	String USER_TABLE = "users_table";
	String TOTAL_DOLLAR_SPENT = "total_dollar_spent";
	String LAST_PLAYED_THEME = "last_played_theme";
	String TOTAL_BET_CURRENT_SESSION = "total_bet_current_session";
	String IS_100K_TABLE_ENABLED = "is_100k_table_enabled";

	// Deals
	String DEAL_BUY_COINS = "deal_buy_coins";

	String SERVER_IN_APP = "http://casino-server.example/slots/transaction/verify_receipt_android";
	String SERVER_ANALYTICS_URL = "http://casino-server.example/slots/device/register_android";
	
	String IS_SUPERSONIC = "supersonic";
	String AD_FREQUENCY = "frequencyOfAds";

	String APP_RATER_COUNT = "app_rater_count";
	String LAST_EMAIL_BONUS = "last_email_bonus";
	String ARIER_BONUS = "arier_bonus";
	String REAL_MONEY = "realmoney";
	String IS_BUYER = "is_buyer";
	String IS_TIMER_ON = "is_timer_on";
	String UNIQUE_ID = "unique_id";
	String REAL_MONEY_URL = "realmoneyURL";
	String BET_VALUE = "bet_value";
	String LINES = "lines";
	String GAMES_PLAYED = "games_played";
	String HIGH_SCORE = "high_score";
	String MAXIMUM_WIN = "maximum_win";
	String MAXIMUM_BET_PLACED = "maximum_bet_placed";
	String BALANCE_BEFORE_FREE_SPINS = "balance_before_free_spins";
	String FREE_SPINS_COUNT = "free_spins_count";
	String FREE_SPINS_WON = "free_spins_won";
	String SCORE_FULL_HOUSE = "score_full_house";
	String SCORE_GAMES_PLAYED = "score_games_played";
	String CONFIG_FILE = "config_file";
	String FIRST_LOGIN = "first_login";
	String FIRST_LOGIN_2 = "first_login_2";
	String COUNTRY_ID = "country";
	String IS_NOTIFICATIONS_ENABLED = "is_notifications_enabled";
	String IS_EVER_USED = "is_ever_used";
	String FROM_PLAY_SCREEN = "from_play_screen";
	String RATING_SUBMITTED = "rating_submitted";
	String MAKEHIMWIN = "MAKEHIMWIN";
	String FREE_CHIPS_ACTIVITY = "free_chips_activity";
	String FIRST_TIME = "first_time";
	String TIME_LEFT = "time_left";
	String SHOW_AD_BTN = "show_ad_btn";
	String BRIBE_POPUP_COUNT = "bribe_popup_count";
	/**
	 * The value is spelled "SHOWBONOUS_", unlike the constant name, and ends in an underscore.
	 */
	String SHOWBONUS = "SHOWBONOUS_";
	String BRIBE_POPUP_APPEARED = "bribe_popup_appeared";
	String IS_MILLIONARE_CLUB = "is_millionare_club";
	String IS_BRIBE_POPUP_ENABLED = "is_bribe_popup_enabled";
	String INTERNAL_AD_COUNT = "internal_ad_count";
	String ALARM_SERVICE = "alarm_service";
	
	/**
	 * Twelve ids running from 1001 to 1012, as many as NUMBER_OF_ELEMENTS.
	 */
	int item1 = 1001;
	int item2 = 1002;
	int item3 = 1003;
	int item4 = 1004;
	int item5 = 1005;
	int item6 = 1006;
	int item7 = 1007;
	int item8 = 1008;
	int item9 = 1009;
	int item10 = 1010;
	int item11 = 1011;
	int item12 = 1012;

	/**
	 * Holds seven descending values, as does win_rand_no: 1000 down to 10 here, and 50 down to 8
	 * there.
	 */
	int[] win_credits = { 1000, 800, 600, 200, 80, 50, 10 };
	int[] win_rand_no = { 50, 40, 35, 30, 20, 15, 8 };

	String TOTAL_MACHINES_PLAYED ="total_machines_played";

	// Old phonato id
	String old_phonato_id = "YOUR_OLD_PHONATO_ID";
}
