/*
 * Robolectric tests for the device list and its add, edit and delete screens. Entries are stored
 * as one preference string: each entry is type,number,name, and entries are joined by #. After
 * each action the tests check that string and the screen shown next. A swipe on a row opens the
 * edit screen. A plain tap opens the control panel, whose visible rows must match the device type
 * and the language.
 */
package com.velraria.foxi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.velraria.foxi.util.PrefrenceHandler;

import org.junit.Test;

public class DevicesTest extends FoxiTest {

	@Test
	public void addDeviceStoresItAndListsIt() {
		start();
		// With nothing stored the add prompt is shown, and addDive leads to the add form.
		click(R.id.addDive);
		assertTrue(shown() instanceof Device_AddClick);
		// Spinner position 1 is stored under the type name Foxi. Position 0 is the prompt and is
		// refused below.
		addDevice(1, "555", "Kid");
		assertEquals("Foxi,555,Kid", PrefrenceHandler.getAddedDevices(app()));
		assertTrue(shown() instanceof DeviceActivity);
		idle();
		ListView list = (ListView) view(R.id.device_listview);
		View row = list.getAdapter().getView(0, null, list);
		// The label puts the name first, then " -  ", then the number.
		assertEquals("Kid -  555", ((TextView) row.findViewById(R.id.txt_device_list_content)).getText().toString());
		// The icon follows the type. getCreatedFromResId gives the drawable resource the ImageView
		// was set from.
		assertEquals(R.drawable.foxi_device, shadowOf(((ImageView) row.findViewById(R.id.imageview_device_list_icon)).getDrawable()).getCreatedFromResId());

		click(R.id.button_device_add_device);
		addDevice(5, "777", "Bag");
		// A second add appends after a # and keeps the first entry unchanged.
		assertEquals("Foxi,555,Kid#Small Track,777,Bag", PrefrenceHandler.getAddedDevices(app()));
	}

	@Test
	public void addDeviceRefusals() {
		start("en", "Foxi,555,Kid");
		click(R.id.button_device_add_device);
		// Each add is refused with its own toast: no type, an empty number, then a name of spaces
		// only, which counts as empty.
		addDevice(0, "555", "Kid");
		assertEquals(string(R.string.text_select_device), toast());
		addDevice(1, "", "Kid");
		assertEquals(string(R.string.Add_ID_ENTER_PHONE), toast());
		addDevice(1, "555", " ");
		assertEquals(string(R.string.ADD_ID_ENTER_DEVICE_NAME), toast());
		// " 555" still counts as the stored number, so the input is trimmed before the duplicate
		// check.
		addDevice(1, " 555", "Kid ");
		assertEquals(string(R.string.ID_DEVICE_ALREADY_EXISTS), toast());
		// None of the refused adds changed the stored string.
		assertEquals("Foxi,555,Kid", PrefrenceHandler.getAddedDevices(app()));
	}

	@Test
	public void duplicateCheckMatchesTypesStoredInAnotherLanguage() {
		start("iw", "Foxi,555,Kid");
		click(R.id.button_device_add_device);
		// The stored entry uses the English type name while the spinner runs in Hebrew, and the
		// same number and name are still refused.
		addDevice(1, "555", "Kid");
		assertEquals(string(R.string.ID_DEVICE_ALREADY_EXISTS), toast());
	}

	@Test
	public void buyCallsTheSellerInEnglishAndHebrewOnly() {
		start("iw", null);
		// With nothing stored the buyDevice button is on screen. With one device stored, the
		// list's own buy button is used instead.
		click(R.id.buyDevice);
		assertEquals("android.intent.action.CALL tel:+15555550100", calledUri());
		start("en", "Foxi,555,Kid");
		click(R.id.button_device_buy_device);
		assertEquals("android.intent.action.CALL tel:+15555550100", calledUri());
		start("es", null);
		// In Spanish the list's buy button is hidden.
		assertEquals(View.GONE, view(R.id.button_device_buy_device).getVisibility());
	}

	@Test
	public void swipeOpensEditAndEditSaves() {
		start("en", "Foxi,555,Kid#Small Track,777,Bag");
		// A swipe from x 200 down to 100 followed by a row click opens the edit screen for that
		// row in English.
		swipe(1, 200, 100);
		assertTrue(shown() instanceof Device_Edit_Delete);
		// The form is filled from the entry: password holds the number, device_name_edt the name,
		// and spinner1 the type name.
		assertEquals("777", text(R.id.password));
		assertEquals("Bag", text(R.id.device_name_edt));
		assertEquals("Small Track", ((Spinner) view(R.id.spinner1)).getSelectedItem());

		((Spinner) view(R.id.spinner1)).setSelection(4);
		// Spinner position 4 changes the type. The save rewrites only that entry, in its place,
		// and keeps the other entry and the order.
		type(R.id.password, "778");
		type(R.id.device_name_edt, "Car");
		click(R.id.edit);
		assertEquals("Foxi,555,Kid#iTrack Cars,778,Car", PrefrenceHandler.getAddedDevices(app()));
		assertTrue(shown() instanceof DeviceActivity);
	}

	@Test
	public void swipeDirectionFollowsTheLanguage() {
		start("iw", "Foxi,555,Kid");
		// In Hebrew the directions flip: right to left stays on the list, and left to right opens
		// the edit screen with the type selected in Hebrew.
		swipe(0, 200, 100);
		assertTrue(shown() instanceof DeviceActivity);
		swipe(0, 100, 200);
		assertTrue(shown() instanceof Device_Edit_Delete);
		assertEquals("שעון פוקסי", ((Spinner) view(R.id.spinner1)).getSelectedItem());
	}

	@Test
	public void editRefusals() {
		start("en", "Foxi,555,Kid");
		swipe(0, 200, 100);
		// Saving unchanged counts as a duplicate of the entry itself. Each later step leaves the
		// earlier fields empty, so the toasts show the order of checks: type, then number, then
		// name, then duplicate.
		click(R.id.edit);
		assertEquals(string(R.string.ID_DEVICE_ALREADY_EXISTS), toast());
		type(R.id.device_name_edt, "");
		click(R.id.edit);
		assertEquals(string(R.string.ADD_ID_ENTER_DEVICE_NAME), toast());
		type(R.id.password, "");
		click(R.id.edit);
		assertEquals(string(R.string.Add_ID_ENTER_PHONE), toast());
		((Spinner) view(R.id.spinner1)).setSelection(0);
		click(R.id.edit);
		assertEquals(string(R.string.text_select_device), toast());
		// None of the refused saves changed the stored string.
		assertEquals("Foxi,555,Kid", PrefrenceHandler.getAddedDevices(app()));
	}

	@Test
	public void deleteRemovesThatEntry() {
		start("en", "Foxi,555,Kid#iTrack Plus,666,Car#Small Track,777,Bag");
		// Deleting the middle of three entries keeps the other two in order.
		swipe(1, 200, 100);
		click(R.id.delete);
		assertEquals("Foxi,555,Kid#Small Track,777,Bag", PrefrenceHandler.getAddedDevices(app()));
		assertTrue(shown() instanceof DeviceActivity);
	}

	@Test
	public void deleteFindsATypeStoredInSpanish() {
		start("en", "Reloj Foxi,555,Kid#Small Track,777,Bag");
		// The entry's type is stored under its Spanish name while the app runs in English, and
		// delete still removes it.
		swipe(0, 200, 100);
		click(R.id.delete);
		assertEquals("Small Track,777,Bag", PrefrenceHandler.getAddedDevices(app()));
		assertTrue(shown() instanceof DeviceActivity);
	}

	@Test
	public void openDeviceShowsTheRowsOfItsType() {
		openPanel("en", "Foxi,555,Kid");
		// Each block opens one type and checks a sample of rows shown and rows hidden.
		assertEquals("Foxi", text(R.id.textview_control_select_device));
		assertRows(true, R.id.ll_control_callback, R.id.ll_control_set_reminder, R.id.ll_control_lock, R.id.ll_control_change_password_foxi);
		assertRows(false, R.id.ll_control_change_password, R.id.ll_control_Speed_Alert_button, R.id.ll_Set_Israel_provider, R.id.ll_control_small_monitor);

		openPanel("en", "iTrack Plus,555,Car");
		assertRows(true, R.id.ll_control_cut_Engine, R.id.ll_control_Speed_Alert_button, R.id.ll_control_change_password, R.id.ll_Set_Israel_provider);
		assertRows(false, R.id.ll_control_callback, R.id.ll_control_AntiTheft_Alarm_button, R.id.ll_control_change_dialing, R.id.ll_Set_Virtual_Fence);

		openPanel("en", "iTrack Family,555,Mum");
		assertRows(true, R.id.ll_Set_Virtual_Fence, R.id.ll_Monitor, R.id.ll_control_change_dialing);
		assertRows(false, R.id.ll_control_Speed_Alert_button, R.id.ll_control_cut_Engine, R.id.ll_control_small_doze_mode);

		openPanel("en", "iTrack Cars,555,Van");
		assertRows(true, R.id.ll_control_Speed_Alert_button, R.id.ll_control_AntiTheft_Alarm_button, R.id.ll_control_change_dialing);
		assertRows(false, R.id.ll_Set_Virtual_Fence, R.id.ll_control_Arm_Device, R.id.ll_control_set_time);

		openPanel("iw", "Small Track,555,Bag");
		assertRows(true, R.id.ll_control_small_doze_mode, R.id.ll_control_small_call_the_device, R.id.ll_control_gps_location, R.id.ll_Set_Israel_provider);
		assertRows(false, R.id.ll_control_change_password, R.id.ll_control_change_dialing, R.id.ll_control_cut_Engine, R.id.ll_control_vibrate);
	}

	@Test
	public void eachEntryGivesOneRowThatOpensIt() {
		// The leading # gives an empty piece, which gets no row, so three pieces give two rows.
		// The name "My Foxi" checks that the type is read from the first field and not from a
		// match inside the name.
		start("en", "#Small Track,777,My Foxi#Foxi,555,Kid");
		assertEquals(2, ((ListView) view(R.id.device_listview)).getAdapter().getCount());
		tapDevice(1);
		assertEquals("Foxi", text(R.id.textview_control_select_device));
	}

	@Test
	public void foxiRowsFollowTheLanguage() {
		openPanel("es", "Reloj Foxi,555,Kid");
		// In Spanish the Foxi panel hides the analog-display and lock rows and shows the provider
		// and vibrate rows.
		assertRows(false, R.id.ll_control_analog_display, R.id.ll_control_lock);
		assertRows(true, R.id.ll_Set_Israel_provider, R.id.ll_control_vibrate);
	}

	/**
	 * Fills the add form: the spinner position for the type, the password field for the phone
	 * number and device_name for the name, then presses submit.
	 */
	private void addDevice(int type, String phone, String name) {
		((Spinner) view(R.id.spinner1)).setSelection(type);
		type(R.id.password, phone);
		type(R.id.device_name, name);
		click(R.id.submit);
	}

	private void swipe(int position, float fromX, float toX) {
		ListView list = (ListView) view(R.id.device_listview);
		// The events go through dispatchTouchEvent, so the list's touch handling sees the
		// horizontal travel before performItemClick. Only x changes, and y stays at 10.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, 10, 0));
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		idle();
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	private void assertRows(boolean visible, int... ids) {
		for (int id : ids) {
			// getResourceEntryName puts the failing view id's name in the assertion message.
			assertEquals(page.getResources().getResourceEntryName(id), visible, view(id).getVisibility() == View.VISIBLE);
		}
	}
}
