/*
 * Feeds a list of DeviceListRowItem objects to a list view, one row per item, and shows each
 * item's device name beside a radio button. Rows are inflated from select_device_dialog_item only
 * when no recycled view is given. A ViewHolder kept in each row's tag then saves repeating the
 * view lookups.
 */
package com.velraria.foxi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velraria.foxi.beans.DeviceListRowItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List adapter for the device selection dialog.
 */
class Dialog_device_list_adapter extends BaseAdapter {
	Context context;
	List<DeviceListRowItem> rowItems = new ArrayList<DeviceListRowItem>();
	HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();
	private int imageId;
	private ControlPanelActivity activity;

	public Dialog_device_list_adapter(ControlPanelActivity activity, Context context,
			List<DeviceListRowItem> items, int id) {
		this.context = context;
		// The list is kept as passed, not copied, so getCount and getItem always read the caller's
		// current list.
		this.rowItems = items;
		this.imageId = id;
		this.activity = activity;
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
		
		// Every row reports ID 0, so callers must tell rows apart by position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		try {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// A recycled row already carries its ViewHolder in its tag, so only new rows are
			// inflated and looked up.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.select_device_dialog_item,
						null);
				holder = new ViewHolder();
				holder.txtContent = (TextView) convertView
						.findViewById(R.id.txt_dialog_text);
				holder.rb_button = (RadioButton) convertView
						.findViewById(R.id.rb_radio);
				convertView.setTag(holder);
			}else{
				
				holder = (ViewHolder) convertView.getTag();
			}

			// Both listeners are set again on every bind, and clicking does nothing.
			holder.txtContent.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
						
				}
			});

			holder.rb_button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
				}
			});

			DeviceListRowItem rowItem = (DeviceListRowItem) getItem(position);
			
			holder.txtContent.setText(rowItem.getDeviceName());
		} catch (Exception e) {
			// The row is returned as far as it was filled before the failure; it is null if
			// inflating a new row failed.
			e.printStackTrace();
		}
		return convertView;
	}

	private class ViewHolder {
		TextView txtContent;
		RadioButton rb_button;
	}

}
