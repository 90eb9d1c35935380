/*
 * An invisible pass-through activity: on creation it hides itself and starts AndroidLauncher, then
 * finishes, so only the launcher remains.
 */
package com.org.rnf.classic.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AchievementActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setVisible(false);
		showAndroidLauncher();
	}

	private void showAndroidLauncher() {
		Intent mIntent = new Intent(this, AndroidLauncher.class);
		startActivity(mIntent);
		// Nothing of this activity stays on the back stack.
		finish();
	}

}
