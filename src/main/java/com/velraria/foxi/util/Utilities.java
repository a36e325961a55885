/*
 * Stateless static helpers. sendSms and makeCall hand a number straight to the platform.
 * changeLocale rewrites the configuration of the app's resources, so later lookups resolve in the
 * chosen language.
 */
package com.velraria.foxi.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.telephony.SmsManager;

import java.util.Locale;

/**
 * Static helpers for the device commands: an SMS to the device, a call to it, and the language of
 * the app's resources.
 */
public class Utilities {

	/**
	 * Sends text as one SMS to number through the phone's SMS radio.
	 */
	public static void sendSms(Context context, String number, String text) {
		// The null arguments mean no service-centre override and no sent or delivery intents, so
		// failures are not reported back. Text longer than one SMS is not split.
		SmsManager.getDefault().sendTextMessage(number, null, text, null, null);
	}

	/**
	 * Calls number at once. The caller passes the Activity, which starts the dialer.
	 */
	public static void makeCall(Context context, String number) {
		// ACTION_CALL places the call without user confirmation and needs the CALL_PHONE
		// permission. The number is appended without encoding.
		context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
	}

	/**
	 * Makes lang ("en", "es" or "iw") the locale of the app's resources, so that strings and
	 * arrays come from values-es or values-iw.
	 */
	public static void changeLocale(Context context, String lang) {
		Locale locale = new Locale(lang);
		// setDefault also changes JVM-wide defaults, such as the locale SimpleDateFormat uses when
		// none is given.
		Locale.setDefault(locale);
		Resources resources = context.getResources();
		Configuration config = resources.getConfiguration();
		config.locale = locale;
		// updateConfiguration changes the Resources in place. Views inflated earlier keep their
		// old text.
		resources.updateConfiguration(config, resources.getDisplayMetrics());
	}
}
