/*
 * Shows one saved device entry so the user can edit or delete it, then rewrites the stored device
 * list. onCreateView reads the device type, phone number and name from the fragment arguments,
 * maps the type into the current language, inflates a layout and fills a spinner from the
 * foxi_array resource. The stored list is a "#"-separated string of "type,phone,name" entries.
 * Both click handlers first rename its device types into the current language so they match the
 * spinner text, then rebuild the string and save it through PrefrenceHandler. fillData1 lets a
 * caller set the spinner, phone and edit slot after the view exists, and onResume and onPause
 * reset the fields to the argument values.
 */
package com.velraria.foxi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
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
 * The host activity must be a FoxiMainPage, because both click handlers cast getActivity() to it
 * to show fragment 9 once they finish.
 */
public class Device_Edit_Delete extends Fragment {

	/**
	 * Android re-creates fragments through a public no-argument constructor, so the entry data
	 * comes in through the arguments bundle and not through the constructor.
	 */
	public Device_Edit_Delete() {

	}

	private Button editview, delete, btn_save;
	private EditText number1, number2, phoneno, devicename;
	private Spinner spinner;
	/**
	 * The device type from the arguments, renamed into the current language; the spinner position
	 * is looked up from this value.
	 */
	private String selected_device;
	private int spinnerPosition;
	/**
	 * Phone number from the "device_num" argument. Together with selected_device and
	 * bundleDeviceName it forms the "type,phone,name" key that finds the opened entry in the
	 * stored list.
	 */
	private String device_num;
	private View parentView;
	/**
	 * Stays -1 until fillData1 sets it. Once set, the edit handler writes the new triple into the
	 * split list at this index, whether or not the key matched there.
	 */
	private int editIndex = -1;
	String bundleDeviceName;
	/**
	 * Handler() binds to the looper of the thread that builds the fragment, and fillData1 posts
	 * its view changes through it.
	 */
	private Handler handler = new Handler();

	/**
	 * Builds a throwaway adapter only to find the position of selected_device, then puts the
	 * argument values back into the phone, name and spinner fields, so any unsaved typing is
	 * replaced. getPosition gives -1 when the name is not in the array.
	 */
	@Override
	public void onPause() {
		ArrayAdapter<CharSequence> adapter;
		int spinnerPosition;
		adapter = ArrayAdapter.createFromResource(getActivity(),
				R.array.foxi_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinnerPosition = adapter.getPosition(selected_device);
		phoneno.setText(device_num);
		devicename.setText(bundleDeviceName);
		spinner.setSelection(spinnerPosition);
		super.onPause();
	}

	/**
	 * Does the same reset as onPause, so the fields show the argument values each time the
	 * fragment comes back.
	 */
	@Override
	public void onResume() {
		ArrayAdapter<CharSequence> adapter;
		int spinnerPosition;
		adapter = ArrayAdapter.createFromResource(getActivity(),
				R.array.foxi_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinnerPosition = adapter.getPosition(selected_device);
		phoneno.setText(device_num);
		devicename.setText(bundleDeviceName);
		spinner.setSelection(spinnerPosition);
		super.onResume();
	}

	/**
	 * Keeps the translated type from onCreateView. The edit handler copies it back into
	 * selected_device before building the old-entry key, and the delete handler builds its key
	 * from it.
	 */
	private String selected_device1 = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		Bundle bundle = null;
		// If there are no arguments, bundle.getString throws a NullPointerException. The catch
		// then sets selected_device to "", while device_num and bundleDeviceName stay null.
		try {
			bundle = getArguments();
			selected_device = bundle.getString("selected_device");
			// Translate the selected device name into the current language
			if (PrefrenceHandler.getDeviceLanguage(
					getActivity().getApplicationContext())
					.equals("en")) {
				// For English, only exact matches are renamed, except the Small Track name, which
				// is matched by containment. Any value holding it therefore becomes exactly "Small
				// Track". Names already in English pass unchanged.
				if (selected_device != null) {
					if (selected_device.equals("שעון פוקסי"))
						selected_device = "Foxi";
					else if (selected_device.equals("Reloj Foxi"))
						selected_device = "Foxi";
					else if (selected_device.equals("אייטרק פלוס"))
						selected_device = "iTrack Plus";
					else if (selected_device.equals("אייטרק למשפחה"))
						selected_device = "iTrack Family";
					else if (selected_device.equals("אייטרק לרכבים"))
						selected_device = "iTrack Cars";
					else if (selected_device.equals("iTrack vehiculos"))
						selected_device = "iTrack Cars";
					else if (selected_device.contains("סמול טראק"))
						selected_device = "Small Track";
				}

			} else if (PrefrenceHandler.getDeviceLanguage(
					getActivity().getApplicationContext())
					.equals("es")) {
				// For Spanish, both the Hebrew name and the English "Foxi" map to "Reloj Foxi",
				// and both "iTrack Cars" and its Hebrew name map to "iTrack vehiculos".
				if (selected_device != null) {
					if (selected_device.equals("שעון פוקסי"))
						selected_device = "Reloj Foxi";
					else if (selected_device.equals("Foxi"))
						selected_device = "Reloj Foxi";
					else if (selected_device.equals("אייטרק פלוס"))
						selected_device = "iTrack Plus";
					else if (selected_device.equals("אייטרק למשפחה"))
						selected_device = "iTrack Family";
					else if (selected_device.equals("אייטרק לרכבים"))
						selected_device = "iTrack vehiculos";
					else if (selected_device.equals("iTrack Cars"))
						selected_device = "iTrack vehiculos";
					else if (selected_device.contains("סמול טראק"))
						selected_device = "Small Track";
				}

			} else {
				// Any language other than "en" or "es" is treated as Hebrew: here the names map to
				// Hebrew, and further down the _he layouts are used.
				if (selected_device != null) {
					if (selected_device.equals("Foxi"))
						selected_device = "שעון פוקסי";
					else if (selected_device.equals("Reloj Foxi"))
						selected_device = "שעון פוקסי";
					else if (selected_device.equals("iTrack Plus"))
						selected_device = "אייטרק פלוס";
					else if (selected_device.equals("iTrack Family"))
						selected_device = "אייטרק למשפחה";
					else if (selected_device.equals("iTrack Cars"))
						selected_device = "אייטרק לרכבים";
					else if (selected_device.equals("iTrack vehiculos"))
						selected_device = "אייטרק לרכבים";

					// A separate if, not part of the else-if chain, so it also runs after an
					// earlier match. None of the earlier results contains "Small Track", so they
					// are left as they are.
					if (selected_device.contains("Small Track"))
						selected_device = "סמול טראק";
				}

			}
			selected_device1 = selected_device;
			device_num = bundle.getString("device_num");
			bundleDeviceName = bundle.getString("devicename");
		} catch (Exception e) {
			selected_device = "";
			e.printStackTrace();
		}
		// English and Spanish share one layout; every other language code gets the Hebrew layout.
		if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext())
				.equals("en"))
			parentView = inflater.inflate(R.layout.device_edit_delet, container, false);
		else if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext())
				.equals("es"))
			parentView = inflater.inflate(R.layout.device_edit_delet, container, false);
		else
			parentView = inflater.inflate(R.layout.device_edit_delet_he, container, false);
		editview = (Button) parentView.findViewById(R.id.edit);
		delete = (Button) parentView.findViewById(R.id.delete);
		spinner = (Spinner) parentView.findViewById(R.id.spinner1);
		phoneno = (EditText) parentView.findViewById(R.id.password);
		devicename = (EditText) parentView.findViewById(R.id.device_name_edt);
		// The name is cleared first, so it stays empty when the arguments lack "devicename". The
		// phone is filled whenever there are arguments at all.
		devicename.setText("");
		if (bundle != null && bundle.containsKey("devicename"))
			devicename.setText(bundleDeviceName);
		if (bundle != null) {
			phoneno.setText(device_num);
		}
		ArrayAdapter<CharSequence> adapter;
		// Every branch uses the same string array; only the Hebrew branch swaps in its own item
		// and dropdown layouts.
		if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext())
				.equals("en")) {
			adapter = ArrayAdapter.createFromResource(getActivity(),
					R.array.foxi_array, android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		} else if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext())
				.equals("es")) {
			adapter = ArrayAdapter.createFromResource(getActivity(),
					R.array.foxi_array, android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		} else {
			adapter = ArrayAdapter.createFromResource(getActivity(),
					R.array.foxi_array, R.layout.simple_spinner_item_he);
			adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_he);
		}
		// The field keeps the position for the edit handler. It is -1 when the translated name is
		// not in the array, for example "" after a failed argument read.
		spinnerPosition = adapter.getPosition(selected_device);
		Log.i("test", "edit delete : " + spinnerPosition);
		spinner.setAdapter(adapter);
		spinner.setSelection(spinnerPosition);

		editview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					String phno = phoneno.getText().toString();
					String device = (String) spinner.getSelectedItem();
					String dname = devicename.getText().toString();
					// The edit handler restores the translated original type, because the key for
					// the old entry must use the type the fragment was opened with.
					selected_device = selected_device1;
					boolean isEditFlag = true;
					String addedDevices = PrefrenceHandler
							.getAddedDevices(getActivity()
									.getApplicationContext());
					// Translate the stored device names into the current language
					if (PrefrenceHandler.getDeviceLanguage(
							getActivity().getApplicationContext()).equals("en")) {
						// replace works on the whole list string, so matching text inside a phone
						// or name field is renamed too. In Spanish, a name "Foxi room" becomes
						// "Reloj Foxi room". The translated string is the one that gets saved, so
						// saving rewrites every stored entry into the current language.
						if (addedDevices != null) {
							if (addedDevices.contains("שעון פוקסי"))
								addedDevices = addedDevices.replace("שעון פוקסי",
										"Foxi");

							if (addedDevices.contains("Reloj Foxi"))
								addedDevices = addedDevices.replace(
										"Reloj Foxi", "Foxi");

							if (addedDevices.contains("אייטרק פלוס"))
								addedDevices = addedDevices.replace(
										"אייטרק פלוס", "iTrack Plus");

							if (addedDevices.contains("אייטרק למשפחה"))
								addedDevices = addedDevices.replace(
										"אייטרק למשפחה", "iTrack Family");

							if (addedDevices.contains("אייטרק לרכבים"))
								addedDevices = addedDevices.replace(
										"אייטרק לרכבים", "iTrack Cars");

							if (addedDevices.contains("iTrack vehiculos"))
								addedDevices = addedDevices.replace(
										"iTrack vehiculos", "iTrack Cars");

							if (addedDevices.contains("סמול טראק"))
								addedDevices = addedDevices.replace(
										"סמול טראק", "Small Track");
						}
					} else if (PrefrenceHandler.getDeviceLanguage(
							getActivity().getApplicationContext()).equals("es")) {
						if (addedDevices != null) {
							if (addedDevices.contains("שעון פוקסי"))
								addedDevices = addedDevices.replace("שעון פוקסי",
										"Reloj Foxi");

							// "Reloj Foxi" itself contains "Foxi", so it is first made plain, or
							// it would become "Reloj Reloj Foxi".
							if (addedDevices.contains("Foxi"))
								addedDevices = addedDevices.replace("Reloj Foxi", "Foxi").replace("Foxi",
										"Reloj Foxi");

							if (addedDevices.contains("אייטרק פלוס"))
								addedDevices = addedDevices.replace(
										"אייטרק פלוס", "iTrack Plus");

							if (addedDevices.contains("אייטרק למשפחה"))
								addedDevices = addedDevices.replace(
										"אייטרק למשפחה", "iTrack Family");

							if (addedDevices.contains("אייטרק לרכבים"))
								addedDevices = addedDevices.replace(
										"אייטרק לרכבים", "iTrack vehiculos");
							if (addedDevices.contains("iTrack Cars"))
								addedDevices = addedDevices.replace(
										"iTrack Cars", "iTrack vehiculos");

							if (addedDevices.contains("סמול טראק"))
								addedDevices = addedDevices.replace(
										"סמול טראק", "Small Track");
						}
					} else {
						if (addedDevices != null) {
							// "Reloj Foxi" goes first, or the plain replace would rewrite only its
							// tail.
							if (addedDevices.contains("Reloj Foxi"))
								addedDevices = addedDevices.replace(
										"Reloj Foxi", "שעון פוקסי");

							if (addedDevices.contains("Foxi"))
								addedDevices = addedDevices.replace("Foxi",
										"שעון פוקסי");

							if (addedDevices.contains("iTrack Plus"))
								addedDevices = addedDevices.replace(
										"iTrack Plus", "אייטרק פלוס");

							if (addedDevices.contains("iTrack Family"))
								addedDevices = addedDevices.replace(
										"iTrack Family", "אייטרק למשפחה");

							if (addedDevices.contains("iTrack Cars"))
								addedDevices = addedDevices.replace(
										"iTrack Cars", "אייטרק לרכבים");

							if (addedDevices.contains("iTrack vehiculos"))
								addedDevices = addedDevices.replace(
										"iTrack vehiculos", "אייטרק לרכבים");

							if (addedDevices.contains("Small Track"))
								addedDevices = addedDevices.replace(
										"Small Track", "סמול טראק");

						}
					}
					// A null list throws here, and the outer catch stops the save. An empty stored
					// string splits into a single empty entry.
					String[] tempDevs = addedDevices.split("#");
					for (int i = 0; i < tempDevs.length; i++) {
						// The empty-field and placeholder tests do not depend on i, so they reject
						// on the first pass. An entry equal to the new triple also rejects, so
						// saving unchanged values shows the already-exists toast.
						if (tempDevs[i].equals(device + "," + phno + ","
								+ dname)
								|| phno.equals("")
								|| dname.equals("")
								|| device.equals("Select Device")
								|| device.equals("בחר מכשיר")
								|| device.equals("Elija aparato")) {

							// When several checks fail, only one toast is shown, in this order:
							// placeholder device, empty phone, empty name, duplicate.
							if(device.equals("Select Device")
									|| device.equals("בחר מכשיר")
									|| device.equals("Elija aparato")){
								Toast.makeText(getActivity(), R.string.text_select_device, Toast.LENGTH_SHORT).show();
							}
							else if (phno.equals("")) {

								Toast.makeText(getActivity(),
										R.string.Add_ID_ENTER_PHONE,
										Toast.LENGTH_SHORT).show();

							} else if (dname.equals("")) {

								Toast.makeText(getActivity(),
										R.string.ADD_ID_ENTER_DEVICE_NAME,
										Toast.LENGTH_SHORT).show();

							} else {
								Toast.makeText(
										getActivity(),
										R.string.ID_DEVICE_ALREADY_EXISTS,
										Toast.LENGTH_SHORT).show();
							}
							isEditFlag = false;
							break;
						}
					}
					if (isEditFlag) {
						StringBuilder builder = new StringBuilder();
						// Swaps every entry equal to the old key, built from the argument values,
						// for the new triple. With stored "Foxi,123,Kid#Small Track,456,Car" and
						// the first entry opened, saving "Foxi,789,Kid" gives "Foxi,789,Kid#Small
						// Track,456,Car".
						String[] temp1 = replaceChangeWithValue(tempDevs,
								device, phno, dname, selected_device + ","
										+ device_num + "," + bundleDeviceName,
								spinnerPosition);
						int i = 0;
						for (String word : temp1) {
							// When fillData1 has set an index, that slot is overwritten as well,
							// even if the key matched somewhere else.
							if (i == editIndex) {
								word = device + "," + phno + "," + dname;
							}
							builder.append(word);
							if (i != temp1.length - 1) {
								builder.append("#");
							}
							i++;
						}
						String prefDev = builder.toString();
						// Trims a stray separator at either end, which an empty entry produces.
						// For example, ["", "A,1,x"] joins to "#A,1,x" and is saved as "A,1,x".
						if (prefDev.endsWith("#"))
							prefDev = prefDev.subSequence(0, prefDev.length() - 1)
									.toString();
						if (prefDev.startsWith("#"))
							prefDev = prefDev.substring(1, prefDev.length());

						PrefrenceHandler.setBundledDevices(
								getActivity().getApplicationContext(), null);
						PrefrenceHandler.setBundledDevices(
								getActivity().getApplicationContext(), prefDev);

						// After saving, the handler hides the keyboard and clears the form, then
						// asks the host activity to switch to fragment 9.
						InputMethodManager imm = (InputMethodManager) getActivity()
								.getSystemService(
										Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
						spinner.setSelection(0);
						phoneno.getText().clear();
						devicename.getText().clear();

						((FoxiMainPage) getActivity()).showFragment(9);
					}

				} catch (Exception e) {
					// Any failure, such as a null list or a detached activity, is only logged; the
					// user sees no message.
					e.printStackTrace();
				}

			}

			// Counts how often c occurs in s, giving 0 for an empty string; a null s throws.
			public int count(String s, char c) {
				int count = 0;
				char[] chars = s.toCharArray();
				for (int i = 0; i < chars.length; i++)
					if (chars[i] == c)
						count++;
				return count;
			}

			// Returns a new array of the same length and leaves the input as it is. Here
			// selected_device is the old-entry key passed in, not the field.
			private String[] replaceChangeWithValue(String[] tempDevs,
					String device, String num, String dname,
					String selected_device, int editDeleteIndex) {
				String[] tempNew = new String[tempDevs.length];
				for (int i = 0; i < tempDevs.length; i++) {
					// Only whole-entry equality counts: "Foxi,1,a" does not match "Foxi,1,ab".
					if (tempDevs[i].equals(selected_device)) {
						tempDevs[i].replace(selected_device, device + "," + num
								+ "," + dname);
						tempNew[i] = device + "," + num + "," + dname;
					} else {
						tempNew[i] = tempDevs[i];
					}
				}
				return tempNew;
			}
		});
		delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					// The spinner value is read here, but the removal key below is built from
					// selected_device1 and the argument values.
					String device = (String) spinner.getSelectedItem();
					String newDevName = selected_device1;
					String addedDevices = PrefrenceHandler
							.getAddedDevices(getActivity()
									.getApplicationContext());
					// Translate the stored device names into the current language
					if (PrefrenceHandler.getDeviceLanguage(
							getActivity().getApplicationContext()).equals("en")) {
						if (addedDevices != null) {
							if (addedDevices.contains("שעון פוקסי"))
								addedDevices = addedDevices.replace("שעון פוקסי",
										"Foxi");

							if (addedDevices.contains("Reloj Foxi"))
								addedDevices = addedDevices.replace(
										"Reloj Foxi", "Foxi");

							if (addedDevices.contains("אייטרק פלוס"))
								addedDevices = addedDevices.replace(
										"אייטרק פלוס", "iTrack Plus");

							if (addedDevices.contains("אייטרק למשפחה"))
								addedDevices = addedDevices.replace(
										"אייטרק למשפחה", "iTrack Family");

							if (addedDevices.contains("אייטרק לרכבים"))
								addedDevices = addedDevices.replace(
										"אייטרק לרכבים", "iTrack Cars");

							if (addedDevices.contains("iTrack vehiculos"))
								addedDevices = addedDevices.replace(
										"iTrack vehiculos", "iTrack Cars");

							if (addedDevices.contains("סמול טראק"))
								addedDevices = addedDevices.replace(
										"סמול טראק", "Small Track");
						}
					} else if (PrefrenceHandler.getDeviceLanguage(
							getActivity().getApplicationContext()).equals("es")) {
						if (addedDevices != null) {
							if (addedDevices.contains("שעון פוקסי"))
								addedDevices = addedDevices.replace("שעון פוקסי",
										"Reloj Foxi");

							// "Reloj Foxi" contains "Foxi", so it is first made plain, or it would
							// become "Reloj Reloj Foxi".
							if (addedDevices.contains("Foxi"))
								addedDevices = addedDevices.replace("Reloj Foxi", "Foxi").replace("Foxi",
										"Reloj Foxi");

							if (addedDevices.contains("אייטרק פלוס"))
								addedDevices = addedDevices.replace(
										"אייטרק פלוס", "iTrack Plus");

							if (addedDevices.contains("אייטרק למשפחה"))
								addedDevices = addedDevices.replace(
										"אייטרק למשפחה", "iTrack Family");

							if (addedDevices.contains("אייטרק לרכבים"))
								addedDevices = addedDevices.replace(
										"אייטרק לרכבים", "iTrack vehiculos");
							if (addedDevices.contains("iTrack Cars"))
								addedDevices = addedDevices.replace(
										"iTrack Cars", "iTrack vehiculos");

							if (addedDevices.contains("סמול טראק"))
								addedDevices = addedDevices.replace(
										"סמול טראק", "Small Track");
						}
					} else {
						if (addedDevices != null) {
							// "Reloj Foxi" goes first, or the plain replace would rewrite only its
							// tail.
							if (addedDevices.contains("Reloj Foxi"))
								addedDevices = addedDevices.replace(
										"Reloj Foxi", "שעון פוקסי");

							if (addedDevices.contains("Foxi"))
								addedDevices = addedDevices.replace("Foxi",
										"שעון פוקסי");

							if (addedDevices.contains("iTrack Plus"))
								addedDevices = addedDevices.replace(
										"iTrack Plus", "אייטרק פלוס");

							if (addedDevices.contains("iTrack Family"))
								addedDevices = addedDevices.replace(
										"iTrack Family", "אייטרק למשפחה");

							if (addedDevices.contains("iTrack Cars"))
								addedDevices = addedDevices.replace(
										"iTrack Cars", "אייטרק לרכבים");

							if (addedDevices.contains("iTrack vehiculos"))
								addedDevices = addedDevices.replace(
										"iTrack vehiculos", "אייטרק לרכבים");

							if (addedDevices.contains("Small Track"))
								addedDevices = addedDevices.replace(
										"Small Track", "סמול טראק");

						}
					}
					// The stored list is split after the same renaming the edit handler does, so
					// the key built from the translated type can match.
					String[] tempDevs = addedDevices.split("#");
					StringBuilder builder = new StringBuilder();
					// The key joins the original device type, phone and name, as edit does, so
					// the opened entry is removed whatever the fields now hold.
					String[] temp1 = removeItemFromArray(tempDevs,newDevName+","+device_num+","+bundleDeviceName);
					int i = 0;
					for (String word : temp1) {
						builder.append(word);
						if (i != temp1.length - 1) {
							builder.append("#");
						}
						i++;
					}
					// The survivors are joined and trimmed the same way as in the edit handler.
					String prefDev = builder.toString();
					if (prefDev.endsWith("#"))
						prefDev = prefDev.subSequence(0, prefDev.length() - 1)
								.toString();
					if (prefDev.startsWith("#"))
						prefDev = prefDev.substring(1, prefDev.length());
					// Delete also clears the "Devices" preference through clearPref before the two
					// writes, a step the edit handler does not take.
					PrefrenceHandler.clearPref(getActivity().getApplicationContext(), "Devices");
					PrefrenceHandler.setBundledDevices(
							getActivity().getApplicationContext(), null);
					PrefrenceHandler.setBundledDevices(
							getActivity().getApplicationContext(), prefDev);
					InputMethodManager imm = (InputMethodManager) getActivity()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
					spinner.setSelection(0);
					phoneno.getText().clear();
					devicename.getText().clear();
					((FoxiMainPage) getActivity()).showFragment(9);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});
		return parentView;
	}

	/**
	 * Removes every copy of item. The output starts one slot shorter than the input, so an absent
	 * item overflows it on the last copy and throws. A null array gives null, and an empty one is
	 * returned unchanged.
	 */
	public static String[] removeItemFromArray(String[] array, String item) {
	       if (null == array) {
	           return null;
	       }
	       if (array.length <= 0) {
				return array;
			}
	       String[] output = new String[array.length - 1];
	       int count = 0;
	       for (String element : array) {
	           // A null element in the array throws here, because equals is called on it.
	           if (!element.equals(item))
	           {
	               output[count++] = element;
	           }
	       }
	       // Trims the buffer to the entries kept. Removing "A" from ["A","B","A"] fills a
	       // two-slot buffer with just "B", so count is 1 and ["B"] is returned.
	       return java.util.Arrays.copyOf(output, count);
	   }
	
	/**
	 * deviceIndex is a spinner position, itemClicked is the list slot the edit handler will
	 * overwrite, and number fills the phone field.
	 */
	public void fillData1(final int deviceIndex, final int itemClicked, final String number) {
		Log.i("test", "Device index : " + deviceIndex + ", itemClicked : " + itemClicked + " , number : " + number );
		try {
			// The changes run later on the handler's looper, so an edit click handled before the
			// posted task runs still sees the previous editIndex.
			handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						editIndex = itemClicked;
						spinner.setSelection(deviceIndex);
						phoneno.setText(number);
					} catch (Exception e) {
						// If this is called before onCreateView, spinner and phoneno are null, and
						// the exception is only logged.
						e.printStackTrace();
					}

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
