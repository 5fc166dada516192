/*
 * Tests the wallpaper screen, which is start menu position 0, against the local media server bound
 * to the port in the http.proxyPort property. Before each test the server starts, AsyncTask work
 * is set to run inline, and the screen opens; after each test the server stops. choose taps a
 * gallery picture, clicks options item 0 (set) or 1 (redownload), and lets the main thread finish.
 * media.requests records paths in order, which shows whether a set came from the cache or from a
 * new download.
 */
package com.zentavan.lanoire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.Display;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import mediahost.MediaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	/**
	 * The server takes the image size from the file name's <W>x<H>.jpg ending.
	 */
	static final String PATH = "/rockstargames/img/global/downloads/wallpapers/games/";

	MediaServer media;
	Activity wallpapers;

	@Before
	public void start() throws Exception {
		media = MediaServer.start(Integer.getInteger("http.proxyPort"));
		// Running each task on the calling thread means the download is done by the time the menu
		// click returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		wallpapers = ScreensTest.screen(0);
	}

	@After
	public void stop() {
		media.stop();
	}

	/** Picks gallery item position, then chooses options menu item and lets the task finish. */
	void choose(int position, int item) {
		ScreensTest.tap(wallpapers, R.id.gallery1, position);
		shadowOf(wallpapers).clickMenuItem(item);
		// Runs what the task posted back to the main thread, such as the toast.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Bitmap wallpaper() {
		// Reads the bitmap set for the system wallpaper; it is null when nothing has been set.
		return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
				.getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	@Test
	public void galleryTapShowsThatPicture() {
		ScreensTest.tap(wallpapers, R.id.gallery1, 3);
		ImageSwitcher switcher = (ImageSwitcher) wallpapers.findViewById(R.id.switcher1);
		assertEquals(R.drawable.a3, shadowOf(((ImageView) switcher.getCurrentView()).getDrawable())
				.getCreatedFromResId());
		// The gallery holds 16 pictures.
		assertEquals(16, ((Gallery) wallpapers.findViewById(R.id.gallery1)).getCount());
	}

	@Test
	public void setOverWifiDownloadsCachesAndScalesToTheDisplay() {
		Device.networks(true, false);
		choose(2, 0);
		// On the default display, picture 2 asks for the 800x600 file.
		assertEquals(PATH + "lanoire_biggs_800x600.jpg", media.requests.get(0));
		Display display = wallpapers.getWindowManager().getDefaultDisplay();
		Bitmap set = wallpaper();
		assertEquals(display.getHeight(), set.getHeight());
		// The image is scaled to the display height and keeps its 800:600 ratio. For a height of
		// 470, the width is round(800*470/600) = round(626.67) = 627.
		assertEquals(Math.round(800f * display.getHeight() / 600), set.getWidth());
		// The download is kept as a<position>.jpg in the .techdroid/lanoire folder.
		assertTrue(new File(Environment.getExternalStorageDirectory(), ".techdroid/lanoire/a2.jpg").isFile());
		assertEquals("Wallpaper has been changed", ShadowToast.getTextOfLatestToast());

		// Set again uses the cache; Redownload always asks the server again.
		choose(2, 0);
		// Setting the same picture again reads the cached copy, so the request count stays at 1.
		assertEquals(1, media.requests.size());
		choose(2, 1);
		assertEquals(2, media.requests.size());
		assertEquals("Wallpaper has been changed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setOnMobileAddsTheWifiHint() {
		Device.networks(false, true);
		choose(0, 0);
		assertEquals("Wallpaper has been changed.\n Redownload with Wi-Fi for best result",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noNetworkSetsNothing() {
		Device.networks(false, false);
		choose(0, 1);
		assertEquals("No internet connection found", ShadowToast.getTextOfLatestToast());
		// With no network, no request is made and no wallpaper is set.
		assertNull(wallpaper());
		assertTrue(media.requests.isEmpty());
	}

	/**
	 * Under a 1280 by 720 dp display, the requested file name carries that size instead of
	 * 800x600.
	 */
	@Test
	@Config(qualifiers = "w1280dp-h720dp")
	public void wideDisplayAsksForItsSize() {
		Device.networks(true, false);
		choose(5, 1);
		assertEquals(PATH + "lanoire_deadgirl_1280x720.jpg", media.requests.get(0));
	}

	/**
	 * Native graphics makes bitmap decoding run for real, so an empty file fails to decode.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void failedSetOrRedownloadSaysNothingChanged() throws Exception {
		Device.networks(true, false);
		File folder = new File(Environment.getExternalStorageDirectory(), ".techdroid/lanoire");
		// An empty cached copy does not decode.
		new File(folder, "a1.jpg").createNewFile();
		// Set finds the empty a1.jpg as a cached copy, fails to decode it and reports the failure.
		choose(1, 0);
		assertEquals("Wallpaper could not be changed", ShadowToast.getTextOfLatestToast());

		// With the folder gone the download cannot be cached, and nothing is set.
		new File(folder, "a1.jpg").delete();
		folder.delete();
		// Picture 2 has no cached copy, so it is downloaded, but with the folder gone the file
		// cannot be written.
		choose(2, 0);
		assertEquals("Wallpaper could not be changed", ShadowToast.getTextOfLatestToast());
		choose(2, 1);
		assertEquals("Wallpaper could not be changed", ShadowToast.getTextOfLatestToast());
		// Neither failed attempt set a wallpaper.
		assertNull(wallpaper());
	}
}
