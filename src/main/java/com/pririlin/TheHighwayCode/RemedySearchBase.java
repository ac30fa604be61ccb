/*
 * Binds each RemedyRowItem title into the platform's one-line list layout, reusing recycled row
 * views.
 */
package com.pririlin.TheHighwayCode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The list adapter of the section lists: one text row each, in the theme's title colour.
 */
public class RemedySearchBase extends BaseAdapter {

	Context context;
	List<RemedyRowItem> rowItems;

	public RemedySearchBase(Context context, List<RemedyRowItem> items) {
		this.context = context;
		this.rowItems = items;
	}

	@Override
	public int getCount() {
		return rowItems.size();
	}

	@Override
	public Object getItem(int position) {
		return rowItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids carry no SrNo; callers map positions back to
		// their own list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is offered. A recycled view keeps its
		// TextView and just gets the new text.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		TextView text = (TextView) convertView.findViewById(android.R.id.text1);
		text.setText(rowItems.get(position).getTitle());
		// The colour is read from ThemeHelper on every bind, so it follows whichever theme is
		// current at that moment.
		text.setTextColor(ThemeHelper.getTitleTextColorInt(context));
		return convertView;
	}
}
