/*
 * Shows two buttons that each send a fixed text command by SMS, through Utilities.sendSms, to the
 * number stored by setTypeOfMessage, then show a confirmation toast. onCreateView picks the layout
 * from the saved device language and wires both buttons. The listeners read number only when
 * clicked, so setTypeOfMessage may be called before or after the view exists.
 */
package com.velraria.foxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

public class Control_CutOutput extends Fragment {


	/**
	 * Destination for every SMS sent from this fragment; null until setTypeOfMessage runs, and
	 * passed unchanged to sendSms.
	 */
	private String number = null;

    private Button cutoutc,uncutoutc;

	private View parentView;
	
	
	public Control_CutOutput() {
		// Empty constructor required for fragment subclasses
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


        // "en" and "es" share the same layout; any other language value falls through to the _he
        // layout, which must hold the same button ids.
        if (PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")) {
            parentView = inflater.inflate(R.layout.control_cutoutput, container, false);
        } else if (PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")) {
            parentView = inflater.inflate(R.layout.control_cutoutput, container, false);
        }else{
            parentView = inflater.inflate(R.layout.control_cutoutput_he, container, false);
        }

        cutoutc = (Button) parentView.findViewById(R.id.cutout);
        uncutoutc = (Button) parentView.findViewById(R.id.uncutout);

        cutoutc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Concatenating with "" below turns the int 9 into the message body "9".
                int num1 = 9;

				Utilities.sendSms(getActivity().getApplicationContext(),number,  ""+num1);

                Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
            }
        });

        uncutoutc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The second button sends the same code followed by ",0", so the body is "9,0".
                String num1 = "9,0";

                Utilities.sendSms(getActivity().getApplicationContext(),number, ""+num1);

                Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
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
	
	
	
}
