/*
 * Wires a list of animal icons to the hosting activity in a fixed lifecycle order. onAttach keeps
 * the activity as the click listener. onActivityCreated creates the DyrListe that backs the
 * adapter. onDestroyView releases that DyrListe. Each row shows only the animal's icon, and a
 * click passes on only its position.
 */
package com.privotro.whereisthecat;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * Lists the animals of DyrListe by their icons, in DyrListe's order. Tapping a row tells the
 * activity which list position was chosen.
 */
public class MyListFragment extends ListFragment {

	public interface ListItemSelectedListener {
		public void onListItemSelected(int index);
	}

	private ListItemSelectedListener listener;
	private DyrListe dyrListe;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException when the hosting activity does not implement
		// ListItemSelectedListener, so every host activity must implement it.
		listener = (ListItemSelectedListener) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A new DyrListe is built on each activity creation and released in onDestroyView, so
		// every view lifetime owns exactly one instance.
		dyrListe = new DyrListe(getActivity());
		setListAdapter(new BaseAdapter() {

			public int getCount() {
				return dyrListe.size();
			}

			public Dyr getItem(int position) {
				return dyrListe.get(position);
			}

			public long getItemId(int position) {
				// The id is the position itself, so the position and id passed to onListItemClick
				// always agree.
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// Recycled rows keep their inflated layout, and only the icon is reset below, so a
				// reused row never shows a previous animal's icon.
				if (convertView == null) {
					convertView = getActivity().getLayoutInflater().inflate(R.layout.list_item, parent, false);
				}
				ImageView imageDyr = convertView.findViewById(R.id.imageDyr);
				imageDyr.setImageResource(getItem(position).getIcon_img());
				return convertView;
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		dyrListe.release();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		listener.onListItemSelected(position);
	}
}
