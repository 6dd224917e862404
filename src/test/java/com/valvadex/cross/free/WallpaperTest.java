/*
 * Runs the live wallpaper under Robolectric and checks it through the renderer's time and
 * shownBackground fields. The tests check that frames are drawn only while a surface exists and
 * the wallpaper is visible, that the "bg" preference picks the background, and that a new surface
 * reuses the scene built once. showWallpaper must run first in each test, because it sets engine
 * and renderer. idle() then lets queued main-looper work run for 500 ms of Robolectric's clock.
 */
package com.valvadex.cross.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.valvadex.cross.free.pref.WallpaperSettings;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
			.getSharedPreferences("rajawalisharedprefs", Context.MODE_PRIVATE);
	private final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder();
	private WallpaperService.Engine engine;
	private WallpaperRenderer renderer;

	/** Starts the wallpaper as its host does: service, engine, surface up, sized and shown. */
	private void showWallpaper() throws Exception {
		rwps service = Robolectric.setupService(rwps.class);
		engine = service.onCreateEngine();
		// The renderer is a private field of rwps, so it is read by reflection, and the field name
		// must match exactly.
		Field field = rwps.class.getDeclaredField("renderer");
		field.setAccessible(true);
		renderer = (WallpaperRenderer) field.get(service);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		engine.onVisibilityChanged(true);
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	@Test
	public void drawsTheChosenBackgroundAndParticlesWhileVisible() throws Exception {
		preferences.edit().putString("bg", "3").commit();
		showWallpaper();
		assertTrue("frames drawn, time moved", renderer.time > 0);
		assertEquals(R.drawable.bg3, renderer.shownBackground);
		assertEquals("120 quads of 4 corners", 120 * 4, renderer.particles.sizeData.capacity());

		// onDrawFrame reads "bg" on every frame and loads a texture only when the image differs,
		// so the new value takes effect on the next frame.
		preferences.edit().putString("bg", "5").commit();
		idle();
		assertEquals(R.drawable.bg5, renderer.shownBackground);

		engine.onVisibilityChanged(false);
		// time moves by one per frame, so an unchanged value after idling shows that no frame was
		// drawn.
		float time = renderer.time;
		idle();
		assertEquals("no frames while hidden", time, renderer.time, 0);
	}

	@Test
	public void aNewSurfaceReloadsTheSceneItBuiltOnce() throws Exception {
		showWallpaper();
		ParticleField particles = renderer.particles;
		engine.onSurfaceDestroyed(holder);
		float time = renderer.time;
		idle();
		assertEquals("no frames without a surface", time, renderer.time, 0);

		// onSurfaceCreated resets shownBackground to 0, so the next frame loads the background
		// again. No "bg" is written in this test, so the default "1" gives bg1.
		engine.onSurfaceCreated(holder);
		idle();
		// The same object shows that the scene built by initScene was kept, not built again for
		// the new surface.
		assertSame(particles, renderer.particles);
		assertTrue(renderer.time > time);
		assertEquals(R.drawable.bg1, renderer.shownBackground);
	}

	@Test
	public void showsTheBackgroundChosenInTheSettings() throws Exception {
		showWallpaper();
		WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);
		// The settings screen writes "bg" into the same "rajawalisharedprefs" file, which the
		// running renderer reads on its next frame.
		settings.findViewById(R.id.checkBoxe_bg6).performClick();
		idle();
		assertEquals(R.drawable.bg6, renderer.shownBackground);
	}
}
