package com.LORROTEC;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the two customisation lists: each ListAdapterItem shows its image and name in the main
 * layout, and the list shows the items' current images after notifyDataSetChanged.
 */
public class ListAdapter extends ArrayAdapter<ListAdapterItem> {

	public ListAdapter(Context context, List<ListAdapterItem> items) {
		super(context, R.layout.main, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(R.layout.main, parent, false);
		}
		ListAdapterItem item = getItem(position);
		((ImageView) row.findViewById(R.id.image)).setImageBitmap(item.image);
		((TextView) row.findViewById(R.id.name)).setText(item.name);
		return row;
	}
}
