/*
 * Stand-in for Google Play Games Services' leaderboards (stubs/, not Google's code).
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {

    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";

    /**
     * Prints the id and builds the intent itself, without asking Play Games.
     */
    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        System.out.println("  play games: leaderboard shown " + leaderboardId);
        return new Task<Intent>(new Intent(ACTION_SHOW_LEADERBOARD).putExtra("leaderboard_id", leaderboardId));
    }
}
