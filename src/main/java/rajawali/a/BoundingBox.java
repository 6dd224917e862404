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

/**
 * min and max hold the geometry's per-axis min and max, points their eight corners; after
 * transform(float[]), transformedMin and transformedMax hold the min and max of the moved corners.
 */
public class BoundingBox {
	protected int index;
	protected rajawali.f.Cube visualBox;
	protected float[] tmpMatrix = new float[16];
	protected Number3D transformedMin = new Number3D();
	protected Number3D transformedMax = new Number3D();
	protected Number3D f = new Number3D();
	protected Number3D g = new Number3D();
	protected Number3D[] points = new Number3D[8];
	protected Number3D[] transformedPoints = new Number3D[8];
	protected Number3D min = new Number3D();
	protected Number3D max = new Number3D();
	protected Geometry3D geometry;

	/**
	 * Fills both eight-slot corner arrays, so the later calls can write into them in place.
	 */
	public BoundingBox() {
		for (int i = 0; i < 8; i++) {
			points[i] = new Number3D();
			transformedPoints[i] = new Number3D();
		}
	}

	public BoundingBox(Geometry3D geometry) {
		this();
		this.geometry = geometry;
		calculateBounds(this.geometry);
	}

	public BaseObject3D getVisual() {
		return visualBox;
	}

	/**
	 * visualBox is built once; each call then gives it the extent |transformedMax - transformedMin|
	 * and the midpoint per axis, e.g. transformedMin.x = -1 and transformedMax.x = 3 give 4 and 1.
	 */
	public void drawBoundingVolume(Camera camera, float[] projMatrix, float[] vMatrix, float[] pMatrix) {
		if (visualBox == null) {
			visualBox = new rajawali.f.Cube(1.0f);
			visualBox.setMaterial(new Material());
			visualBox.getMaterial().setUseColor(true);
			visualBox.setColor(Color.YELLOW);
			visualBox.setDrawingMode(GLES20.GL_LINE_LOOP);
		}
		visualBox.setScale(Math.abs(transformedMax.x - transformedMin.x),
					Math.abs(transformedMax.y - transformedMin.y),
					Math.abs(transformedMax.z - transformedMin.z));
		Matrix.setIdentityM(tmpMatrix, 0);
		visualBox.setPosition(transformedMin.x + (transformedMax.x - transformedMin.x) * .5f,
					transformedMin.y + (transformedMax.y - transformedMin.y) * .5f,
					transformedMin.z + (transformedMax.z - transformedMin.z) * .5f);
		visualBox.render(camera, projMatrix, vMatrix, tmpMatrix, null);
	}

	/**
	 * Reads x, y, z triples; a buffer that runs out partway through a triple throws
	 * BufferUnderflowException. With an empty buffer, min stays at MAX_VALUE and max stays at
	 * -MAX_VALUE.
	 */
	public void calculateBounds(Geometry3D geometry) {
		FloatBuffer vertices = geometry.getVertices();
		vertices.rewind();
		min = new Number3D(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
		max = new Number3D(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
		Number3D cur = new Number3D();
		while (vertices.hasRemaining()) {
			cur.x = vertices.get();
			cur.y = vertices.get();
			cur.z = vertices.get();
			if (cur.x < min.x)
				min.x = cur.x;
			if (cur.y < min.y)
				min.y = cur.y;
			if (cur.z < min.z)
				min.z = cur.z;
			if (cur.x > max.x)
				max.x = cur.x;
			if (cur.y > max.y)
				max.y = cur.y;
			if (cur.z > max.z)
				max.z = cur.z;
		}

		// Corners 0 to 3 lie at min y and 4 to 7 at max y, in the same order that copyPoints uses.
		points[0].setAll(min.x, min.y, min.z);
		points[1].setAll(min.x, min.y, max.z);
		points[2].setAll(max.x, min.y, max.z);
		points[3].setAll(max.x, min.y, min.z);
		points[4].setAll(min.x, max.y, min.z);
		points[5].setAll(min.x, max.y, max.z);
		points[6].setAll(max.x, max.y, max.z);
		points[7].setAll(max.x, max.y, min.z);
	}

	/**
	 * Runs each corner through multiply(matrix), then keeps a new per-axis min and max; the field
	 * index serves as the loop counter.
	 */
	public void transform(float[] matrix) {
		transformedMin.setAll(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
		transformedMax.setAll(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
		for (index = 0; index < 8; index++) {
			Number3D transformedCorner = transformedPoints[index];
			transformedCorner.setAll(points[index]);
			transformedCorner.multiply(matrix);
			if (transformedCorner.x < transformedMin.x)
				transformedMin.x = transformedCorner.x;
			if (transformedCorner.y < transformedMin.y)
				transformedMin.y = transformedCorner.y;
			if (transformedCorner.z < transformedMin.z)
				transformedMin.z = transformedCorner.z;
			if (transformedCorner.x > transformedMax.x)
				transformedMax.x = transformedCorner.x;
			if (transformedCorner.y > transformedMax.y)
				transformedMax.y = transformedCorner.y;
			if (transformedCorner.z > transformedMax.z)
				transformedMax.z = transformedCorner.z;
		}
	}

	/**
	 * The array needs eight non-null entries, and it is overwritten with the transformedMin and
	 * transformedMax corners.
	 */
	public void copyPoints(Number3D[] corners) {
		corners[0].setAll(transformedMin.x, transformedMin.y, transformedMin.z);
		corners[1].setAll(transformedMin.x, transformedMin.y, transformedMax.z);
		corners[2].setAll(transformedMax.x, transformedMin.y, transformedMax.z);
		corners[3].setAll(transformedMax.x, transformedMin.y, transformedMin.z);
		corners[4].setAll(transformedMin.x, transformedMax.y, transformedMin.z);
		corners[5].setAll(transformedMin.x, transformedMax.y, transformedMax.z);
		corners[6].setAll(transformedMax.x, transformedMax.y, transformedMax.z);
		corners[7].setAll(transformedMax.x, transformedMax.y, transformedMin.z);
	}

	@Override
	public String toString() {
		return "BoundingBox min: " + transformedMin + " max: " + transformedMax;
	}
}
