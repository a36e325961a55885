/*
 * Hosts every screen of the app as a fragment in one content area and switches among them by an
 * integer index. onCreate sets the stored language, wires the four tabs and opens either the
 * password screen or the device screens. After that, tab clicks and other screens call
 * showFragment. showFragment goes through getFragmentObject, which builds each screen once through
 * newFragment and keeps it in fragments. Because an index always gives back the same instance, a
 * caller can fetch a screen, hand it data and show it.
 */
package com.velraria.foxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.View;

import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

/**
 * The app's start: a content area that shows one screen at a time, and the tabs News, Devices,
 * Feedback and Settings. Screens reach each other through showFragment and getFragmentObject.
 */
public class FoxiMainPage extends FragmentActivity implements View.OnClickListener {

	/**
	 * One screen per index, made on first use and kept.
	 */
	private final SparseArray<Fragment> fragments = new SparseArray<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The stored language first, so that strings and arrays match the layouts the screens pick.
		Utilities.changeLocale(this, PrefrenceHandler.getDeviceLanguage(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foxi_main_page);
		findViewById(R.id.tab_news).setOnClickListener(this);
		findViewById(R.id.tab_devices).setOnClickListener(this);
		findViewById(R.id.tab_feedback).setOnClickListener(this);
		findViewById(R.id.tab_settings).setOnClickListener(this);
		// With a password enabled the app opens on index 16, the password screen, which hides the
		// tabs. Otherwise it goes straight to the device screens.
		if (PrefrenceHandler.isPassEnable(this)) {
			showFragment(16);
		} else {
			showDevices();
		}
	}

	@Override
	public void onClick(View v) {
		// The devices tab goes through showDevices rather than a fixed index, so it lands on the
		// add screen or the list depending on what is stored.
		switch (v.getId()) {
		case R.id.tab_news:
			showFragment(0);
			break;
		case R.id.tab_devices:
			showDevices();
			break;
		case R.id.tab_feedback:
			showFragment(13);
			break;
		case R.id.tab_settings:
			showFragment(4);
			break;
		}
	}

	/**
	 * Device_main while no device is stored, else the device list.
	 */
	private void showDevices() {
		String devices = PrefrenceHandler.getAddedDevices(this);
		// Null and an empty string both count as no device. For example, a stored "Foxi,555,Kid"
		// picks 9 and an empty string picks 1.
		showFragment(devices == null || devices.length() == 0 ? 1 : 9);
	}

	/**
	 * Returns the kept instance for index and creates it only on the first request, so whatever a
	 * screen holds survives switching away and back. Unknown indexes get a new Unnon, which is
	 * then kept under that index too.
	 */
	public Fragment getFragmentObject(int index) {
		Fragment fragment = fragments.get(index);
		if (fragment == null) {
			fragment = newFragment(index);
			fragments.put(index, fragment);
		}
		return fragment;
	}

	/**
	 * Shows the screen at once, so that it is attached when the caller hands it its data. The
	 * screen it replaces leaves on the next message, because the caller may still use its activity
	 * when this returns.
	 */
	public void showFragment(int index) {
		FragmentManager manager = getSupportFragmentManager();
		Fragment shown = manager.findFragmentById(R.id.content);
		Fragment fragment = getFragmentObject(index);
		// The password screen has no tabs, so that it can't be left without the password.
		findViewById(R.id.tabs).setVisibility(index == 16 ? View.GONE : View.VISIBLE);
		// Re-showing the current screen stops after the tab visibility above. Adding an already
		// added fragment again would throw.
		if (fragment == shown) {
			return;
		}
		// The add is committed before the remove, so for a moment both screens sit in
		// R.id.content. shown was read before either step, so it is still the old screen.
		manager.beginTransaction().add(R.id.content, fragment).commit();
		manager.executePendingTransactions();
		if (shown != null) {
			manager.beginTransaction().remove(shown).commit();
		}
	}

	/**
	 * Maps an index to a screen class. Indexes 2, 3 and anything above 37 fall to the default.
	 * Each call makes a new instance; the method is private and called only from
	 * getFragmentObject, which caches the result.
	 */
	private static Fragment newFragment(int index) {
		switch (index) {
		case 0: return new NewsActivity();
		case 1: return new Device_main();
		case 4: return new SettingActivity();
		case 5: return new SetReminderActivity();
		case 6: return new ChangePasswordActivity();
		case 7: return new ChangeDialingNumberActivity();
		case 8: return new Device_AddClick();
		case 9: return new DeviceActivity();
		case 10: return new WebPageFragment();
		case 11: return new FAQPage();
		case 12: return new TermsOfUse();
		case 13: return new FeedBack();
		case 14: return new AboutUs();
		case 15: return new Set_Israel_provider();
		case 16: return new Setting_password();
		case 17: return new Control_Set_admin_number();
		case 18: return new Set_Virtual_fence();
		case 19: return new Control_CutEngine();
		case 20: return new Control_Arm_Device();
		case 21: return new Control_Gps_signal();
		case 22: return new Control_CutOutput();
		case 23: return new ControlPanelActivity();
		case 24: return new SetDialingNumberFoxi();
		case 25: return new Small_Track_set_admin_number();
		case 26: return new Small_track_monitor();
		case 27: return new Small_track_doze_mode();
		case 28: return new Small_track_deep_sleep_mode();
		case 29: return new Small_track_fall_alert();
		case 30: return new small_track_gps_lost_alert();
		case 31: return new Small_track_movement_alert();
		case 32: return new Small_track_shut_down_led();
		case 33: return new Small_track_Set_Israel_provider();
		case 34: return new Small_track_set_online_tracking();
		case 35: return new ChangePasswordActivityFoxi();
		case 36: return new Control_Anti_jammer();
		case 37: return new Device_Edit_Delete();
		default: return new Unnon();
		}
	}
}
