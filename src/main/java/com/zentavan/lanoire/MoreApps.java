package com.zentavan.lanoire;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Gallery of other apps. Each image at a given position opens the link at the same position in
 * links, so the two arrays must stay aligned.
 */
public class MoreApps extends Activity { 

	  
	 

	int pos = 0;
	int width;
	int height;
	
	Integer[] imageIDs = {
			R.drawable.bat,
			R.drawable.red11,
			R.drawable.max,
			R.drawable.gtav,
			R.drawable.gta3,
			R.drawable.more};
	
	String[] links = {
			"market://details?id=com.zentavan.battlefield",
			"market://details?id=com.zentavan.red",
			"market://details?id=com.zentavan.maxpayne",
			"market://details?id=com.zentavan.gta5",
			"market://details?id=com.zentavan.gta3",
			"market://search?q=pub:Ace Tech"
	};
	
	 
	 

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.more);
		Display display = 
		         ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		  // The full display size is saved so each gallery item can fill the screen.
		  width = display.getWidth();
		  height = display.getHeight();
		 
		  
		Gallery g = findViewById(R.id.gallery2);
		g.setAdapter(new ImageAdapter(this)); 

		g.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				pos = position;
				
				// Starting the intent throws if no app can handle market: URIs; a Toast says so.
				try {
					startActivity(new Intent(
							 
							Intent.ACTION_VIEW,
							Uri.parse(links[position])));
				} catch (ActivityNotFoundException e) {
					Toast.makeText(MoreApps.this, "No app found to open the link", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public class ImageAdapter extends BaseAdapter {
		// Store the current context
		private Context mContext;
		int mGalleryItemBackground;

		// Define the constructor for the adapter class
		public ImageAdapter(Context c) {
			// Set the current context
			mContext = c;

		}

		// Return the number of images
		public int getCount() {
			return imageIDs.length;
		}

		// Return the clicked position
		public Object getItem(int position) {
			return position;
		}

		// Return the ID of each item
		public long getItemId(int position) {
			return position;
		}

		// Return a new ImageView for each item referenced by the Adapter
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView i = new ImageView(mContext);
			i.setAdjustViewBounds(true);
			i.setImageResource(imageIDs[position]);
			i.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// Each item is sized to the whole display; CENTER_INSIDE shrinks the image to fit
			// without cropping.
			i.setLayoutParams(new Gallery.LayoutParams(width , height));

			return i;
		}

	}

}
