/*
 * Offers two buttons that each send a fixed command by SMS to the phone number set through
 * setTypeOfMessage, then show a short toast. The layout is picked by the saved device language,
 * and every layout supplies the same button ids.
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

public class small_track_gps_lost_alert extends Fragment{
	
	private View parentView;
	private Button armanti;
	private Button disarmanti;
	/**
	 * Null until setTypeOfMessage runs. The handlers read it on each click, not at view creation.
	 */
	private String number =null;
	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// "en" and "es" share one layout; every other language value inflates the _he one.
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
					// Here the arm button sends GR1 and the disarm button sends GR0, the reverse
					// digit order of the LED fragment.
					String command ="GR1";
					Utilities.sendSms(getActivity().getApplicationContext(), number, command + "");
					Toast.makeText(getActivity(),
							R.string.button_set_reminder_send_sms,
							Toast.LENGTH_SHORT).show();
					
				}
			});
		   
		   disarmanti.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String command ="GR0";
					Utilities.sendSms(getActivity().getApplicationContext(), number, command + "");
					Toast.makeText(getActivity(),
							R.string.button_set_reminder_send_sms,
							Toast.LENGTH_SHORT).show();
					
				}
			});
		   
		   	return parentView;
			   
	}
	
	public void setTypeOfMessage(String phoneNumber){
		number = phoneNumber;
	}

}
