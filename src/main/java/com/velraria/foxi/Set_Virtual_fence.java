/*
 * Collects an on/off choice and two fence values and sends them as one SMS command to the number
 * given through setTypeOfMessage. onCreateView picks the layout and spinner item layout by the
 * stored language. The Save handler then checks that both fields are filled, sends the message,
 * clears the fields and hides the keyboard. onResume also clears both fields whenever the fragment
 * comes back.
 */
package com.velraria.foxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

public class Set_Virtual_fence extends Fragment {

	private Spinner spOnOFF;
	private Button btSave;
	private EditText etFrence1, etFrence2;
	private ArrayAdapter<CharSequence> adapter;
	private String NumberDetails = null;
	private View parentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en"))
		 {
			parentView = inflater.inflate(R.layout.control_set_virtual_fence, container,
					false);
		 }
		else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es"))
		 {
			parentView = inflater.inflate(R.layout.control_set_virtual_fence, container,
					false);
		} else {
			 parentView = inflater.inflate(R.layout.control_set_virtual_fence_he, container, false);
		 }
		
		spOnOFF = (Spinner) parentView.findViewById(R.id.fence);
		etFrence1 = (EditText) parentView.findViewById(R.id.fence1);
		etFrence2 = (EditText) parentView.findViewById(R.id.fence2);
		btSave = (Button) parentView.findViewById(R.id.button1);
			
		if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en"))
		 {
			adapter = ArrayAdapter.createFromResource(
					getActivity(), R.array.foxi_array_onoff,
					android.R.layout.simple_spinner_item);
			
		 }
		else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es"))
		 {
			adapter = ArrayAdapter.createFromResource(
					getActivity(), R.array.foxi_array_onoff,
					android.R.layout.simple_spinner_item);
		 }
		else
			adapter = ArrayAdapter.createFromResource(
                    getActivity(), R.array.foxi_array_onoff,
                  R.layout.simple_spinner_item_he);
	
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spOnOFF.setAdapter(adapter);
		
		btSave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				getActivity().getResources().getStringArray(
						R.array.foxi_array_onoff);
				// Spinner positions start at 0, so the increment makes the first entry "1" and the
				// second "2". With the second entry and fields "100" and "200", the message is
				// "4,2,100,200".
				Integer selectedindex = spOnOFF.getSelectedItemPosition();
				selectedindex++;
				String onOFF = selectedindex.toString();
				String fence1 = etFrence1.getText().toString();
				String fence2 = etFrence2.getText().toString();
				// Fence 1 is checked first, so when both fields are empty only the first hint
				// toast appears and nothing is sent.
				if(fence1.equals("")){
					Toast.makeText(getActivity(),
							R.string.edittext_change_dialing_number3_set__hint,
							Toast.LENGTH_SHORT).show();
				}
				else if(fence2.equals("")){
					Toast.makeText(getActivity(),
							R.string.edittext_change_dialing_number4_set__hint,
							Toast.LENGTH_SHORT).show();
				}
				else{
					// Command 4: 1-based on/off choice followed by both fence values
					Utilities.sendSms(
							getActivity().getApplicationContext(),
							NumberDetails, "4," + onOFF + "," + fence1
									+ "," + fence2);
					Toast.makeText(getActivity(),
							R.string.button_set_reminder_send_sms,
							Toast.LENGTH_SHORT).show();
					Log.i("smssend", "4," + onOFF);
					etFrence1.getText().clear();
					etFrence2.getText().clear();
					InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
					// getView() is the view returned from onCreateView, and its window token lets
					// the keyboard close after a successful send. Because the fields were just
					// cleared, a second tap shows the first hint instead of resending.
					imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
				}
			}
		});	
		return parentView;
	}

	/**
	 * NumberDetails stays null until this is called, and the Save handler passes whatever value it
	 * holds to sendSms.
	 */
	public void setTypeOfMessage(String DialingNumber) {
		this.NumberDetails = DialingNumber;
	}
	
	@Override
	public void onResume() {
		// onResume runs after onCreateView, so both fields exist here, and clearing them drops any
		// partly typed values when the user returns.
		etFrence1.getText().clear();
		etFrence2.getText().clear();
		super.onResume();
	}

}
