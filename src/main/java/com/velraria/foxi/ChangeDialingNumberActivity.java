/*
 * Fragment form that sends up to three phone numbers plus a password to a device by SMS. The
 * caller sets the destination through setTypeOfMessage before the user presses save. onCreateView
 * inflates the layout shared by "en" and "es", or the _he layout for any other language code. The
 * save listener then checks the fields and builds a comma-separated message whose first field is
 * 1.
 */
package com.velraria.foxi;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

public class ChangeDialingNumberActivity extends Fragment {
	
	private EditText number1,number2,number3,password;
	private Button btn_save;
	private View parentView;
	/**
	 * SMS destination, null until setTypeOfMessage is called. The save button sends to whatever is
	 * held here at click time.
	 */
	private String number=null;

	
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
			parentView = inflater.inflate(R.layout.change_dialing_layout,
					container, false);
		}
		else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
			parentView = inflater.inflate(R.layout.change_dialing_layout,
					container, false);
		}
		else{
		parentView = inflater.inflate(R.layout.change_dialing_layout_he,
					container, false);
		}
		number1 = (EditText) parentView.findViewById(R.id.edittext_change_dialing_number1);	
		number2 = (EditText) parentView.findViewById(R.id.edittext_change_dialing_number2);	
		number3 = (EditText) parentView.findViewById(R.id.edittext_change_dialing_number3);	
		password = (EditText) parentView.findViewById(R.id.edittext_password);
		btn_save = (Button) parentView.findViewById(R.id.button_change_dialing_number_save);
		btn_save.setOnClickListener(new OnClickListener(){
			private Object context;

			@Override
			public void onClick(View v) {
				String num1 = number1.getText().toString();
				String num2 = number2.getText().toString();
				String num3 = number3.getText().toString();
				String pass = password.getText().toString();
				
				// At least one of the three numbers is required, and then the password. Each
				// missing case only shows a toast and sends nothing.
				if (num1.equals("") && num2.equals("") && num3.equals("") ){ 
					Toast.makeText(getActivity(),R.string.Add_ID_ENTER_PHONE_number, Toast.LENGTH_SHORT).show();
				}
				else if(pass.equals("")){
					Toast.makeText(getActivity(),R.string.ID_ENTER_PHONE, Toast.LENGTH_SHORT).show();
				}
				else {
					// Empty number fields keep their commas so every field stays in a fixed
					// position. For example, password 1234 with only the first number 555 gives
					// "1,1234,555,,".
					Utilities.sendSms(getActivity().getApplicationContext(), number, "1"+","+pass+","+num1+","+num2+","+num3);
					Log.i("send sms", "1"+num1+","+num2+num3);
					Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
					// The keyboard is hidden after sending, but the fields keep their text, unlike
					// the password screens, which clear theirs.
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
				}
				
			}
		}); 
		return parentView;
	}
	
	/**
	 * Sets only the SMS destination number. It must be called before save is pressed, or number
	 * stays null.
	 */
	public void setTypeOfMessage(String num){
		number = num;
	}
	

	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onResume() {
		
		
		super.onResume();
	}

	

}
