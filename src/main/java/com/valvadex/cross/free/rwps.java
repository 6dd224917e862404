/*
 * Wallpaper service that builds, for each engine request, a new WallpaperRenderer tied to itself.
 * It wraps that renderer in a WallpaperEngine with private preferences named rajawalisharedprefs
 * and coverage antialiasing off.
 */
package com.valvadex.cross.free;

import android.content.res.Configuration;
import android.service.wallpaper.WallpaperService;

public class rwps extends rajawali.h.Wallpaper {
	private final int frameRate;
	private final float renderScale;
	private WallpaperRenderer renderer;

	public rwps() {
		super();
		renderScale = .8f;
		frameRate = 5;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
        super.onCreateEngine();
		// The field is overwritten on every call, so it holds the renderer of the most recently
		// created engine.
		renderer = new WallpaperRenderer(this);
		return new WallpaperEngine(this, getSharedPreferences("rajawalisharedprefs", MODE_PRIVATE), getBaseContext(), renderer, false);
	}
}
