/*
 * Receives list selections through MyListFragment.ListItemSelectedListener and passes each index
 * to the viewer fragment found in the main layout.
 */
package com.privotro.whereisthecat;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class WhereIsTheCatActivity extends FragmentActivity implements
		MyListFragment.ListItemSelectedListener {

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main);
		
		// Entry 0 is shown at start-up without waiting for a selection.
		onListItemSelected(0);
	}

	@Override
	public void onListItemSelected(int index) {
		MyViewerFragment imageViewer =
				(MyViewerFragment) getSupportFragmentManager()
				.findFragmentById(R.id.image_viewer_fragment);
		imageViewer.update(index);
	}
}
