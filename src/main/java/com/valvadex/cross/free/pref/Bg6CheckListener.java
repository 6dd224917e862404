/*
 * Makes the sixth check box of an E_bg act as one radio option: checking it selects option 6, and
 * unchecking it while selected is undone.
 */
package com.valvadex.cross.free.pref;

import android.widget.CompoundButton;

class Bg6CheckListener implements CompoundButton.OnCheckedChangeListener {

	final E_bg owner;

	Bg6CheckListener(E_bg owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// prevent to uncheck when not other box is checked.
		if (!isChecked & (owner.selectedIndex == 6)) {
			owner.checkBox6.setChecked(true);
		}

		if (isChecked &  (!(owner.selectedIndex == 6))) {
			owner.selectOption6();
		}
	}
}
