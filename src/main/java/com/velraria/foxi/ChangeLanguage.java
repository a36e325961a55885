/*
 * Interim screen that keeps the display on, then almost at once opens FoxiMainPage and finishes
 * itself.
 */
package com.velraria.foxi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

public class ChangeLanguage extends Activity {

	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_language_layout);
		ChangeLanguage.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Posting, even with a 1 ms delay, defers the switch until onCreate has returned.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				ChangeLanguage.this.startActivity(new Intent().setClass(getApplicationContext(), FoxiMainPage.class));
				finish();
			}
		}, 1);

	}

	

}
