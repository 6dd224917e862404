/*
 * Shows a fixed header row in a preference screen by inflating the header1 layout.
 */
package com.valvadex.cross.free.pref;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvadex.cross.free.R;

public class Header1 extends Preference {
	/**
	 * A view created from creating a layout.
	 */
	private View view;


	public Header1(Context context) {
		super(context, null);
	}

	public Header1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	protected View onCreateView(ViewGroup parent) {
		// Inflates a new view on every call without attaching it to parent; the view field is
		// simply overwritten each time.
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.header1, null);
		return view;
	}
}
