/*
 * Sends "V1,60S" from the antiarm button and "V0" from the antidisarm button by SMS to the number
 * from setTypeOfMessage, with a toast after each send. Unlike the other anti-jammer screens, the
 * arm command carries a second comma-separated field.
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

public class Small_track_movement_alert extends Fragment {
	private View parentView;
	private Button armanti, disarmanti;
	/**
	 * Read only inside the click handlers and stays null until setTypeOfMessage is called.
	 */
	private String number = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {


		// "en" and "es" share one layout, and every other language code uses the _he layout, which
		// must hold the same two ids.
		if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
			
			parentView = inflater.inflate(R.layout.control_anti_jammer, container, false);
	 
		}else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
			
			parentView = inflater.inflate(R.layout.control_anti_jammer, container, false);
	 
		}else{
			
			parentView = inflater.inflate(R.layout.control_anti_jammer_he, container, false);
		}
			armanti = (Button) parentView.findViewById(R.id.antiarm);
		disarmanti = (Button) parentView.findViewById(R.id.antidisarm);

		armanti.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String command = "V1,60S";
				 // Both fields go out as one fixed string; the toast follows without checking the
				 // result.
				 Utilities.sendSms(getActivity()
				 .getApplicationContext(), number,"" + command);
				
				 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms,
				 Toast.LENGTH_SHORT).show();
			}
		});
		disarmanti.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String command = "V0";
				Utilities.sendSms(getActivity()
				 .getApplicationContext(), number,"" + command);
				
				 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms,
				 Toast.LENGTH_SHORT).show();

			}
		});
		return parentView;
		
	

	}

	public void setTypeOfMessage(String number) {
		this.number = number;
		
		
	

	}

	

}
