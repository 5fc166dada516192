/*
 * Shows the bundled wallpaper thumbnails in a gallery. A tap shows the image large in a fading
 * image switcher and records its index in pos. The options menu starts one of two AsyncTasks
 * behind a spinner. Applying uses the cached JPEG in a hidden external-storage folder and
 * downloads only when none exists, while redownloading deletes the cache and fetches again. The
 * download resolution comes from size, which onCreate picks from the display dimensions. Both
 * background methods reset and then set the failure and mobileConnected fields, which msg() reads
 * on the UI thread to choose the toast.
 */
package com.zentavan.lanoire;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Implements ViewSwitcher.ViewFactory so the image switcher can ask this activity, through
 * makeView, for the views it switches between.
 */
public class DisplayViewExample3 extends Activity implements ViewSwitcher.ViewFactory {

	String extStorageDirectory;
	ImageView im;
	ProgressDialog progressDialog;	

	int mobileConnected = 0;
	/**
	 * Index of the selected image, shared by imageIDs, names and the cache file name. It stays 0
	 * until a gallery tap, so the menu acts on the first image by default.
	 */
	int pos = 0;

	private ImageSwitcher imageSwitcher;

	/**
	 * Sixteen thumbnails in the same order as the sixteen entries of names, so one gallery
	 * position selects both the preview and the download name.
	 */
	Integer[] imageIDs = { R.drawable.a0, R.drawable.a1, R.drawable.a2,
			R.drawable.a3, R.drawable.a4, R.drawable.a5, R.drawable.a6,
			R.drawable.a7, R.drawable.a8, R.drawable.a9, R.drawable.a10,
			R.drawable.a11, R.drawable.a12, R.drawable.a13, R.drawable.a14,
			R.drawable.a15,};
	 
	Bitmap bm = null;
	int useRes3 = 0; 
	OutputStream fOut = null;
	File dir = null;
	String fileName = null; 
	String fileName2 = null;
	
	/**
	 * Index into res. The default of 2 is overwritten in onCreate once the display size is known.
	 */
	int size = 2;
	 
	/**
	 * Cache folder under external storage, where each image is stored as letter plus pos plus
	 * .jpg, so position 3 becomes a3.jpg. MainActivity creates this same folder at start-up.
	 */
	String folder = "/.techdroid/lanoire";
	String res1 = "480x360";
	String res2 = "800x600";
	String res3 = "1024x768";
	String letter = "a";
	/**
	 * Resolution suffixes indexed by size. The chosen entry is appended to names[pos] to form the
	 * remote file name.
	 */
	String res[] = { "320x240", "480x272", "480x360", "800x600", "1024x768" ,"1280x800","1280x720"};
	
	String names[] = { "lanoire_1_", "lanoire_aslipofthetongue_",
			"lanoire_biggs_", "lanoire_blond_",
			"lanoire_boxart_","lanoire_deadgirl_",
			"lanoire_deadguy_","lanoire_earle_","lanoire_elsa_",
			"lanoire_icebox_","lanoire_lorna_","lanoire_pearls_",
			"lanoire_phelps2_","lanoire_phelps_reefermadness_",
			"lanoire_phelpsSmoke_","lanoire_trunk_"};
	
	int i = 0;
	/**
	 * Outcome code that the background methods write and msg() reads: 0 means success, 1 means no
	 * connection, 2 means an error.
	 */
	int failure = 0;

	/**
	 * Scales the bitmap so its height matches the display height, keeping the aspect ratio. For
	 * example, a 1024x768 image on a 480-high display is scaled by 0.625 to 640x480. The computed
	 * wallpaperWidth is never used.
	 */
	private void changeWallpaper(Bitmap bitmap) {

		WallpaperManager myWallpaperManager = WallpaperManager
				.getInstance(getApplicationContext());

		try {
	
			Display display = 
			         ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
			
		    int wallpaperWidth = ( display.getWidth() * 2);
		    int wallpaperHeight=display.getHeight();
		
			 
		    Matrix mtx = new Matrix();
		    // resize the bit map 
		    float scaleHeight = ((float)wallpaperHeight)/bitmap.getHeight();
		    mtx.postScale(scaleHeight,scaleHeight);
		             
		    // create the new Bitmap object
		     Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
		    // set new bitmap to the wallpaper
		    myWallpaperManager.setBitmap(resizedBitmap);

		} catch (IOException e) {
			// A failure from setBitmap lands here, and failure 2 makes msg() report that the
			// wallpaper was not changed.
			e.printStackTrace();
			failure = 2;
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.displayview);
		
				AdView adView = findViewById(R.id.adView);
			      AdRequest request = new AdRequest();
			         adView.loadAd(request); 
		
			         
			         Display display = 
			                 ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
			          int width = display.getWidth();
			          int height = display.getHeight();
			      
			          // The tests run in order and later matches overwrite earlier ones, and the
			          // result indexes res. With height 480 and width 800, the test for more than
			          // 240 gives 2 and the test for at least 360 gives 3; nothing later matches,
			          // so downloads use 800x600. Height 240 or less gives 0 (320x240), and
			          // heights 241 to 359 give 2 (480x360). Height 600 or more, or either side
			          // 1024 or more, gives 4 (1024x768).
			          if (height<=240) {
			        	  size=0;
			          }
			          
			          if (height>240) {
			        	  size=2;
			          }
			          
			          if (height>=360) {
			        	  size=3;
			          }
			          
			          
			          if (height>=600) {
			        	  size=4;
			          }
			          
			          if ((height>=1024)||(width>=1024)) {
			        	  size=4;
			          }
			          
			          // A display with a side of 1280 or more gets 5 (1280x800), unless one side
			          // is exactly 720, in which case it gets 6 (1280x720).
			          if ((height>=1280)||(width>=1280)) {
			        	  size=5;
			        	  if ((height==800)||(width==800)) {
			        	  size=5;
			          }
			        	  if ((height==720)||(width==720)) {
			        	  size=6;
			          }
			          }
			          
			          
			          
		imageSwitcher = findViewById(R.id.switcher1);
		// The factory has to be set before any setImageResource call, because the switcher builds
		// its child views through makeView and fades between them on each change.
		imageSwitcher.setFactory(this);
		imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));
		// Get the reference id of the gallery from the layout
		Gallery gallery = findViewById(R.id.gallery1);
		// Set the adapter to our custom adapter (below)
		gallery.setAdapter(new ImageAdapter(this));
		// Setup a click listener
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressWarnings("rawtypes")
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				// Stored so that the menu actions, which run later, apply or download this same
				// image.
				pos = position;
				imageSwitcher.setImageResource(imageIDs[position]);
				 

			}
		});
	}

	public class ImageAdapter extends BaseAdapter {
		int mGalleryItemBackground;
		private Context context;

		@SuppressWarnings("deprecation")
		public ImageAdapter(Context c) {
			context = c;
			// This calls the enclosing Activity's obtainStyledAttributes. The array is recycled
			// once the background id has been read, and 0 is used when the attribute is absent.
			TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
			mGalleryItemBackground = a.getResourceId(
					R.styleable.Gallery1_android_galleryItemBackground, 0);
			a.recycle();
		}

		public int getCount() {
			return imageIDs.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("deprecation")
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a new 150x120 view on each call, showing the bundled drawable at this
			// position over the gallery's item background.
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(imageIDs[position]);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setLayoutParams(new Gallery.LayoutParams(150, 120));
			imageView.setBackgroundResource(mGalleryItemBackground);
			return imageView;
		}
	}

	/**
	 * Called by the ImageSwitcher to create each full-size child view, with a black background and
	 * the image fitted inside the frame.
	 */
	public View makeView() {
	
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundColor(Color.BLACK);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return imageView;
	}

	 
	/**
	 * Reports whether any Wi-Fi or mobile network is connected. As a side effect it sets
	 * mobileConnected to 1 when mobile is connected, and msg() then suggests redownloading over
	 * Wi-Fi. mobileConnected is never reset here, so callers clear it first.
	 */
	private boolean HaveNetworkConnection() {
		boolean HaveConnectedWifi = false;
		boolean HaveConnectedMobile = false;
	
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		// Type names are compared case-insensitively. Only WIFI and MOBILE entries count, and one
		// connected entry of either kind is enough.
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					HaveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					HaveConnectedMobile = true;
		}
		
		if (HaveConnectedMobile==true) {
			mobileConnected=1;
		}
		
		return HaveConnectedWifi || HaveConnectedMobile;
		 
	}

	private void CreateMenu(Menu menu) {
		menu.setQwertyMode(true);

		// Item ids 0 and 1 are the values MenuChoice switches on, so changing them here means
		// changing the cases there as well.
		MenuItem mnu1 = menu.add(0, 0, 0, "Set L.A. Noire Wallpaper");
		{
			mnu1.setAlphabeticShortcut('a');
			mnu1.setIcon(R.drawable.icon72);

		}

		MenuItem mnu2 = menu.add(1, 1, 1, "Redownload");
		{
			mnu2.setAlphabeticShortcut('b');
			mnu2.setIcon(R.drawable.refresh72);

		}

	}

	/**
	 * failure == 1 means the last task found no connection and changed nothing, failure == 2 that it
	 * failed and changed nothing. Otherwise the message depends on mobileConnected.
	 */
	void msg(){
		if (failure==0) {
		if (mobileConnected == 1) {
			
			Toast.makeText(this,"Wallpaper has been changed.\n Redownload with Wi-Fi for best result",Toast.LENGTH_LONG).show();

		} else {
		
			Toast.makeText(this,"Wallpaper has been changed",Toast.LENGTH_SHORT).show();

		}}
		
		if (failure==1) {
			Toast.makeText(this,"No internet connection found",Toast.LENGTH_SHORT).show();
		}
		
		if (failure==2) {
			Toast.makeText(this,"Wallpaper could not be changed",Toast.LENGTH_SHORT).show();
		}
	}
	
	private void startRedownload() {
		new RedownloadTask().execute();
	}

	private void showRedownloadProgress() {
		// Assigns the shared progressDialog field, which onPostExecute later dismisses. Because
		// the dialog is not cancelable, it stays up until the task finishes.
		progressDialog = new ProgressDialog(DisplayViewExample3.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Setting image as wallpaper...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	public class RedownloadTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPostExecute(Void results) {
			msg();
			// msg() runs before the dialog is dismissed. Both run on the UI thread after
			// redownloadWallpaper has finished.
			progressDialog.dismiss();
		}

		@Override
		protected void onPreExecute() {
			showRedownloadProgress();
			
		}

		@Override
		protected void onProgressUpdate(Void... values) 
		{
		}

		@Override
		protected Void doInBackground(Void... params) {
			redownloadWallpaper();
			return null;
		}
		 
	}
	
	
	private void startApplyWallpaper() {
		new ApplyWallpaperTask().execute();
	}

	private void showApplyProgress() {
		progressDialog = new ProgressDialog(DisplayViewExample3.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Setting image as wallpaper...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	/**
	 * Follows the same sequence as RedownloadTask, but its background step runs applyWallpaper,
	 * which tries the cached file first.
	 */
	public class ApplyWallpaperTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPostExecute(Void results) {
			msg();
			progressDialog.dismiss();
		}

		@Override
		protected void onPreExecute() {
			showApplyProgress();
			
			
		}

		@Override
		protected void onProgressUpdate(Void... values) 
		{
		}

		@Override
		protected Void doInBackground(Void... params) {
			applyWallpaper();
			return null;
		}
		 
	}
	
	
	
	/**
	 * Runs off the UI thread. Its results reach msg() only through mobileConnected and failure.
	 */
	void redownloadWallpaper() {
		// Both fields are cleared first because msg() reads them after this method returns. A
		// value left over from an earlier run would otherwise pick the wrong toast.
		mobileConnected=0;
		failure = 0;
		
		File path = Environment.getExternalStorageDirectory();
		File dir = new File(path.getAbsolutePath() + folder);
		
		
		// Cache path for the selected image; for example, pos 3 gives a3.jpg inside folder.
		File filename = new File(dir.getAbsolutePath() + "/" + letter + pos	+ ".jpg");
		
		
// Checks connectivity twice. If the state changes between the two calls, neither branch may run,
// and failure stays 0.
if (HaveNetworkConnection() == false) {
failure = 1;
}
		if (HaveNetworkConnection() == true) {

			if (filename.exists()) {
				// The old copy is removed before downloading. If the download then fails, the next
				// apply finds no file and downloads again.
				filename.delete();
			}

			bm = null;

			// The remote name is names[pos] plus res[size] plus .jpg, so for pos 2 and size 3 it
			// ends in lanoire_biggs_800x600.jpg.
			String fileURL = "http://media.rockstargames.com/rockstargames/img/global/downloads/wallpapers/games/"
					+ names[pos] + res[size] + ".jpg";
			// useRes3 is never set to 1 in this class, so the res[size] URL is always the one used.
			if (useRes3 == 1) {
				fileURL = "http://media.rockstargames.com/rockstargames/img/global/downloads/wallpapers/games/"
						+ names[pos] + res3 + ".jpg";

			}

			try {

				InputStream is = (InputStream) new URL(fileURL).getContent();

				BufferedInputStream bis = new BufferedInputStream(is);

				BitmapFactory.Options bmOptions = new BitmapFactory.Options();

				// A sample size of 1 decodes at full resolution, leaving changeWallpaper to do the
				// only scaling.
				bmOptions.inSampleSize = 1;
				bm = BitmapFactory.decodeStream(bis, null, bmOptions);

				bis.close();
				is.close();

				// A response that fails to decode as an image gives a null bm. In that case
				// nothing is written, the wallpaper is left unchanged and msg() reports failure.
				if (bm != null) {
					
					
					File file = new File(dir, letter + pos + ".jpg");
					fOut = new FileOutputStream(file);
				    
					 // The bitmap is re-encoded at JPEG quality 100 into the cache path, so a
					 // later apply can take the cached branch without a network. The wallpaper
					 // itself is set from the bitmap already in memory.
					 bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

					fOut.flush();
					fOut.close();

					changeWallpaper(bm);

				} else {
					failure = 2;
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				failure = 2;
			} catch (MalformedURLException e) {
				e.printStackTrace();
				failure = 2;
			} catch (IOException e) {
				e.printStackTrace();
				failure = 2;
			}
		}
	}

	
	void applyWallpaper() {
		mobileConnected=0;
		failure = 0;

		File path = Environment.getExternalStorageDirectory();
		File dir = new File(path.getAbsolutePath() + folder);
		
		File filename = new File(dir.getAbsolutePath() + "/" + letter + pos	+ ".jpg");
		
		// Cache first: when the file exists it is decoded and applied without any network check.
		// In that case mobileConnected stays 0, so a success shows the short toast.
		if (filename.exists()) {
			// A cached file that exists but cannot be decoded changes nothing; Redownload
			// replaces it.
			Bitmap bitmap = BitmapFactory.decodeFile(""+ filename);
			if (bitmap != null) {
				changeWallpaper(bitmap);
			} else {
				failure = 2;
			}
		}
		 
		// The cached branch above never creates or deletes the file, so the two branches exclude
		// each other. Downloading happens only when nothing is cached.
		if (filename.exists()==false) {

		if (HaveNetworkConnection() == false) {
			failure = 1;
		}
		if (HaveNetworkConnection() == true) {

			bm = null;

			String fileURL = "http://media.rockstargames.com/rockstargames/img/global/downloads/wallpapers/games/"
					+ names[pos] + res[size] + ".jpg";
			if (useRes3 == 1) {
				fileURL = "http://media.rockstargames.com/rockstargames/img/global/downloads/wallpapers/games/"
						+ names[pos] + res3 + ".jpg";

			}

			if (filename.exists() == false || filename.length() == 0) {
				try {

					InputStream is = (InputStream) new URL(fileURL)
							.getContent();
					BufferedInputStream bis = new BufferedInputStream(is);
					BitmapFactory.Options bmOptions = new BitmapFactory.Options();

					bmOptions.inSampleSize = 1;
					bm = BitmapFactory.decodeStream(bis, null, bmOptions);

					bis.close();
					is.close();

					if (bm != null) {
						
						File file = new File(dir, letter + pos + ".jpg");
						fOut = new FileOutputStream(file);

						 bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

						fOut.flush();
						fOut.close(); 

						changeWallpaper(bm);

					} else {
						failure = 2;
					}

				} catch (FileNotFoundException e) {
					e.printStackTrace();
					failure = 2;
				} catch (MalformedURLException e) {
					e.printStackTrace();
					failure = 2;
				} catch (IOException e) {
					e.printStackTrace();
					failure = 2;
				}
			} 
		}
	}
	}
	
	
	// Handles item selections
	private boolean MenuChoice(MenuItem item) {
	
		// Cleared here as well as inside the background methods. Item id 0 applies and id 1
		// redownloads; any other id returns false so the framework handles it.
		mobileConnected=0;
		
		switch (item.getItemId()) {
		case 0:

			
			startApplyWallpaper();
			return true;

		 
			case 1: 
				startRedownload();
				return true;
				
			
			}
		
		return false;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		CreateMenu(menu);
		return true;
	}

	// Reacts to menu item selection
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuChoice(item);
	}

 
}
