/*
 * Shows two buttons that each send a fixed text command by SMS to a phone number, then confirm
 * with a short toast. The host sets the number through setTypeOfMessage. onCreateView picks a
 * layout by the saved device language and wires both buttons, which read the number only when
 * clicked.
 */
package com.velraria.foxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

public class Small_track_shut_down_led extends Fragment{
	
	private View parentView;
	private Button armanti;
	private Button disarmanti;
	/**
	 * Stays null until setTypeOfMessage is called. The click handlers read it at click time, so
	 * setting it after the view is created still takes effect.
	 */
	private String number=null;
	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Both "en" and "es" inflate the same layout; any other language value falls through to
		// the _he layout.
		if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en"))
		{
			parentView = inflater.inflate(R.layout.control_anti_jammer,container,
					false); 
		}
		
		else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es"))
		{
			parentView = inflater.inflate(R.layout.control_anti_jammer,container,
					false); 
		}
		else{
		 parentView = inflater.inflate(R.layout.control_anti_jammer_he,container,
				false);
		}
		
		armanti = (Button) parentView.findViewById(R.id.antiarm);
		disarmanti = (Button) parentView.findViewById(R.id.antidisarm);
		
		   armanti.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The arm button sends LED0 and the disarm button below sends LED1.
					String command ="LED0";
					Utilities.sendSms(getActivity().getApplicationContext(), number, command + "");
					Toast.makeText(getActivity(),
							R.string.button_set_reminder_send_sms,
							Toast.LENGTH_SHORT).show();
					
				}
			});
		   
		   disarmanti.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String command ="LED1";
					Utilities.sendSms(getActivity().getApplicationContext(), number, command + "");
					Toast.makeText(getActivity(),
							R.string.button_set_reminder_send_sms,
							Toast.LENGTH_SHORT).show();
					
				}
			});
		   
		   
		return parentView;
		   
		
	}
	
	public void setTypeOfMessage(String phoneNumber)
	{
		number = phoneNumber;
	}

}
