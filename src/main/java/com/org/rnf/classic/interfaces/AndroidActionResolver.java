/*
 * Declares the platform services the game code calls through one object. Most methods are get/set
 * pairs for stored values such as coin balance, bet and win totals, high score and flags. Other
 * getters return values for deals, popups and ad frequency, and several void methods trigger
 * actions such as ads, toasts, store links and purchases. Some totals are kept per machine and
 * take an int id, so the get and set calls for that total must use the same id.
 */
package com.org.rnf.classic.interfaces;

public interface AndroidActionResolver {

	void onLeaderboardClicked();

	void onAchievementClicked();

	/* #unlockAchievement
	 * 
	 * Args:
	 * 		achievementName <Achievement Name>
	 */
	void unlockAchievement(String achievementName);

	String getUniqueId();
	
	long getBalanceFromPref();

	/**
	 * Bet and winning totals are read and written per machineId, matching setAllBetsIntoPref and
	 * setAllWinningsIntoPref.
	 */
	long getAllBetsFromPref(int machineId);
	long getAllWinningsFromPref(int machineId);
	boolean isMachineUnlocked(int no);
	void setBetPlacedInCurSesseion(long bet);
	long getBetPlacedInCurSession();

	void setBetPlacedAllMachine(long bet);
	long getBetPlacedAllMachine();
	
	void setMaximumWin(long maximumwin);
	long getMaximumWin();
	void setMaximumBetPlaced(long maximumbet);
	long getMaximumBetPlaced();
	void setBalanceIntoPref(long coins);
	int getGamePlayed();
	void setGamePlayed(int n);
	void setAllBetsIntoPref(long val,int machineId);
	void setAllWinningsIntoPref(long val,int machineId);
	long getArierBonus();
	void setArierBonus(long coins);
	long getHighScoreFromPref();
	void setMachineUnlocked(int n);
	void setHighScoreIntoPref(long highScore);
	
	void setAppRated(boolean param);
	boolean isThisAppRated();
	void setDealBuyCoins(long coins);
	long getDealBuyCoins();
	public void showToast(final String message);
	/**
	 * Takes a product number, a buy page and a coin amount.
	 */
	void inappPurchaseClick(int product,int buyPage,long coins);
	boolean isInappPending();
	void setInappPending(boolean status);
	long getBuyButtonClickCount();
	void setBuyButtonClickCount(long param);
	/**
	 * The count of machines played is handed over as a String, not a number.
	 */
	String getTotalMachinesPlayed();
	void setTotalMachinesPlayed(String machinesplayed);
	
	public int getTableValueFromPref(int machineID);
	void setTableValueIntoPref(int machineID,int val);
	int getGameValueFromPref();
	void setGameValueToPref(int val);

	/**
	 * The deal image travels as raw bytes, set and read through this pair.
	 */
	public void setTextureDealBytes(byte[] dealImageBytes);
	public byte[] getTextureDealBytes();
	    
	String getBuyerImageUrl();
	String getNonBuyerImageUrl();
	int getDealBuyerFlag();
	int getDealNonBuyerFlag();
	int getDealBuyerProductNo();
	int getDealNonBuyerProductNo();
	
	long getDealNonBuyerCoins();
	long getDealBuyerCoins();
	long getServerMakeHimWinValue();
	int getBuyPageNumber();
	boolean isBuyer();

	boolean isOnline();

	int getServerBuyPopupFreq();
	
	int getNoGamesShowAdvert();
	int getServerFrequencyOfAds();
	void showAds(boolean isNew,int width);
	void setNotificationForFifteenMin();
	
	boolean getNotificationStatus();
	void setNotificationStatus(boolean status);
	void moveToPlayStore();
	int getAfterxGamesShowSpecialPopup();
	boolean getSpecialPopupStatus();
	void showAppRater();
	void setLastPlayedTheme(String str);
	void showMoreApps();
	void feedbackMailPopup();
}
