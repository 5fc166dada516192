/*
 * Tests MainActivity's start menu, its about menu item and the rate prompt. Each launch builds a
 * new MainActivity. Preferences persist within one test, so repeated launches move AppRater's
 * counter forward. ScreensTest reuses the open helper to reach each screen.
 */
package com.zentavan.lanoire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static MainActivity launch() {
		// setup drives the activity through create, start and resume, so AppRater runs on each
		// call.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Starts the app, taps start menu entry position and returns the intent it started. */
	static Intent open(int position) {
		MainActivity main = launch();
		shadowOf((ListView) main.findViewById(android.R.id.list)).performItemClick(position);
		// Returns the intent that the tap started and removes it from the shadow's queue.
		return shadowOf(main).getNextStartedActivity();
	}

	/** Taps a button of the rate dialog, lets it act and forgets the dialog. */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs the work that the click posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		// Clears the latest dialog so later null checks see only dialogs shown after this point.
		ShadowAlertDialog.reset();
	}

	@Test
	public void startMenuListsFiveScreensAndMakesTheFolders() {
		ListView list = (ListView) launch().findViewById(android.R.id.list);
		assertEquals(5, list.getCount());
		Class<?>[] screens = { DisplayViewExample3.class, Trailers.class, GridExample2.class,
				SpinnerExample.class, MoreApps.class };
		for (int i = 0; i < screens.length; i++) {
			// Positions 0 to 4 must open the screens in the order listed.
			assertEquals(screens[i].getName(), open(i).getComponent().getClassName());
		}
		File storage = Environment.getExternalStorageDirectory();
		assertTrue(new File(storage, ".techdroid/lanoire").isDirectory());
		assertTrue(new File(storage, "techavatars/avatars_lanoire").isDirectory());
	}

	@Test
	public void aboutShowsRights() {
		MainActivity main = launch();
		shadowOf(main).clickMenuItem(0);
		assertEquals("All rights reserved to Rockstar Games", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateAsksFromTheSetLaunchUntilAnswered() {
		// With a threshold of 5, launches one to four show no dialog.
		for (int i = 1; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++) {
			launch();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		answer(DialogInterface.BUTTON_NEUTRAL);

		// Later asks again on the next launch; Rate opens the market and stops asking.
		MainActivity main = launch();
		answer(DialogInterface.BUTTON_POSITIVE);
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals("market://details?id=com.zentavan.lanoire", market.getDataString());
		launch();
		// The seventh launch, after Rate, shows no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void rateNoThanksStopsForGood() {
		for (int i = 1; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++) {
			launch();
		}
		// The fifth launch shows the dialog, and No thanks is chosen on it.
		launch();
		answer(DialogInterface.BUTTON_NEGATIVE);
		launch();
		launch();
		// After No thanks, neither the sixth nor the seventh launch shows a dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
