/*
 * Same password-change form as the other password fragment, but inflating the _foxi layouts. The
 * caller sets the message type and destination, and the save listener requires both fields, sends
 * one comma-separated SMS, then clears the form. The fields are also cleared whenever the fragment
 * resumes, and the keyboard is dismissed after a send.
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

public class ChangePasswordActivityFoxi extends Fragment {

	private EditText number1, number2;
	private Button btn_save;
	private View parentView;
	private String number = null;
	/**
	 * First field of the SMS body. It is 0 by default and is replaced by either setTypeOfMessage
	 * overload.
	 */
	private int typeOfMesg = 0;
	private TextView test;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// "en" and "es" share one layout, and any other language code gets the _he variant, which
		// must contain the same view ids for the lookups below.
		if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext()).equals("en")) {
			parentView = inflater.inflate(
					R.layout.change_password_layout_foxi, container, false);
		} else if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext()).equals("es")) {
			parentView = inflater.inflate(
					R.layout.change_password_layout_foxi, container, false);
		} else {
			parentView = inflater.inflate(
					R.layout.change_password_layout_foxi_he, container, false);
		}

		number1 = (EditText) parentView.findViewById(R.id.edittext_reminder1);
		number2 = (EditText) parentView.findViewById(R.id.edittext_reminder2);
		btn_save = (Button) parentView
				.findViewById(R.id.button_set_reminder_remove_all);
		btn_save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String num1 = number1.getText().toString();
				String num2 = number2.getText().toString();

				// Checks run in order, old then new, and either empty field stops the send with a
				// toast.
				if (num1.equals("")) {
					Toast.makeText(
							getActivity(),
							R.string.OLD_PASSWORD, 
							Toast.LENGTH_SHORT)
							.show();
				} else if (num2.equals("")) {
					Toast.makeText(
							getActivity(),
							R.string.NEW_PASSWORD,
							Toast.LENGTH_SHORT)
							.show();
				} else {
					// With type 0, old abc and new xyz, the body is "0,abc,xyz". A comma inside a
					// password would shift the fields that follow it.
					Utilities.sendSms(getActivity().getApplicationContext(),
							number, "" + typeOfMesg + "," + num1 + "," + num2); // message type, old password, new password
					Toast.makeText(getActivity(),
							R.string.button_set_reminder_send_sms,
							Toast.LENGTH_SHORT).show();
					number2.getText().clear();
					number1.getText().clear();
					InputMethodManager imm = (InputMethodManager) getActivity()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
				}
			}
		});
		return parentView;
	}

	/**
	 * Sets only the type. The number stays null unless the two-argument overload has run.
	 */
	public void setTypeOfMessage(int typ) {
		typeOfMesg = typ;
	}

	public void setTypeOfMessage(int typ, String num) {
		typeOfMesg = typ;
		number = num;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {

		// Runs before super.onResume, so both fields are empty again each time the screen comes
		// back.
		number2.getText().clear();
		number1.getText().clear();
		super.onResume();
	}

}
