package com.valvadex.cross.free;

import android.content.Context;
import android.opengl.GLES20;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.BaseObject3D;

/**
 * Draws the background that the preference "bg" chooses, scrolling, behind a field of particles.
 */
public class WallpaperRenderer extends rajawali.g.RajawaliRenderer {
	ScrollingTextureMaterial backgroundMaterial;
	ParticleField particles;
	/** Moves on by one every frame; the background scrolls by it. */
	float time;
	/** The image resource that the background shows, 0 before the first frame on a surface. */
	int shownBackground;
	private int backgroundTexture;

	public WallpaperRenderer(Context context) {
		super(context);
	}

	@Override
	protected void initScene() {
		backgroundMaterial = new ScrollingTextureMaterial();
		BaseObject3D background = new BaseObject3D();
		background.setData(new float[] { -4, 7, -3, 4, 7, -3, 4, -7, -3, -4, -7, -3 }, null,
				new float[] { 0, 0, 1, 0, 1, 1, 0, 1 }, null, new int[] { 0, 1, 3, 1, 2, 3 });
		background.setMaterial(backgroundMaterial);
		addChild(background);
		particles = new ParticleField(100);
		addChild(particles);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		// The textures of an earlier GL context are gone.
		particles.getMaterial().setTexture(loadTexture(R.drawable.particle));
		backgroundTexture = 0;
		shownBackground = 0;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		int image = backgroundImage(preferences.getString("bg", "1"));
		if (image != shownBackground) {
			GLES20.glDeleteTextures(1, new int[] { backgroundTexture }, 0);
			backgroundTexture = loadTexture(image);
			backgroundMaterial.setTexture(backgroundTexture);
			shownBackground = image;
		}
		time++;
		backgroundMaterial.setTime(time);
		super.onDrawFrame(gl);
	}

	/** As the settings' E_bg, any value but "2" to "6" shows background 1. */
	private static int backgroundImage(String value) {
		switch (value) {
		case "2":
			return R.drawable.bg2;
		case "3":
			return R.drawable.bg3;
		case "4":
			return R.drawable.bg4;
		case "5":
			return R.drawable.bg5;
		case "6":
			return R.drawable.bg6;
		default:
			return R.drawable.bg1;
		}
	}
}
