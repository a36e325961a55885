/*
 * Fragment that inflates the reminder form, reads the two time fields and sends them by SMS to the
 * number given through setTypeOfMessage. The number has to be set before either button is pressed,
 * because sendSms takes it as the destination as it is.
 */
package com.velraria.foxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

/**
 * Sends Foxi's two reminder times, each as HHmm, with command 7; "Remove all" sends "7,0".
 */
public class SetReminderActivity extends Fragment {

	private EditText reminder1, reminder2;
	private Button btn_send, btn_remove_all;
	private View parentView;
	private String number = null;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// English and Spanish share one layout. Any other stored language, such as "iw", gets the
		// _he layout.
		if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
			parentView = inflater.inflate(R.layout.set_reminder_layout,
					container, false);
		}
		else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
			parentView = inflater.inflate(R.layout.set_reminder_layout,
					container, false);
		}
		else{
		parentView = inflater.inflate(R.layout.set_reminder_layout_he,
					container, false);
		}
		// Both layouts must define these same ids, since the lookups below do not depend on which
		// branch ran.
		reminder1 = (EditText) parentView.findViewById(R.id.edittext_reminder1);
		reminder2 = (EditText) parentView.findViewById(R.id.edittext_reminder2);
		btn_send = (Button) parentView.findViewById(R.id.button_set_reminder_send_sms);
		btn_remove_all = (Button) parentView.findViewById(R.id.button_set_reminder_remove_all);
		btn_send.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				String time1 = reminder1.getText().toString();
				String time2 = reminder2.getText().toString();

				// Only two empty fields are refused. One empty field still sends, so 0730 alone
				// gives "7,0730,". The text gets no format check.
				if (time1.equals("") && time2.equals("")){
					Toast.makeText(getActivity(),R.string.ID_ENTER_REMINDER, Toast.LENGTH_SHORT).show();
				}
				else {
					// For example 0730 and 1900 give "7,0730,1900".
					Utilities.sendSms(getActivity().getApplicationContext(), number, "7,"+time1+","+time2);
					Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
				}
			}
		});
		btn_remove_all.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Remove all needs no input and is never refused.
				Utilities.sendSms(getActivity().getApplicationContext(), number, "7,0");
				Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
			}
		});
		return parentView;
	}

	/**
	 * Sets the SMS destination, which stays null until this is called.
	 */
	public void setTypeOfMessage(String num){
		number = num;
	}

	/**
	 * Because this instance is kept by getFragmentObject and reused, text typed before leaving the
	 * screen would otherwise still be there on return.
	 */
	@Override
	public void onResume() {
		// Fields are emptied on every resume, as on the change-password screen.
		reminder2.getText().clear();
		reminder1.getText().clear();
		super.onResume();
	}
}
