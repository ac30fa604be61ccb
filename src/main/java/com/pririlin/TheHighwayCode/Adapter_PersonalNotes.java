/*
 * Adapts a list of PersonalNoteRowItem objects to rows inflated from the personalnoteslist layout.
 * getView reuses a recycled row when one is passed in, taking its TextViews from the ViewHolder
 * stored in the view's tag instead of searching the layout again, and then writes the item at that
 * position into them. The list is held by reference, so count and items follow whatever the
 * caller's list holds at call time.
 */
package com.pririlin.TheHighwayCode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class Adapter_PersonalNotes extends BaseAdapter{

	 Context context;
	 List<PersonalNoteRowItem> rowItems;

	 public Adapter_PersonalNotes(Context context, List<PersonalNoteRowItem> items) {
	  this.context = context;
	  this.rowItems = items;
	 }

	 /*view holder class*/
	 public class ViewHolder {
	  TextView txtID;
	  TextView txtTitle;
	  TextView txtDate;
	  TextView txtDesc; 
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
	  // Returns the first index whose item equals this one, which is the position itself unless an
	  // equal item occurs earlier in the list.
	  return rowItems.indexOf(getItem(position));
	 }

	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) {
	  ViewHolder holder = null;
	  LayoutInflater inflater = (LayoutInflater) context
	    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  if (convertView == null) {
	   convertView = inflater.inflate(R.layout.personalnoteslist, null);
	   holder = new ViewHolder();
	   holder.txtID = (TextView) convertView.findViewById(R.id.personalID);
	   holder.txtTitle = (TextView) convertView.findViewById(R.id.personaltitle);
	   holder.txtDate = (TextView) convertView.findViewById(R.id.persoanldate);
	   
	   convertView.setTag(holder);
	  } else
	   holder = (ViewHolder) convertView.getTag();

	  PersonalNoteRowItem rowItem = (PersonalNoteRowItem) getItem(position);
	  
	  // An ID of 3 is shown as "3 ) ".
	  holder.txtID.setText(rowItem.getId()+" ) ");
	  holder.txtTitle.setText(rowItem.getTitle());
	  holder.txtDate.setText(rowItem.getNote());
	  
	  return convertView;
	 }
}
