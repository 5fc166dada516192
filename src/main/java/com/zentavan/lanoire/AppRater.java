/*
 * Keeps a launch counter and a stop flag in the private "apprater" preferences. Each app_launched
 * call returns at once if the flag is set; otherwise it adds one to the counter and, once the
 * counter reaches LAUNCHES_UNTIL_PROMPT, shows a three-button dialog. Rate and No thanks set the
 * flag; Later leaves it unset, so the dialog shows again on the next call.
 */
package com.zentavan.lanoire;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

/**
 * Counts the app's launches and, from the set launch count on, asks once per launch to rate the
 * app until Rate or No thanks is chosen.
 */
public class AppRater {

	/**
	 * With 5, calls one to four only count, and the dialog first shows on the fifth call.
	 */
	static final int LAUNCHES_UNTIL_PROMPT = 5;

	public static void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Once the flag is set, the counter is neither read nor written again.
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		int launches = prefs.getInt("launch_count", 0) + 1;
		// commit writes synchronously, so the new count is stored before any dialog is built.
		prefs.edit().putInt("launch_count", launches).commit();

		if (launches >= LAUNCHES_UNTIL_PROMPT) {
			new AlertDialog.Builder(context)
					.setTitle("Rate " + context.getString(R.string.app_name))
					.setMessage("If you enjoy this app, please take a moment to rate it.")
					.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The flag is set before the market intent starts, so the prompt stops
							// even if no app can open the link and only the toast appears.
							prefs.edit().putBoolean("dontshowagain", true).commit();
							try {
								context.startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse("market://details?id=" + context.getPackageName())));
							} catch (ActivityNotFoundException e) {
								Toast.makeText(context, "No app found to open the link", Toast.LENGTH_SHORT).show();
							}
						}
					})
					.setNeutralButton("Later", null)
					.setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							prefs.edit().putBoolean("dontshowagain", true).commit();
						}
					})
					.show();
		}
	}
}
