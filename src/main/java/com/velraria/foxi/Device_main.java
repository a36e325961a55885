/*
 * Shows the devices screen and inflates the _he layout for languages other than en and es. The add
 * button asks the hosting FoxiMainPage to show fragment 8. The buy button places a call to a fixed
 * number through Utilities.makeCall, and it is shown only for en and iw.
 */
package com.velraria.foxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

/**
 * Devices screen with buttons to add a device and to call for buying one.
 */
public class Device_main extends Fragment {
	private View parentView;
	private Button add,buy;
	private Device_AddClick DMFragment;
	
	
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
      Bundle savedInstanceState) {  

		 if (PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")) {
	            parentView = inflater.inflate(R.layout.device_main, container, false);    
	        } else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")) {
	        	  parentView = inflater.inflate(R.layout.device_main, container, false);    
	        }else{
	        	 parentView = inflater.inflate(R.layout.device_main_he, container, false);    
	        }
		 
		 add = (Button)parentView.findViewById(R.id.addDive);
		 buy = (Button)parentView.findViewById(R.id.buyDevice);
		 
		 // es hides the buy button, and so does any language other than en or iw.
		 if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")|| PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("iw")){
				buy.setVisibility(View.VISIBLE);
			}else{
				buy.setVisibility(View.GONE);
			}
		 
		 add.setOnClickListener(new View.OnClickListener()
		 {

			@Override
			public void onClick(View v) {
				// If the hosting activity is not a FoxiMainPage, the cast throws and the exception
				// is only logged.
				try{
					((FoxiMainPage)getActivity()).showFragment(8);
					
				}catch(Exception e)
				{
					e.printStackTrace();
				}
				
			}
			 
		 });
		 
		 buy.setOnClickListener(new View.OnClickListener()
		 {

			@Override
			public void onClick(View v) {
				try
				{
					// Errors from placing the call are logged and the screen stays as it is.
					Utilities.makeCall(getActivity(), "+15555550100");
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			 
		 });

		 return parentView;
	}
}
