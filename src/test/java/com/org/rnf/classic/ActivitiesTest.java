/*
 * Robolectric tests of the screens reached from the lobby: the more-apps list with and without its
 * server, leaving it while it loads, the app rater's every-fifth-visit rule and its submit, and
 * the achievement activity's forward to the game. GameTestBase supplies lobby, device, prefs and
 * startServer.
 */
package com.org.rnf.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RatingBar;

import com.org.rnf.classic.activities.AppRaterActivity;
import com.org.rnf.classic.activities.MoreAppsActivity;
import com.org.rnf.classic.android.AchievementActivity;
import com.org.rnf.classic.android.AndroidLauncher;
import com.org.rnf.classic.helper.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest extends GameTestBase {

    /** Opens the more-apps list from the lobby and waits for its download to end. */
    private ListView moreApps() throws InterruptedException {
        lobby();
        device.tap(816, 732);
        ActivityController<MoreAppsActivity> controller =
            Robolectric.buildActivity(MoreAppsActivity.class, device.nextStartedActivity()).setup();
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper so the download's
        // posted result can set the adapter; it stops as soon as one is set.
        for (int i = 0; i < 100 && ((ListView) controller.get().findViewById(0)).getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (ListView) controller.get().findViewById(0);
    }

    /** The list shows the server's two apps; a row's download button opens its market page. */
    @Test
    public void moreAppsListsServerApps() throws Exception {
        // With the test server up, the list gets that server's two entries.
        startServer();
        ListView list = moreApps();
        assertEquals(2, list.getAdapter().getCount());
        // Builds row 0 and clicks its download button, which should start a market view for that
        // app.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_download_btn).performClick();
        assertEquals("market://details?id=com.example.luckycards", device.nextStartedActivity().getDataString());
    }

    /** With the server down the list stays empty and nothing breaks. */
    @Test
    public void moreAppsWithoutServerShowsNothing() throws Exception {
        // With no server the download fails, yet an adapter is still set, with no rows.
        assertEquals(0, moreApps().getAdapter().getCount());
    }

    /** Leaving the list while it still loads takes its loading dialog down with it. */
    @Test
    public void moreAppsLeftWhileLoading() {
        // An executor that drops every task keeps the download from ever finishing, so the loading
        // dialog stays up.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        lobby();
        device.tap(816, 732);
        ActivityController<MoreAppsActivity> controller =
            Robolectric.buildActivity(MoreAppsActivity.class, device.nextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Running the whole teardown must dismiss the dialog as well.
        controller.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Every fifth lobby visit asks for a rating; Submit needs one; five stars open the store. */
    @Test
    public void appRater() {
        // A count of 4 makes the lobby visit's showAppRater store 5, which starts the rater.
        prefs().edit().putInt(Constants.APP_RATER_COUNT, 4).commit();
        lobby();
        Intent intent = device.nextStartedActivity();
        AppRaterActivity rater = Robolectric.buildActivity(AppRaterActivity.class, intent).setup().get();
        // The rating is still 0, so Submit only shows a toast.
        rater.onSubmitClicked(null);
        assertEquals("Please rate first", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rater.findViewById(R.id.ratingBar)).setRating(5);
        rater.onSubmitClicked(null);
        assertTrue(prefs().getBoolean(Constants.RATING_SUBMITTED, false));
        // After a submit the count is Integer.MAX_VALUE, which AndroidLauncher.showAppRater also
        // treats as finished.
        assertEquals(Integer.MAX_VALUE, prefs().getInt(Constants.APP_RATER_COUNT, 0));
        assertEquals("market://details?id=com.org.rnf.classic", shadowOf(rater).getNextStartedActivity().getDataString());
    }

    /** The achievement activity forwards to the game. */
    @Test
    public void achievementActivityStartsTheGame() {
        // setup runs onCreate, and the next started activity must be AndroidLauncher.
        AchievementActivity activity = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        assertEquals(AndroidLauncher.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
