/*
 * Holds one static check that asks the system connectivity service about the active network.
 */
package com.velraria.foxi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The connection check of the web screens.
 */
public class OnlineTrackingActivity {

	/**
	 * True when the phone's active network is connected.
	 */
	public static boolean checkInternetConnection(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when no network is active, and that counts as not
		// connected.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
