/*
 * Password-check screen that compares the text typed into the field with the password stored by
 * PrefrenceHandler. On an exact match it asks the FoxiMainPage host to show fragment 9 and hides
 * the keyboard. A wrong or empty entry produces no visible response. All three language branches
 * inflate the same layout.
 */
package com.velraria.foxi;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velraria.foxi.util.PrefrenceHandler;

public class Setting_password extends Fragment {

	private View parentView;
	private EditText editView;
	private Button button;
	LinearLayout llBottom;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext()).equals("en")) {
			parentView = inflater.inflate(R.layout.setting_setpassword,
					container, false);
		} else if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext()).equals("es")) {

			parentView = inflater.inflate(R.layout.setting_setpassword,
					container, false);
		} else {
			parentView = inflater.inflate(R.layout.setting_setpassword,
					container, false);
		}

		editView = (EditText) parentView
				.findViewById(R.id.editText_SettingSetPassword);
		button = (Button) parentView
				.findViewById(R.id.button_SettingSetPassword_request);

		button.setOnClickListener(new View.OnClickListener() {

			private String getPassword;
			private String getPrevPass;

			public void onClick(View arg0) {

				try {
					getPassword = editView.getText().toString();

					getPrevPass = PrefrenceHandler.getPasword(getActivity());

					// Empty input is ignored without a message, and the comparison is exact and
					// case-sensitive.
					if (!getPassword.equals("")) {
						if (getPassword.equals(getPrevPass)) {
							// Show the device list
							((FoxiMainPage) getActivity())
									.showFragment(9);

							new FoxiMainPage();

							InputMethodManager imm = (InputMethodManager) getActivity()
									.getSystemService(
											Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(getView()
									.getWindowToken(), 0);
						} 

					}

				} catch (Exception ex) {
					// Any exception during the check, such as a failed cast when the host is not
					// FoxiMainPage, is only printed.
					ex.printStackTrace();
				}
			}
		});

		return parentView;
	}

	@Override
	public void onResume() {
		// The field is cleared on every resume so an entered password is not shown when the screen
		// comes back.
		editView.getText().clear();
		super.onResume();
	}

}
