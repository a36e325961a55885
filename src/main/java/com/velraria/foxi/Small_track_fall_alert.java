/*
 * Sends "FL1" from the antiarm button and "FL0" from the antidisarm button as SMS to the number
 * set through setTypeOfMessage, confirming each send with a toast. The screen is the same
 * anti-jammer layout used by the deep sleep and doze fragments.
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

public class Small_track_fall_alert extends Fragment {
	private View parentView;
	private Button armanti, disarmanti;
	/**
	 * Stays null until setTypeOfMessage runs; the handlers read it when clicked, not when the view
	 * is built.
	 */
	private String number = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {


		// "en" and "es" inflate the same layout; all other language codes inflate the _he variant,
		// which must carry the same button ids.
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
				String command = "FL1";
				 // The command is passed unchanged, and the toast follows without checking the
				 // send's outcome.
				 Utilities.sendSms(getActivity()
				 .getApplicationContext(), number,"" + command);
				
				 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms,
				 Toast.LENGTH_SHORT).show();
			}
		});
		disarmanti.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String command = "FL0";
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
