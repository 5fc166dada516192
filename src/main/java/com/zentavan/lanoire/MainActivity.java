/*
 * Start screen that lists the entries of the main1 string array and opens a different activity for
 * each of the first five rows. onCreate also loads a banner ad, creates the storage folders that
 * the wallpaper screen caches into if they are missing, and calls AppRater.app_launched. The
 * options menu has a single item that shows a rights toast.
 */
package com.zentavan.lanoire;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;

public class MainActivity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		AdView adView = findViewById(R.id.adView);
	      AdRequest request = new AdRequest();
	         adView.loadAd(request);
	         
		String[] paragraphs = getResources().getStringArray(R.array.main1);

		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, paragraphs));
		
		
		// Wallpapers Folder
		File path1 = Environment.getExternalStorageDirectory();
		File dir1 = new File(path1.getAbsolutePath() + "/.techdroid");
		if (dir1.exists() == false) {
			dir1.mkdirs();
		}

		
		File path = Environment.getExternalStorageDirectory();
		// This must match the folder path that DisplayViewExample3 uses for its cached JPEGs.
		// mkdirs also creates any missing parent folders.
		File dir = new File(path.getAbsolutePath() + "/.techdroid/lanoire");
		if (dir.exists() == false) {
			dir.mkdirs();
		}
		
		
		File dir2 = new File(path.getAbsolutePath() + "/techavatars/avatars_lanoire");
		if (dir2.exists() == false) {
			dir2.mkdirs();
		}
		
		
	
		AppRater.app_launched(this);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The adapter is rebuilt from the same array before navigating, so the visible list does
		// not change.
		String[] paragraphs = getResources().getStringArray(R.array.main1);

		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, paragraphs));

		// Row positions 0 to 4 follow the order of main1, and any later row starts nothing.
		if (position == 0) {
			startActivity(new Intent(this, DisplayViewExample3.class));
		}

		if (position == 1) {
			startActivity(new Intent(this, Trailers.class));
		}
		
		if (position == 2) {
			startActivity(new Intent(this, GridExample2.class));
		}
		
		if (position == 3) {
			startActivity(new Intent(this, SpinnerExample.class));
		}

		if (position == 4) {
			startActivity(new Intent(this, MoreApps.class));
		}
		

	}

	private void CreateMenu(Menu menu) {
		menu.setQwertyMode(true);

		MenuItem mnu1 = menu.add(0, 0, 0, "About");
		{
			mnu1.setAlphabeticShortcut('a');

		}

	}

	/**
	 * Id 0 is the About item added in CreateMenu, and any other id returns false.
	 */
	private boolean MenuChoice(MenuItem item) {
		switch (item.getItemId()) {
		case 0:

			Toast.makeText(this, "All rights reserved to Rockstar Games",
					Toast.LENGTH_SHORT).show();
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

	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuChoice(item);
	}

}
