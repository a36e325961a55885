/*
 * Renders DeviceListRowItem rows as an icon plus a text line for the device list. It displays the
 * caller's own list object, so the caller changes rows by editing that list and calling
 * notifyDataSetChanged. getView inflates a row layout chosen by the device language and caches the
 * row's views in a ViewHolder stored as the view's tag, so recycled rows only rebind text and
 * image.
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

class DeviceListAdapter extends BaseAdapter
{

	private class ViewHolder
	{
		ImageView imageView;
		TextView txtContent;
	}

	List<DeviceListRowItem> rowItems = new ArrayList<DeviceListRowItem>();
	HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();
	Context context;
	private int imageId;

	public DeviceListAdapter(Context context, List<DeviceListRowItem> items, int id)
	{
		this.context = context;
		this.rowItems = items;
		this.imageId = id;
	}

	@Override
	public int getCount()
	{
		return rowItems.size();
	}

	@Override
	public Object getItem(int position)
	{
		return rowItems.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every position reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout language is chosen only when a row is first inflated. A recycled row keeps
		// the layout it was created with and reuses its holder from the tag.
		if (convertView == null)
		{
			if (PrefrenceHandler.getDeviceLanguage(context).equals("en"))
			{
				// "en" and "es" share device_list_item; every other language value uses
				// device_list_item_he.
				convertView = mInflater.inflate(R.layout.device_list_item, null);
			}
			else if (PrefrenceHandler.getDeviceLanguage(context).equals("es"))
			{
				convertView = mInflater.inflate(R.layout.device_list_item, null);
			}
			else
			{
				convertView = mInflater.inflate(R.layout.device_list_item_he, null);
			}
			holder = new ViewHolder();
			holder.txtContent = (TextView) convertView.findViewById(R.id.txt_device_list_content);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageview_device_list_icon);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		DeviceListRowItem rowItem = (DeviceListRowItem) getItem(position);
		holder.txtContent.setText(rowItem.getDeviceName());
		holder.imageView.setImageResource(rowItem.getImageId());

		return convertView;
	}

}
