/*
 * Shows a star rating dialog and records the user's answer in the "prefs" shared preferences. The
 * rating bar's listener keeps the latest star count in rating, which onSubmitClicked reads. Below
 * five stars the screen thanks the user and closes. At five it opens the store page for the
 * package named in the "package_name" extra. The screen also closes on "no thanks" and whenever it
 * stops being visible.
 */
package com.org.rnf.classic.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.Toast;

import com.org.rnf.classic.R;

public class AppRaterActivity extends Activity {
	private static final String APP_RATER_COUNT = "app_rater_count";
	private RatingBar ratingBar;
	/**
	 * -1 means no star has been chosen yet, and onSubmitClicked refuses to submit while it stays
	 * -1.
	 */
	int rating = -1;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;
	private static final String PREFERENCE_NAME = "prefs";
	private String APP_PACKAGE_NAME = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getIntent().setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		APP_PACKAGE_NAME = getIntent().getStringExtra("package_name");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Keeps a tap outside the window from closing it; the call exists only from API 11 on,
			// hence the version check.
			this.setFinishOnTouchOutside(false);
		}
		setContentView(R.layout.activity_app_rater);
		prefs = getSharedPreferences(PREFERENCE_NAME, 0);
		prefEditor = prefs.edit();
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// The float is truncated, so 4.5 stars becomes 4 and only a full five stars takes
				// the store branch.
				AppRaterActivity.this.rating = (int)rating;
			}
		});
	}

	public void onSubmitClicked(View v) {
		if (rating == -1) {
			Toast.makeText(this, "Please rate first", Toast.LENGTH_SHORT).show();
			return;
		} else {
			// Written before the branch so both outcomes leave the same counter value of
			// Integer.MAX_VALUE.
			prefEditor.putInt(APP_RATER_COUNT, Integer.MAX_VALUE);
			prefEditor.commit();
			if (rating < 5) {
				Toast.makeText(this, "Thanks for your feedback", Toast.LENGTH_SHORT).show();
				prefEditor.putBoolean("rating_submitted", true).commit();
				finish();
			} else {
				/** User really liked the application rating now start the market activity */
				prefEditor.putBoolean("rating_submitted", true).commit();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PACKAGE_NAME));
				startActivity(intent);
				finish();
			}
		}
	}

	public void onNoThanksClicked(View v) {
		finish();
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on stop means that coming back from the store, or from anywhere else, never
		// shows this dialog again.
		finish();
	}
}
