/*
 * Builds the control panel screen for one tracked device and turns taps on its rows into SMS
 * commands, phone calls or navigation to other screens of the host activity. onCreateView reads
 * the device name and number from the fragment arguments, inflates a layout chosen by the stored
 * language and binds every row. It then passes the name and number to
 * openOptionsForSelectedDevice, which stores the number in contact_number and queues a runnable
 * that shows or hides groups of rows for that device. The visibility helpers work as a set:
 * FoxiVisible first shows every row, then the *Gone helpers hide the groups a device lacks, then
 * single rows are adjusted. Listeners read contact_number and selected_device at tap time, and the
 * navigation rows cast the host activity to FoxiMainPage.
 */
package com.velraria.foxi;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.velraria.foxi.beans.DeviceListRowItem;
import com.velraria.foxi.util.CustomDialog;
import com.velraria.foxi.util.IActionOKCancel;
import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements IActionOKCancel so the fragment itself can listen to the monitor confirmation dialog;
 * of the three callbacks only onActionOk acts, and only for request code 1001.
 */
public class ControlPanelActivity extends Fragment implements IActionOKCancel{

	private Spinner spinner=null;
	/**
	 * Built with the fragment, so it posts to the looper of the thread that constructs the
	 * fragment; openOptionsForSelectedDevice uses it to defer the visibility changes until the
	 * current pass of that looper ends.
	 */
	private Handler handler = new Handler();	
	private Dialog dialog=null;
	private ListView optionList;	
	private String devices[]=null;
	/**
	 * Destination of every SMS and call on this screen. openOptionsForSelectedDevice stores it
	 * synchronously from the device_num argument before any listener is attached, so taps always
	 * see that value.
	 */
	public String contact_number;
	private Context mContext;
	private DisplayMetrics metrics;
	private int width, height;
	private LinearLayout mLLSfallalert;
	private LinearLayout mLLSgpslostalert;
	private LinearLayout mLLSmovementalert;
	private LinearLayout mLLSshotdownled;
	private LinearLayout mLLSmonitor;
	private LinearLayout mLLSdeepsleepmode;
	private LinearLayout mLLScallthedevice;	
	/**
	 * Holds the monitor confirmation dialog, whose listener is this fragment; the other dialogs
	 * live in local variables with their own anonymous listeners.
	 */
	private CustomDialog mCustomDialog;
	
	private LinearLayout mLLChangepassword;
	private LinearLayout mLLChangepasswordFoxi;
	private LinearLayout mLLCallBack;
	private LinearLayout mLLOpenMonitor;
	private LinearLayout mLLcallwatch;
	private LinearLayout mLLSetTime;
	private LinearLayout mLLVibrate;
	private LinearLayout mLLRingVibrate;
	private LinearLayout mLLTcSetIsraelProvider;
	private LinearLayout mLLTfSetVirtualFence;
	private LinearLayout mLLTfMonitor;
	private LinearLayout mLLPSetAdminNumber;	
	private LinearLayout mLLPCutEngine;
	private LinearLayout mLLParm;
	private LinearLayout mLLPgpssignal;
	private LinearLayout mLLPcutoutput;
	private LinearLayout mLLPantiJammer;
	
	private LinearLayout mLLChangeDialingNumber;
	private LinearLayout mLLSetDialingNumber;
	
	private LinearLayout mLLMonitorcall;
	
	private LinearLayout mLLSsetadninnumber;
	
	private RelativeLayout mLLOnlineTracking;
	private LinearLayout mLLOnlineTrackingButton;
	
	private RelativeLayout mLLSonline_tracking;
	
	private LinearLayout mLLSdozemode;
	
	private LinearLayout mLLGetGpsLocation;
	
	private LinearLayout mLLSetReminder;
	private LinearLayout mLLSelectDevice;
	
	private RelativeLayout mLLTcSpeedAlert;
	private LinearLayout mLLTcSpeedAlertButton;
	
	private RelativeLayout mLLTcAntiTheftAlarm;
	private LinearLayout mLLTcAntiTheftAlarmButton;
	
	private LinearLayout mLLSAnalogDisplay;
	private LinearLayout mLLSLockUnlock;
	
	private SetReminderActivity ReminderFragment;
	private ChangePasswordActivity ChangePasswordFragment;
	private ChangeDialingNumberActivity ChangeDialingNumberFragment;
	private Control_Set_admin_number Control_set_admin1;
	private Control_CutEngine Control_cutengine2;
	private Control_Arm_Device Control_armdevice3;
	private Control_Gps_signal Control_gps_signal4;
	private Control_CutOutput Control_cutoutput5;
	private Control_Anti_jammer Control_anti6;
	
	/**
	 * Display names parsed from the stored device string in onCreateView, one slot per
	 * '#'-separated entry in stored order; the spinner adapter is built from it.
	 */
	private String[] devicelist;	
	
	List<String> itemFullList = new ArrayList<String>();  
	public ArrayAdapter<String> adapter;
	/**
	 * Set inside each posted runnable to the name that matched; stays null if no branch matches or
	 * before the runnable has run.
	 */
	public String LAST_SELECTED_DEVICE = null;
	public SeekBar sb_speed_alert = null;
	public SeekBar sb_online_tracking = null;
	public SeekBar sb_anti_theft_alarm = null;
	public Button Bnt_speed_alert = null;
	public Button Bnt_online_tracking = null;
	public Button Bnt_anti_thft_alarm = null;
	public TextView textview_online_tracking = null;
	public TextView textview_speed_alert = null;
	public TextView textview_speed_alert_seekbar_percentage = null;
	public TextView textview_online_tracking_percentage = null;
	public TextView textview_anti_thft_alarm_percentage = null;
	private TextView textview_small_track_online_tracking = null;
	/**
	 * Device name from the fragment arguments. Many listeners compare it with literal names at tap
	 * time to pick a command variant or a target screen, so a name that matches none of the
	 * literals falls into the else branches.
	 */
	private String selected_device = "";
        private View parentView;		
        private TextView selectedDeviceTextview;
        public static final int DEVICE_ITRACK=0,DEVICE_ITRACK_FAMILY=1,DEVICE_ITRACK_PLUS=2,DEVICE_ITRACK_PLUS1=3;
        public int selectedIndex=0;

    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            
            // Only "en" and "es" get control_panel_layout; every other stored language, including
            // a missing match, gets control_panel_layout_he. Both layouts must define every id
            // looked up below, or the later setVisibility and setOnClickListener calls get a null
            // view.
            if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
                parentView = inflater.inflate(R.layout.control_panel_layout, container, false);			
            }else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
                parentView = inflater.inflate(R.layout.control_panel_layout, container, false);
            }else{
                parentView = inflater.inflate(R.layout.control_panel_layout_he, container, false);
            }
            
            // The arguments must carry "selected_device" and "device_num"; the name drives the row
            // setup and the number becomes contact_number.
            Bundle bundle = this.getArguments();
            selected_device = bundle.getString("selected_device");  
            String device_num = bundle.getString("device_num");
                mContext = getActivity();
                // Screen size is stored in width and height; nothing else in this class reads
                // them.
                metrics = mContext.getResources().getDisplayMetrics();
                width = metrics.widthPixels;
                height = metrics.heightPixels;

            //Seek bar
            sb_speed_alert = (SeekBar) parentView.findViewById(R.id.sb_speed_alert);
            sb_online_tracking = (SeekBar) parentView.findViewById(R.id.sb_online_tracking);
            sb_anti_theft_alarm = (SeekBar) parentView.findViewById(R.id.sb_anti_theft_alarm);
            //Button
            Bnt_speed_alert = (Button) parentView.findViewById(R.id.textview_Speed_Alert_number_save);
            Bnt_online_tracking = (Button) parentView.findViewById(R.id.textview_control_online_tracking_save);
            Bnt_anti_thft_alarm = (Button) parentView.findViewById(R.id.textview_cAntiTheft_Alarm_save);
            //Text view for seek bar
            textview_speed_alert =  (TextView)parentView.findViewById(R.id.textview_Speed_Alert_number1);
            textview_online_tracking =  (TextView)parentView.findViewById(R.id.textview_control_online_tracking_number100);
            //Text view for seek bar displaying value
            textview_speed_alert_seekbar_percentage =  (TextView)parentView.findViewById(R.id.textview_Speed_Alert_percentage);
            textview_online_tracking_percentage =  (TextView)parentView.findViewById(R.id.textview_control_online_tracking_save_percentage);
            textview_anti_thft_alarm_percentage = (TextView)parentView.findViewById(R.id.textview_cAntiTheft_Alarm_percentage_save);

            //linear layout after tapping to plus sign
            mLLOnlineTrackingButton = (LinearLayout)parentView.findViewById(R.id.ll_control_online_tracking_button);
            mLLTcSpeedAlertButton = (LinearLayout)parentView.findViewById(R.id.ll_control_Speed_Alert_button);
            mLLTcAntiTheftAlarmButton = (LinearLayout)parentView.findViewById(R.id.ll_control_AntiTheft_Alarm_button);

            //Small track
            mLLSsetadninnumber = (LinearLayout)parentView.findViewById(R.id.ll_control_small_Set_admin_number);
            mLLScallthedevice = (LinearLayout)parentView.findViewById(R.id.ll_control_small_call_the_device);
            mLLSdozemode = (LinearLayout) parentView.findViewById(R.id.ll_control_small_doze_mode);
            mLLSdeepsleepmode = (LinearLayout) parentView.findViewById(R.id.ll_control_small_deep_sleep_mode);
            mLLSfallalert = (LinearLayout) parentView.findViewById(R.id.ll_control_small_fall_alert);
            mLLSgpslostalert = (LinearLayout) parentView.findViewById(R.id.ll_control_small_gps_lost_alert);
            mLLSmovementalert = (LinearLayout) parentView.findViewById(R.id.ll_control_small_movement_alert);
            mLLSshotdownled = (LinearLayout) parentView.findViewById(R.id.ll_control_small_shutdown_led);
            mLLSmonitor = (LinearLayout) parentView.findViewById(R.id.ll_control_small_monitor);
            mLLSonline_tracking = (RelativeLayout)parentView.findViewById(R.id.ll_control_Small_online_tracking);

            mLLSelectDevice = (LinearLayout)parentView.findViewById(R.id.ll_control_select_device);
            mLLSetReminder = (LinearLayout)parentView.findViewById(R.id.ll_control_set_reminder);
            mLLChangepassword = (LinearLayout)parentView.findViewById(R.id.ll_control_change_password);
            mLLChangepasswordFoxi = (LinearLayout)parentView.findViewById(R.id.ll_control_change_password_foxi);
            mLLChangeDialingNumber = (LinearLayout)parentView.findViewById(R.id.ll_control_change_dialing);
            mLLSetDialingNumber = (LinearLayout)parentView.findViewById(R.id.ll_control_Set_dialing_number);
            mLLGetGpsLocation = (LinearLayout)parentView.findViewById(R.id.ll_control_gps_location);
            mLLCallBack = (LinearLayout)parentView.findViewById(R.id.ll_control_callback);
            mLLOpenMonitor = (LinearLayout)parentView.findViewById(R.id.ll_control_open_monitor);
            mLLMonitorcall = (LinearLayout)parentView.findViewById(R.id.ll_control_monitor_call);
            mLLSetTime = (LinearLayout)parentView.findViewById(R.id.ll_control_set_time);
            mLLcallwatch = (LinearLayout)parentView.findViewById(R.id.ll_call_the_watch_);
            mLLVibrate = (LinearLayout)parentView.findViewById(R.id.ll_control_vibrate);
            mLLRingVibrate = (LinearLayout)parentView.findViewById(R.id.ll_control_ring_vibrate);
            mLLOnlineTracking = (RelativeLayout)parentView.findViewById(R.id.ll_control_online_tracking);

            mLLTcSpeedAlert = (RelativeLayout)parentView.findViewById(R.id.ll_Speed_Alert);
            mLLTcAntiTheftAlarm = (RelativeLayout)parentView.findViewById(R.id.ll_AntiTheft_Alarm);
            mLLTcSetIsraelProvider = (LinearLayout)parentView.findViewById(R.id.ll_Set_Israel_provider);
            mLLTfSetVirtualFence = (LinearLayout)parentView.findViewById(R.id.ll_Set_Virtual_Fence);
            mLLTfMonitor = (LinearLayout)parentView.findViewById(R.id.ll_Monitor);
            mLLPSetAdminNumber = (LinearLayout)parentView.findViewById(R.id.ll_control_Set_admin_number);
            mLLPCutEngine = (LinearLayout)parentView.findViewById(R.id.ll_control_cut_Engine);
            mLLParm = (LinearLayout)parentView.findViewById(R.id.ll_control_Arm_Device);
            mLLPgpssignal = (LinearLayout)parentView.findViewById(R.id.ll_control_Gps_singal_lost);
            mLLPcutoutput = (LinearLayout)parentView.findViewById(R.id.ll_control_Cut_output);
            mLLPantiJammer = (LinearLayout)parentView.findViewById(R.id.ll_control_Anti_Jammer);
            selectedDeviceTextview = (TextView)parentView.findViewById(R.id.textview_control_select_device);

            // The header shows the raw device name exactly as it arrived in the arguments.
            selectedDeviceTextview.setText(selected_device);

            mLLSAnalogDisplay = (LinearLayout)parentView.findViewById(R.id.ll_control_analog_display);
            mLLSLockUnlock = (LinearLayout)parentView.findViewById(R.id.ll_control_lock);


        // Stored devices form one string of '#'-separated entries, each a name followed by a comma
        // and further fields, with a "Select device" entry as placeholder.
        String fetchedDevices = PrefrenceHandler.getAddedDevices(getActivity().getApplicationContext());

        // Parsing runs only for a non-empty string; otherwise devices and devicelist keep their
        // null defaults and the adapter below is built from null.
        if (fetchedDevices != null && fetchedDevices.length() > 0) {
            devices = fetchedDevices.split("#");

            devicelist = new String[devices.length];
            int i = 0;
            String d;

            // Each entry keeps only the text before its first comma. Example: "A,1#B,2" splits
            // into "A,1" and "B,2", giving devicelist {"A", "B"}. An entry with no comma becomes
            // "" unless it contains "Select device", which is kept whole because split on a
            // missing comma returns the entry itself.
            for (String devs : devices) {
                d = "";
                if (devs.contains(",") || (devs.contains("Select device"))) {
                    d = devs.split(",")[0];
                }
                devicelist[i] = d;
                i++;
            }
        }
        
        // The bare placeholder, with or without a trailing '#', means no device has been added. In
        // that case every row that NoDeviceGone covers is hidden.
        if (fetchedDevices.equals("Select device") || fetchedDevices.equals("Select device#")) {
            Log.i("Foxi app","No device available");
            
            NoDeviceGone();
        }        

        // Only "en" gets the English spinner item layout; every other language gets the Hebrew
        // one, while the drop-down rows below always use the English layout.
        if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
            adapter = new ArrayAdapter<String>(
                   getActivity().getApplicationContext(), R.layout.simple_spinner_item_en,devicelist);

        }else{
            adapter = new ArrayAdapter<String>(
                            getActivity().getApplicationContext(), R.layout.simple_spinner_item_he,devicelist);
        }

        adapter.setDropDownViewResource(R.layout.simple_spinner_item_en);

            //Open option selected device (Foxi, ITrack_Family , ITrack_Cars, ITrack_Plus, Small Track)
    openOptionsForSelectedDevice(selected_device,device_num);

    // From here on every listener reads contact_number, which openOptionsForSelectedDevice has
    // just set. Navigation rows follow one pattern: showFragment(n) on the host, then
    // getFragmentObject(n) with the same n, a cast to that screen's class and setTypeOfMessage
    // with the number. The index and the cast must agree, or the cast throws ClassCastException.
    mLLTfSetVirtualFence.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ((FoxiMainPage) ControlPanelActivity.this.getActivity()).showFragment(18);
            Fragment fragment = ((FoxiMainPage) ControlPanelActivity.this.getActivity()).getFragmentObject(18);
            ((Set_Virtual_fence) fragment).setTypeOfMessage(contact_number);
        }
    });						

    mLLTcSetIsraelProvider.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The two small-track names open screen 33, which takes only the number; every other
            // device opens screen 15, which also receives the device name.
            if(selected_device.equals("Small Track") || selected_device.equals("סמול טראק")){
                ((FoxiMainPage) ControlPanelActivity.this.getActivity()).showFragment(33);
                Fragment fragment = ((FoxiMainPage) ControlPanelActivity.this.getActivity()).getFragmentObject(33);
                ((Small_track_Set_Israel_provider) fragment).setTypeOfMessage(contact_number);
            }else{
                ((FoxiMainPage) ControlPanelActivity.this.getActivity()).showFragment(15);
                Fragment fragment = ((FoxiMainPage) ControlPanelActivity.this.getActivity()).getFragmentObject(15);
                ((Set_Israel_provider) fragment).setTypeOfMessage(contact_number,selected_device);
            }					
        }
    });

    mLLSetReminder.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(5);	
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(5);
            ((SetReminderActivity)fragment).setTypeOfMessage(contact_number);
        }
    });

    // The first argument, 3, is passed through to the password screen unexplained; the second
    // password row below passes 5 to a different screen class.
    mLLChangepassword.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(6);
                Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(6);
            ((ChangePasswordActivity)fragment).setTypeOfMessage(3,contact_number);
        }
    });

    //Foxi
    mLLChangepasswordFoxi.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(35);
            // Same password flow as above but on screen 35 with a separate class and the value 5.
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(35);
            ((ChangePasswordActivityFoxi)fragment).setTypeOfMessage(5,contact_number);
        }
    });

    //Foxi
    mLLSAnalogDisplay.setVisibility(View.GONE);
    mLLSLockUnlock.setVisibility(View.GONE);
    
    // Both rows were hidden just above. Only the two names tested here can show them, and only
    // these names get their listeners, so a device matched by a name missing from this test keeps
    // the rows hidden.
    if(selected_device.equals("Foxi") || selected_device.equals("שעון פוקסי")){
        
    //Foxi
        if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
			
            // Under "es" the rows stay hidden even for these devices; every other language shows
            // them.
            mLLSAnalogDisplay.setVisibility(View.GONE);
            mLLSLockUnlock.setVisibility(View.GONE);
        }else{
            mLLSAnalogDisplay.setVisibility(View.VISIBLE);
            mLLSLockUnlock.setVisibility(View.VISIBLE);
        }
            mLLSAnalogDisplay.setOnClickListener(new OnClickListener() {			
                @Override
                public void onClick(View view) {				
                    // OK sends the fixed payload "11,1,1,0"; cancel and neutral do nothing. The
                    // request code 1001 reaches only this anonymous listener, never the fragment's
                    // own onActionOk.
                    CustomDialog customDialog = CustomDialog.getInstance(getActivity(), new IActionOKCancel() {
                        @Override
                        public void onActionOk(int requestCode) {
                            Utilities.sendSms(getActivity().getApplicationContext(), contact_number, "11,1,1,0");
                            Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void onActionCancel(int requestCode) {

                        }
                        @Override
                        public void onActionNeutral(int requestCode) {

                        }

                    },getActivity().getResources().getString(R.string.textview_control_analog_dsply),getActivity().getResources().getString(R.string.lbl_yes),getActivity().getResources().getString(R.string.lbl_no),CustomDialog.DIALOG_TYPE.OK_CANCEL, 1001);
                    customDialog.show();
                }
            });

            mLLSLockUnlock.setOnClickListener(new OnClickListener() {			
                @Override
                public void onClick(View Locking) {	

                    CustomDialog customDialog = CustomDialog.getInstance(getActivity(), new IActionOKCancel() {
                        @Override
                        public void onActionOk(int requestCode) {

                            // OK and cancel send opposite payloads, and which one each button
                            // sends flips with the language: under "iw" OK sends "20,0" and cancel
                            // "20,1", under any other language OK sends "20,1" and cancel "20,0".
                            if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("iw")){    
                                Utilities.sendSms(getActivity().getApplicationContext(), contact_number, "20,0");
                            }else{
                                Utilities.sendSms(getActivity().getApplicationContext(), contact_number, "20,1");
                            }

                            Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void onActionCancel(int requestCode) {

                            if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("iw")){
                                Utilities.sendSms(getActivity().getApplicationContext(), contact_number, "20,1");
                            }else{
                                Utilities.sendSms(getActivity().getApplicationContext(), contact_number, "20,0");
                            }
                            // Cancel also sends an SMS and shows the toast, so dismissing the lock
                            // dialog with its negative button is itself a command.
                            Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();

                        }
                        @Override
                        public void onActionNeutral(int requestCode) {

                        }

                    },getActivity().getResources().getString(R.string.textview_control_lock),getActivity().getResources().getString(R.string.dialog_lock),getActivity().getResources().getString(R.string.dialog_unlock),CustomDialog.DIALOG_TYPE.OK_CANCEL, 1001);
                    customDialog.show();
                }
            });
        }
    // Places a voice call straight to the device number, with no confirmation.
    mLLScallthedevice.setOnClickListener(new OnClickListener() {			
        @Override
        public void onClick(View v) {
            Utilities.makeCall(getActivity(), contact_number);
        }
    });	

    // The small-track screens 26 through 32 all follow the navigation pattern; each receives only
    // the number.
    mLLSmonitor.setOnClickListener(new OnClickListener() {			
        @Override
        public void onClick(View v) {
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(26);
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(26);
            ((Small_track_monitor)fragment).setTypeOfMessage(contact_number);
        }
    });

    mLLSdozemode.setOnClickListener(new OnClickListener() {			
        @Override
        public void onClick(View v) {
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(27);
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(27);
            ((Small_track_doze_mode)fragment).setTypeOfMessage(contact_number);
        }
    });

    mLLSdeepsleepmode.setOnClickListener(new OnClickListener() {			
        @Override
        public void onClick(View v) {
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(28);
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(28);
            ((Small_track_deep_sleep_mode)fragment).setTypeOfMessage(contact_number);
        }
    });

    mLLSfallalert.setOnClickListener(new OnClickListener() {			
        @Override
        public void onClick(View v) {
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(29);
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(29);
            ((Small_track_fall_alert)fragment).setTypeOfMessage(contact_number);
        }
    });

    mLLSgpslostalert.setOnClickListener(new OnClickListener() {			
        @Override
        public void onClick(View v) {
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(30);
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(30);
            ((small_track_gps_lost_alert)fragment).setTypeOfMessage(contact_number);			
        }
    });

    mLLSmovementalert.setOnClickListener(new OnClickListener() {			
        @Override
        public void onClick(View v) {
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(31);
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(31);
            ((Small_track_movement_alert)fragment).setTypeOfMessage(contact_number);	
        }
    });

    mLLSshotdownled.setOnClickListener(new OnClickListener() {			
        @Override
        public void onClick(View v) {
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(32);
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(32);
            ((Small_track_shut_down_led)fragment).setTypeOfMessage(contact_number);	
        }
    });

    // Screen 7 takes only the number; rows 24 and 25 below do the same on their own screens.
    mLLChangeDialingNumber .setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(7);	

            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(7);
            ((ChangeDialingNumberActivity)fragment).setTypeOfMessage(contact_number);
        }
    });

    mLLSetDialingNumber .setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(24);	
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(24);
            ((SetDialingNumberFoxi)fragment).setTypeOfMessage(contact_number);
        }
    });

    mLLSsetadninnumber .setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(25);
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(25);
            ((Small_Track_set_admin_number)fragment).setTypeOfMessage(contact_number);
        }
    });



    // Admin number screen 17; the five rows after it also assign a new instance to a field before
    // navigating.
    mLLPSetAdminNumber.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(17);	
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(17);
            ((Control_Set_admin_number)fragment).setTypeOfMessage(contact_number);
        }
    });

    mLLPCutEngine.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The fresh instance goes into Control_cutengine2; the screen shown and configured is
            // the one returned by getFragmentObject(19). The rows below repeat this with indices
            // 20, 21, 36 and 22.
            Control_cutengine2 = new Control_CutEngine();		
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(19);	
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(19);
            ((Control_CutEngine)fragment).setTypeOfMessage(contact_number);
        }
    });

    mLLParm.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            Control_armdevice3 = new Control_Arm_Device();		
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(20);	
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(20);
            ((Control_Arm_Device)fragment).setTypeOfMessage(contact_number);
        }
    });

    mLLPgpssignal.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            Control_gps_signal4 = new Control_Gps_signal();
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(21);	
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(21);
            ((Control_Gps_signal)fragment).setTypeOfMessage(contact_number);
        }
    });

    mLLPantiJammer.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            Control_anti6 = new Control_Anti_jammer();
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(36);	
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(36);
            ((Control_Anti_jammer)fragment).setTypeOfMessage(contact_number);
        }
    });

    mLLPcutoutput.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            Control_cutoutput5 = new Control_CutOutput();
            ((FoxiMainPage)ControlPanelActivity.this.getActivity()).showFragment(22);	
            Fragment fragment = ((FoxiMainPage)ControlPanelActivity.this.getActivity()).getFragmentObject(22);
            ((Control_CutOutput)fragment).setTypeOfMessage(contact_number);
        }
    });

    mLLGetGpsLocation.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {		

            // The two small-track names send the text "loc"; every other device sends "2". The SMS
            // goes out before the dialog opens, so the dialog only confirms the request.
            if(selected_device.equals("Small Track") || selected_device.equals("סמול טראק")){
                String command = "loc";

                Log.e("selected_device",selected_device);

                Utilities.sendSms(getActivity().getApplicationContext(), contact_number, ""+command);

                // An OK-only notice with request code 777 whose listener ignores every callback;
                // "no" is passed as the unused cancel label.
                CustomDialog customDialog = CustomDialog.getInstance(getActivity(), new IActionOKCancel() {

                    @Override
                    public void onActionOk(int requestCode) {

                    }

                    @Override
                    public void onActionCancel(int requestCode) {

                    }

                    @Override
                    public void onActionNeutral(int requestCode) {

                    }

                },getActivity().getResources().getString(R.string.dlg_gps_msg),getActivity().getResources().getString(R.string.button_popup_ok),"no",CustomDialog.DIALOG_TYPE.OK_ONLY, 777);
                customDialog.show();

            }else{
                // The int is concatenated onto "", so the SMS body is the single character "2".
                int value=2;
                Utilities.sendSms(getActivity().getApplicationContext(), contact_number, ""+value);
                CustomDialog customDialog = CustomDialog.getInstance(getActivity(), new IActionOKCancel() {

                    @Override
                    public void onActionOk(int requestCode) {

                    }

                    @Override
                    public void onActionCancel(int requestCode) {

                    }

                    @Override
                    public void onActionNeutral(int requestCode) {

                    }

                },getActivity().getResources().getString(R.string.dlg_gps_msg),getActivity().getResources().getString(R.string.button_popup_ok),"no",CustomDialog.DIALOG_TYPE.OK_ONLY, 777);
                customDialog.show();
            }
        }
    });

    // Sends "3" and shows the same toast that the other SMS rows use.
    mLLCallBack.setOnClickListener(new android.view.View.OnClickListener() {

        @Override
        public void onClick(View v) {	

            String command = "3";
            Utilities.sendSms(getActivity().getApplicationContext(), contact_number, ""+command);
            Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
        }
    });

    mLLOpenMonitor.setOnClickListener(new android.view.View.OnClickListener() {	

        @Override
        public void onClick(View v) {

            // Under "en" or "iw" the action waits for the confirmation dialog, whose OK lands in
            // this fragment's onActionOk with code 1001. Under any other language the same choice
            // runs at once: SMS "4" for the three names tested below, a call for any other device.
            if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en") || PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("iw")){
                mCustomDialog = CustomDialog.getInstance(getActivity(), ControlPanelActivity.this, getResources().getString(R.string.dlg_monitor_msg), CustomDialog.DIALOG_TYPE.OK_CANCEL, 1001);
                // setCancellable(true) lets the user dismiss the dialog without choosing; nothing
                // is then sent.
                mCustomDialog.setCancellable(true);
                mCustomDialog.show();
            }else{
                if(selected_device.equals("Foxi") || selected_device.equals("שעון פוקסי") || selected_device.equals("Reloj Foxi")){					
                    String command = "4";
                    Utilities.sendSms(getActivity().getApplicationContext(), contact_number, ""+command);
                    Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
                }else{
                    Utilities.makeCall(getActivity(), contact_number);
                }
            }   

        }
    });

    // Like the call rows below, places the call with no confirmation and no SMS.
    mLLMonitorcall.setOnClickListener(new OnClickListener(){
        @Override
        public void onClick(View v) {
            Utilities.makeCall(getActivity(), contact_number);
        }
    	});

        mLLSetTime.setOnClickListener(	new android.view.View.OnClickListener() {	

        @Override
        public void onClick(View v) {

            String command = "6";
            // The pattern gives two-digit day, two-digit month, four-digit year, a comma, then
            // 24-hour hour and minute, taken from the phone's clock in the default time zone. The
            // SMS is "6," plus that text, so its body reads "6,DDMMYYYY,HHMM".
            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy,HHmm");
            String dateTime = sdf.format(new Date());

            Utilities.sendSms(getActivity().getApplicationContext(), contact_number, command + "," + dateTime);
            Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
            Log.i("sms send", command + "," + dateTime);

        }
    });

    mLLVibrate.setOnClickListener(	new android.view.View.OnClickListener() {	

        @Override
        public void onClick(View v) {
            // Same "11" prefix as the display and ring rows; the three payloads differ only in
            // their second and third fields.
            Utilities.sendSms(getActivity().getApplicationContext(), contact_number, "11,0,0,0");
            Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();

        }
    });

    mLLcallwatch.setOnClickListener(new android.view.View.OnClickListener() {	

        @Override
        public void onClick(View v) {
            Utilities.makeCall(getActivity(), contact_number);
        }
    });

        mLLRingVibrate.setOnClickListener(	new android.view.View.OnClickListener() {	

        @Override
        public void onClick(View v) {

            Utilities.sendSms(getActivity().getApplicationContext(), contact_number, "11,0,1,0");
            Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
        }
    });

        // Mirrors the bar into its label while dragging; nothing is sent until the save button is
        // tapped. Example: progress 85 shows "85".
        sb_speed_alert.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}      
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}      
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress_speed_alert, boolean fromUser) {

                if(selected_device.equals("iTrack Cars") || selected_device.equals("iTrack vehiculos")){
                    String str = Integer.toString(progress_speed_alert);		 
                    textview_speed_alert_seekbar_percentage.setText(str);        	
                }else{
                    String str = Integer.toString(progress_speed_alert);		 	
                    textview_speed_alert_seekbar_percentage.setText(str);
                }
            }
        });

        Bnt_speed_alert.setOnClickListener(new View.OnClickListener() {		
            @Override
            public void onClick(View view) {
               // Sends "4," plus the current progress, so progress 120 gives "4,120". The bar's
               // maximum is 220 for the branches that set it, so the value never exceeds that
               // there.
               int msg = sb_speed_alert.getProgress();

            if(selected_device.equals("iTrack Cars") || selected_device.equals("\u05d0\u05d9\u05d9\u05d8\u05e8\u05e7 \u05dc\u05e8\u05db\u05d1\u05d9\u05dd") || selected_device.equals("iTrack vehiculos")){
                Utilities.sendSms(getActivity().getApplicationContext(), contact_number, "4,"+msg);
            }else{
                Utilities.sendSms(getActivity().getApplicationContext(), contact_number, "4,"+msg);
            }

            Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
            }
        });

        // Mirrors the anti-theft bar into its label; the bar's maximum is not set in this class,
        // only reset to progress 0 in one device branch.
        sb_anti_theft_alarm.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress_anti_theft_alarm, boolean fromUser) {

                String str = Integer.toString(progress_anti_theft_alarm);
                textview_anti_thft_alarm_percentage.setText(str);
            }
        });

        Bnt_anti_thft_alarm.setOnClickListener(new View.OnClickListener() {		

            @Override
            public void onClick(View view) {
               // Sends "9," plus the bar's progress, for example "9,30" at progress 30.
               int msg = sb_anti_theft_alarm.getProgress();

                Utilities.sendSms(getActivity().getApplicationContext(), contact_number, "9,"+msg);
                Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
            }
        });


        mLLOnlineTrackingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {	
                // Small-track names open screen 34 instead of the inline panel; every other device
                // swaps the plus row for the online-tracking seek-bar panel.
                if (selected_device.equals("Small Track") || selected_device.equals("סמול טראק") )
                {
                    ((FoxiMainPage) ControlPanelActivity.this.getActivity())
                            .showFragment(34);
                    Fragment fragment = ((FoxiMainPage) ControlPanelActivity.this
                            .getActivity()).getFragmentObject(34);
                    ((Small_track_set_online_tracking) fragment)
                            .setTypeOfMessage(contact_number);
                } else {
                    // Panel and button swap one way only: nothing in this class hides the panel
                    // again or brings the button back.
                    mLLOnlineTracking.setVisibility(View.VISIBLE);
                    mLLOnlineTrackingButton.setVisibility(View.GONE); 

                }
            }
        });

        mLLTcSpeedAlertButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {	

                // Opens the speed-alert panel and hides its plus row; as with online tracking,
                // this class never reverses it.
                mLLTcSpeedAlert.setVisibility(View.VISIBLE);
                mLLTcSpeedAlertButton.setVisibility(View.GONE);                 

            }
        });

        mLLTcAntiTheftAlarmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same one-way swap for the anti-theft panel.
                mLLTcAntiTheftAlarm.setVisibility(View.VISIBLE);
                mLLTcAntiTheftAlarmButton.setVisibility(View.GONE); 

            }
        });

        //Online tracking interval, sent to the device with the save button
        sb_online_tracking.setOnSeekBarChangeListener(new OnSeekBarChangeListener() { 
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}      
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}      
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress_online_tracking, boolean fromUser) {
                // Example: with the maximum of 90 set for the first device branch, the label runs
                // from "0" to "90".
                String str = Integer.toString(progress_online_tracking);
                textview_online_tracking_percentage.setText(str);

            }
        });

        Bnt_online_tracking.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
               // The prefix depends on the name: the three names tested below send "10," plus
               // progress, every other device "6," plus progress. Example: progress 45 gives
               // "10,45" or "6,45".
               int msg = sb_online_tracking.getProgress();

                if(selected_device.equals("Foxi") || selected_device.equals("שעון פוקסי") || selected_device.equals("Reloj Foxi")){
                    Utilities.sendSms(getActivity().getApplicationContext(), contact_number, "10,"+msg);
                }else{
                    Utilities.sendSms(getActivity().getApplicationContext(), contact_number, "6,"+msg);
                }
                Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
            }
        });


        mLLTfMonitor.setOnClickListener(new OnClickListener() {			
            @Override
            public void onClick(View v) {		

                // Unlike the other call rows, this one catches any exception from makeCall and
                // only prints its stack trace, so a failed call leaves the screen unchanged.
                try {				
                    Utilities.makeCall(getActivity(), contact_number);				    	
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    
    return parentView;
    }

    /**
     * Only logs; the row state is set once in onCreateView and not refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("test","onResume of controlpanelactivity");

    }
    
    /**
     * Stores deviceNum at once, then matches the name against fixed spellings and posts a runnable
     * that sets row visibility and seek-bar ranges for the first match. A name matching none
     * leaves contact_number set but posts nothing, so the rows keep their earlier state.
     */
    public void openOptionsForSelectedDevice(final String selectedDevice,final String deviceNum)
    {	
        
        contact_number=deviceNum;
        
    	if(selectedDevice.equals("Foxi") || selectedDevice.equals("שעון פוקסי") || selectedDevice.equals("Reloj Foxi"))
    	{
            // Posting defers the changes until after onCreateView returns, so they run after the
            // synchronous visibility calls made there, including NoDeviceGone.
            handler.post(new Runnable() {
            @Override
            public void run() {		
		
                LAST_SELECTED_DEVICE = selectedDevice;

                // FoxiVisible shows every row first; the four helpers after it then hide every
                // device-specific group except this device's own rows.
                FoxiVisible();
                ITrack_CarsGone();
                ITrack_FamilyGone();
                ITrack_PlusGone();
                Small_TrackGone();
				  
                // The speed-alert and anti-theft rows are already hidden by ITrack_CarsGone; the
                // password and dialing-number rows that FoxiVisible showed are hidden here by
                // hand.
                mLLTcSpeedAlertButton.setVisibility(View.GONE);
                mLLTcAntiTheftAlarmButton.setVisibility(View.GONE);
                mLLChangepassword.setVisibility(View.GONE);
                mLLChangeDialingNumber.setVisibility(View.GONE);
                // The label shows the maximum, and setProgress(0) starts the bar at zero, so the
                // range is 0 to 90.
                textview_online_tracking.setText("90");
                sb_online_tracking.setMax(90);
                sb_online_tracking.setProgress(0);
				  
                // ITrack_CarsGone and ITrack_FamilyGone both hid the provider row; it comes back
                // only when the language is neither "en" nor "iw".
                if(!PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en") && !PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("iw")){                               
                    mLLTcSetIsraelProvider.setVisibility(View.VISIBLE);
                }
  
            }
            });
            
    		
    	}else if(selectedDevice.equals("iTrack Plus") || selectedDevice.equals("\u05d0\u05d9\u05d9\u05d8\u05e8\u05e7 \u05e4\u05dc\u05d5\u05e1")){
            handler.post(new Runnable() {
                @Override
                public void run() {		

                    LAST_SELECTED_DEVICE = selectedDevice;
                    // Show-all then hide-per-group: ITrack_PlusGone is not called, so this device
                    // keeps the admin, cut-engine, arm, GPS-signal, cut-output, anti-jammer and
                    // monitor-call rows.
                    FoxiVisible();
                    FoxiGone();
                    ITrack_FamilyGone();
                    ITrack_CarsGone();
                    Small_TrackGone();
                    // The provider row was hidden by both cars and family helpers and must be
                    // re-shown; the admin and speed-alert rows are set again explicitly.
                    mLLChangeDialingNumber.setVisibility(View.GONE);
                    mLLPSetAdminNumber.setVisibility(View.VISIBLE);
                    mLLTcSpeedAlertButton.setVisibility(View.VISIBLE);
                    mLLTcSetIsraelProvider.setVisibility(View.VISIBLE);
                    // Sets both ranges before resetting progress: online tracking 0 to 180, speed
                    // alert 0 to 220, each label showing its maximum.
                    textview_online_tracking.setText("180");
                    textview_speed_alert.setText("220");
                    sb_online_tracking.setMax(180);
                    sb_speed_alert.setMax(220);
                    sb_online_tracking.setProgress(0);
                    sb_speed_alert.setProgress(0);
                }
            });           

    	}else if(selectedDevice.equals("iTrack Family") || selectedDevice.equals("\u05d0\u05d9\u05d9\u05d8\u05e8\u05e7 \u05dc\u05de\u05e9\u05e4\u05d7\u05d4")){		
            handler.post(new Runnable() {
                @Override
                public void run() {		
                    LAST_SELECTED_DEVICE = selectedDevice; 
                    // Here ITrack_FamilyGone is skipped, so the virtual-fence and monitor rows
                    // stay visible; the provider row is re-shown after ITrack_CarsGone hid it.
                    FoxiVisible();
                    FoxiGone();
                    ITrack_CarsGone();
                    ITrack_PlusGone();
                    Small_TrackGone();
                    mLLChangeDialingNumber.setVisibility(View.VISIBLE);
                    mLLTcSetIsraelProvider.setVisibility(View.VISIBLE);
                    textview_online_tracking.setText("180");
                    sb_online_tracking.setMax(180);
                    sb_online_tracking.setProgress(0);
                }
            });
            
    	}else if(selectedDevice.equals("iTrack Cars") || selectedDevice.equals("\u05d0\u05d9\u05d9\u05d8\u05e8\u05e7 \u05dc\u05e8\u05db\u05d1\u05d9\u05dd") || selectedDevice.equals("iTrack vehiculos")){
            handler.post(new Runnable() {
                @Override
                public void run() {		
                    LAST_SELECTED_DEVICE = selectedDevice; 
                    // ITrack_CarsGone is skipped, so the speed-alert and anti-theft plus rows stay
                    // visible from FoxiVisible.
                    FoxiVisible();
                    FoxiGone();
                    ITrack_FamilyGone();
                    ITrack_PlusGone();
                    Small_TrackGone();
                    mLLChangeDialingNumber.setVisibility(View.VISIBLE);
                    mLLTcSetIsraelProvider.setVisibility(View.VISIBLE);
                    textview_online_tracking.setText("180");
                    textview_speed_alert.setText("220");
                    sb_online_tracking.setMax(180);
                    // Only this branch resets the anti-theft bar; it also sets the same 180 and
                    // 220 ranges as the earlier branch.
                    sb_anti_theft_alarm.setProgress(0);
                    sb_speed_alert.setMax(220);
                    sb_online_tracking.setProgress(0);
                    sb_speed_alert.setProgress(0);
                }
            });
            

    	}else if(selectedDevice.equals("Small Track") || selectedDevice.equals("סמול טראק")){
            handler.post(new Runnable() {
                @Override
                public void run() {		

                    LAST_SELECTED_DEVICE = selectedDevice;
                    // All four device-group helpers run except Small_TrackGone, leaving only the
                    // small-track rows plus the shared ones; the seek-bar ranges are not touched
                    // in this branch.
                    FoxiVisible();
                    FoxiGone();                
                    ITrack_FamilyGone();
                    ITrack_CarsGone();
                    ITrack_PlusGone();
                    mLLChangeDialingNumber.setVisibility(View.GONE);
                    mLLChangepassword.setVisibility(View.GONE);
                    // FoxiVisible already showed the location row; this branch sets it visible
                    // again and restores the provider row hidden by the cars and family helpers.
                    mLLGetGpsLocation.setVisibility(View.VISIBLE);
                    mLLTcSetIsraelProvider.setVisibility(View.VISIBLE);
                }
            });
    	}

    }

    /**
     * Shows every row the device branches manage, so each branch starts from the same state no
     * matter which device was shown before. The seek-bar panels themselves are left alone; only
     * their plus rows are shown.
     */
    public void FoxiVisible(){

        mLLChangepassword.setVisibility(View.VISIBLE);
        mLLMonitorcall.setVisibility(View.VISIBLE);
        mLLSetDialingNumber.setVisibility(View.VISIBLE);

        mLLChangepasswordFoxi.setVisibility(View.VISIBLE);
        mLLChangeDialingNumber.setVisibility(View.VISIBLE);
        mLLOnlineTrackingButton.setVisibility(View.VISIBLE);
        mLLGetGpsLocation.setVisibility(View.VISIBLE);
        mLLSetReminder.setVisibility(View.VISIBLE);
        mLLCallBack.setVisibility(View.VISIBLE);
        mLLOpenMonitor.setVisibility(View.VISIBLE);
        mLLSetTime.setVisibility(View.VISIBLE);
        mLLVibrate.setVisibility(View.VISIBLE);
        mLLRingVibrate.setVisibility(View.VISIBLE);
        mLLcallwatch.setVisibility(View.VISIBLE);
        mLLTcSpeedAlertButton.setVisibility(View.VISIBLE);
        mLLTcAntiTheftAlarmButton.setVisibility(View.VISIBLE);
        mLLTcSetIsraelProvider.setVisibility(View.VISIBLE);
        mLLTfSetVirtualFence.setVisibility(View.VISIBLE);
        mLLTfMonitor.setVisibility(View.VISIBLE);
        mLLPSetAdminNumber.setVisibility(View.VISIBLE);
        mLLPCutEngine.setVisibility(View.VISIBLE);
        mLLParm.setVisibility(View.VISIBLE);
        mLLPgpssignal.setVisibility(View.VISIBLE);
        mLLPcutoutput.setVisibility(View.VISIBLE);
        mLLPantiJammer.setVisibility(View.VISIBLE);
        mLLSsetadninnumber.setVisibility(View.VISIBLE);			
        mLLScallthedevice.setVisibility(View.VISIBLE);			
        mLLSdozemode.setVisibility(View.VISIBLE);			
        mLLSdeepsleepmode.setVisibility(View.VISIBLE);			
        mLLSfallalert.setVisibility(View.VISIBLE);			
        mLLSgpslostalert.setVisibility(View.VISIBLE);			
        mLLSmovementalert.setVisibility(View.VISIBLE);			
        mLLSshotdownled.setVisibility(View.VISIBLE);			
        mLLSmonitor.setVisibility(View.VISIBLE);			

    }

    /**
     * Hides only the rows specific to the first device branch. Compare NoDeviceGone, which hides
     * nearly every row.
     */
    public void FoxiGone(){

        mLLSetReminder.setVisibility(View.GONE);
        mLLSetDialingNumber.setVisibility(View.GONE);			
        mLLChangepasswordFoxi.setVisibility(View.GONE);			
        mLLCallBack.setVisibility(View.GONE);
        mLLOpenMonitor.setVisibility(View.GONE);
        mLLSetTime.setVisibility(View.GONE);
        mLLVibrate.setVisibility(View.GONE);
        mLLcallwatch.setVisibility(View.GONE);
        mLLRingVibrate.setVisibility(View.GONE);

    }

    /**
     * Shares the provider row with ITrack_FamilyGone, so calling either hides it and a branch that
     * needs it must show it again afterwards.
     */
    public void ITrack_CarsGone(){

        mLLTcSpeedAlertButton.setVisibility(View.GONE);
        mLLTcAntiTheftAlarmButton.setVisibility(View.GONE);
        mLLTcSetIsraelProvider.setVisibility(View.GONE);

    }

    /**
     * Hides the virtual-fence and monitor rows plus the shared provider row.
     */
    public void ITrack_FamilyGone(){
        mLLTfSetVirtualFence.setVisibility(View.GONE);
        mLLTfMonitor.setVisibility(View.GONE);
        mLLTcSetIsraelProvider.setVisibility(View.GONE);

    }	

    /**
     * Hides the small-track rows. Every branch except the small-track one calls it.
     */
    public void Small_TrackGone(){	
        mLLSsetadninnumber.setVisibility(View.GONE);			
        mLLScallthedevice.setVisibility(View.GONE);			
        mLLSdozemode.setVisibility(View.GONE);			
        mLLSdeepsleepmode.setVisibility(View.GONE);			
        mLLSfallalert.setVisibility(View.GONE);			
        mLLSgpslostalert.setVisibility(View.GONE);			
        mLLSmovementalert.setVisibility(View.GONE);			
        mLLSshotdownled.setVisibility(View.GONE);			
        mLLSmonitor.setVisibility(View.GONE);	
    }

    /**
     * Hides the vehicle-control rows and the monitor-call row; only the first-device and
     * small-track branches call it.
     */
    public void ITrack_PlusGone(){
        mLLMonitorcall.setVisibility(View.GONE);
        mLLPSetAdminNumber.setVisibility(View.GONE);
        mLLPCutEngine.setVisibility(View.GONE);
        mLLParm.setVisibility(View.GONE);
        mLLPgpssignal.setVisibility(View.GONE);
        mLLPcutoutput.setVisibility(View.GONE);
        mLLPantiJammer.setVisibility(View.GONE);

    }

  //Dialog list
    protected void openSelectDeviceDialog(Context context, Dialog dialog) {
        // Passes both arguments through unchanged; the caller supplies the Dialog.
        openDevicePopUp(context, dialog);
    }

    @Override
    public void onActionOk(int requestCode) {
        // Reached from the monitor dialog created in the open-monitor listener, the only dialog
        // that has this fragment as listener. The three names tested get SMS "4"; any other device
        // gets a call.
        if(requestCode == 1001){

            if(selected_device.equals("Foxi") || selected_device.equals("שעון פוקסי") || selected_device.equals("Reloj Foxi")){
                String command = "4";
                Utilities.sendSms(getActivity().getApplicationContext(), contact_number, ""+command);
                Toast.makeText(getActivity(), R.string.button_set_reminder_send_sms, Toast.LENGTH_SHORT).show();
            }else{
                Utilities.makeCall(getActivity(), contact_number);
            }
        }
    }

    /**
     * Cancelling the monitor dialog sends nothing.
     */
    @Override
    public void onActionCancel(int requestCode) {

    }

    @Override
    public void onActionNeutral(int requestCode) {

    }


 
    /**
     * Fills the given dialog with a fixed list of four device entries. It does not call show,
     * leaving that to the caller.
     */
    protected void openDevicePopUp(Context context, Dialog dialog) {

        String devicesList[] = new String[] {"Foxi",
                "ITrack_family",
                "ITrack_cars",
                "ITrack_Plus"
                };

        // The transparent window background lets the dialog1 layout draw its own frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
        Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog1);

        // The list is looked up inside the dialog's content, so setContentView must run first or
        // findViewById returns null.
        optionList = (ListView) dialog.findViewById(R.id.header);
        ArrayList<DeviceListRowItem> list=new ArrayList<DeviceListRowItem>();

        // Each entry gets the same device_icon drawable; only the label differs.
        for(int i=0;i<devicesList.length;i++){

            DeviceListRowItem listObject=new DeviceListRowItem(
                            R.drawable.device_icon,
                            devicesList[i]);

            list.add(listObject);    		
        }

        // The adapter receives this fragment, the application context, the rows and 0; the new
        // object is not kept in a field or set on optionList here.
        new Dialog_device_list_adapter(this, getActivity()
                        .getApplicationContext(), list,0);

    }
    
    /**
     * Appends a horizontal row of a label and a ToggleButton to mMainLayout; the toggle's on and
     * off texts are empty, so its look comes wholly from the imageId drawable.
     */
    private void setTextviewWithButton(Context context, String textString,LinearLayout mMainLayout,int imageId) {

        LinearLayout linearLayout = new LinearLayout(context);
        LayoutParams layoutparams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutparams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.input_bg));

        // Creating TextView
        TextView txt = new TextView(context);
        ToggleButton button = new ToggleButton(context);

        txt.setText(textString);
        // Each child gets its own copy of the wrap-content params rather than sharing one object.
        txt.setLayoutParams(new LayoutParams(layoutparams));
        txt.setPadding(10, 15, 0, 0);

        button.setLayoutParams(new LayoutParams(layoutparams));
        // The 150-pixel left padding pushes the toggle's content away from the label; padding
        // values are raw pixels, not density-scaled.
        button.setPadding(150, 15, 15, 0);

        button.setTextOn("");
        button.setTextOff("");
        button.setBackgroundDrawable(getResources().getDrawable(imageId));
        linearLayout.addView(txt);
        linearLayout.addView(button);
        mMainLayout.addView(linearLayout);
    }
    
    /**
     * Adds an empty horizontal row to the given container and returns that container, not the new
     * row, which is reachable only as its last child.
     */
    private LinearLayout setLinearLayout(Context context, LinearLayout mControlPanelLayout) {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		mControlPanelLayout.addView(linearLayout);
		return mControlPanelLayout;
	}

	/**
	 * Appends a drop-down arrow image with the same raw-pixel padding as the toggle rows.
	 */
	private void setImageview(Context context, LinearLayout linearLayout) {
		ImageView imageview = new ImageView(context);
		imageview.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		imageview.setPadding(150, 15, 15, 0);
		imageview.setImageResource(R.drawable.dropdown_arrow);
		linearLayout.addView(imageview);
	}

	private void setTextview(Context context, String textString,LinearLayout mainLayout) {

		LinearLayout linearLayout = new LinearLayout(context);		
		// Unlike the toggle row, this row spans the full parent width.
		linearLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.input_bg));

		// Creating TextView
		TextView txt = new TextView(context);		
		txt.setText(textString);
		txt.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		txt.setPadding(10, 15, 0, 0);
		linearLayout.addView(txt);
		mainLayout.addView(linearLayout);
	}
	
	/**
	 * Finds the group by id inside parentView, then its child TextView by tag, so parentView must
	 * be inflated first. The int overload of setText treats the value as a string resource id.
	 */
	private void setLabelOnImage(int includeChangeDialing,int textviewCantrolChangeDialingNum,String tag) {		
		
		ViewGroup VGChangeDialing = (ViewGroup) parentView.findViewById(includeChangeDialing);
		TextView textview = (TextView) VGChangeDialing.findViewWithTag(tag);
		textview.setText(textviewCantrolChangeDialingNum);
	}   
        
        /**
         * Leaves the small-track rows, the set-dialing-number row and the monitor-call row
         * untouched, so they keep whatever state the layout gave them.
         */
        public void NoDeviceGone(){
            
            Log.i("Foxi app","Making layout gone.");

                mLLChangepassword.setVisibility(View.GONE);           
                mLLChangepasswordFoxi.setVisibility(View.GONE);
                mLLChangeDialingNumber.setVisibility(View.GONE);
                mLLOnlineTrackingButton.setVisibility(View.GONE);
                mLLGetGpsLocation.setVisibility(View.GONE);
                mLLSetReminder.setVisibility(View.GONE);
                mLLCallBack.setVisibility(View.GONE);
                mLLOpenMonitor.setVisibility(View.GONE);
                mLLcallwatch.setVisibility(View.GONE);
                mLLSetTime.setVisibility(View.GONE);
                mLLVibrate.setVisibility(View.GONE);
                mLLRingVibrate.setVisibility(View.GONE);
                mLLTcSpeedAlertButton.setVisibility(View.GONE);
                mLLTcAntiTheftAlarmButton.setVisibility(View.GONE);
                mLLTcSetIsraelProvider.setVisibility(View.GONE);
                mLLTfSetVirtualFence.setVisibility(View.GONE);
                mLLTfMonitor.setVisibility(View.GONE);
                mLLPSetAdminNumber.setVisibility(View.GONE);
                mLLPCutEngine.setVisibility(View.GONE);
                mLLParm.setVisibility(View.GONE);
                mLLPgpssignal.setVisibility(View.GONE);
                mLLPcutoutput.setVisibility(View.GONE);
                mLLPantiJammer.setVisibility(View.GONE);
            
        }
        
	/**
	 * Maps each string to its index so getItemId can return stable ids. With duplicate strings the
	 * later index overwrites the earlier, so duplicates share one id: for {"A", "B", "A"} both "A"
	 * positions report id 2.
	 */
	private class StableArrayAdapter extends ArrayAdapter<String> {

		HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

		public StableArrayAdapter(Context context, int textViewResourceId,
				List<String> objects) {
			super(context, textViewResourceId, objects);
			// Fills the map once from the list given to the constructor; strings added to the
			// adapter later get no entry.
			for (int i = 0; i < objects.size(); ++i) {
				mIdMap.put(objects.get(i), i);
			}
		}

		@Override
		public long getItemId(int position) {
			// Looks the id up by the item text rather than by position, which is what keeps ids
			// stable when items move.
			String item = getItem(position);
			return mIdMap.get(item);
		}

		@Override
		public boolean hasStableIds() {
			// Declaring stable ids tells the list view it can track rows across data changes by
			// the ids from getItemId.
			return true;
		}

	}
}
