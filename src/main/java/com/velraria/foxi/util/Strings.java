/*
 * Public constants for labels, button captions and option lists, with no behaviour; other code
 * reads these values directly by name.
 */
package com.velraria.foxi.util;

public class Strings {
	public static final String newsTab = "";
	public static final String deviceTab = "";
	public static final String controlPanelTab = "";
	public static final String onLineTrackingTab = "";
	public static final String settingsTab = "";
	public static final String selectDevice = "Select Device";

	/**
	 * The array references are final, but any caller can still reassign their elements, because
	 * final does not make array contents immutable.
	 */
	public static final String[] data = { "Aircel", "Airtel", "BSNL", "MTNL",
			"VodaPhone"};
	
	public static final String[] deviceArray = { "Android","iPhone","WindowsMobile","Blackberry","WindowsMobile","Blackberry"};

	public static final String button_control_select_cancel = "Cancel";
	public static final String button_control_select_ok = "Ok";

	/**
	 * Control-option labels are fixed English text and do not follow the language stored by
	 * PrefrenceHandler.
	 */
	public static final String textView_control_open_monitor = "Open Monitor";
	public static final String textView_cantrol_gps_location = "Get gps location";
	public static final String textView_cantrol_select_device = "Select device";
	public static final String textView_cantrol_change_dialing_num = "Change dialing number";
	public static final String textView_cantrol_callback = "Callback";
	public static final String textView_control_vibrate = "Vibrate";
	public static final String textView_control_ring_vibrate = "Ring vibrate";
	public static final String textView_control_online_tracking = "Online tracking";
	public static final String textView_control_set_time = "Set time";
	public static final String textView_control_set_reminder = "Set reminder";
	public static final String textView_control_change_password = "Change device password";
}
