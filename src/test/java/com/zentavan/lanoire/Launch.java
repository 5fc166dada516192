package com.zentavan.lanoire;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import mediahost.MediaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: `mvn -q test -Dtest=Launch` starts the media server stand-in, connects the
 * device's Wi-Fi, starts the manifest's launcher activity and prints what its screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		// The port must equal http.proxyPort so the app's proxied requests reach this server. With
		// the property unset, getInteger gives null and unboxing throws.
		MediaServer.start(Integer.getInteger("http.proxyPort"));
		Device.networks(true, false);

		Application app = RuntimeEnvironment.getApplication();
		// Read from the manifest, so the test follows whichever activity is the launcher.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class),
				launcher).setup().get();

		System.out.println(activity.getTitle());
		// Assumes the launcher screen holds a list with id android.R.id.list.
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println("  " + list.getItemAtPosition(i));
		}
	}
}
