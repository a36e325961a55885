/*
 * Launches the main activity from the package's launcher intent and then drives it only through
 * its own views, tabs and lists, for use by the job tests. start writes the language and device
 * preferences, clears the shadow SMS record, builds the activity and drains the main looper. The
 * other helpers all act on the page field that start sets, so start must run first in each test.
 * Results are read back from Robolectric shadows: the last sent SMS, the latest toast and the next
 * started activity.
 */
package com.velraria.foxi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.velraria.foxi.util.PrefrenceHandler;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the job tests: the app started from its launcher intent, then driven through its
 * own views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FoxiTest {

	FoxiMainPage page;

	Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Stores the language and the devices ("type,phone,name" joined by '#'), then starts. */
	FoxiMainPage start(String lang, String devices) {
		// Preferences are written before launch because the activity reads them during setup; a
		// null devices string leaves any stored list as it was.
		PrefrenceHandler.setDeviceLanguage(app(), lang);
		if (devices != null) {
			PrefrenceHandler.setBundledDevices(app(), devices);
		}
		return start();
	}

	FoxiMainPage start() {
		// Cleared so that sms() reports only messages sent after this launch, and null if none
		// were.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		page = Robolectric.buildActivity(FoxiMainPage.class, launcher).setup().get();
		// setup runs create, start and resume, and idling then runs work they posted, such as
		// fragment transactions.
		idle();
		return page;
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	Fragment shown() {
		return page.getSupportFragmentManager().findFragmentById(R.id.content);
	}

	View view(int id) {
		return page.findViewById(id);
	}

	void click(int id) {
		view(id).performClick();
		// Idling after the click lets fragment swaps that the click posted finish before any
		// assertion runs.
		idle();
	}

	void type(int id, String text) {
		((EditText) view(id)).setText(text);
	}

	/** Taps a row of the device list, so that its control panel opens. */
	void tapDevice(int position) {
		ListView list = (ListView) view(R.id.device_listview);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		idle();
	}

	/** Starts with one device and opens its control panel. */
	void openPanel(String lang, String device) {
		start(lang, device);
		tapDevice(0);
	}

	String sms() {
		ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		// Gives "destination:text", so a message to "555" reads "555:" followed by its body.
		return sent == null ? null : sent.getDestinationAddress() + ":" + sent.getText();
	}

	String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	String calledUri() {
		// Each call consumes one recorded intent, so a second call returns the next one or null.
		Intent call = shadowOf(app()).getNextStartedActivity();
		return call == null ? null : call.getAction() + " " + call.getData();
	}

	String string(int id) {
		return page.getString(id);
	}
}
