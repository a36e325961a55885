/*
 * Robolectric tests that open the control panel for one stored entry of the form type,number,name
 * and press its rows. Each test checks the SMS, toast, dialog or call that a row produces.
 * Expected SMS values read as the destination number, a colon, then the command text. Calls are
 * checked as the intent action followed by the tel URI. Confirm dialogs are answered through the
 * latest AlertDialog by answer, which idles the looper so queued work has run before the next
 * assertion.
 */
package com.velraria.foxi;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ControlPanelCommandsTest extends FoxiTest {

	@Test
	public void gpsLocationSendsItsCommandThenANotice() {
		openPanel("en", "Foxi,555,Kid");
		click(R.id.ll_control_gps_location);
		assertEquals("555:2", sms());
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		// A GONE negative button is how an AlertDialog shows a button it was never given, so the
		// notice is OK-only.
		assertEquals(View.GONE, notice.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

		// The same row sends a text command for another device type, so the command depends on the
		// type, not on the row.
		openPanel("en", "Small Track,777,Bag");
		click(R.id.ll_control_gps_location);
		assertEquals("777:loc", sms());
	}

	@Test
	public void foxiDirectCommands() {
		openPanel("en", "Foxi,555,Kid");
		click(R.id.ll_control_callback);
		assertEquals("555:3", sms());
		assertEquals(string(R.string.button_set_reminder_send_sms), toast());
		click(R.id.ll_control_vibrate);
		assertEquals("555:11,0,0,0", sms());
		click(R.id.ll_control_ring_vibrate);
		assertEquals("555:11,0,1,0", sms());
		// The time is stamped at click time, as ddMMyyyy,HHmm. The expected string is taken just
		// before and just after the click, so the test still passes if the minute turns during it.
		String before = new SimpleDateFormat("ddMMyyyy,HHmm").format(new Date());
		click(R.id.ll_control_set_time);
		String after = new SimpleDateFormat("ddMMyyyy,HHmm").format(new Date());
		assertTrue(sms(), sms().equals("555:6," + before) || sms().equals("555:6," + after));
	}

	@Test
	public void openMonitorConfirmsInEnglishAndHebrewOnly() {
		openPanel("iw", "Foxi,555,Kid");
		click(R.id.ll_control_open_monitor);
		// In Hebrew the monitor command waits for the confirm dialog, so nothing is sent before
		// OK. The Spanish case below sends it straight away.
		assertNull(sms());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("555:4", sms());

		openPanel("es", "Reloj Foxi,556,Kid");
		click(R.id.ll_control_open_monitor);
		assertEquals("556:4", sms());
	}

	@Test
	public void openMonitorOkCallsADeviceOtherThanFoxi() {
		openPanel("en", "iTrack Plus,555,Car");
		ControlPanelActivity panel = (ControlPanelActivity) shown();
		// Calls onActionOk directly with request code 1001, with no dialog shown. For this type
		// the result is a call to the device number, not an SMS.
		panel.onActionOk(1001);
		assertEquals("android.intent.action.CALL tel:555", calledUri());
	}

	@Test
	public void analogDisplayAndLock() {
		openPanel("en", "Foxi,555,Kid");
		click(R.id.ll_control_analog_display);
		// Cancelling the analog-display dialog sends nothing. The lock dialog uses its two buttons
		// as lock and unlock rather than confirm and cancel: positive sends 20,1 and negative
		// sends 20,0.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertNull(sms());
		click(R.id.ll_control_analog_display);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("555:11,1,1,0", sms());
		click(R.id.ll_control_lock);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("555:20,1", sms());
		click(R.id.ll_control_lock);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("555:20,0", sms());
	}

	@Test
	public void lockAndUnlockAreSwappedInHebrew() {
		openPanel("iw", "Foxi,555,Kid");
		// The same buttons as in the English test give the opposite values in Hebrew.
		click(R.id.ll_control_lock);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("555:20,0", sms());
		click(R.id.ll_control_lock);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("555:20,1", sms());
	}

	@Test
	public void callRowsCallTheDevice() {
		// rows and devices are parallel arrays, one row per type. The numbers 501 to 504 let the
		// expected URI be built from the loop index.
		int[] rows = { R.id.ll_call_the_watch_, R.id.ll_control_monitor_call, R.id.ll_Monitor, R.id.ll_control_small_call_the_device };
		String[] devices = { "Foxi,501,A", "iTrack Plus,502,B", "iTrack Family,503,C", "Small Track,504,D" };
		for (int i = 0; i < devices.length; i++) {
			openPanel("en", devices[i]);
			click(rows[i]);
			assertEquals("android.intent.action.CALL tel:50" + (i + 1), calledUri());
		}
	}

	@Test
	public void onlineTrackingForFoxiAndTheOthers() {
		openPanel("en", "Foxi,555,Kid");
		click(R.id.ll_control_online_tracking_button);
		assertEquals(View.VISIBLE, view(R.id.ll_control_online_tracking).getVisibility());
		// The section opens inline. setProgress clamps to max, so this checks the bar's range. The
		// saved text follows the bar: progress 45 sends "10,45".
		assertEquals(90, seek(R.id.sb_online_tracking, 45).getMax());
		assertEquals("45", ((TextView) view(R.id.textview_control_online_tracking_save_percentage)).getText().toString());
		click(R.id.textview_control_online_tracking_save);
		assertEquals("555:10,45", sms());

		openPanel("en", "iTrack Family,556,Mum");
		click(R.id.ll_control_online_tracking_button);
		// For this type the bar reaches 180, and the value is sent with command 6 instead of 10.
		assertEquals(180, seek(R.id.sb_online_tracking, 180).getMax());
		click(R.id.textview_control_online_tracking_save);
		assertEquals("556:6,180", sms());
	}

	@Test
	public void smallTrackOnlineTrackingScreen() {
		openPanel("en", "Small Track,777,Bag");
		click(R.id.ll_control_online_tracking_button);
		// For this type the row opens a separate screen instead of expanding a panel section.
		assertTrue(shown() instanceof Small_track_set_online_tracking);
		click(R.id.textview_control_online_tracking_on);
		assertEquals("777:S2", sms());
		click(R.id.textview_control_online_tracking_off);
		assertEquals("777:S0", sms());
		click(R.id.textview_control_small_online_tracking_save);
		// Saving without touching the bar sends 30. Asking for 200 gives TI99S, so either the bar
		// or the code caps the value at 99.
		assertEquals("777:TI30S", sms());
		seek(R.id.sb_small_tacking_online_tracking, 200);
		click(R.id.textview_control_small_online_tracking_save);
		assertEquals("777:TI99S", sms());
	}

	@Test
	public void speedAlertAndAntiTheftAlarm() {
		openPanel("en", "iTrack Plus,555,Car");
		click(R.id.ll_control_Speed_Alert_button);
		assertEquals(View.VISIBLE, view(R.id.ll_Speed_Alert).getVisibility());
		// Progress 300 is clamped to the max of 220, and that capped value is what gets sent.
		assertEquals(220, seek(R.id.sb_speed_alert, 300).getMax());
		click(R.id.textview_Speed_Alert_number_save);
		assertEquals("555:4,220", sms());

		openPanel("en", "iTrack Cars,556,Van");
		click(R.id.ll_control_Speed_Alert_button);
		seek(R.id.sb_speed_alert, 120);
		click(R.id.textview_Speed_Alert_number_save);
		assertEquals("556:4,120", sms());
		click(R.id.ll_control_AntiTheft_Alarm_button);
		seek(R.id.sb_anti_theft_alarm, 7);
		click(R.id.textview_cAntiTheft_Alarm_save);
		// Anti-theft level 7 goes out with command 9.
		assertEquals("556:9,7", sms());
	}

	/**
	 * Sets progress and returns the bar. SeekBar clamps progress to 0 through max, and the tests
	 * above rely on that when they pass values past the max.
	 */
	private SeekBar seek(int id, int progress) {
		SeekBar bar = (SeekBar) view(id);
		bar.setProgress(progress);
		return bar;
	}

	/**
	 * Presses a button of the most recent AlertDialog, then idles, so that results of the click
	 * such as an SMS are in place for the next assertion.
	 */
	private void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}
}
