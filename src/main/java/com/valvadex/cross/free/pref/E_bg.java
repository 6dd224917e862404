/*
 * Presents six check boxes as a single-choice picker whose choice is kept in a ListPreference as
 * the strings "1" to "6". onCreateView inflates the layout, attaches one listener per box and
 * applies the stored value. Each selectOptionN then records the index, clears every box, checks
 * its own and writes the value. setListPreference must be called before the view is created.
 */
package com.valvadex.cross.free.pref;

import android.content.Context;
import android.preference.ListPreference;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valvadex.cross.free.R;

public class E_bg extends Preference {

	CheckBox checkBox1;
	CheckBox checkBox2;
	CheckBox checkBox3;
	CheckBox checkBox4;
	CheckBox checkBox5;
	CheckBox checkBox6;
	ListPreference listPreference;
	/**
	 * Current option from 1 to 6; listeners compare it with their own number to tell a re-check of
	 * the selected box from a new choice.
	 */
	int selectedIndex;

	/**
	 * A view created from creating a layout.
	 */
	private View view;

	public E_bg(Context context) {
		super(context, null);
	}

	public E_bg(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Each setChecked(false) fires that box's listener, and only the box whose number equals
	 * selectedIndex re-checks itself, so callers set selectedIndex first.
	 */
	public void uncheckAll() {
		checkBox1.setChecked(false);
		checkBox2.setChecked(false);
		checkBox3.setChecked(false);
		checkBox4.setChecked(false);
		checkBox5.setChecked(false);
		checkBox6.setChecked(false);
	}

	public void setListPreference(ListPreference listPreference) {
		this.listPreference = listPreference;
	}

	public void selectOption1() {
		// Set before uncheckAll so listener 1 restores this box instead of treating its clearing
		// as a new choice; that re-check then sees selectedIndex 1 and stops.
		selectedIndex = 1;
		uncheckAll();
		checkBox1.setChecked(true);
		listPreference.setValue("1");
	}

	public void selectOption2() {
		selectedIndex = 2;
		uncheckAll();
		checkBox2.setChecked(true);
		listPreference.setValue("2");
	}

	public void selectOption3() {
		selectedIndex = 3;
		uncheckAll();
		checkBox3.setChecked(true);
		listPreference.setValue("3");
	}

	public void selectOption4() {
		selectedIndex = 4;
		uncheckAll();
		checkBox4.setChecked(true);
		listPreference.setValue("4");
	}

	public void selectOption5() {
		selectedIndex = 5;
		uncheckAll();
		checkBox5.setChecked(true);
		listPreference.setValue("5");
	}

	public void selectOption6() {
		selectedIndex = 6;
		uncheckAll();
		checkBox6.setChecked(true);
		listPreference.setValue("6");
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.e_bg, null);
		checkBox1 = view
				.findViewById(R.id.checkBoxe_bg1);
		checkBox2 = view
				.findViewById(R.id.checkBoxe_bg2);
		checkBox3 = view
				.findViewById(R.id.checkBoxe_bg3);
		checkBox4 = view
				.findViewById(R.id.checkBoxe_bg4);
		checkBox5 = view
				.findViewById(R.id.checkBoxe_bg5);
		checkBox6 = view
				.findViewById(R.id.checkBoxe_bg6);
		checkBox1.setOnCheckedChangeListener(new Bg1CheckListener(this));
		checkBox2.setOnCheckedChangeListener(new Bg2CheckListener(this));
		checkBox3.setOnCheckedChangeListener(new Bg3CheckListener(this));
		checkBox4.setOnCheckedChangeListener(new Bg4CheckListener(this));
		checkBox5.setOnCheckedChangeListener(new Bg5CheckListener(this));
		checkBox6.setOnCheckedChangeListener(new Bg6CheckListener(this));
		// Integer.valueOf throws NumberFormatException if the stored value is null or not a
		// number; numbers outside 1 to 6, such as 0 or 7, reach the default and select option 1.
		selectedIndex = Integer.valueOf(listPreference.getValue());
		switch (selectedIndex) {
		case 1:
			selectOption1();
			break;
		case 2:
			selectOption2();
			break;
		case 3:
			selectOption3();
			break;
		case 4:
			selectOption4();
			break;
		case 5:
			selectOption5();
			break;
		case 6:
			selectOption6();
			break;
		default:
			selectOption1();
			break;
		}
		return view;
	}

}
