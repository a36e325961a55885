/*
 * Wraps one private SharedPreferences file, FOXI_PREFS, with static getters and setters keyed by
 * the constants below, so every method reads and writes the same store and each key holds a single
 * value. Devices are kept as one string: records joined by '#', each record's fields joined by
 * ','. addDevice appends to that string and getAddedDevices returns it unsplit. Each setter calls
 * commit(), which writes synchronously before returning, so a read right after a set sees the new
 * value.
 */
package com.velraria.foxi.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefrenceHandler {

	public static final String PREF = "FOXI_PREFS";

	public static final String PREF_DEVICE = "Devices";
	public static final String PREF_APP_PASS = "password";
	public static final String PREF_APP_COOCKIES = "cookie";
	public static final String PREF_APP_LANG = "language";
	public static final String PREF_APP_SELECTDEVICE_ONE = "select";
	public static final String PREF_APP_SELECTNUMBERE_ONE = "number";
	

	public static final String PREF_DEVICE_SEPRATOR = "#";
	public static final String PREF_DEVICE_NUM_SEPRATOR = ",";
	public static final String PREF_IS_PASS_ENABLE = "isPassEnable";


	public static final String PREF_LANG_ENGLISH = "en";
	public static final String PREF_LANG_SPANISH = "es";
	public static final String PREF_LANG_HEBREW = "iw";

	private static String cookies;

	/**
	 * Appends one record as name,number,actual name. Example: with nothing stored,
	 * ("Car","123","GT") saves "Car,123,GT"; a later ("Bike","456","X") saves
	 * "Car,123,GT#Bike,456,X".
	 */
	public static void addDevice(Context context, String deviceName,
			String makeNumber, String deviceActualName) {

		String bundledDevices = getPreference(context).getString(
				PREF_DEVICE, null);

		if (bundledDevices != null) {
			bundledDevices = bundledDevices.concat(PREF_DEVICE_SEPRATOR
					+ deviceName + PREF_DEVICE_NUM_SEPRATOR + makeNumber
					+ PREF_DEVICE_NUM_SEPRATOR + deviceActualName);
		} else {
			// With nothing stored, a record is built only when both name and number are non-null;
			// otherwise bundledDevices stays null and nothing is written. The actual name is not
			// checked.
			if (deviceName != null && makeNumber != null) {
				bundledDevices = deviceName + PREF_DEVICE_NUM_SEPRATOR
						+ makeNumber + PREF_DEVICE_NUM_SEPRATOR
						+ deviceActualName;
			}
		}

		// Removes at most one trailing separator, so the saved string does not end in '#'.
		if (bundledDevices != null && bundledDevices.endsWith(PREF_DEVICE_SEPRATOR)) {
					bundledDevices = (String) bundledDevices.subSequence(0,
							bundledDevices.length() - 1);
		}

		// Removes at most one leading separator; for example a stored "" concatenated with a
		// record gives "#Car,123,GT", which becomes "Car,123,GT".
		if (bundledDevices != null && bundledDevices.startsWith(PREF_DEVICE_SEPRATOR)) {
					bundledDevices = bundledDevices.substring(1,
							bundledDevices.length());
		}

		if (bundledDevices != null) {
			getPreference(context).edit()
					.putString(PREF_DEVICE, bundledDevices).commit();
		}

	}

	/**
	 * Overwrites the whole device string as given, so callers must keep the '#' and ',' layout
	 * that addDevice builds and that readers split on.
	 */
	public static void setBundledDevices(Context context, String bundledDevices) {
		getPreference(context).edit()
				.putString(PREF_DEVICE, bundledDevices).commit();
	}

	public static void clearPref(Context context, String key) {
		getPreference(context).edit().remove(key).commit();
	}

	public static String getAddedDevices(Context context) {
		return getPreference(context).getString(PREF_DEVICE, null);
	}

	public static SharedPreferences getPreference(Context context) {
		return context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
	}

	/**
	 * Only "en" and "es" are saved as given; any other code, including null, is saved as "iw".
	 */
	public static void setDeviceLanguage(Context context, String lang) {
		if(lang != null && lang.equals(PREF_LANG_ENGLISH)){//english
			getPreference(context).edit().putString(PREF_APP_LANG, PREF_LANG_ENGLISH).commit();
		}else if(lang != null && lang.equals(PREF_LANG_SPANISH)){//spanish
			getPreference(context).edit().putString(PREF_APP_LANG, PREF_LANG_SPANISH).commit();
		}else{//hebrew
			getPreference(context).edit().putString(PREF_APP_LANG, PREF_LANG_HEBREW).commit();
		}
	}

	/**
	 * Returns "en" when no language has been saved yet.
	 */
	public static String getDeviceLanguage(Context context) {
		return getPreference(context).getString(PREF_APP_LANG, PREF_LANG_ENGLISH);
	}
	
	/**
	 * False until setPassEnable stores a value.
	 */
	public static boolean isPassEnable(Context context) {
		return getPreference(context).getBoolean(PREF_IS_PASS_ENABLE, false);
	}

	public static void setPassEnable(Context context, boolean enable) {
		getPreference(context).edit().putBoolean(PREF_IS_PASS_ENABLE, enable).commit();
	}
	
	/**
	 * Returns null until setPassword has stored a value.
	 */
	public static String getPasword(Context context) {
		return getPreference(context).getString(PREF_APP_PASS, null);
	}

	public static void setPassword(Context context, String password) {
		getPreference(context).edit().putString(PREF_APP_PASS, password).commit();
	}

	public static String getCookies(Context context) {
		return getPreference(context).getString(PREF_APP_COOCKIES, null);
	}

	public static void setCookies(Context context, String cookie) {
		getPreference(context).edit().putString(PREF_APP_COOCKIES, cookie).commit();
	}
	/**
	 * Reads the value saved under key "select", or null if none has been saved.
	 */
	public static String getselectdevice_one(Context context) {
		return getPreference(context).getString(PREF_APP_SELECTDEVICE_ONE, null);
	}

	public static void setselectdevice_one(Context context, String cookie) {
		getPreference(context).edit().putString(PREF_APP_SELECTDEVICE_ONE, cookie).commit();
	}

	/**
	 * Reads the value saved under key "number", or null if none has been saved.
	 */
	public static String getnumber_one(Context context) {
		return getPreference(context).getString(PREF_APP_SELECTNUMBERE_ONE, null);
	}

	public static void setnumber_one(Context context, String cookie) {
		getPreference(context).edit().putString(PREF_APP_SELECTNUMBERE_ONE, cookie).commit();
	}

}
