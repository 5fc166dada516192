/*
 * Tests each screen reached from the start menu. A screen is opened through MainActivityTest.open,
 * the activity named in the returned intent is built with that intent, and then a tap or click is
 * made. Each test then checks the intent that was started, the file that was saved or the text
 * that is shown. WallpaperTest reuses the screen and tap helpers.
 */
package com.zentavan.lanoire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** Opens start menu entry position as the app does and returns the screen it starts. */
	static Activity screen(int position) throws Exception {
		Intent intent = MainActivityTest.open(position);
		// Passing the same intent lets the screen see whatever extras the start menu put in it.
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
	}

	static void tap(Activity activity, int id, int position) {
		AdapterView<?> view = (AdapterView<?>) activity.findViewById(id);
		// Makes a row view through the adapter and passes the position as both position and id,
		// the same as the grid's adapter reports.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
	}

	@Test
	public void trailerTapOpensItsVideo() throws Exception {
		Activity trailers = screen(1);
		ListView list = (ListView) trailers.findViewById(android.R.id.list);
		// There are nine trailers, and position 8 is the last one.
		assertEquals(9, list.getCount());
		shadowOf(list).performItemClick(8);
		Intent view = shadowOf(trailers).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.youtube.com/watch?v=pIDqhWwaDLQ", view.getDataString());
	}

	@Test
	public void avatarTapSavesPng() throws Exception {
		Activity avatars = screen(2);
		tap(avatars, R.id.gridview, 3);
		// The file is named after the tapped position, 3, inside the folder that MainActivity
		// creates at startup.
		File png = new File(Environment.getExternalStorageDirectory(), "techavatars/avatars_lanoire/3.png");
		Bitmap saved = BitmapFactory.decodeFile(png.getPath());
		// The saved PNG keeps the decoded drawable's width, which is 72 pixels here.
		assertEquals(72, saved.getWidth());
		assertTrue(ShadowToast.getTextOfLatestToast().contains(png.getPath()));
	}

	@Test
	public void tipsGoShowsTheChosenTopicsTip() throws Exception {
		Activity tips = screen(3);
		Spinner spinner = (Spinner) tips.findViewById(R.id.spinner1);
		// There are four topics, and the tip expected for the topic at index 2 is the entry at
		// index 2 of main4.
		assertEquals(4, spinner.getCount());
		spinner.setSelection(2);
		tips.findViewById(R.id.go).performClick();
		assertEquals(tips.getResources().getStringArray(R.array.main4)[2],
				((TextView) tips.findViewById(R.id.tv)).getText().toString());
	}

	@Test
	public void moreAppsTapOpensItsMarketPage() throws Exception {
		Activity more = screen(4);
		// Tapping the second app in gallery2 opens the market page for that app's package.
		tap(more, R.id.gallery2, 1);
		Intent view = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=com.zentavan.red", view.getDataString());
	}
}
