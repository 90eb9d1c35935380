/*
 * Holds settings values, each one a String with a getter and setter and no other logic. Fields
 * start as null and stay null until set. Nothing here parses, checks or defaults them, so readers
 * must handle null and turn the text into numbers or flags themselves.
 */
package com.org.rnf.classic.utils;

public class WebServiceDTO {

    /**
     * These fields, like every field below, are filled only through their setters; nothing in the
     * class assigns them.
     */
    private String serverAppId;
    private String serverAppName;
    private String moreFun;

    // Config
    private String serverInternalCrossProm;
    /**
     * A frequency held as text; a caller that needs a count must parse it and cope with null or
     * non-numeric values.
     */
    private String serverInternalCrossPromFrequency;
    private String serverCoverAdvertisement;
    private String serverInsideAdvertisement;
    private String serverFrequencyOfAds;
    private String serverShowSpecialPopup;
    /**
     * Also text, though its name refers to a number of games, so the same parsing applies.
     */
    private String serverAfterXgamesShowSpecialPopup;

    private String serverBuyPage;
    private String serverBuyPopupFrequency;
    private String serverBuyPageOfferNewUser;

    /**
     * Read together with serverCountry by callers, if at all; the class makes no link between
     * them.
     */
    private String serverRealMoneyShow;
    private String serverCountry;

    private String serverMakeHimWin;

    private String serverRewardVideos;

    /**
     * Version held as text; any comparison with the running version happens outside this class.
     */
    private String serverCurrentVersion;
    private String serverShowVersionCheckupPopup;
    private String serverBannerAdvertisement;

    /**
     * A URL kept as a raw string; it is not validated or parsed here.
     */
    private String serverRealMoneyUrl;

    /**
     * Two parallel groups of four follow, NonBuyer then Buyer. Each group has a flag, an image
     * URL, a coin amount and a product, all stored as text.
     */
    private String dealNonBuyerFlag;
    private String dealNonBuyerImageUrl;
    private String dealNonBuyerCoins;
    private String dealNonBuyerProduct;
    /**
     * Same four-part shape as the NonBuyer group; the two groups share no values and are set
     * independently.
     */
    private String dealBuyerFlag;
    private String dealBuyerImageUrl;
    private String dealBuyerCoins;
    private String dealBuyerProduct;



    /**
     * Each getter returns the field as stored. Each setter replaces the field with the argument,
     * null included, without checking it.
     */
    public String getServerAppId() {
        return serverAppId;
    }

    public void setServerAppId(String serverAppId) {
        this.serverAppId = serverAppId;
    }

    public String getServerAppName() {
        return serverAppName;
    }

    public void setServerAppName(String serverAppName) {
        this.serverAppName = serverAppName;
    }

    public String getMoreFun() {
        return moreFun;
    }

    public void setMoreFun(String moreFun) {
        this.moreFun = moreFun;
    }

    public String getServerInternalCrossProm() {
        return serverInternalCrossProm;
    }

    public void setServerInternalCrossProm(String serverInternalCrossProm) {
        this.serverInternalCrossProm = serverInternalCrossProm;
    }

    public String getServerInternalCrossPromFrequency() {
        return serverInternalCrossPromFrequency;
    }

    public void setServerInternalCrossPromFrequency(String serverInternalCrossPromFrequency) {
        this.serverInternalCrossPromFrequency = serverInternalCrossPromFrequency;
    }

    public String getServerCoverAdvertisement() {
        return serverCoverAdvertisement;
    }

    public void setServerCoverAdvertisement(String serverCoverAdvertisement) {
        this.serverCoverAdvertisement = serverCoverAdvertisement;
    }

    public String getServerInsideAdvertisement() {
        return serverInsideAdvertisement;
    }

    public void setServerInsideAdvertisement(String serverInsideAdvertisement) {
        this.serverInsideAdvertisement = serverInsideAdvertisement;
    }

    public String getServerFrequencyOfAds() {
        return serverFrequencyOfAds;
    }

    public void setServerFrequencyOfAds(String serverFrequencyOfAds) {
        this.serverFrequencyOfAds = serverFrequencyOfAds;
    }

    public String getServerShowSpecialPopup() {
        return serverShowSpecialPopup;
    }

    public void setServerShowSpecialPopup(String serverShowSpecialPopup) {
        this.serverShowSpecialPopup = serverShowSpecialPopup;
    }

    public String getServerAfterXgamesShowSpecialPopup() {
        return serverAfterXgamesShowSpecialPopup;
    }

    public void setServerAfterXgamesShowSpecialPopup(String serverAfterXgamesShowSpecialPopup) {
        this.serverAfterXgamesShowSpecialPopup = serverAfterXgamesShowSpecialPopup;
    }

    public String getServerBuyPage() {
        return serverBuyPage;
    }

    public void setServerBuyPage(String serverBuyPage) {
        this.serverBuyPage = serverBuyPage;
    }

    /**
     * These two accessor pairs appear in the opposite order to their fields; the order has no
     * effect on behaviour.
     */
    public String getServerBuyPageOfferNewUser() {
        return serverBuyPageOfferNewUser;
    }

    public void setServerBuyPageOfferNewUser(String serverBuyPageOfferNewUser) {
        this.serverBuyPageOfferNewUser = serverBuyPageOfferNewUser;
    }

    public String getServerBuyPopupFrequency() {
        return serverBuyPopupFrequency;
    }

    public void setServerBuyPopupFrequency(String serverBuyPopupFrequency) {
        this.serverBuyPopupFrequency = serverBuyPopupFrequency;
    }

    public String getServerRealMoneyShow() {
        return serverRealMoneyShow;
    }

    public void setServerRealMoneyShow(String serverRealMoneyShow) {
        this.serverRealMoneyShow = serverRealMoneyShow;
    }

    public String getServerCountry() {
        return serverCountry;
    }

    public void setServerCountry(String serverCountry) {
        this.serverCountry = serverCountry;
    }

    public String getServerMakeHimWin() {
        return serverMakeHimWin;
    }

    public void setServerMakeHimWin(String serverMakeHimWin) {
        this.serverMakeHimWin = serverMakeHimWin;
    }

    public String getServerRewardVideos() {
        return serverRewardVideos;
    }

    public void setServerRewardVideos(String serverRewardVideos) {
        this.serverRewardVideos = serverRewardVideos;
    }

    public String getServerCurrentVersion() {
        return serverCurrentVersion;
    }

    public void setServerCurrentVersion(String serverCurrentVersion) {
        this.serverCurrentVersion = serverCurrentVersion;
    }

    public String getServerShowVersionCheckupPopup() {
        return serverShowVersionCheckupPopup;
    }

    public void setServerShowVersionCheckupPopup(String serverShowVersionCheckupPopup) {
        this.serverShowVersionCheckupPopup = serverShowVersionCheckupPopup;
    }

    public String getServerBannerAdvertisement() {
        return serverBannerAdvertisement;
    }

    public void setServerBannerAdvertisement(String serverBannerAdvertisement) {
        this.serverBannerAdvertisement = serverBannerAdvertisement;
    }

    public String getServerRealMoneyUrl() {
        return serverRealMoneyUrl;
    }

    public void setServerRealMoneyUrl(String serverRealMoneyUrl) {
        this.serverRealMoneyUrl = serverRealMoneyUrl;
    }

    public String getDealNonBuyerFlag() {
        return dealNonBuyerFlag;
    }

    public void setDealNonBuyerFlag(String dealNonBuyerFlag) {
        this.dealNonBuyerFlag = dealNonBuyerFlag;
    }

    public String getDealNonBuyerImageUrl() {
        return dealNonBuyerImageUrl;
    }

    public void setDealNonBuyerImageUrl(String dealNonBuyerImageUrl) {
        this.dealNonBuyerImageUrl = dealNonBuyerImageUrl;
    }

    public String getDealNonBuyerCoins() {
        return dealNonBuyerCoins;
    }

    public void setDealNonBuyerCoins(String dealNonBuyerCoins) {
        this.dealNonBuyerCoins = dealNonBuyerCoins;
    }

    public String getDealNonBuyerProduct() {
        return dealNonBuyerProduct;
    }

    public void setDealNonBuyerProduct(String dealNonBuyerProduct) {
        this.dealNonBuyerProduct = dealNonBuyerProduct;
    }

    public String getDealBuyerFlag() {
        return dealBuyerFlag;
    }

    public void setDealBuyerFlag(String dealBuyerFlag) {
        this.dealBuyerFlag = dealBuyerFlag;
    }

    public String getDealBuyerImageUrl() {
        return dealBuyerImageUrl;
    }

    public void setDealBuyerImageUrl(String dealBuyerImageUrl) {
        this.dealBuyerImageUrl = dealBuyerImageUrl;
    }

    public String getDealBuyerCoins() {
        return dealBuyerCoins;
    }

    public void setDealBuyerCoins(String dealBuyerCoins) {
        this.dealBuyerCoins = dealBuyerCoins;
    }

    public String getDealBuyerProduct() {
        return dealBuyerProduct;
    }

    public void setDealBuyerProduct(String dealBuyerProduct) {
        this.dealBuyerProduct = dealBuyerProduct;
    }
}
