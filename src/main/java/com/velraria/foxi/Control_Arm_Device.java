/*
 * Fragment with arm and disarm buttons that each send a fixed SMS to the number set by
 * setTypeOfMessage: "5" to arm and "5,0" to disarm. The layout is the one shared by "en" and "es",
 * or the _he one for any other language code.
 */
package com.velraria.foxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

public class Control_Arm_Device extends Fragment {
	
	private Button armc,disarmc;
	private View parentView;
	/**
	 * Read when a button is tapped, not when the view is built, so it may be set after
	 * onCreateView.
	 */
	private String number=null;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
			parentView = inflater.inflate(R.layout.control_arm_disarms,
					container, false);
		}
		else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
			parentView = inflater.inflate(R.layout.control_arm_disarms,
					container, false);
		}
		else{
		parentView = inflater.inflate(R.layout.control_arm_disarms_he,
					container, false);
		}
		 armc = (Button) parentView.findViewById(R.id.arm);
		 disarmc = (Button) parentView.findViewById(R.id.disarm);
		
		armc.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				// Every tap sends again, and nothing stops repeated sends.
				String num1 = "5";
				
				Utilities.sendSms(getActivity().getApplicationContext(), number, ""+num1);
				Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
				}
		});
		disarmc.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Disarm reuses the arm code with a trailing ",0" field.
				String num2 = "5,0";
				
				Utilities.sendSms(getActivity().getApplicationContext(), number, ""+num2);
				Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
				}
		}); 
		return parentView;
	}
	
	/**
	 * Sets the destination only, since both bodies are fixed.
	 */
	public void setTypeOfMessage(String num){
		number = num;
	}

	

	

}
