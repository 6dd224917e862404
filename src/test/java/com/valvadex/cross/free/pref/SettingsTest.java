/*
 * Opens WallpaperSettings under Robolectric over the "rajawalisharedprefs" file and checks that
 * the six check boxes act as a single choice of background, mirrored in the "bg" preference. Each
 * test writes the saved value before the activity is set up, because the boxes take their state
 * from it when the screen is built.
 */
package com.valvadex.cross.free.pref;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.valvadex.cross.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private static final int[] BOXES = { R.id.checkBoxe_bg1, R.id.checkBoxe_bg2, R.id.checkBoxe_bg3,
			R.id.checkBoxe_bg4, R.id.checkBoxe_bg5, R.id.checkBoxe_bg6 };
	private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
			.getSharedPreferences("rajawalisharedprefs", Context.MODE_PRIVATE);

	/**
	 * Box i + 1 must be checked exactly when i + 1 equals number; for example, number 2 wants only
	 * BOXES[1] checked.
	 */
	private static void assertOnlyChecked(Activity activity, int number) {
		for (int i = 0; i < BOXES.length; i++)
			assertEquals("box " + (i + 1), i + 1 == number, ((CheckBox) activity.findViewById(BOXES[i])).isChecked());
	}

	@Test
	public void theBoxesChooseOneBackgroundAndSaveIt() {
		preferences.edit().putString("bg", "2").commit();
		Activity activity = Robolectric.setupActivity(WallpaperSettings.class);
		assertOnlyChecked(activity, 2);

		activity.findViewById(R.id.checkBoxe_bg4).performClick();
		assertOnlyChecked(activity, 4);
		assertEquals("4", preferences.getString("bg", null));

		// Clicking the box that is already checked leaves it checked and the value unchanged, so
		// the choice can't be cleared.
		activity.findViewById(R.id.checkBoxe_bg4).performClick();
		assertOnlyChecked(activity, 4);
		assertEquals("4", preferences.getString("bg", null));
	}

	@Test
	public void aSavedValueOutsideOneToSixShowsAndSavesTheFirst() {
		// "9" is outside 1 to 6, so the screen falls back to box 1 and writes "1" back.
		preferences.edit().putString("bg", "9").commit();
		Activity activity = Robolectric.setupActivity(WallpaperSettings.class);
		assertOnlyChecked(activity, 1);
		assertEquals("1", preferences.getString("bg", null));
	}
}
