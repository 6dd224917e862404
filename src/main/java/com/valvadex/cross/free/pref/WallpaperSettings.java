package com.valvadex.cross.free.pref;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import com.valvadex.cross.free.R;

/**
 * The wallpaper's settings, kept in the preferences file that the wallpaper reads.
 */
public class WallpaperSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName("rajawalisharedprefs");
		addPreferencesFromResource(R.xml.settings);
		// E_bg reads the list's value when the list makes its view, after onCreate.
		((E_bg) findPreference("e_bg")).setListPreference((ListPreference) findPreference("bg"));
	}
}
