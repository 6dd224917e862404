package com.valvadex.cross.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;

class WallpaperEngine extends rajawali.h.WallpaperEngine {

	/**
	 * Holds the wallpaper service that created this engine.
	 */
	final rwps service;
	
	
	public WallpaperEngine(rwps paramService, SharedPreferences paramSharedPreferences, Context paramContext, rajawali.g.RajawaliRenderer paramRenderer,
			boolean paramBoolean) {
		super(paramService, paramSharedPreferences, paramContext, paramRenderer, paramBoolean);
		service = paramService;
	}
	
	/**
	 * Only forwards to the base class.
	 */
	@Override
	public void onSurfaceDestroyed(SurfaceHolder paramSurfaceHolder)
    {
        super.onSurfaceDestroyed(paramSurfaceHolder);
  
    }
	
	/**
	 * Only forwards to the base class.
	 */
	@Override
	public void onVisibilityChanged(boolean paramBoolean)
    {
        super.onVisibilityChanged(paramBoolean);
    }

}
