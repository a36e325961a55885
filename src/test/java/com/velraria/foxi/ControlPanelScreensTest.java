/*
 * Robolectric tests for the panel rows that open a sub-screen. Each test opens the panel for one
 * stored device, taps a row, fills the screen's fields and presses its button. It checks the
 * refusal toasts, that nothing is sent while a field is missing, and the exact comma-separated
 * command sent to the device number. Several screens reuse view ids from other layouts: the
 * password screens use the reminder ids, and the admin-number screens use the dialing-number ids.
 */
package com.velraria.foxi;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ControlPanelScreensTest extends FoxiTest {

	@Test
	public void setReminder() {
		openPanel("en", "Foxi,555,Kid");
		click(R.id.ll_control_set_reminder);
		assertTrue(shown() instanceof SetReminderActivity);
		// With both reminder fields empty, the screen shows a toast and sends no SMS.
		click(R.id.button_set_reminder_send_sms);
		assertEquals(string(R.string.ID_ENTER_REMINDER), toast());
		assertNull(sms());
		type(R.id.edittext_reminder1, "0730");
		type(R.id.edittext_reminder2, "1900");
		click(R.id.button_set_reminder_send_sms);
		assertEquals("555:7,0730,1900", sms());
		assertEquals(string(R.string.button_set_reminder_send_sms), toast());
		click(R.id.button_set_reminder_remove_all);
		assertEquals("555:7,0", sms());
	}

	@Test
	public void changePasswordForITrackAndFoxi() {
		openPanel("en", "iTrack Plus,555,Car");
		click(R.id.ll_control_change_password);
		// Here the password form reuses the reminder ids. edittext_reminder1 holds the old
		// password, edittext_reminder2 the new one, and the remove-all id is the send button.
		click(R.id.button_set_reminder_remove_all);
		assertEquals(string(R.string.OLD_PASSWORD), toast());
		type(R.id.edittext_reminder1, "1111");
		click(R.id.button_set_reminder_remove_all);
		assertEquals(string(R.string.NEW_PASSWORD), toast());
		// The old password is checked before the new one, and nothing is sent until both are
		// filled.
		assertNull(sms());
		type(R.id.edittext_reminder2, "2222");
		click(R.id.button_set_reminder_remove_all);
		assertEquals("555:3,1111,2222", sms());

		// The Hebrew Foxi row sends command 5 rather than 3, with the same field order.
		openPanel("iw", "Foxi,556,Kid");
		click(R.id.ll_control_change_password_foxi);
		type(R.id.edittext_reminder1, "1111");
		type(R.id.edittext_reminder2, "2222");
		click(R.id.button_set_reminder_remove_all);
		assertEquals("556:5,1111,2222", sms());
	}

	@Test
	public void changeDialingNumber() {
		openPanel("en", "iTrack Cars,555,Van");
		click(R.id.ll_control_change_dialing);
		assertTrue(shown() instanceof ChangeDialingNumberActivity);
		// A password alone is refused for lacking a number, and a number without a password is
		// refused for lacking the password. One filled number field is enough.
		type(R.id.edittext_password, "pw");
		click(R.id.button_change_dialing_number_save);
		assertEquals(string(R.string.Add_ID_ENTER_PHONE_number), toast());
		type(R.id.edittext_change_dialing_number2, "0502");
		type(R.id.edittext_password, "");
		click(R.id.button_change_dialing_number_save);
		assertEquals(string(R.string.ID_ENTER_PHONE), toast());
		assertNull(sms());
		type(R.id.edittext_password, "pw");
		click(R.id.button_change_dialing_number_save);
		// Empty number fields keep their places: 0502 in the second slot gives the password
		// followed by three slots, "1,pw,,0502,".
		assertEquals("555:1,pw,,0502,", sms());
	}

	@Test
	public void setDialingNumberForFoxi() {
		openPanel("en", "Foxi,555,Kid");
		click(R.id.ll_control_Set_dialing_number);
		assertTrue(shown() instanceof SetDialingNumberFoxi);
		// With no number at all, the screen refuses before any SMS.
		click(R.id.button_change_dialing_number_save);
		assertEquals(string(R.string.Add_ID_ENTER_PHONE_number), toast());
		assertNull(sms());
		type(R.id.edittext_change_dialing_number1, "0501");
		type(R.id.edittext_change_dialing_number3, "0503");
		click(R.id.button_change_dialing_number_save);
		// There is no password here. The three slots keep the blank middle one: "1,0501,,0503".
		assertEquals("555:1,0501,,0503", sms());
	}

	@Test
	public void setAdminNumber() {
		openPanel("en", "iTrack Plus,555,Car");
		click(R.id.ll_control_Set_admin_number);
		assertTrue(shown() instanceof Control_Set_admin_number);
		type(R.id.edittext_password, "pw");
		click(R.id.button_change_dialing_number_save);
		assertEquals(string(R.string.Add_ID_ENTER_PHONE_number), toast());
		type(R.id.edittext_password, "");
		type(R.id.edittext_change_dialing_number1, "0501");
		click(R.id.button_change_dialing_number_save);
		assertEquals(string(R.string.ID_ENTER_PHONE), toast());
		type(R.id.edittext_password, "pw");
		click(R.id.button_change_dialing_number_save);
		assertEquals("555:1,pw,0501,,", sms());
		// The typed number stays in its field after sending. The second screen below clears its
		// field instead.
		assertEquals("0501", ((EditText) view(R.id.edittext_change_dialing_number1)).getText().toString());

		openPanel("es", "Small Track,777,Bag");
		click(R.id.ll_control_small_Set_admin_number);
		assertTrue(shown() instanceof Small_Track_set_admin_number);
		type(R.id.edittext_change_dialing_number2, "0502");
		click(R.id.button_change_dialing_number_save);
		// Same slot layout with no password: "1,,0502,".
		assertEquals("777:1,,0502,", sms());
		// This screen empties its field after sending.
		assertEquals("", ((EditText) view(R.id.edittext_change_dialing_number2)).getText().toString());
	}

	@Test
	public void setProviderByLanguageAndType() {
		openPanel("en", "iTrack Plus,555,Car");
		click(R.id.ll_Set_Israel_provider);
		assertTrue(shown() instanceof Set_Israel_provider);
		// The buttons in this order send codes 01 to 06, so the expected text is built from the
		// loop index.
		int[] buttons = { R.id.Golan_Telecom, R.id.cell_com, R.id.orange, R.id.you_phone, R.id.home_cellular, R.id.mobile };
		for (int i = 0; i < buttons.length; i++) {
			click(buttons[i]);
			assertEquals("555:0" + (i + 1), sms());
		}

		// In Spanish the command depends on the device type as well as the button. The same button
		// gives command 9 with three more fields for one type, and command 8 with one field for
		// another.
		openPanel("es", "Reloj Foxi,556,Kid");
		click(R.id.ll_Set_Israel_provider);
		click(R.id.spanish_claro);
		assertEquals("556:9,claro,internet.ideasclaro,,", sms());
		openPanel("es", "iTrack Plus,557,Car");
		click(R.id.ll_Set_Israel_provider);
		click(R.id.spanish_movistar);
		assertEquals("557:13,internet.movistar.cr,movistarcr,movistarcr", sms());
		openPanel("es", "iTrack vehiculos,558,Van");
		click(R.id.ll_Set_Israel_provider);
		click(R.id.spanish_claro);
		assertEquals("558:8,internet.ideasclaro", sms());
	}

	@Test
	public void smallTrackProviderScreen() {
		openPanel("en", "Small Track,777,Bag");
		click(R.id.ll_Set_Israel_provider);
		assertTrue(shown() instanceof Small_track_Set_Israel_provider);
		// This type's provider screen sends a single S1 command carrying three comma-separated
		// values.
		click(R.id.orange);
		assertEquals("777:S1,uinternet,orange,orange", sms());
	}

	@Test
	public void virtualFence() {
		openPanel("en", "iTrack Family,555,Mum");
		click(R.id.ll_Set_Virtual_Fence);
		// The first fence field is checked before the second. Each missing one gets its own hint
		// toast, and nothing is sent.
		click(R.id.button1);
		assertEquals(string(R.string.edittext_change_dialing_number3_set__hint), toast());
		type(R.id.fence1, "100");
		click(R.id.button1);
		assertEquals(string(R.string.edittext_change_dialing_number4_set__hint), toast());
		assertNull(sms());
		type(R.id.fence2, "200");
		((Spinner) view(R.id.fence)).setSelection(1);
		// Spinner position 1 goes out as 2, ahead of the two values: "4,2,100,200".
		click(R.id.button1);
		assertEquals("555:4,2,100,200", sms());
	}

	@Test
	public void cutEngineAsksThePassword() {
		openPanel("en", "iTrack Plus,555,Car");
		click(R.id.ll_control_cut_Engine);
		click(R.id.cutengine);
		// The cut-engine button opens a custom Dialog, which is found through ShadowDialog rather
		// than ShadowAlertDialog. An empty password keeps the dialog open and shows a toast.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.ok).performClick();
		idle();
		assertEquals(string(R.string.ID_ENTER_PHONE), toast());
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.password)).setText("1234");
		// A filled password sends "8," followed by the password and closes the dialog.
		dialog.findViewById(R.id.ok).performClick();
		idle();
		assertEquals("555:8,1234", sms());
		assertFalse(dialog.isShowing());
		// Reconnecting sends 8,0 without asking for a password.
		click(R.id.Uncutengine);
		assertEquals("555:8,0", sms());
	}

	@Test
	public void iTrackPlusPairs() {
		openPanel("en", "iTrack Plus,555,Car");
		// Each row opens a screen with an on button and an off button. The off command is the on
		// command followed by ",0".
		pair(R.id.ll_control_Arm_Device, R.id.arm, "5", R.id.disarm, "5,0");
		pair(R.id.ll_control_Gps_singal_lost, R.id.gpsarm, "10", R.id.gpsdiaarm, "10,0");
		pair(R.id.ll_control_Cut_output, R.id.cutout, "9", R.id.uncutout, "9,0");
		pair(R.id.ll_control_Anti_Jammer, R.id.antiarm, "11", R.id.antidisarm, "11,0");
	}

	@Test
	public void smallTrackPairs() {
		openPanel("en", "Small Track,555,Bag");
		// pairs and rows are parallel arrays, and all these screens use the antiarm and antidisarm
		// ids for their two buttons. On the last row, on sends LED0 and off sends LED1.
		String[][] pairs = { { "L1", "L0" }, { "PS1", "PS0" }, { "DS1", "DS0" }, { "FL1", "FL0" }, { "GR1", "GR0" }, { "V1,60S", "V0" }, { "LED0", "LED1" } };
		int[] rows = { R.id.ll_control_small_monitor, R.id.ll_control_small_doze_mode, R.id.ll_control_small_deep_sleep_mode, R.id.ll_control_small_fall_alert,
				R.id.ll_control_small_gps_lost_alert, R.id.ll_control_small_movement_alert, R.id.ll_control_small_shutdown_led };
		for (int i = 0; i < rows.length; i++) {
			pair(rows[i], R.id.antiarm, pairs[i][0], R.id.antidisarm, pairs[i][1]);
		}
	}

	/** Opens a row's screen from the panel, sends both commands, then goes back to the panel. */
	private void pair(int row, int on, String onCommand, int off, String offCommand) {
		click(row);
		click(on);
		// The "555:" prefix assumes the panel's entry has number 555.
		assertEquals("555:" + onCommand, sms());
		click(off);
		assertEquals("555:" + offCommand, sms());
		// Going back through the devices tab and tapping row 0 reopens the panel, so the next pair
		// call starts from it. This assumes the entry sits first in the list.
		click(R.id.tab_devices);
		tapDevice(0);
	}
}
