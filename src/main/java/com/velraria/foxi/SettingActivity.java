/*
 * Builds the settings screen by inflating a layout chosen from the stored device language and then
 * wiring everything in layoutInitializer. Choosing a language radio button saves the code through
 * PrefrenceHandler, applies it with Utilities.changeLocale, starts ChangeLanguage and finishes the
 * hosting activity. The save image either turns password protection off or stores the typed
 * password and enables it. The help list is built from a localized string array, where each known
 * label gets an icon. Tapping a row asks the FoxiMainPage host to show a numbered fragment.
 */
package com.velraria.foxi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.velraria.foxi.beans.DeviceListRowItem;
import com.velraria.foxi.util.PrefrenceHandler;
import com.velraria.foxi.util.Utilities;

import java.util.ArrayList;

/**
 * The fragment is declared as an item-selected listener, but both callbacks below have empty
 * bodies, so the work is done by the listeners set in layoutInitializer.
 */
public class SettingActivity extends Fragment implements AdapterView.OnItemSelectedListener {

	String[] data = null;
	ListView settingListview = null;
	private Context mContext;
	private View parentView;
	private ImageView radioView, save_View;
	private ToggleButton language1;
	private EditText setting_password;
	private RadioGroup group_Radio_language;
	private RadioButton radioSexButton, radio_btn_english, radio_btn_hebrew,
			radio_btn_spanish;
	private WebView webView;
	private Bundle webViewBundle;
	private static final String MODE_LANGUAGE = null;
	protected WebPageFragment WFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Check for language setting to inflate layout accordingly
		if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext()).equals("en")) {

			parentView = inflater.inflate(R.layout.settings_layout, container,
					false);
		} else if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext()).equals("es")) {
			parentView = inflater.inflate(R.layout.settings_layout, container,
					false);
		} else {
			// Any stored language other than "en" or "es", including "iw", lands here and gets the
			// Hebrew settings layout.
			parentView = inflater.inflate(R.layout.settings_layout_he,
					container, false);
		}

		// This call must follow the inflation above because every lookup in layoutInitializer
		// reads from parentView.
		layoutInitializer();

		return parentView;
	}

	/**
	 * This method depends on parentView being inflated and on getActivity() being non-null, since
	 * it is called on nearly every line.
	 */
	public void layoutInitializer() {
		mContext = getActivity();
		settingListview = (ListView) parentView
				.findViewById(R.id.listview_settings);
		radioView = (ImageView) parentView.findViewById(R.id.Radio_View);
		radioView.setImageDrawable(getActivity().getResources().getDrawable(
				R.drawable.checkedradio));

		setting_password = (EditText) parentView
				.findViewById(R.id.edittext_settings_password);
		save_View = (ImageView) parentView.findViewById(R.id.SaveView);
		group_Radio_language = (RadioGroup) parentView
				.findViewById(R.id.toggle_settings);
		radio_btn_english = (RadioButton) parentView
				.findViewById(R.id.Rd_english);
		radio_btn_hebrew = (RadioButton) parentView.findViewById(R.id.Rd_hebrew);
		radio_btn_spanish = (RadioButton) parentView
				.findViewById(R.id.Rd_spanish);

		group_Radio_language.getCheckedRadioButtonId();

		// The saved language's button is checked here, before the change listener is attached
		// below, so restoring the stored state does not trigger a language switch and activity
		// restart.
		if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext()).equals("en")) {
			radio_btn_english.setChecked(true);
			radio_btn_hebrew.setChecked(false);
			radio_btn_spanish.setChecked(false);

		} else if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext()).equals("es")) {
			radio_btn_english.setChecked(false);
			radio_btn_hebrew.setChecked(false);
			radio_btn_spanish.setChecked(true);
		} else {
			radio_btn_english.setChecked(false);
			radio_btn_hebrew.setChecked(true);
			radio_btn_spanish.setChecked(false);
		}

		group_Radio_language
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// Each case saves the code, switches the locale, starts ChangeLanguage and
						// finishes the current activity so the UI is rebuilt in the new language.
						// Hebrew is stored as "iw", which the other language checks treat as the
						// default branch.
						switch (checkedId) {
						case R.id.Rd_english:

							// Language is Set in shared Preference
							PrefrenceHandler.setDeviceLanguage(getActivity()
									.getApplicationContext(), "en");
							Utilities.changeLocale(getActivity(), "en");
							getActivity().startActivity(
									new Intent().setClass(getActivity()
											.getApplicationContext(),
											ChangeLanguage.class));
							// Finishing after starting ChangeLanguage removes the old-language
							// screen from the back stack.
							getActivity().finish();

							break;

						case R.id.Rd_spanish:

							// Language is Set in shared Preference
							PrefrenceHandler.setDeviceLanguage(getActivity()
									.getApplicationContext(), "es");
							Utilities.changeLocale(getActivity(), "es");
							getActivity().startActivity(
									new Intent().setClass(getActivity()
											.getApplicationContext(),
											ChangeLanguage.class));

							getActivity().finish();
							break;

						case R.id.Rd_hebrew:

							// Language is Set in shared Preference
							PrefrenceHandler.setDeviceLanguage(getActivity()
									.getApplicationContext(), "iw");
							Utilities.changeLocale(getActivity(), "iw");
							getActivity().startActivity(
									new Intent().setClass(getActivity()
											.getApplicationContext(),
											ChangeLanguage.class));
							getActivity().finish();
							break;
						default:
							break;
						}
					}
				});

		PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext());
		PrefrenceHandler.isPassEnable(getActivity());

		save_View.setOnClickListener(new android.view.View.OnClickListener() {

			private String EditPassword = null;

			@Override
			public void onClick(View v) {

				// When the save image is in the selected state, protection is simply switched off
				// and the text field is ignored.
				if (v.isSelected()) {
					PrefrenceHandler.setPassEnable(getActivity()
							.getApplicationContext(), false);
				} else {
					EditPassword = setting_password.getText().toString();
					// An empty entry shows a toast and leaves protection disabled instead of
					// saving an empty password.
					if (EditPassword.equals("")) {
						Toast.makeText(getActivity(),
								"Password empty try again.", Toast.LENGTH_SHORT)
								.show();
						PrefrenceHandler.setPassEnable(getActivity()
								.getApplicationContext(), false);
					} else {
						PrefrenceHandler.setPassword(getActivity()
								.getApplicationContext(), EditPassword);
						PrefrenceHandler.setPassEnable(getActivity()
								.getApplicationContext(), true);
						Toast.makeText(getActivity(), "Password saved.",
								Toast.LENGTH_SHORT).show();

						// After a successful save the field is cleared and the keyboard hidden,
						// which requires getView() to still be non-null.
						setting_password.setText("");

						InputMethodManager imm = (InputMethodManager) getActivity()
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(getView().getWindowToken(),
								0);

					}
				}

			}
		});

		// Labels come from the localized foxi_setting_List array, and each loop matches them
		// against the exact texts for the active language to pick an icon. Rows keep the array's
		// order, and a label that matches none of the four texts is dropped.
		String Setting_detail[] = getActivity().getResources().getStringArray(
				R.array.foxi_setting_List);
		ArrayList<DeviceListRowItem> devicesetting_list = new ArrayList<DeviceListRowItem>();

		// Set accoring to device language .

		if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext()).equals("en")) {

			for (String device : Setting_detail) {
				if (device.equals("Contact Us")) {
					DeviceListRowItem listObject = new DeviceListRowItem(
							R.drawable.contact_us, device);
					devicesetting_list.add(listObject);
				}
				if (device.equals("FAQ")) {
					DeviceListRowItem listObject = new DeviceListRowItem(
							R.drawable.faq_icon, device);
					devicesetting_list.add(listObject);
				}
				if (device.equals("Term of use")) {
					DeviceListRowItem listObject = new DeviceListRowItem(
							R.drawable.term_use, device);
					devicesetting_list.add(listObject);
				}
				if (device.equals("About Us")) {
					DeviceListRowItem listObject = new DeviceListRowItem(
							R.drawable.about_us, device);
					devicesetting_list.add(listObject);
				}
			}
		} else if (PrefrenceHandler.getDeviceLanguage(
				getActivity().getApplicationContext()).equals("es")) {
			for (String device : Setting_detail) {
				if (device.equals("Contactenos")) {
					DeviceListRowItem listObject = new DeviceListRowItem(
							R.drawable.contact_us, device);
					devicesetting_list.add(listObject);
				}
				if (device.equals("Preguntas y respuestas")) {
					DeviceListRowItem listObject = new DeviceListRowItem(
							R.drawable.faq_icon, device);
					devicesetting_list.add(listObject);
				}
				if (device.equals("Condiciones de uso")) {
					DeviceListRowItem listObject = new DeviceListRowItem(
							R.drawable.term_use, device);
					devicesetting_list.add(listObject);
				}
				if (device.equals("Sobre nosotros")) {
					DeviceListRowItem listObject = new DeviceListRowItem(
							R.drawable.about_us, device);
					devicesetting_list.add(listObject);
				}
			}
		} else {
			// This branch handles the Hebrew labels and maps them to the same four icons as the
			// other branches.
			for (String device : Setting_detail) {
				if (device.equals("צור קשר")) {
					DeviceListRowItem listObject = new DeviceListRowItem(
							R.drawable.contact_us, device);
					devicesetting_list.add(listObject);
				}
				if (device.equals("שאלות ותשובות")) {
					DeviceListRowItem listObject = new DeviceListRowItem(
							R.drawable.faq_icon, device);
					devicesetting_list.add(listObject);
				}
				if (device.equals("תנאי שימוש")) {
					DeviceListRowItem listObject = new DeviceListRowItem(
							R.drawable.term_use, device);
					devicesetting_list.add(listObject);
				}
				if (device.equals("אודותינו")) {
					DeviceListRowItem listObject = new DeviceListRowItem(R.drawable.about_us,device);
					devicesetting_list.add(listObject);
				}
			}
		}

		// cell_bg_arrow is handed to the adapter as its image id, while each row's own icon comes
		// from its DeviceListRowItem.
		SettingListAdapter customAdapter = new SettingListAdapter(mContext,
				devicesetting_list, R.drawable.cell_bg_arrow);

		settingListview.setAdapter(customAdapter);

		settingListview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {

						// Positions map to host fragment indices as 0→10, 1→11, 2→12 and 3→14.
						// This relies on all four rows being present in array order, and on the
						// host being a FoxiMainPage, because otherwise the cast throws.
						switch (position) {
						case 0:
							((FoxiMainPage) getActivity())
									.showFragment(10);

							break;

						case 1:
							((FoxiMainPage) getActivity())
									.showFragment(11);

							break;

						case 2:
							((FoxiMainPage) getActivity())
									.showFragment(12);

							break;

						case 3:

							((FoxiMainPage) getActivity()).showFragment(14);
							break;

						default:
							break;
						}
					}
				});
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onResume() {
		// The typed password is cleared each time the fragment returns to the foreground, so a
		// half-entered value is not kept.
		setting_password.getText().clear();
		super.onResume();
	}

}
