/*
 * Test helper that replaces the Wi-Fi and mobile entries of Robolectric's ConnectivityManager with
 * entries marked connected or disconnected. Each entry reports "WIFI" or "MOBILE" as its type
 * name.
 */
package com.zentavan.lanoire;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Sets the device's networks the way a phone reports them, by type name. */
class Device {

	static void networks(boolean wifi, boolean mobile) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				network(ConnectivityManager.TYPE_WIFI, "WIFI", wifi));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				network(ConnectivityManager.TYPE_MOBILE, "MOBILE", mobile));
	}

	/**
	 * Builds an entry with subtype 0 that is marked available. Its detailed state and state both
	 * follow connected.
	 */
	static NetworkInfo network(int type, String name, boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				type, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		// Sets the type name by reflection so that getTypeName on the entry returns name.
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}
}
