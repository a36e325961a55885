/*
 * Shows the user's saved devices as a list in a fragment, using the device string that
 * PrefrenceHandler stores. fillList reads that string, renames each device type into the current
 * device language, builds DeviceListRowItem rows with an icon per type and binds them through
 * DeviceListAdapter. It also installs the tap and swipe handlers, which open other screens of
 * FoxiMainPage with the chosen entry in a Bundle. The row list `list` and the raw-entry list
 * `itemFullList` are shared by fillList, the click handlers and the buttons. All of that work is
 * posted through `handler` rather than run inline.
 */
package com.velraria.foxi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.velraria.foxi.beans.DeviceListRowItem;
import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

import java.util.ArrayList;
import java.util.List;

public class DeviceActivity extends Fragment
{

	/**
	 * The adapter keeps a reference to this same list object, so clearing or adding here and then
	 * calling notifyDataSetChanged changes what the ListView displays.
	 */
	List<DeviceListRowItem> list = new ArrayList<DeviceListRowItem>();
	/* Full list of stored items such as foxi,50505 */
	List<String> itemFullList = new ArrayList<String>();

	private View parentView = null;
	ListView listview = null;
	DeviceListAdapter adapter = null;

	Button mAddDevice;
	Button mBuyDevice;
	Context mContext;
	public ControlPanelActivity control = new ControlPanelActivity();
	Utilities utility;
	private PopupWindow popUp;
	/**
	 * Created with no Looper argument, so it posts to the looper of the thread that instantiates
	 * the fragment; fillList and both button actions run as posted runnables after the current
	 * callback returns.
	 */
	Handler handler = new Handler();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState)
	{
		// "en" and "es" get device_layout; any other language value, including "iw", gets
		// device_layout_he.
		if (PrefrenceHandler.getDeviceLanguage(this.getActivity().getApplicationContext()).equals("en"))
		{
			this.parentView = inflater.inflate(R.layout.device_layout, container, false);
		}
		else if (PrefrenceHandler.getDeviceLanguage(this.getActivity().getApplicationContext()).equals("es"))
		{
			this.parentView = inflater.inflate(R.layout.device_layout, container, false);
		}
		else
		{
			this.parentView = inflater.inflate(R.layout.device_layout_he, container, false);
		}

		this.listview = (ListView) this.parentView.findViewById(R.id.device_listview);

		this.mAddDevice = this.initilizeComponents(R.id.button_device_add_device);
		this.mBuyDevice = this.initilizeComponents(R.id.button_device_buy_device);

		popUp = new PopupWindow(this.getActivity());

		this.mContext = this.getActivity();
		
		// The buy button is visible only for "en" and "iw"; for example "es" hides it.
		if (!PrefrenceHandler.getDeviceLanguage(this.getActivity().getApplicationContext()).equals("en") && 
				!PrefrenceHandler.getDeviceLanguage(this.getActivity().getApplicationContext()).equals("iw"))
		{
			this.mBuyDevice.setVisibility(View.GONE);
		}
		else
		{
			this.mBuyDevice.setVisibility(View.VISIBLE);
		}
		// fillList only posts its work, so rows appear after onCreateView returns; listview must
		// already be assigned because the posted runnable uses it.
		this.fillList();
		this.mAddDevice.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				try
				{
					// Queued on the same handler after the runnable that fillList posted from
					// onCreateView, so by the time this runs the adapter has been created and
					// notifyDataSetChanged has a target.
					handler.post(new Runnable()
					{
						@Override
						public void run()
						{
							((FoxiMainPage) getActivity()).showFragment(8);
							Log.i("test", "Making list empty");
							list.clear();
							adapter.notifyDataSetChanged();
						}
					});
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		this.mBuyDevice.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{							
							// Any exception from the call or from the refill is printed and
							// swallowed inside the runnable.
							Utilities.makeCall(getActivity(), "+15555550100");
							fillList();							
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
			}
		});

		return this.parentView;
	}

	/**
	 * Posts one runnable that rebuilds both lists from preferences, creates or refreshes the
	 * adapter, and reinstalls the touch and click listeners. Calling it again discards the
	 * previous rows and listeners.
	 */
	public void fillList()
	{
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// These carry over between loop iterations; every entry that contains a comma
				// overwrites all three before use.
				String device = ""; String deviceno=""; String devicename = "";
				itemFullList.clear();
				list.clear();
				// Stored format is entries separated by "#" with fields separated by ",":
				// type,number or type,number,name, for example "Foxi,50505#iTrack Plus,7,Car".
				String fetchedDevices = PrefrenceHandler.getAddedDevices(getActivity().getApplicationContext());
				if (fetchedDevices != null && fetchedDevices.length() > 0)
				{
					String devs[] = fetchedDevices.split("#");
					String devicelist[] = new String[devs.length];
					int i = 0;
					for(String d : devs)
					{
						String temp[] = d.split(",");						
						if(d.contains(","))
						{							
							// For "Foxi,50505", temp is ["Foxi","50505"], so the row gets the name
							// "No Name".
							if (temp.length == 2)
							{
								device = temp[0];
								deviceno = temp[1];
								devicename = "No Name";
								// Entries stored without a name are saved back with the default name
								replaceChangeWithValue(PrefrenceHandler.getAddedDevices(getActivity().getApplicationContext()).split("#"), device, deviceno, devicename, device+","+deviceno, -1);
							}
							else
							{
								// Three or more fields: only the first three are used and any
								// later ones are ignored.
								device = temp[0];
								deviceno = temp[1];
								devicename = temp[2];								
							}
						}
						else
						{
							// An entry without a comma, such as an empty one, holds no device: it
							// adds neither a row nor a click entry.
							devicelist[i++] = "";
							continue;
						}
						
						// Maps the known type names from the other two languages to this
						// language's form. For example, under "en" "Reloj Foxi" becomes "Foxi" and
						// under "es" "Foxi" becomes "Reloj Foxi". Types not listed keep their
						// stored text.
						if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en"))
						{
							if(device != null)
							{
								if(device.equals("שעון פוקסי"))
								{
									device = "Foxi";
								}
								else if(device.equals("Reloj Foxi"))
								{
									device = "Foxi";
								}
								else if(device.equals("אייטרק פלוס"))
								{
									device = "iTrack Plus";
								}								
								else if(device.equals("אייטרק למשפחה"))
								{
									device = "iTrack Family";
								}
								else if(device.equals("אייטרק לרכבים"))
								{
									device = "iTrack Cars";
								}
								else if(device.equals("iTrack vehiculos"))
								{
									device = "iTrack Cars";
								}
								else if(device.equals("סמול טראק"))
								{
									device = "Small Track";
								}
							}
						}
						else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es"))
						{
							if(device != null)
							{
								if(device.equals("שעון פוקסי"))
								{
									device = "Reloj Foxi";
								}
								else if(device.equals("Foxi"))
								{
									device = "Reloj Foxi";
								}
								else if(device.equals("אייטרק פלוס"))
								{
									device = "iTrack Plus";
								}								
								else if(device.equals("אייטרק למשפחה"))
								{
									device = "iTrack Family";
								}
								else if(device.equals("אייטרק לרכבים"))
								{
									device = "iTrack vehiculos";
								}
								else if(device.equals("iTrack Cars"))
								{
									device = "iTrack vehiculos";
								}
								else if(device.equals("סמול טראק"))
								{
									device = "Small Track";
								}
							}
						}
						else
						{
							if(device != null)
							{
								if(device.equals("Foxi"))
								{
									device = "שעון פוקסי";
								}
								if(device.equals("Reloj Foxi"))
								{
									device = "שעון פוקסי";
								}
								else if(device.equals("iTrack Plus"))
								{
									device = "אייטרק פלוס";
								}								
								else if(device.equals("iTrack Family"))
								{
									device = "אייטרק למשפחה";
								}
								else if(device.equals("iTrack Cars"))
								{
									device = "אייטרק לרכבים";
								}
								else if(device.equals("iTrack vehiculos"))
								{
									device = "אייטרק לרכבים";
								}
								else if(device.equals("Small Track"))
								{
									device = "סמול טראק";
								}
							}
						}
						
						// For example "Foxi,No Name -  50505". The text after the first comma, "No
						// Name -  50505", becomes the row label, and the text before it picks the
						// icon.
						devicelist[i] = device+","+devicename+" -  "+deviceno;
						// Keeps the raw stored entry, unlocalized, in loop order. onItemClick uses
						// the row position to index this list.
						itemFullList.add(d);
						i++;
					}			
					for (String dev : devicelist)
					{
						// The icon comes from the localized type at the start of the text, so a
						// name holding another type's name adds no second row; a type matching
						// none of these adds no row.
						if (dev.startsWith("Foxi") || dev.startsWith("שעון פוקסי")|| dev.startsWith("Reloj Foxi"))
						{
							DeviceListRowItem listObject = new DeviceListRowItem(R.drawable.foxi_device,dev.split(",")[1]);
							list.add(listObject);
						}
						if (dev.startsWith("iTrack Plus") || dev.startsWith("אייטרק פלוס") || dev.startsWith("iTrack plus"))
						{
							DeviceListRowItem listObject = new DeviceListRowItem(R.drawable.itrack_plus,dev.split(",")[1]);
							list.add(listObject);
						}
						if (dev.startsWith("iTrack Family") || dev.startsWith("אייטרק למשפחה") || dev.startsWith("iTrack Family"))
						{
							DeviceListRowItem listObject = new DeviceListRowItem(R.drawable.itrack_cars, dev.split(",")[1]);
							list.add(listObject);
						}
						if (dev.startsWith("iTrack Cars") || dev.startsWith("אייטרק לרכבים") || dev.startsWith("iTrack vehiculos"))
						{
							DeviceListRowItem listObject = new DeviceListRowItem(R.drawable.itrack_cars,dev.split(",")[1]);
							list.add(listObject);
						}
						if (dev.startsWith("Small Track") || dev.startsWith("סמול טראק")|| dev.startsWith("Small Track"))
						{
							DeviceListRowItem listObject = new DeviceListRowItem(R.drawable.small_track, dev.split(",")[1]);
							list.add(listObject);
						}						
					}
				}
				// The adapter is created once; later fills reuse it with the already-rebuilt
				// shared list. setAdapter runs on every fill.
				if (adapter == null)
				{
					adapter = new DeviceListAdapter(DeviceActivity.this.getActivity(),list,R.drawable.cell_bg);
				}
				else
				{
					adapter.notifyDataSetChanged();
				}
				listview.setAdapter(adapter);
				// A new SwipeDetector is installed on each fill. The same instance serves as the
				// touch listener and is queried in the click handler, so a click can tell whether
				// the touch that caused it was a swipe.
				final SwipeDetector swipeDetector = new SwipeDetector(DeviceActivity.this);
				listview.setOnTouchListener(swipeDetector);
				listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id)
					{
						// temp[0] is the stored type (not the localized one), temp[1] the number
						// and temp[2] the name when present.
						final String temp[] = itemFullList.get(position).split(",");
						// A swipe opens screen 37 and a plain tap opens screen 23. Each time the
						// arguments are set on the object returned by getFragmentObject before
						// showFragment, so the screen shown can read "selected_device",
						// "device_num" and "devicename".
						if (swipeDetector.swipeDetected())
						{
							if (PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en"))
							{
								// For "en" and "es" only a right-to-left swipe acts; any other
								// swipe direction does nothing.
								if (swipeDetector.getAction() == SwipeDetector.Action.RL)
								{
									Fragment fragment = ((FoxiMainPage) getActivity()).getFragmentObject(37);
									Bundle bundle = new Bundle();
									bundle.putString("selected_device", temp[0]);
									bundle.putString("device_num", temp[1]);
									if (temp.length > 2)
									{
										bundle.putString("devicename", temp[2]);
									}
									else
									{
										// A two-field entry has no name, so the same default used
										// for display is passed on.
										bundle.putString("devicename", "No Name");
									}
									fragment.setArguments(bundle);
									((FoxiMainPage) getActivity()).showFragment(37);
								}
							}
							else if (PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es"))
							{
								if (swipeDetector.getAction() == SwipeDetector.Action.RL)
								{
									Fragment fragment = ((FoxiMainPage) getActivity()).getFragmentObject(37);
									Bundle bundle = new Bundle();
									bundle.putString("selected_device", temp[0]);
									bundle.putString("device_num", temp[1]);
									if (temp.length > 2)
									{
										bundle.putString("devicename", temp[2]);
									}
									else
									{
										bundle.putString("devicename", "No Name");
									}
									fragment.setArguments(bundle);
									((FoxiMainPage) getActivity()).showFragment(37);
								}
							}
							else
							{
								// For other languages the direction is reversed: only a
								// left-to-right swipe acts.
								if (swipeDetector.getAction() == SwipeDetector.Action.LR)
								{
									Fragment fragment = ((FoxiMainPage) getActivity()).getFragmentObject(37);
									Bundle bundle = new Bundle();
									bundle.putString("selected_device", temp[0]);
									bundle.putString("device_num", temp[1]);
									if (temp.length > 2)
									{
										bundle.putString("devicename", temp[2]);
									}
									else
									{
										bundle.putString("devicename", "No Name");
									}
									fragment.setArguments(bundle);
									((FoxiMainPage) getActivity()).showFragment(37);
								}
							}
						}
						else
						{
							// Failures while fetching or showing screen 23 are printed and
							// swallowed, leaving the list shown.
							try
							{
								Fragment fragment = ((FoxiMainPage) getActivity()).getFragmentObject(23);
								Bundle bundle = new Bundle();
								bundle.putString("selected_device", temp[0]);
								bundle.putString("device_num", temp[1]);
								if (temp.length > 2)
								{
									bundle.putString("devicename", temp[2]);
								}
								else
								{
									bundle.putString("devicename", "No Name");
								}
								fragment.setArguments(bundle);
								((FoxiMainPage) getActivity()).showFragment(23);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					}
				});
			}
		});
	}

	/**
	 * Builds a copy of the entries in which every entry equal to selected_device becomes
	 * "device,num,dname", joins the copy with "#" and stores it through setBundledDevices. For
	 * example, ["Foxi,50505","iTrack Plus,7,Car"] with selected "Foxi,50505" and name "No Name" is
	 * stored as "Foxi,50505,No Name#iTrack Plus,7,Car". It also returns the copy.
	 */
	private String[] replaceChangeWithValue(String tempDevs[], String device, String num, String dname, String selected_device, int editDeleteIndex)
	{
		String tempNew[] = new String[tempDevs.length];
		for (int i = 0; i < tempDevs.length; i++)
		{
			if (tempDevs[i].equals(selected_device))
			{
				tempDevs[i].replace(selected_device, device + "," + num + "," + dname);
				tempNew[i] = device + "," + num + "," + dname;
			}
			else
			{
				tempNew[i] = tempDevs[i];
			}
		}
		int i=0;
		StringBuilder builder = new StringBuilder();
		for (String editedDevice : tempNew)
		{
			builder.append(editedDevice);
			// The separator goes between entries only, never after the last one.
			if (i != tempNew.length - 1)
			{
				builder.append("#");
			}
			i++;
		}
		String prefDev = builder.toString();
		// Empty first or last entries would leave a stray separator. For example, ["","Foxi,1,A"]
		// joins to "#Foxi,1,A", which becomes "Foxi,1,A". Only one "#" is removed at each end.
		if (prefDev.endsWith("#"))
		{
			prefDev = prefDev.subSequence(0, prefDev.length() - 1).toString();
		}
		if (prefDev.startsWith("#"))
		{
			prefDev = prefDev.substring(1, prefDev.length());
		}
		PrefrenceHandler.setBundledDevices(DeviceActivity.this.getActivity().getApplicationContext(), null);
		PrefrenceHandler.setBundledDevices(DeviceActivity.this.getActivity().getApplicationContext(), prefDev);
		return tempNew;
	}

	/**
	 * Only exceptions thrown while posting are caught here; anything thrown later inside
	 * fillList's runnable is not.
	 */
	public void refillList()
	{
		try
		{
			Log.i("test", "Refill list");
			this.fillList();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		Log.i("test", "Device Activiyt onhiddenchanged called.");
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		Log.i("test", "Device Activiyt onDetach called.");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Log.i("test", "Device Activiyt onResume called.");
	}

	@Override
	public void onPause()
	{
		super.onPause();
		Log.i("test", "Device Activiyt onPause called.");
		// Depends on fillList's posted runnable having already created the adapter.
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * Looks up inside parentView, so it must only be called after onCreateView has inflated the
	 * layout.
	 */
	private Button initilizeComponents(int buttonId)
	{
		return (Button) this.parentView.findViewById(buttonId);
	}

	public void onSwipe()
	{
		Log.i("test", "Device Activiyt on swipe  called.");
	}
}
