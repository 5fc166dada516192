package com.zentavan.lanoire;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Tips screen. The topic picked in spinner1 (R.array.teams) selects the tip at the same position
 * in R.array.main4, so the two arrays must stay aligned.
 */
public class SpinnerExample extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spinner);

		final Spinner spinner = findViewById(R.id.spinner1);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.teams));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);

		final TextView tv = findViewById(R.id.tv);
		Button go = findViewById(R.id.go);
		go.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The selected position indexes main4, so main4 needs at least as many entries as
				// teams. With no items the position is -1 and the index throws.
				String[] tips = getResources().getStringArray(R.array.main4);
				tv.setText(tips[spinner.getSelectedItemPosition()]);
			}
		});
	}
}
