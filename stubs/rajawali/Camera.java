/* Stand-in for the bundled 3D engine (see README): the camera, on the z axis looking at the origin. */
package rajawali;

import android.opengl.Matrix;

public class Camera {
	public final float[] projectionMatrix = new float[16];
	public final float[] viewMatrix = new float[16];

	public Camera() {
		Matrix.setIdentityM(projectionMatrix, 0);
		Matrix.setLookAtM(viewMatrix, 0, 0, 0, 10, 0, 0, 0, 0, 1, 0);
	}

	public void setViewport(int width, int height) {
		Matrix.perspectiveM(projectionMatrix, 0, 45, (float) width / height, 1, 100);
	}
}
