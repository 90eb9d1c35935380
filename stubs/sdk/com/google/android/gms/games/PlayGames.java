/*
 * Stand-in for Google Play Games Services (stubs/, not Google's code): there is no Play Games app
 * here, so the clients only say what they were asked and hand back intents for screens that no
 * app answers.
 */
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {

    private PlayGames() {
    }

    public static AchievementsClient getAchievementsClient(Activity activity) {
        return new AchievementsClient();
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
        return new LeaderboardsClient();
    }
}
