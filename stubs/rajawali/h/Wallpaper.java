/* Stand-in for the bundled 3D engine (see README): the wallpaper service that its subclasses give engines. */
package rajawali.h;

import android.service.wallpaper.WallpaperService;

public abstract class Wallpaper extends WallpaperService {
	/** The subclass makes the engine; this base has none of its own to give. */
	@Override
	public Engine onCreateEngine() {
		return null;
	}
}
