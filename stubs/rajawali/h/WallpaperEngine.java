/*
 * Stand-in for the bundled 3D engine (see README): the wallpaper engine, which hands its surface's
 * lifecycle to the renderer. There is no EGL here: frames are drawn from the main looper.
 */
package rajawali.h;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import rajawali.g.RajawaliRenderer;

public class WallpaperEngine extends WallpaperService.Engine {
	private static final long FRAME_MILLIS = 1000 / 30;
	private final RajawaliRenderer renderer;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			renderer.onDrawFrame(null);
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};
	private boolean surfaceUp;
	private boolean visible;

	/** The context and coverage antialiasing are the host's; this stand-in needs neither. */
	public WallpaperEngine(WallpaperService service, SharedPreferences preferences, Context context,
			RajawaliRenderer renderer, boolean usesCoverageAa) {
		service.super();
		this.renderer = renderer;
		renderer.setSharedPreferences(preferences);
	}

	@Override
	public void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
		renderer.onSurfaceCreated(null, null);
		surfaceUp = true;
		drawWhileShown();
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		renderer.onSurfaceChanged(null, width, height);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		this.visible = visible;
		drawWhileShown();
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		surfaceUp = false;
		drawWhileShown();
		super.onSurfaceDestroyed(holder);
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(frame);
		super.onDestroy();
	}

	private void drawWhileShown() {
		handler.removeCallbacks(frame);
		if (surfaceUp && visible)
			handler.post(frame);
	}
}
