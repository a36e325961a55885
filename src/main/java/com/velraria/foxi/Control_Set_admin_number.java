/*
 * Collects up to three phone numbers and a password, and sends them as one comma-separated SMS
 * command to the number set by setTypeOfMessage. onCreateView picks a layout by device language,
 * binds the four inputs and wires the save button. The save listener validates the input, then
 * sends, shows a toast and hides the keyboard. onResume empties all four inputs, so any values
 * left after a send are cleared whenever the fragment resumes.
 */
package com.velraria.foxi;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class Control_Set_admin_number extends Fragment {

	/**
	 * SMS destination, read at click time; null until setTypeOfMessage stores a value.
	 */
	public String number = null;

    private EditText number1,number2,number3,password;
	private Button btn_save;
	private View parentView;

	public Control_Set_admin_number() {
		// Empty constructor required for fragment subclasses
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


	
		// "en" and "es" share one layout; all other languages use the _he layout, which needs the
		// same view ids as the lookups below.
		if (PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")) {
            parentView = inflater.inflate(R.layout.set_admin_number, container, false);
		}else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
            parentView=inflater.inflate(R.layout.set_admin_number,container,false);
        } else{
            parentView=inflater.inflate(R.layout.set_admin_number_he,container,false);
        }



		number1 = (EditText) parentView.findViewById(R.id.edittext_change_dialing_number1);
		number2 = (EditText) parentView.findViewById(R.id.edittext_change_dialing_number2);
        number3 = (EditText) parentView.findViewById(R.id.edittext_change_dialing_number3);
		password = (EditText) parentView.findViewById(R.id.edittext_password);
		btn_save = (Button) parentView.findViewById(R.id.button_change_dialing_number_save);

	
		
		
		
		btn_save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

                String num1 = number1.getText().toString();
                String num2 = number2.getText().toString();
                String num3 = number3.getText().toString();
                String pass = password.getText().toString();


				// Rejects the input only when all three numbers are empty, so one filled number is
				// enough; the password is checked only after that.
				if (num1.equals("") && num2.equals("") && num3.equals("")) {

					Toast.makeText(getActivity(), R.string.Add_ID_ENTER_PHONE_number, Toast.LENGTH_SHORT).show();
				} else if (pass.equals("")) {
					Toast.makeText(getActivity(), R.string.ID_ENTER_PHONE,
							Toast.LENGTH_SHORT).show();
				} else {
					
					// Body is "1", the password, then the three numbers, with empty numbers kept
					// as blank slots: password "1234", num1 "555" and the rest empty give
					// "1,1234,555,,".
					Utilities.sendSms(getActivity().getApplicationContext(), number, ""+1 + "," + pass + "," + num1+ "," + num2 + "," + num3);
					Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
	
					// Hides the soft keyboard using the window token of the fragment's root view,
					// which exists here because the click comes from a view inside it.
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

					// Fields are kept for "en" and "iw", cleared for the other languages
					if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")
                    || PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("iw")){
					}else{
					
					number2.getText().clear();
                    number1.getText().clear();
                    number3.getText().clear();
                    password.getText().clear();
				}}
			}
		});

		return parentView;
	}

	/**
	 * Sets the phone number the commands are sent to by SMS.
	 *
	 * @param mobile2
	 */
	public void setTypeOfMessage(String mobile2) {
		this.number= mobile2;
	}


	@Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		
		super.onCreateContextMenu(menu, v, menuInfo);
	}	
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		// Runs on every resume, including the first one right after onCreateView, and relies on
		// the fields bound there.
		number2.getText().clear();
        number1.getText().clear();
        number3.getText().clear();
        password.getText().clear();

		super.onResume();
	}
	
}
