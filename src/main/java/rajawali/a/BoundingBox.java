package rajawali.a;

import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

import rajawali.b_2;
import rajawali.d.e;
import rajawali.d_2;
import rajawali.e.c;
import rajawali.g_2;

/**
 * min and max hold the geometry's per-axis min and max, points their eight corners; after
 * transform(float[]), transformedMin and transformedMax hold the min and max of the moved corners.
 */
public class BoundingBox {
	protected int index;
	protected rajawali.f.a_2 visualBox;
	protected float[] tmpMatrix = new float[16];
	protected c transformedMin = new c();
	protected c transformedMax = new c();
	protected c f = new c();
	protected c g = new c();
	protected c[] points = new c[8];
	protected c[] transformedPoints = new c[8];
	protected c min = new c();
	protected c max = new c();
	protected g_2 geometry;

	/**
	 * Fills both eight-slot corner arrays, so the later calls can write into them in place.
	 */
	public BoundingBox() {
		for (int i = 0; i < 8; i++) {
			points[i] = new c();
			transformedPoints[i] = new c();
		}
	}

	public BoundingBox(g_2 geometry) {
		this();
		this.geometry = geometry;
		calculateBounds(this.geometry);
	}

	public b_2 getVisual() {
		return visualBox;
	}

	/**
	 * visualBox is built once; each call then gives it the extent |transformedMax - transformedMin|
	 * and the midpoint per axis, e.g. transformedMin.a = -1 and transformedMax.a = 3 give 4 and 1.
	 */
	public void drawBoundingVolume(d_2 camera, float[] projMatrix, float[] vMatrix, float[] pMatrix) {
		if (visualBox == null) {
			visualBox = new rajawali.f.a_2(1.0f);
			visualBox.a(new e());
			visualBox.j().b(true);
			visualBox.b(Color.YELLOW);
			visualBox.a(GLES20.GL_LINE_LOOP);
		}
		visualBox.b(Math.abs(transformedMax.a - transformedMin.a),
					Math.abs(transformedMax.b - transformedMin.b),
					Math.abs(transformedMax.c - transformedMin.c));
		Matrix.setIdentityM(tmpMatrix, 0);
		visualBox.a(transformedMin.a + (transformedMax.a - transformedMin.a) * .5f,
					transformedMin.b + (transformedMax.b - transformedMin.b) * .5f,
					transformedMin.c + (transformedMax.c - transformedMin.c) * .5f);
		visualBox.a(camera, projMatrix, vMatrix, tmpMatrix, null);
	}

	/**
	 * Reads x, y, z triples; a buffer that runs out partway through a triple throws
	 * BufferUnderflowException. With an empty buffer, min stays at MAX_VALUE and max stays at
	 * -MAX_VALUE.
	 */
	public void calculateBounds(g_2 geometry) {
		FloatBuffer vertices = geometry.e();
		vertices.rewind();
		min = new c(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
		max = new c(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
		c cur = new c();
		while (vertices.hasRemaining()) {
			cur.a = vertices.get();
			cur.b = vertices.get();
			cur.c = vertices.get();
			if (cur.a < min.a)
				min.a = cur.a;
			if (cur.b < min.b)
				min.b = cur.b;
			if (cur.c < min.c)
				min.c = cur.c;
			if (cur.a > max.a)
				max.a = cur.a;
			if (cur.b > max.b)
				max.b = cur.b;
			if (cur.c > max.c)
				max.c = cur.c;
		}

		// Corners 0 to 3 lie at min y and 4 to 7 at max y, in the same order that copyPoints uses.
		points[0].a(min.a, min.b, min.c);
		points[1].a(min.a, min.b, max.c);
		points[2].a(max.a, min.b, max.c);
		points[3].a(max.a, min.b, min.c);
		points[4].a(min.a, max.b, min.c);
		points[5].a(min.a, max.b, max.c);
		points[6].a(max.a, max.b, max.c);
		points[7].a(max.a, max.b, min.c);
	}

	/**
	 * Runs each corner through b(matrix), then keeps a new per-axis min and max; the field index
	 * serves as the loop counter.
	 */
	public void transform(float[] matrix) {
		transformedMin.a(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
		transformedMax.a(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
		for (index = 0; index < 8; index++) {
			c transformedCorner = transformedPoints[index];
			transformedCorner.a(points[index]);
			transformedCorner.b(matrix);
			if (transformedCorner.a < transformedMin.a)
				transformedMin.a = transformedCorner.a;
			if (transformedCorner.b < transformedMin.b)
				transformedMin.b = transformedCorner.b;
			if (transformedCorner.c < transformedMin.c)
				transformedMin.c = transformedCorner.c;
			if (transformedCorner.a > transformedMax.a)
				transformedMax.a = transformedCorner.a;
			if (transformedCorner.b > transformedMax.b)
				transformedMax.b = transformedCorner.b;
			if (transformedCorner.c > transformedMax.c)
				transformedMax.c = transformedCorner.c;
		}
	}

	/**
	 * The array needs eight non-null entries, and it is overwritten with the transformedMin and
	 * transformedMax corners.
	 */
	public void copyPoints(c[] corners) {
		corners[0].a(transformedMin.a, transformedMin.b, transformedMin.c);
		corners[1].a(transformedMin.a, transformedMin.b, transformedMax.c);
		corners[2].a(transformedMax.a, transformedMin.b, transformedMax.c);
		corners[3].a(transformedMax.a, transformedMin.b, transformedMin.c);
		corners[4].a(transformedMin.a, transformedMax.b, transformedMin.c);
		corners[5].a(transformedMin.a, transformedMax.b, transformedMax.c);
		corners[6].a(transformedMax.a, transformedMax.b, transformedMax.c);
		corners[7].a(transformedMax.a, transformedMax.b, transformedMin.c);
	}

	@Override
	public String toString() {
		return "BoundingBox min: " + transformedMin + " max: " + transformedMax;
	}
}
