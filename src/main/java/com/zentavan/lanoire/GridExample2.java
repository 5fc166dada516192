/*
 * Shows ten avatar drawables in a grid through an inner adapter that reads the activity's
 * imageIDs. On a tap, the activity decodes the tapped drawable and writes it as a PNG named by its
 * grid position into a folder under external storage, then toasts the file path. This class does
 * not create the folder, so it must already exist for the write to succeed.
 */
package com.zentavan.lanoire;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Avatar grid. A tap saves the picture as <position>.png into the avatars folder that
 * MainActivity creates at startup.
 */
public class GridExample2 extends Activity {

	/**
	 * Appended to the external storage path as a string, so the leading slash is needed.
	 */
	String folder = "/techavatars/avatars_lanoire";

	Integer[] imageIDs = { R.drawable.complete480, R.drawable.int480,
			R.drawable.official480, R.drawable.orient480, R.drawable.rising480,
			R.drawable.slip480, R.drawable.t1480, R.drawable.t2480,
			R.drawable.t3480, R.drawable.tech480 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid);

		GridView gridview = findViewById(R.id.gridview);
		gridview.setAdapter(new ImageAdapter(this));

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// For a tap on position 3 this is <storage>/techavatars/avatars_lanoire/3.png, so
				// tapping the same position again overwrites the same file.
				File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
						+ folder, position + ".png");
				Bitmap bm = BitmapFactory.decodeResource(getResources(), imageIDs[position]);
				try {
					FileOutputStream fOut = new FileOutputStream(file);
					// PNG is lossless, so the quality argument of 100 does not change the output.
					bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
					fOut.flush();
					fOut.close();
					Toast.makeText(GridExample2.this, "Avatar saved to " + file,
							Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					// On a failed write there is no toast, only the stack trace.
					e.printStackTrace();
				}
			}
		});
	}

	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return imageIDs.length;
		}

		public Object getItem(int position) {
			// Items are identified by their position alone, which getItemId also returns.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call builds a new 120 by 120 pixel view, center-cropped, for the drawable at
			// that position.
			ImageView imageView = new ImageView(mContext);
			imageView.setImageResource(imageIDs[position]);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setLayoutParams(new GridView.LayoutParams(120, 120));
			return imageView;
		}
	}
}
