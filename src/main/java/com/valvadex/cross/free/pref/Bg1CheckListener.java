/*
 * Makes the first check box of an E_bg act as one radio option: checking it selects option 1, and
 * unchecking it while selected is undone.
 */
package com.valvadex.cross.free.pref;

import android.widget.CompoundButton;

class Bg1CheckListener implements CompoundButton.OnCheckedChangeListener {

	final E_bg owner;

	Bg1CheckListener(E_bg owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// prevent to uncheck when not other box is checked.
		if (!isChecked & (owner.selectedIndex == 1)) {
			owner.checkBox1.setChecked(true);
		}

		if (isChecked & (!(owner.selectedIndex == 1))) {
			owner.selectOption1();
		}
	}
}
