/*
 * Collects up to three phone numbers and sends them in a single SMS through Utilities.sendSms, as
 * a comma-separated body starting with "1". The destination is the number field, which in this
 * class is assigned only by setTypeOfMessage. The host must therefore call setTypeOfMessage before
 * the save button is pressed. The layout follows the stored language, with the Hebrew layout used
 * for anything other than "en" and "es".
 */
package com.velraria.foxi;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

public class Small_Track_set_admin_number extends Fragment{

	private View parentView;
	private EditText number1,number2,number3;
	private Button btn_save;
	private String  number = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Check for language setting to inflate layout accordingly
		
		
		if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext()).equals("en")) {
			
			 parentView = inflater.inflate(R.layout.small_set_admin_number, container, false);
			
			

		} else if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext()).equals("es")) {

			parentView = inflater.inflate(R.layout.small_set_admin_number, container, false);

		} else {

			parentView = inflater.inflate(R.layout.small_set_admin_number_he, container, false);
			
		}


		number1 = (EditText) parentView.findViewById(R.id.edittext_change_dialing_number1);
		number2 = (EditText) parentView.findViewById(R.id.edittext_change_dialing_number2);
		number3 = (EditText) parentView.findViewById(R.id.edittext_change_dialing_number3);
		btn_save = (Button) parentView.findViewById(R.id.button_change_dialing_number_save);

		
		btn_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {



				String num1 = number1.getText().toString();
				String num2 = number2.getText().toString();			
				String num3 = number3.getText().toString();

				// Sending is blocked only when all three fields are empty, so a single filled
				// field is enough.
				if(num1.equals("") && num2.equals("") && num3.equals(""))
				{
					Toast.makeText(getActivity(), R.string.Add_ID_ENTER_PHONE_number, Toast.LENGTH_SHORT).show();

				}

				else
				{	    	
					
					
					// Empty fields still take a slot in the body. For example, num1 "111", num2
					// empty and num3 "333" produce "1,111,,333".
					Utilities.sendSms(getActivity().getApplicationContext(),number,"1"+","+num1+","+num2+","+num3);

					Log.i("send sms", "1"+num1+","+num2+num3);
					
					Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();

					// After sending, the fields are cleared only when the stored language is
					// neither "en" nor "iw". In English and Hebrew the entered numbers stay
					// visible until the next resume.
					if (PrefrenceHandler.getDeviceLanguage(
							getActivity().getApplicationContext()).equals("en") ||
							(PrefrenceHandler.getDeviceLanguage(
									getActivity().getApplicationContext()).equals("iw"))) {

					}
					else{
						number2.getText().clear();
						number1.getText().clear();
						number3.getText().clear();

					}
					// Hiding the keyboard requires getView() to be non-null, so the fragment's
					// view must still exist when the click runs.
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
				}
			}
		});

		return parentView;
	}
	/**
	 * This sets the SMS destination that the save button's click handler reads.
	 */
	public void setTypeOfMessage(String type) {
		this.number = type;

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
	
	@Override
	public void onResume() {
		// The three fields are cleared on every resume, whatever the language.
		number2.getText().clear();
		number1.getText().clear();
		number3.getText().clear();
		super.onResume();
	}
}
