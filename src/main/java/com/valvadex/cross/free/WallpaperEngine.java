/*
 * Engine that hands its service, preferences, context and renderer to the rajawali base engine and
 * keeps the service reference. Its surface and visibility overrides only call the base class.
 */
package com.valvadex.cross.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;

class WallpaperEngine extends rajawali.h.WallpaperEngine {

	/**
	 * Kept with the concrete rwps type, not the base wallpaper type.
	 */
	final rwps service;
	
	
	public WallpaperEngine(rwps service, SharedPreferences preferences, Context context, rajawali.g.RajawaliRenderer renderer,
			boolean usesCoverageAa) {
		super(service, preferences, context, renderer, usesCoverageAa);
		this.service = service;
	}
	
	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder)
    {
        super.onSurfaceDestroyed(holder);
  
    }
	
	@Override
	public void onVisibilityChanged(boolean visible)
    {
        super.onVisibilityChanged(visible);
    }

}
