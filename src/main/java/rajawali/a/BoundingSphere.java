/*
 * Finds the radius, about the geometry's own origin, that takes in every one of its vertices, and
 * draws a yellow outline sphere of that radius times scale at position. The constructor that takes
 * a geometry runs calculateBounds at once. drawBoundingVolume reads radius, scale and position as
 * they stand at the time of the call.
 */
package rajawali.a;

import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

import rajawali.BaseObject3D;
import rajawali.Camera;
import rajawali.Geometry3D;
import rajawali.d.Material;
import rajawali.e.Number3D;

public class BoundingSphere {
	protected float radius;
	protected rajawali.f.Sphere visualSphere;
	protected float scale = 1;
	protected float[] tmpMatrix = new float[16];
	protected Number3D position = new Number3D();
	protected Number3D f = new Number3D();
	protected float[] h = new float[3];
	protected Geometry3D geometry;

	public BoundingSphere() {
	}

	public BoundingSphere(Geometry3D geometry) {
		this();
		this.geometry = geometry;
		calculateBounds(this.geometry);
	}

	public BaseObject3D getVisual() {
		return visualSphere;
	}

	public void drawBoundingVolume(Camera camera, float[] projMatrix, float[] vMatrix, float[] pMatrix) {
		// visualSphere is built on the first draw only, and later draws reuse it.
		if (visualSphere == null) {
			visualSphere = new rajawali.f.Sphere(1.0f, 8, 8);
			visualSphere.setMaterial(new Material());
			visualSphere.getMaterial().setUseColor(true);
			visualSphere.setColor(Color.YELLOW);
			visualSphere.setDrawingMode(GLES20.GL_LINE_LOOP);
		}
		// tmpMatrix is reset to identity on every call before it is passed along with visualSphere.
		Matrix.setIdentityM(tmpMatrix, 0);
		visualSphere.setPosition(position);
		// The triangle (1, -2, 0), (2, 3, -1), (1.5, 0, 4) gives a radius of sqrt(18.25), about
		// 4.27, so with scale 1 each axis is scaled by 4.27.
		visualSphere.setScale(radius * scale);
		visualSphere.render(camera, projMatrix, vMatrix, tmpMatrix, null);
	}

	/**
	 * The largest v.length() over all x, y, z triples becomes radius; an empty buffer leaves it
	 * at 0.
	 */
	public void calculateBounds(Geometry3D geometry) {
		float rad = 0;
		Number3D v = new Number3D();
		FloatBuffer vertices = geometry.getVertices();
		vertices.rewind();
		while (vertices.hasRemaining()) {
			v.x = vertices.get();
			v.y = vertices.get();
			v.z = vertices.get();
			float r = v.length();
			if (r > rad)
				rad = r;
		}
		// Each call replaces radius rather than growing it, so a smaller geometry shrinks it.
		radius = rad;
	}
}
