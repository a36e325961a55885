/*
 * Sends tracking commands by SMS to the number stored through setTypeOfMessage: two buttons send
 * the fixed texts "S2" and "S0", and a third builds "TI<n>S" from a seekbar position offset by 30.
 * The seekbar listener only mirrors that offset value into a text view. The send button reads the
 * seekbar itself, so the label and the command agree only because both add the same 30.
 */
package com.velraria.foxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

public class Small_track_set_online_tracking extends Fragment {
	private Button Bnt_small_track_online_tracking_on,Bnt_small_track_online_tracking_off,Bnt_small_track_online_tracking_send;
	private SeekBar sb_small_track_online_tracking;
	private TextView textview_small_track_online_tracking;
	/**
	 * Read by all three send handlers at click time; it stays null until setTypeOfMessage is
	 * called.
	 */
	private String number = null;
	private View parentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// "en" and "es" share the plain layout, and other language codes get the _he layout; both
		// must define every id looked up below.
		if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
			
			parentView = inflater.inflate(R.layout.small_track_set_online_tracking, container, false);
	 
		}else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
			
				
				parentView = inflater.inflate(R.layout.small_track_set_online_tracking, container, false);
		 
 		}else{
	
	parentView = inflater.inflate(R.layout.small_track_set_online_tracking_he, container, false);
			
			
}
		
		
		/*******button******/

		Bnt_small_track_online_tracking_on  = (Button) parentView.findViewById(R.id.textview_control_online_tracking_on); 
		Bnt_small_track_online_tracking_off = (Button) parentView.findViewById(R.id.textview_control_online_tracking_off);
		Bnt_small_track_online_tracking_send = (Button) parentView.findViewById(R.id.textview_control_small_online_tracking_save);
		
		/******text view*******/
		
		
         textview_small_track_online_tracking= (TextView) parentView.findViewById(R.id.textview_control_small_online_tracking_save_percentage);
          
		/*********seekbar**********/

		sb_small_track_online_tracking = (SeekBar) parentView.findViewById(R.id.sb_small_tacking_online_tracking);

		// With progress capped at 69 and 30 added in both listeners, the interval is always two
		// digits; for example, 69 gives 99.
		sb_small_track_online_tracking.setMax(69); // Maximum Value
		
		Bnt_small_track_online_tracking_on.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Concatenating the int gives the text "S2"; the off button likewise sends "S0".
				Utilities.sendSms(getActivity()
						 .getApplicationContext(), number,"S" + 2);
						
						 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, 
								 Toast.LENGTH_SHORT).show();

			}
		});
		Bnt_small_track_online_tracking_off.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Utilities.sendSms(getActivity()
						 .getApplicationContext(), number,"S" + 0);
						
						 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, 
								 Toast.LENGTH_SHORT).show();

			}
		});

		// Shows the selected interval (30..99) as the seekbar moves
		sb_small_track_online_tracking.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			// Notification that the progress level has changed
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				
				
								
				// fromUser is ignored, so a change made in code also updates the label; for
				// example, progress 15 shows 45.
				int progress_val=progress+30;
				
				 
				 String h = Integer.toString(progress_val); 
				
				
			  textview_small_track_online_tracking.setText(h);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Notification that the user has started a
				// touch gesture. Sent to all of the registered OnSeekBarChangeListeners.
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Notification that the user has finished a touch gesture.
				// Sent to all of the registered OnSeekBarChangeListeners.
			}
		});
		Bnt_small_track_online_tracking_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
		// Taken from the seekbar rather than the label, so an untouched seekbar at 0 still sends
		// "TI30S", and progress 15 sends "TI45S".
		int interval = sb_small_track_online_tracking.getProgress() + 30;

		Log.i("test", "tester" + interval);

				String command = "TI" + interval + "S";

				  Utilities.sendSms(getActivity()
						 .getApplicationContext(), number,"" + command);
						
						 Toast.makeText(getActivity(),R.string.button_set_reminder_send_sms, 
								 Toast.LENGTH_SHORT).show();

			}
		});

		

		return parentView;
	}

	/**
	 * Affects later sends without rebuilding the view, since the handlers look up number when
	 * clicked.
	 */
	public void setTypeOfMessage(String number) {
		this.number = number;
	}

}
