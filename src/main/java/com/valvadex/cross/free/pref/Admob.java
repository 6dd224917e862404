/*
 * Supplies a preference row whose content is the admob layout, inflated at most once and then
 * reused; inflateView and onCreateView share the view and viewPending fields, so whichever runs
 * first does the inflation.
 */
package com.valvadex.cross.free.pref;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvadex.cross.free.R;

public class Admob extends Preference {
	public View view;
	/**
	 * Stays true until the first inflation; after that both methods return the same cached view,
	 * whatever parent is passed.
	 */
	public boolean viewPending = true;

	public Admob(Context context) {
		super(context, null);
	}

	public Admob(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public View inflateView() {
		if(viewPending){
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.admob, null);
			viewPending = false;
		}
		return view;
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		if (viewPending) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.admob, null);
			viewPending = false;
		}
		return view;
	}
}
