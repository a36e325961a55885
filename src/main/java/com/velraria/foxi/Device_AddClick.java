/*
 * Collects a device type from the spinner, a phone number and a device name, and on submit
 * validates them and checks them against the devices already stored through PrefrenceHandler. A
 * new entry is stored before asking the hosting FoxiMainPage to show fragment 9. The stored list
 * is one string of '#'-separated "type,phone,name" entries, and before comparing, the type names
 * in it are rewritten into the current language so they match the spinner's text. onResume and the
 * submit handler both reset the form, so it starts empty each time. For any language other than en
 * or es, the layout and spinner rows use the _he variants.
 */
package com.velraria.foxi;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.velraria.foxi.util.PrefrenceHandler;

/**
 * Screen for adding a new device: device type, phone number and device name,
 * with a check against already added devices.
 */
public class Device_AddClick extends Fragment {
	private View parentView;
	private EditText mEdtVwPhone = null;
	private Spinner spinner;
	private Button  submit;
	private EditText mEdtVwDeviceName;
	public ArrayAdapter<CharSequence> adapter;
	public String phoneno = null;
	public String name = null;
	public String deviceActuallName = "";
	private DeviceActivity DAFragment;
	
	
	
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
      Bundle savedInstanceState) {  
		
		 // en and es share one layout; every other language value falls through to the _he layout.
		 if (PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")) {
	            parentView = inflater.inflate(R.layout.device_addnewdiveclick, container, false);    
	        } else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")) {
	        	  parentView = inflater.inflate(R.layout.device_addnewdiveclick, container, false);    
	        }else{
	        	 parentView = inflater.inflate(R.layout.device_addnewdiveclick_he, container, false);    
	        }
		 
		 submit = (Button)parentView.findViewById(R.id.submit);
		 spinner = (Spinner)parentView.findViewById(R.id.spinner1);
		 // The phone number is read from the field with ID password.
		 mEdtVwPhone =  (EditText)parentView.findViewById(R.id.password);
		 mEdtVwDeviceName =  (EditText)parentView.findViewById(R.id.device_name);
		 mEdtVwDeviceName.setText("");
		 
		 if (PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")) {
			   
				// Every language fills the spinner from foxi_array, and only the row layouts
				// differ. Item 0 is the entry the submit handler treats as "no device type
				// chosen".
				ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				        getActivity(), R.array.foxi_array, android.R.layout.simple_spinner_item);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner.setAdapter(adapter);
				
				
			 }
			 else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es"))
			 {
		    
				 ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
					        getActivity(), R.array.foxi_array ,  android.R.layout.simple_spinner_item);
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner.setAdapter(adapter);
					
			 }
			 else{
				 // Hebrew row layouts for both the closed spinner and its drop-down.
				 ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
					        getActivity(), R.array.foxi_array , R.layout.simple_spinner_item_he);
						adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_he);
						spinner.setAdapter(adapter);
					
				 
			 }
		 
		 
		 submit.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View v) {
					// devArray[0] is the first spinner entry; comparing the selection against it
					// detects that no real device type was picked.
					String[] devArray = getActivity().getResources().getStringArray(R.array.foxi_array);
					try{
						// If the spinner has no selected item, this throws and the catch at the
						// end logs it, so nothing is stored.
						name = spinner.getSelectedItem().toString();
						deviceActuallName = mEdtVwDeviceName.getText().toString();
						phoneno = mEdtVwPhone.getText().toString();
						if(name != null){
							name = name.trim();
						}
						if(deviceActuallName != null){
							deviceActuallName = deviceActuallName.trim();
						}
						if(phoneno != null){
							phoneno = phoneno.trim();
						}
							// The checks run in order (type, then phone, then name), and only the
							// first failing one shows its toast; nothing is stored in any of these
							// cases.
							if(name.equals(devArray[0]))
							{
								Toast.makeText(getActivity(), R.string.text_select_device, Toast.LENGTH_SHORT).show();
							}
							else if(phoneno.equals("")){
							
								Toast.makeText(getActivity(), R.string.Add_ID_ENTER_PHONE, Toast.LENGTH_SHORT).show();
							}
							else if(deviceActuallName.equals("")){
								
								Toast.makeText(getActivity(), R.string.ADD_ID_ENTER_DEVICE_NAME, Toast.LENGTH_SHORT).show();
							}
							else{
								
								// Null when no device has been stored yet; in that case the branch
								// at the end adds the device without a duplicate check.
								String devicesName = PrefrenceHandler.getAddedDevices(getActivity());
								
								// translating the stored device type names to the current language
								if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
									if(devicesName != null){
										if (devicesName.contains("שעון פוקסי")) {
											devicesName = devicesName.replace("שעון פוקסי", "Foxi");
										}
										if (devicesName.contains("Reloj Foxi")) {
											devicesName = devicesName.replace("Reloj Foxi", "Foxi");
										}

										if (devicesName.contains("אייטרק פלוס")) {
											devicesName = devicesName.replace("אייטרק פלוס",
													"iTrack Plus");
										}
										if (devicesName.contains("אייטרק למשפחה")) {
											devicesName = devicesName.replace("אייטרק למשפחה",
													"iTrack Family");
										}
										if (devicesName.contains("אייטרק לרכבים")) {
											devicesName = devicesName.replace("אייטרק לרכבים",
													"iTrack Cars");
										}
										if (devicesName.contains("iTrack vehiculos")) {
											devicesName = devicesName.replace("iTrack vehiculos",
													"iTrack Cars");
										}
										if (devicesName.contains("סמול טראק")) {
											devicesName = devicesName.replace("סמול טראק",
													"Small Track");
										}
									}
								}
								else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es"))
								{
									if(devicesName != null){
										// The Hebrew name is replaced first, so that it becomes
										// "Reloj Foxi" once, like every plain "Foxi" below.
										if (devicesName.contains("שעון פוקסי")) {
											devicesName = devicesName.replace("שעון פוקסי", "Reloj Foxi");
										}
										// "Reloj Foxi" is first made plain, or it would become
										// "Reloj Reloj Foxi".
										if (devicesName.contains("Foxi")) {
											// Worked example: "Foxi#Reloj Foxi" first becomes
											// "Foxi#Foxi" and then "Reloj Foxi#Reloj Foxi".
											devicesName = devicesName.replace("Reloj Foxi", "Foxi").replace("Foxi", "Reloj Foxi");
										}

										if (devicesName.contains("אייטרק פלוס")) {
											devicesName = devicesName.replace("אייטרק פלוס",
													"iTrack Plus");
										}
										if (devicesName.contains("אייטרק למשפחה")) {
											devicesName = devicesName.replace("אייטרק למשפחה",
													"iTrack Family");
										}
										if (devicesName.contains("אייטרק לרכבים")) {
											devicesName = devicesName.replace("אייטרק לרכבים",
													"iTrack vehiculos");
										}
										// The English "iTrack Cars" is also mapped to the Spanish
										// name, after the Hebrew one.
										if (devicesName.contains("iTrack Cars")) {
											devicesName = devicesName.replace("iTrack Cars",
													"iTrack vehiculos");
										}
										if (devicesName.contains("סמול טראק")) {
											devicesName = devicesName.replace("סמול טראק",
													"Small Track");
										}
									}
								}
								else{
									// Any language other than en and es maps both the English and
									// the Spanish spellings to the Hebrew names.
									if(devicesName != null){
										// "Reloj Foxi" goes first, or the plain replace would cut
										// it into "Reloj שעון פוקסי".
										if (devicesName.contains("Reloj Foxi")) {
											devicesName = devicesName.replace("Reloj Foxi", "שעון פוקסי");
										}
										if (devicesName.contains("Foxi")) {
											devicesName = devicesName.replace("Foxi", "שעון פוקסי");
										}

										if (devicesName.contains("iTrack Plus")) {
											devicesName = devicesName.replace("iTrack Plus",
													"אייטרק פלוס");
										}
										if (devicesName.contains("iTrack Family")) {
											devicesName = devicesName.replace("iTrack Family",
													"אייטרק למשפחה");
										}
										if (devicesName.contains("iTrack Cars")) {
											devicesName = devicesName.replace("iTrack Cars",
													"אייטרק לרכבים");
										}
										if (devicesName.contains("iTrack vehiculos")) {
											devicesName = devicesName.replace("iTrack vehiculos",
													"אייטרק לרכבים");
										}
										if (devicesName.contains("Small Track")) {
											devicesName = devicesName.replace("Small Track",
													"סמול טראק");
										}
									}
								}
								
								// Stays true unless an identical entry is found, and only then is
								// the device added.
								boolean isEditFlag = true;
								
								if(devicesName != null){
									// Each '#'-separated entry is compared whole against
									// "type,phone,name" built from the trimmed inputs. All three
									// parts must match, so the same phone number under another
									// device name is not a duplicate.
									String[] tempDevs = devicesName.split("#");
									String tempStr = null;
									for(int index = 0; index < tempDevs.length; index++){
										tempStr = tempDevs[index];
										if(tempStr != null && tempStr.equals(name + "," + phoneno+","+ deviceActuallName)){
											isEditFlag = false;
											Toast.makeText(getActivity(), R.string.ID_DEVICE_ALREADY_EXISTS, Toast.LENGTH_SHORT).show();
											break;
										}
									}
									
									// The translated string is used only for this comparison and
									// is not saved here. addDevice receives only the three new
									// values.
									if(isEditFlag){
										PrefrenceHandler.addDevice(getActivity(), name, phoneno, deviceActuallName);
										((FoxiMainPage)getActivity()).showFragment(9);
									}
								}
								else{
									PrefrenceHandler.addDevice(getActivity(), name, phoneno, deviceActuallName);
									((FoxiMainPage)getActivity()).showFragment(9);
								}
								// The keyboard is hidden and the form cleared after any pass
								// through this branch, including when a duplicate was found and
								// nothing was stored.
								InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE); 
								imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
								mEdtVwPhone.getText().clear();
								mEdtVwDeviceName.getText().clear();
								// Selection 0 is the placeholder entry, so submitting again
								// without choosing a type fails the first check.
								spinner.setSelection(0);
							}
						}catch(Exception e){
						// Any exception ends the handler after logging. The name, phoneno and
						// deviceActuallName fields keep whatever was assigned before the failure.
						e.printStackTrace();
					}
					}});
		 

		 return parentView;
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
		// The views are still held in fields here, so the form can be cleared after
		// super.onDestroy().
		mEdtVwPhone.getText().clear();
		mEdtVwDeviceName.getText().clear();
		spinner.getAdapter().isEmpty();
		spinner.setSelection(0);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so input typed before leaving the screen is gone on return.
		mEdtVwPhone.getText().clear();
		mEdtVwDeviceName.getText().clear();
		spinner.setSelection(0);
	}
	
	

	
}
