/*
 * Builds a screen of eight buttons, and each one sends one fixed comma-separated text command by
 * SMS to the number stored through setTypeOfMessage, then shows a short toast. onCreateView uses
 * PrefrenceHandler.getDeviceLanguage to choose the layout and to choose which button group is
 * visible (buttons 1 to 6, or 7 and 8). It then attaches the listeners. They read the number field
 * only when clicked, so it may be set before or after the view is built.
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

public class Small_track_Set_Israel_provider extends Fragment {
	/**
	 * button1 to button6 form one group and button7 and button8 form the other; each group's
	 * visibility is switched together below.
	 */
	private Button button1,button2,button3,button4,button5,button6,button7,button8;
	/**
	 * Recipient for every command; it stays null until setTypeOfMessage is called and is handed to
	 * Utilities.sendSms as it stands.
	 */
	private String number = null;
	private View parentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// "en" and "es" inflate the same layout, and every other language code falls through to
		// the _he layout; the language is fetched again for each test.
		if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
			
				parentView = inflater.inflate(R.layout.control_set_israel_provider, container, false);
		 
			}else
				
				
			if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
		 
 			parentView = inflater.inflate(R.layout.control_set_israel_provider, container, false);
			
}else{
	
parentView = inflater.inflate(R.layout.control_set_israel_provider_he, container, false);
			
			
}


		/*******button******/

		button1 = (Button) parentView.findViewById(R.id.Golan_Telecom);
		// These lookups run against whichever layout was inflated, so every id must exist in both
		// the plain and the _he layout, or findViewById returns null and setVisibility below
		// fails.
		button2 = (Button) parentView.findViewById(R.id.cell_com);
		button3 = (Button) parentView.findViewById(R.id.orange);
		button4 = (Button) parentView.findViewById(R.id.you_phone);
		button5 = (Button) parentView.findViewById(R.id.home_cellular);
		button6 = (Button) parentView.findViewById(R.id.mobile);
		button7 = (Button) parentView.findViewById(R.id.spanish_claro);
		button8 = (Button) parentView.findViewById(R.id.spanish_movistar);
		
		
		
		// Israeli providers for English/Hebrew, Spanish providers otherwise
		if ((PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")) || 

				(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("iw"))
				) 
		{
			// Visibility uses a separate language test from the layout choice, so "iw" gets the
			// _he layout with buttons 1 to 6, "es" gets the plain layout with buttons 7 and 8, and
			// a code such as "fr" gets the _he layout with buttons 7 and 8.
			button1.setVisibility(View.VISIBLE);
			button2.setVisibility(View.VISIBLE);
			button3.setVisibility(View.VISIBLE);
			button4.setVisibility(View.VISIBLE);
			button5.setVisibility(View.VISIBLE);
			button6.setVisibility(View.VISIBLE);
			button7.setVisibility(View.GONE);
			button8.setVisibility(View.GONE);
		} else 
			
			
		{
			// GONE rather than INVISIBLE, so hidden buttons take no space in the layout.
			button1.setVisibility(View.GONE);
			button2.setVisibility(View.GONE);
			button3.setVisibility(View.GONE);
			button4.setVisibility(View.GONE);
			button5.setVisibility(View.GONE);
			button6.setVisibility(View.GONE);
			button7.setVisibility(View.VISIBLE);
			button8.setVisibility(View.VISIBLE);
			
			
		}
		
		
		
		
		
		
		
		// Every listener follows one pattern: a fixed command, Utilities.sendSms with the
		// application context and the current number, then a toast; no result is checked, so the
		// toast appears whenever the call returns.
		button7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String command = "S1,internet.ideasclaro";
				 Utilities.sendSms(getActivity()
				 .getApplicationContext(), number,"" + command);
				 
				
				 
				
				 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, 
						 Toast.LENGTH_SHORT).show();
			}
		});
		
		button8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String command = "S1,internet.movistar.cr,movistarcr,movistarcr";
				 Utilities.sendSms(getActivity()
				 .getApplicationContext(), number,"" + command);
				 
				
				 
				
				 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, 
						 Toast.LENGTH_SHORT).show();
			}
		});
		
		// Each command starts with S1 followed by either one field or three comma-separated
		// fields; only that tail differs between buttons.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String command = "S1,internet.golantelecom.net.il";
				 Utilities.sendSms(getActivity()
				 .getApplicationContext(), number,"" + command);
				 
				
				 
				
				 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, 
						 Toast.LENGTH_SHORT).show();
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String command = "S1,internetg";
				 Utilities.sendSms(getActivity()
				 .getApplicationContext(), number,"" + command);
				 
				
				 
				
				 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, 
						 Toast.LENGTH_SHORT).show();
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String command = "S1,uinternet,orange,orange";
				 Utilities.sendSms(getActivity()
				 .getApplicationContext(), number,"" + command);
				 
				
				 
				
				 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, 
						 Toast.LENGTH_SHORT).show();
			}
		});
		
		button4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String command = "S1,data.youphone.co.il";
				 Utilities.sendSms(getActivity()
				 .getApplicationContext(), number,"" + command);
				 
				
				 
				
				 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, 
						 Toast.LENGTH_SHORT).show();
			}
		});
		
		button5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String command = "S1,hcninternet";
				 Utilities.sendSms(getActivity()
				 .getApplicationContext(), number,"" + command);
				 
				
				 
				
				 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, 
						 Toast.LENGTH_SHORT).show();
			}
		});
		
		button6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same first field as button3's command but without its two trailing fields.
				String command = "S1,uinternet";
				 Utilities.sendSms(getActivity()
				 .getApplicationContext(), number,"" + command);
				 
				
				 
				
				 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, 
						 Toast.LENGTH_SHORT).show();
			}
		});
		
		
		
		
		
		
		
		

		return parentView;
	}

	/**
	 * Redirects all later commands without rebuilding the view, since the handlers read the field
	 * at click time.
	 */
	public void setTypeOfMessage(String number) {
		this.number = number;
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
