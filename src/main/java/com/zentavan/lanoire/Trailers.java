/*
 * Lists the titles in the main2 string array under a banner ad. On a tap it opens a video watch
 * page for the matching id through an ACTION_VIEW intent, leaving the page to whichever installed
 * app handles the URL.
 */
package com.zentavan.lanoire;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Trailers extends ListActivity {
	
	/**
	 * Video ids indexed by list position, so they must stay in the same order as main2. There are
	 * nine entries, so a tenth row would throw ArrayIndexOutOfBoundsException.
	 */
	String videos[] = {"5LU67L8Wv9g","DPMZYGbhAGw","nskkS3cfrG0","6d-uinoFlt0","cev-nV6bkTk","nZeG-RcLfaA","Ofy03vzkOxo","nICNENFMAOs","pIDqhWwaDLQ"};
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hidden);

				AdView adView = findViewById(R.id.adView);
			      AdRequest request = new AdRequest();
			         adView.loadAd(request);
			         
			         
			String[] paragraphs = getResources().getStringArray(R.array.main2);

			setListAdapter(new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, paragraphs));

	}

	
	@Override  
	public void onListItemClick(ListView l, View v, int position, long id) {  
	  
		String[] paragraphs = getResources().getStringArray(R.array.main2);

		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, paragraphs));
		
		 
		
		startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://www.youtube.com/watch?v="+videos[position])));
		 
		     
	}
	
}
