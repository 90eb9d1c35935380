/*
 * Drives the lobby's purchase, deal, bribe, settings, Play Games and exit paths by tapping screen
 * coordinates. Each test checks the outcome through private lobby fields read with Fields, stored
 * preferences, started intents, the latest toast and the balance. Every test starts the game with
 * lobby(). Some first start the server or seed preferences, which must happen before the start to
 * take effect on arrival. Popup tests compare the managed texture count before opening and after
 * closing, so a popup that leaves textures loaded fails them.
 */
package com.org.rnf.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.badlogic.gdx.graphics.Texture;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.org.rnf.classic.activities.MoreAppsActivity;
import com.org.rnf.classic.handler.Assets;
import com.org.rnf.classic.handler.GamePreferenceHandler;
import com.org.rnf.classic.helper.Constants;
import com.org.rnf.classic.screen.LobbyScreen;

import java.security.Permission;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LobbyServicesTest extends GameTestBase {

    /**
     * Screen coordinates of the lobby's get-chips button and of the close button on the popup it
     * opens, shared by the tests that open and close it.
     */
    static final float GET_CHIPS_X = 277, GET_CHIPS_Y = 734;
    static final float CHIPS_CLOSE_X = 984, CHIPS_CLOSE_Y = 714;

    /** On arrival the lobby counts toward the rater and downloads the server's deal image. */
    @Test
    public void arrivalDownloadsDealImage() throws Exception {
        // The server has to be up before the game starts, because the lobby fetches the deal image
        // on arrival.
        startServer();
        lobby();
        // Lets frames run so the download can complete before the asserts.
        device.run(4);
        assertTrue(Assets.getInstance().isDealImageDownloaded);
        assertNotNull(device.launcher.getTextureDealBytes());
        // A single arrival from empty preferences leaves the rater count at exactly 1.
        assertEquals(1, prefs().getInt(Constants.APP_RATER_COUNT, 0));
    }

    /** Get chips, buy: the billing stand-in answers unpaid and no coins come. */
    @Test
    public void purchaseStaysUnpaid() {
        LobbyScreen lobby = lobby();
        // Counted before the popup opens; the final assert expects the same count after close.
        int textures = Texture.getNumManagedTextures();
        device.tap(GET_CHIPS_X, GET_CHIPS_Y);
        assertNotNull(Fields.get(lobby, "getChipsPopup"));
        // Buy button inside the get-chips popup.
        device.tap(909, 616);
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        // 5000 is the starting balance, left unchanged because the purchase did not complete.
        assertEquals(5000, device.balance());
        // The click is counted even though the payment failed.
        assertEquals(1, device.launcher.getBuyButtonClickCount());
        device.tap(CHIPS_CLOSE_X, CHIPS_CLOSE_Y);
        assertNull(Fields.get(lobby, "getChipsPopup"));
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    /** When the store answers paid, the product's coins reach the lobby's balance. */
    @Test
    public void paidPurchaseReachesTheLobby() throws Exception {
        LobbyScreen lobby = lobby();
        device.tap(GET_CHIPS_X, GET_CHIPS_Y);
        device.tap(909, 616);
        // Hands the launcher a store callback reporting success; the product id selects the coin
        // amount.
        device.launcher.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK),
            Collections.singletonList(new Purchase("{\"productId\":\"chips_1\"}", "")));
        // One frame lets the lobby pick up the new balance.
        device.frame();
        // 15000 is the 5000 start plus the coins for chips_1, so that product grants 10000.
        assertEquals(15000, (long) Fields.get(lobby, "totalDollarValue"));
        assertTrue(device.launcher.isBuyer());
    }

    /** Closing get chips offers the server's deal; its buy asks for the deal's coins. */
    @Test
    public void dealPopupAfterGetChips() throws Exception {
        startServer();
        LobbyScreen lobby = lobby();
        int textures = Texture.getNumManagedTextures();
        device.tap(GET_CHIPS_X, GET_CHIPS_Y);
        device.run(0.6);
        device.tap(CHIPS_CLOSE_X, CHIPS_CLOSE_Y);
        // With the server running, closing get chips leaves the deal popup open in its place.
        assertNotNull(Fields.get(lobby, "dealPopup"));
        // Buy button of the deal popup; the launcher records the deal's coin count, 440000, even
        // though the store then reports the purchase as not completed.
        device.tap(682, 187);
        assertEquals(440000, device.launcher.getDealBuyCoins());
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        // Close button of the deal popup.
        device.tap(885, 648);
        assertNull(Fields.get(lobby, "dealPopup"));
        assertEquals(textures, Texture.getNumManagedTextures());
        // After the deal has been shown, its stored end time lies ahead of the current time.
        assertTrue(GamePreferenceHandler.getInstance().getDealTimeToComplete() > System.currentTimeMillis());
    }

    /** A poor player who played enough is offered 1000 coins for five stars. */
    @Test
    public void bribeCreditsAndOpensStore() throws Exception {
        startServer();
        // Seeded before start: 400 coins and 5 games played, which make the lobby offer the bribe
        // on arrival.
        prefs().edit().putLong(Constants.BALANCE, 400).putInt(Constants.GAMES_PLAYED, 5).commit();
        LobbyScreen lobby = lobby();
        assertNotNull(Fields.get(lobby, "bribePopup"));
        // Five-star button of the bribe popup.
        device.tap(512, 167);
        // 400 seeded coins plus the 1000 bribe gives 1400.
        assertEquals(1400, device.balance());
        assertTrue(device.launcher.isThisAppRated());
        assertEquals("market://details?id=com.org.rnf.classic", device.nextStartedActivity().getDataString());
    }

    /** Settings: the music switch is stored and Send writes a mail with the player's id. */
    @Test
    public void settingsMusicAndFeedback() {
        LobbyScreen lobby = lobby();
        int textures = Texture.getNumManagedTextures();
        // Settings button in the lobby.
        device.tap(974, 732);
        assertNotNull(Fields.get(lobby, "settingPopup"));
        // Music switch; the stored status is expected to turn false, so music starts on.
        device.tap(707, 401);
        assertFalse(GamePreferenceHandler.getInstance().getMusicStatus());
        // Send button, which starts a mail intent.
        device.tap(711, 271);
        Intent mail = device.nextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("ID : "));
        // Closes settings before the texture count is checked.
        device.tap(817, 588);
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    /** The achievements button opens Play Games' achievements. */
    @Test
    public void achievementsButton() {
        lobby();
        // Achievements button in the top bar.
        device.tap(173, 40);
        assertEquals(AchievementsClient.ACTION_SHOW_ACHIEVEMENTS, device.nextStartedActivity().getAction());
    }

    /** The leaderboard button opens the game's leaderboard. */
    @Test
    public void leaderboardButton() {
        lobby();
        device.tap(531, 40);
        Intent intent = device.nextStartedActivity();
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, intent.getAction());
        // The intent carries the game's own leaderboard id under the key "leaderboard_id".
        assertEquals(Constants.LEADERBOARD_ID, intent.getStringExtra("leaderboard_id"));
    }

    /** More fun starts the more-apps list. */
    @Test
    public void moreFunButton() {
        lobby();
        device.tap(816, 732);
        // The started intent names MoreAppsActivity as its target class.
        assertEquals(MoreAppsActivity.class.getName(), device.nextStartedActivity().getComponent().getClassName());
    }

    /** Back in the lobby schedules the come-back notification and ends the process. */
    @Test
    public void backLeavesAndSchedulesNotification() {
        lobby();
        // Back must call System.exit(0); assertExitsOn turns that call into an exception.
        assertExitsOn(KeyEvent.KEYCODE_BACK);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The come-back notification shows up as an alarm scheduled with the AlarmManager.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    /** Escape leaves the lobby as Back does. */
    @Test
    public void escapeLeaves() {
        lobby();
        assertExitsOn(KeyEvent.KEYCODE_ESCAPE);
    }

    /**
     * Installs a security manager whose checkExit throws a SecurityException carrying the status,
     * so System.exit cannot end the JVM, and then sends the key. checkPermission allows
     * everything, so restoring the manager and other checked calls are not refused. An exit with
     * any status other than 0 fails the equals check. The previous manager is restored in finally,
     * so later tests run under the old one.
     */
    private void assertExitsOn(int keyCode) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            device.key(keyCode);
            // AssertionError is not a SecurityException, so it escapes the catch and fails the
            // test when the key causes no exit.
            throw new AssertionError("the lobby did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /** A server bonus waiting for the player is shown once and counted into the balance. */
    @Test
    public void arierBonusIsCredited() {
        // 500 bonus coins seeded before start, so the lobby shows them on arrival.
        prefs().edit().putLong(Constants.ARIER_BONUS, 500).commit();
        LobbyScreen lobby = lobby();
        assertNotNull(Fields.get(lobby, "congoPopup"));
        // Showing the bonus clears the stored amount to 0, so it cannot be paid a second time.
        assertEquals(0, device.launcher.getArierBonus());
        // Collect button of the congratulation popup.
        device.tap(512, 192);
        device.run(1);
        // The 5000 start plus the 500 bonus gives 5500.
        assertEquals(5500, device.balance());
    }
}
