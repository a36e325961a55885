/*
 * Fragment form that sends an old and a new password to a device by SMS. A caller configures the
 * message type and destination through setTypeOfMessage. The save listener then checks both fields
 * and sends "type,old,new". The layout follows the stored language code, and both fields are
 * cleared after sending and on every resume.
 */
package com.velraria.foxi;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

public class ChangePasswordActivity extends Fragment {
	
	private EditText number1,number2;
	private Button btn_save; 
	private View parentView;
	private String number=null;
	/**
	 * Leading field of every message sent. It stays 0 unless setTypeOfMessage is called.
	 */
	private int typeOfMesg=0;
	private TextView test;
	

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
			parentView = inflater.inflate(R.layout.change_password_layout,
					container, false);
		}
		else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
			parentView = inflater.inflate(R.layout.change_password_layout,
					container, false);
		}
		else{
		parentView = inflater.inflate(R.layout.change_password_layout_he,
					container, false);
		}
		number1 = (EditText) parentView.findViewById(R.id.edittext_reminder1);	
		number2 = (EditText) parentView.findViewById(R.id.edittext_reminder2);	
		btn_save = (Button) parentView.findViewById(R.id.button_set_reminder_remove_all);
		btn_save.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				String num1 = number1.getText().toString();
				String num2 = number2.getText().toString();
				
				// The old password is checked first, so when both fields are empty only the
				// old-password toast appears.
				if (num1.equals("")){ 
					Toast.makeText(getActivity(),R.string.OLD_PASSWORD, Toast.LENGTH_SHORT).show();
				}
				else  if (num2.equals("")){ 
					Toast.makeText(getActivity(),R.string.NEW_PASSWORD, Toast.LENGTH_SHORT).show();
				}
				else {
					// For example, type 3, old 1111 and new 2222 give "3,1111,2222". The
					// destination is whatever the two-argument setter stored.
					Utilities.sendSms(getActivity().getApplicationContext(), number, ""+typeOfMesg+","+num1+","+num2);
					Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
					number2.getText().clear();
					number1.getText().clear();
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
				}
			}
		}); 
		return parentView;
	}
	
	/**
	 * Changes only the type. The destination stays whatever was set before, or null if it was
	 * never set.
	 */
	public void setTypeOfMessage(int typ){
		typeOfMesg = typ;
	}
	/**
	 * Sets both the leading message field and the SMS destination in one call.
	 */
	public void setTypeOfMessage(int typ,String num){
		typeOfMesg = typ;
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
		
		// Clearing on resume keeps typed passwords from showing again when the user returns to
		// this screen.
		number2.getText().clear();
		number1.getText().clear();
		super.onResume();
	}


}
