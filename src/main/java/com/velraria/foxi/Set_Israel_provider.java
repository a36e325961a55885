/*
 * Lets the user set a tracking device's mobile data provider by tapping a provider button, and
 * each button sends a fixed SMS command to the device's phone number. The target number and device
 * name are read from preferences when the view is created. setTypeOfMessage can replace them and
 * also stores them for later views. The stored language picks the layout and which buttons are
 * visible. The two buttons shown for other languages build their command from the device name,
 * while the other six send a constant two-digit code.
 */
package com.velraria.foxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

public class Set_Israel_provider extends Fragment {

	private View parentView;
	private String Number = null;
	private Button button1,button2,button3,button4,button5,button6,button7,button8;
	private String selected_device = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reading both values here means a view built after setTypeOfMessage picks up the number
		// and device name it stored.
		selected_device = PrefrenceHandler
				.getselectdevice_one(getActivity());
		Number = PrefrenceHandler.getnumber_one(getActivity());
		// Only a language other than "en" and "es" selects the _he layout, and every id looked up
		// below has to exist in both layout variants.
		if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en"))
		 {
		parentView = inflater.inflate(R.layout.control_set_israel_provider,
				container, false);
		 }
		else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es"))
		 {
		parentView = inflater.inflate(R.layout.control_set_israel_provider,
					container, false);
		 }
		else {
			parentView = inflater.inflate(R.layout.control_set_israel_provider_he,
					container, false);
		}
		button1=(Button)parentView.findViewById(R.id.Golan_Telecom);
		button2=(Button)parentView.findViewById(R.id.cell_com);
		button3=(Button)parentView.findViewById(R.id.orange);
		button4=(Button)parentView.findViewById(R.id.you_phone);
		button5=(Button)parentView.findViewById(R.id.home_cellular);
		button6=(Button)parentView.findViewById(R.id.mobile);
		button7=(Button)parentView.findViewById(R.id.spanish_claro);
		button8=(Button)parentView.findViewById(R.id.spanish_movistar);
		
		// Israeli providers for English/Hebrew, Spanish-speaking providers otherwise
		if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en") || PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("iw"))
		 {
			button1.setVisibility(View.VISIBLE);
			button2.setVisibility(View.VISIBLE);
			button3.setVisibility(View.VISIBLE);
			button4.setVisibility(View.VISIBLE);
			button5.setVisibility(View.VISIBLE);
			button6.setVisibility(View.VISIBLE);
			button7.setVisibility(View.GONE);
			button8.setVisibility(View.GONE);
		 }
		else{
			button1.setVisibility(View.GONE);
			button2.setVisibility(View.GONE);
			button3.setVisibility(View.GONE);
			button4.setVisibility(View.GONE);
			button5.setVisibility(View.GONE);
			button6.setVisibility(View.GONE);
			button7.setVisibility(View.VISIBLE);
			button8.setVisibility(View.VISIBLE);
		}
		button7.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// The default command starts with 8. The names in the first test switch the prefix
				// to 13, and the names in the second test switch to a 9 form that adds the
				// provider name and two trailing empty fields. Example: with a name matching the
				// second test, the message is "9,claro,internet.ideasclaro,,".
				String button = "8,internet.ideasclaro"; ;
				
				if(selected_device.equals("iTrack Plus") || selected_device.equals("אייטרק פלוס"))	
				button = "13,internet.ideasclaro";
				else if(selected_device.equals("Foxi") || selected_device.equals("שעון פוקסי") || selected_device.equals("Reloj Foxi"))
				button = "9,claro,internet.ideasclaro,,";
				
				// The same confirmation string resource is shown after the send call for all eight
				// buttons.
				Utilities.sendSms(getActivity().getApplicationContext(),
							Number, button + "");
					Toast.makeText(getActivity(),
							R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT)
							.show();	
					
			}
		});
		
		button8.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Uses the same device-name selection as the other button, with the user and
				// password fields filled in: an unmatched name sends the 8 form, and a name from
				// the first test sends the 13 form.
				String button = "8,internet.movistar.cr,movistarcr,movistarcr"; ;
				
				if(selected_device.equals("iTrack Plus") || selected_device.equals("אייטרק פלוס"))	
				button = "13,internet.movistar.cr,movistarcr,movistarcr";
				else if(selected_device.equals("Foxi") || selected_device.equals("שעון פוקסי") || selected_device.equals("Reloj Foxi"))
				button = "9,movistar,internet.movistar.cr,movistarcr,movistarcr";
				
				Utilities.sendSms(getActivity().getApplicationContext(),
							Number, button + "");
					Toast.makeText(getActivity(),
							R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT)
							.show();	
					
			}
		});
	
		button1.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Each of the six buttons shown for "en" and "iw" sends only its two-digit code,
				// "01" through "06" in button order, regardless of the selected device.
				String button = "01";
					Utilities.sendSms(getActivity().getApplicationContext(),
							Number, button + "");
					Toast.makeText(getActivity(),
							R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT)
							.show();	
					
			}
		});
	button2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				String button = "02";
					Utilities.sendSms(getActivity().getApplicationContext(),
							Number, button + "");
					Toast.makeText(getActivity(),
							R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT)
							.show();	
					
			}
		});
	
	button3.setOnClickListener(new Button.OnClickListener() {
		public void onClick(View v) {
			String button = "03";
				Utilities.sendSms(getActivity().getApplicationContext(),
						Number, button + "");
				Toast.makeText(getActivity(),
						R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT)
						.show();	
				
		}
	});
	
	button4.setOnClickListener(new Button.OnClickListener() {
		public void onClick(View v) {
			String button = "04";
				Utilities.sendSms(getActivity().getApplicationContext(),
						Number, button + "");
				Toast.makeText(getActivity(),
						R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT)
						.show();	
				
		}
	});

	button5.setOnClickListener(new Button.OnClickListener() {
		public void onClick(View v) {
			String button = "05";
				Utilities.sendSms(getActivity().getApplicationContext(),
						Number, button + "");
				Toast.makeText(getActivity(),
						R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT)
						.show();	
				
		}
	});

	button6.setOnClickListener(new Button.OnClickListener() {
		public void onClick(View v) {
			String button = "06";
				Utilities.sendSms(getActivity().getApplicationContext(),
						Number, button + "");
				Toast.makeText(getActivity(),
						R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT)
						.show();	
				
		}
	});
		return parentView;
	}

	/**
	 * Updates the in-memory fields and the preferences together, so both the open view's click
	 * handlers and any later onCreateView use the new number and device name. It passes
	 * getActivity() to the preference helper, so it expects the fragment to be attached.
	 */
	public void setTypeOfMessage(String number, String selected_device_name) {
		this.Number = number;
		selected_device = selected_device_name;
		PrefrenceHandler.setselectdevice_one(getActivity(),
				selected_device_name);
		PrefrenceHandler.setnumber_one(getActivity(), number);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
