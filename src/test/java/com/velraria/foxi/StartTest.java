package com.velraria.foxi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void start() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.velraria.foxi");
		FoxiMainPage page = Robolectric.buildActivity(FoxiMainPage.class, launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment f = page.getSupportFragmentManager().findFragmentById(R.id.content);
		assertTrue(f instanceof Device_main);
		assertNotNull(f.getView());
	}
}
