/*
 * Adapter that shows each DeviceListRowItem as a row with its name and icon. It inflates the
 * Hebrew row layout when the stored language is neither "en" nor "es". Rows are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.velraria.foxi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velraria.foxi.beans.DeviceListRowItem;
import com.velraria.foxi.util.PrefrenceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class SettingListAdapter extends BaseAdapter {

	Context context;
	private int imageId;
	HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

	List<DeviceListRowItem> rowItems = new ArrayList<DeviceListRowItem>();

	public SettingListAdapter(Context context,
			List<DeviceListRowItem> deviceLangitems, int imageId) {
		this.context = context;
		// The caller's list is kept by reference, so later changes to it appear once the list view
		// refreshes.
		this.rowItems = deviceLangitems;
		this.imageId = imageId;

	}

	private class ViewHolder {
		TextView txtContent;
		ImageView imageView;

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
		// Every row reports id 0, and the click handler in SettingActivity works from the position
		// instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		LayoutInflater mInflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

		// A layout is inflated only when no recycled view is given, and a recycled view keeps the
		// language layout it was first inflated with.
		if (convertView == null) {

			// Check selected language and then Inflate Layout
			if (PrefrenceHandler.getDeviceLanguage(context).equals("en")) {
				convertView = mInflater.inflate(R.layout.settings_list_item,
						null);
			} else if (PrefrenceHandler.getDeviceLanguage(context)
					.equals("es")) {
				convertView = mInflater.inflate(R.layout.settings_list_item,
						null);
			} else {
				convertView = mInflater.inflate(
						R.layout.settings_list_item_he, null);
			}

			holder = new ViewHolder();
			holder.txtContent = (TextView) convertView
					.findViewById(R.id.txt_settings_list_content);

			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageview_settings_list_icon1);

			// Storing the holder in the tag lets recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		DeviceListRowItem rowItem = (DeviceListRowItem) getItem(position);

		holder.txtContent.setText(rowItem.getDeviceName());
		// The icon comes from each row item's own image id.
		holder.imageView.setImageResource(rowItem.getImageId());

		return convertView;
	}

}
