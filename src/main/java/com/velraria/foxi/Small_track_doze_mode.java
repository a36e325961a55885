/*
 * Reuses the control_anti_jammer layouts for two buttons that send fixed SMS commands to the
 * number from setTypeOfMessage: antiarm sends "PS1" and antidisarm sends "PS0", and each send is
 * followed by a toast.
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

public class Small_track_doze_mode extends Fragment {
	private View parentView;
	private Button armanti, disarmanti;
	/**
	 * Looked up only inside the click handlers, so it can be set at any time before a click; it
	 * stays null otherwise.
	 */
	private String number = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {


		// Only "en" and "es" select the plain layout and every other code selects the _he one; the
		// two button lookups below assume both define the same ids.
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
				String command = "PS1";
				 // The toast is shown after this call returns, with no check of whether the
				 // message went out.
				 Utilities.sendSms(getActivity()
				 .getApplicationContext(), number,"" + command);
				
				 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms,
				 Toast.LENGTH_SHORT).show();
			}
		});
		disarmanti.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String command = "PS0";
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
