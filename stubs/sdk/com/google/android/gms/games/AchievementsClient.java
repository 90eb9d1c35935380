/*
 * Stand-in for Google Play Games Services' achievements (stubs/, not Google's code).
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class AchievementsClient {

    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    /**
     * Only prints the id; the real client records the unlock with Play Games.
     */
    public void unlock(String id) {
        System.out.println("  play games: achievement unlocked " + id);
    }

    public Task<Intent> getAchievementsIntent() {
        System.out.println("  play games: achievements shown");
        return new Task<Intent>(new Intent(ACTION_SHOW_ACHIEVEMENTS));
    }
}
