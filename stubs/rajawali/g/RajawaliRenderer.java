/* Stand-in for the bundled 3D engine (see README): the renderer, which builds a scene once and draws it. */
package rajawali.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.BaseObject3D;
import rajawali.Camera;

public abstract class RajawaliRenderer implements GLSurfaceView.Renderer {
	protected final Context context;
	protected SharedPreferences preferences;
	protected final Camera camera = new Camera();
	private final List<BaseObject3D> children = new ArrayList<>();
	private final float[] identity = new float[16];
	private boolean sceneBuilt;

	public RajawaliRenderer(Context context) {
		this.context = context;
		Matrix.setIdentityM(identity, 0);
	}

	public void setSharedPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	/** Builds the scene, once, on the first surface. */
	protected abstract void initScene();

	protected void addChild(BaseObject3D child) {
		children.add(child);
	}

	/** Loads an image resource as a GL texture and gives its handle. */
	protected int loadTexture(int resourceId) {
		int[] textures = new int[1];
		GLES20.glGenTextures(1, textures, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
		return textures[0];
	}

	/** Each surface has a new GL context: the first builds the scene, later ones reload it. */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GLES20.glClearColor(0, 0, 0, 1);
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		if (!sceneBuilt) {
			initScene();
			sceneBuilt = true;
		} else {
			for (BaseObject3D child : children)
				child.reload();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		camera.setViewport(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		for (BaseObject3D child : children)
			child.render(camera, camera.projectionMatrix, camera.viewMatrix, identity, null);
	}
}
