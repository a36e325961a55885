/*
 * Fragment that sends two commands by SMS to the number set through setTypeOfMessage. The button
 * bound to R.id.Uncutengine sends "8,0" at once. The other button opens a non-cancelable dialog
 * that asks for a password and sends "8,<password>" only once one is entered. The dialog's button
 * work is posted to the fragment's Handler, so it runs after the click callback returns.
 */
package com.velraria.foxi;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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

public class Control_CutEngine extends Fragment {
	
	private Button cutoutc,uncutoutc;
	private View parentView;
	private String number=null;
	/**
	 * Recreated on each tap of the cut button, so every dialog starts with an empty password
	 * field.
	 */
	private Dialog dialog;
	private EditText optionpass;
	 private Context mContext;
	 Handler handler=new Handler();
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
			parentView = inflater.inflate(R.layout.control_cutengine,
					container, false);		
		}
		else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
			parentView = inflater.inflate(R.layout.control_cutengine,
					container, false);		
		}
		else{
		parentView = inflater.inflate(R.layout.control_cutengine_he,
					container, false);		
		}
		 cutoutc = (Button) parentView.findViewById(R.id.cutengine);
		 uncutoutc = (Button) parentView.findViewById(R.id.Uncutengine);
		
		cutoutc.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				dialog = new Dialog(getActivity());
				 openSelectDeviceDialog(mContext, dialog);
			}
		});
		
		uncutoutc.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				String num2 = "8,0";
				Utilities.sendSms(getActivity().getApplicationContext(), number, ""+num2);
				Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
				}
		}); 
		return parentView;
	}	
	
	/**
	 * Thin wrapper that only forwards to openDevicePopUp.
	 */
	protected void openSelectDeviceDialog(Context context,Dialog dialog) {
			openDevicePopUp(context,dialog);
	}
	
	protected void openDevicePopUp(Context context,final Dialog dialog) {
		// A transparent window background lets the layout's own shape show without the default
		// dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// "en" and "es" get dialog1, as they share the fragment's layout. Every other language uses
		// dialog1_he.
		if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")
				|| PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
			dialog.setContentView(R.layout.dialog1);
		}
		else{
			dialog.setContentView(R.layout.dialog1_he);		
		}
			// set cancelable
		optionpass=(EditText) dialog.findViewById(R.id.password);
			// With cancel disabled, back presses and outside taps leave the dialog open. Only OK
			// with a password, or Cancel, dismisses it.
			dialog.setCancelable(false);
			TextView tvOk=(TextView)dialog.findViewById(R.id.ok);
			tvOk.setText(R.string.ID_OK);
			TextView tvCancel=(TextView)dialog.findViewById(R.id.concle);
			tvCancel.setText(R.string.ID_CANCEL);
			tvOk.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					

					Control_CutEngine.this.handler.post(new Runnable() {
						public void run() {
							String pass =optionpass.getText().toString();
							// An empty password shows a toast and leaves the dialog open so the
							// user can type again.
							if (pass.equals("")){ 
								Toast.makeText(getActivity(),R.string.ID_ENTER_PHONE, Toast.LENGTH_SHORT).show();
							}
							else{
							
								
								// For example, password 4321 gives the body "8,4321". The dialog
								// is dismissed only after this send.
								Utilities.sendSms(getActivity().getApplicationContext(), number, "8,"+pass);	
								Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
								dialog.dismiss();
							}
						}});

				}
			});

			tvCancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Control_CutEngine.this.handler.post(new Runnable() {

						@Override
						public void run() {
							dialog.dismiss();

						}
					});
					// Dismisses right away. The posted runnable dismisses again later, which does
					// nothing on a Dialog that is no longer showing.
					dialog.dismiss();			}
			});
			dialog.show();			
				// The keyboard is hidden for the fragment's window right after the dialog is
				// shown.
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

		}


	
	
	/**
	 * Sets the destination shared by both buttons and the dialog's OK.
	 */
	public void setTypeOfMessage(String num){
		number = num;
	}

	
}
