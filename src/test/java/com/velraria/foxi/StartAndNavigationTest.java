/*
 * Covers the first screen, the password lock, the tab bar, the settings rows and the language
 * switch. Each test seeds preferences through start and then asserts on the fragment shown, on
 * toasts and on the URL loaded into the web view. Tests that need a second launch call start
 * again, or build the activities that were started by hand from the recorded intents.
 */
package com.velraria.foxi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.velraria.foxi.util.PrefrenceHandler;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartAndNavigationTest extends FoxiTest {

	@Test
	public void startWithoutDeviceShowsDeviceMain() {
		start();
		assertTrue(shown() instanceof Device_main);
		assertNotNull(view(R.id.addDive));
	}

	@Test
	public void startWithDeviceShowsTheList() {
		start("en", "Foxi,555,Kid");
		assertTrue(shown() instanceof DeviceActivity);
		assertEquals(1, ((ListView) view(R.id.device_listview)).getAdapter().getCount());
	}

	@Test
	public void passwordLockAsksAtTheNextStart() {
		start("en", "Foxi,555,Kid");
		click(R.id.tab_settings);
		click(R.id.SaveView);
		assertEquals("Password empty try again.", toast());
		assertFalse(PrefrenceHandler.isPassEnable(app()));
		type(R.id.edittext_settings_password, "1234");
		click(R.id.SaveView);
		assertEquals("Password saved.", toast());
		assertTrue(PrefrenceHandler.isPassEnable(app()));

		// The second launch comes after the password is enabled, so the lock screen appears before
		// the lists.
		start();
		assertTrue(shown() instanceof Setting_password);
		// Submitting an empty entry or a wrong code keeps the lock screen up and the tabs hidden;
		// only "1234" leads on to the device list.
		click(R.id.button_SettingSetPassword_request);
		assertTrue(shown() instanceof Setting_password);
		type(R.id.editText_SettingSetPassword, "9999");
		click(R.id.button_SettingSetPassword_request);
		assertTrue(shown() instanceof Setting_password);
		assertFalse(view(R.id.tabs).isShown());
		type(R.id.editText_SettingSetPassword, "1234");
		click(R.id.button_SettingSetPassword_request);
		assertTrue(shown() instanceof DeviceActivity);
		assertTrue(view(R.id.tabs).isShown());
	}

	@Test
	public void tabsShowTheirScreens() {
		start();
		click(R.id.tab_news);
		assertTrue(shown() instanceof NewsActivity);
		assertEquals("http://www.tracker-news.example/app/news-en.php", lastUrl());
		click(R.id.tab_feedback);
		assertTrue(shown() instanceof FeedBack);
		click(R.id.tab_settings);
		assertTrue(shown() instanceof SettingActivity);
		click(R.id.tab_devices);
		assertTrue(shown() instanceof Device_main);
	}

	@Test
	public void webScreensLoadTheOfflinePageOfTheLanguage() {
		// With no active network, the news, feedback and settings pages load the bundled offline
		// page of the stored language.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		start("es", null);
		click(R.id.tab_news);
		assertEquals("file:///android_asset/no-connection-es.html", lastUrl());
		click(R.id.tab_feedback);
		assertEquals("file:///android_asset/no-connection-es.html", lastUrl());
		// Settings rows 0 to 3 map to fragment ids 10, 11, 12 and 14. assertSame shows that the
		// page hands back the same fragment instance it stores for each id.
		int[] pages = { 10, 11, 12, 14 };
		for (int row = 0; row < pages.length; row++) {
			click(R.id.tab_settings);
			settingsRow(row);
			assertSame(page.getFragmentObject(pages[row]), shown());
			assertEquals("file:///android_asset/no-connection-es.html", lastUrl());
		}
	}

	@Test
	public void settingsRowsOpenTheirPagesOnline() {
		// The stored code "iw" yields pages ending in "-he", as the expected URLs show.
		start("iw", null);
		click(R.id.tab_settings);
		settingsRow(0);
		assertTrue(shown() instanceof WebPageFragment);
		assertEquals("http://www.vendor.example/app/contact-he.php", lastUrl());
		// Each row replaces the settings screen, so the tab is reopened before the next row.
		click(R.id.tab_settings);
		settingsRow(1);
		assertEquals("http://www.tracker-app.example/app/faq-he.php", lastUrl());
		click(R.id.tab_settings);
		settingsRow(2);
		assertEquals("http://www.vendor.example/app/tos-he.php", lastUrl());
		click(R.id.tab_settings);
		settingsRow(3);
		assertEquals("http://www.device-maker.example/app/about-he.php", lastUrl());
	}

	@Test
	public void changeLanguageRestartsInThatLanguage() {
		start("en", "Foxi,555,Kid");
		click(R.id.tab_settings);
		click(R.id.Rd_spanish);
		assertEquals("es", PrefrenceHandler.getDeviceLanguage(app()));
		// The radio click stores "es" and starts ChangeLanguage. Robolectric only records that
		// intent, so the test builds that activity itself.
		Intent restart = shadowOf(page).getNextStartedActivity();
		assertEquals(ChangeLanguage.class.getName(), restart.getComponent().getClassName());
		ChangeLanguage changing = Robolectric.buildActivity(ChangeLanguage.class, restart).setup().get();
		// The 10 ms idle runs ChangeLanguage's delayed step, which starts the main page checked
		// below.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		Intent main = shadowOf(changing).getNextStartedActivity();
		page = Robolectric.buildActivity(FoxiMainPage.class, main).setup().get();
		idle();
		assertEquals("Aparatos", ((Button) view(R.id.tab_devices)).getText().toString());
		click(R.id.tab_settings);
		assertEquals("Contactenos", rowText(0));
		click(R.id.Rd_hebrew);
		// Rd_hebrew has already stored the new code, so a plain relaunch is enough to show its
		// strings.
		start();
		click(R.id.tab_settings);
		assertEquals("צור קשר", rowText(0));
	}

	private void settingsRow(int position) {
		ListView list = (ListView) view(R.id.listview_settings);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		idle();
	}

	private String rowText(int position) {
		ListView list = (ListView) view(R.id.listview_settings);
		// A null convertView makes the adapter build a fresh row to read the text from.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txt_settings_list_content)).getText().toString();
	}

	private String lastUrl() {
		// The news, feedback and settings pages all load into the view with this id, so one reader
		// serves every test.
		return shadowOf((WebView) view(R.id.webView_news)).getLastLoadedUrl().trim();
	}
}
