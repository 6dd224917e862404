package rajawali.a;

import android.opengl.Matrix;

import java.nio.FloatBuffer;

import rajawali.b_2;
import rajawali.d.e;
import rajawali.d_2;
import rajawali.e.c;
import rajawali.g_2;

/**
 * b and d hold the geometry's per-axis min and max, h their eight corners; after a(float[]), c and
 * e hold the min and max of the moved corners.
 */
public class a_2 {
	protected int j;
	protected rajawali.f.a_2 k;
	protected float[] l = new float[16];
	protected c c = new c();
	protected c e = new c();
	protected c f = new c();
	protected c g = new c();
	protected c[] h = new c[8];
	protected c[] i = new c[8];
	protected c b = new c();
	protected c d = new c();
	protected g_2 a;

	/**
	 * Fills both eight-slot corner arrays, so the later calls can write into them in place.
	 */
	public a_2() {
		for (int i = 0; i < 8; i++) {
			h[i] = new c();
			this.i[i] = new c();
		}
	}

	public a_2(g_2 geometry) {
		this();
		a = geometry;
		a(a);
	}

	public b_2 a() {
		return k;
	}

	/**
	 * k is built once; each call then gives it the extent |e - c| and the midpoint per axis, e.g.
	 * c.a = -1 and e.a = 3 give 4 and 1.
	 */
	public void a(d_2 camera, float[] projMatrix, float[] vMatrix, float[] pMatrix) {
		if (k == null) {
			k = new rajawali.f.a_2(1.0f);
			k.a(new e());
			k.j().b(true);
			k.b(-256);
			k.a(2);
		}
		k.b(Math.abs(e.a - c.a),
					Math.abs(e.b - c.b),
					Math.abs(e.c - c.c));
		Matrix.setIdentityM(l, 0);
		k.a(c.a + (e.a - c.a) * .5f,
					c.b + (e.b - c.b) * .5f,
					c.c + (e.c - c.c) * .5f);
		k.a(camera, projMatrix, vMatrix, l, null);
	}

	/**
	 * Reads x, y, z triples; a buffer that runs out partway through a triple throws
	 * BufferUnderflowException. With an empty buffer, b stays at MAX_VALUE and d stays at
	 * -MAX_VALUE.
	 */
	public void a(g_2 geometry) {
		FloatBuffer vertices = geometry.e();
		vertices.rewind();
		b = new c(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
		d = new c(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
		c cur = new c();
		while (vertices.hasRemaining()) {
			cur.a = vertices.get();
			cur.b = vertices.get();
			cur.c = vertices.get();
			if (cur.a < b.a)
				b.a = cur.a;
			if (cur.b < b.b)
				b.b = cur.b;
			if (cur.c < b.c)
				b.c = cur.c;
			if (cur.a > d.a)
				d.a = cur.a;
			if (cur.b > d.b)
				d.b = cur.b;
			if (cur.c > d.c)
				d.c = cur.c;
		}

		// Corners 0 to 3 lie at min y and 4 to 7 at max y, in the same order that a(c[]) uses.
		h[0].a(b.a, b.b, b.c);
		h[1].a(b.a, b.b, d.c);
		h[2].a(d.a, b.b, d.c);
		h[3].a(d.a, b.b, b.c);
		h[4].a(b.a, d.b, b.c);
		h[5].a(b.a, d.b, d.c);
		h[6].a(d.a, d.b, d.c);
		h[7].a(d.a, d.b, b.c);
	}

	/**
	 * Runs each corner through b(matrix), then keeps a new per-axis min and max; the field j
	 * serves as the loop counter.
	 */
	public void a(float[] matrix) {
		c.a(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
		e.a(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
		for (j = 0; j < 8; j++) {
			c corner = h[j];
			c transformedCorner = i[j];
			transformedCorner.a(corner);
			transformedCorner.b(matrix);
			if (transformedCorner.a < c.a)
				c.a = transformedCorner.a;
			if (transformedCorner.b < c.b)
				c.b = transformedCorner.b;
			if (transformedCorner.c < c.c)
				c.c = transformedCorner.c;
			if (transformedCorner.a > e.a)
				e.a = transformedCorner.a;
			if (transformedCorner.b > e.b)
				e.b = transformedCorner.b;
			if (transformedCorner.c > e.c)
				e.c = transformedCorner.c;
		}
	}

	/**
	 * The array needs eight non-null entries, and it is overwritten with the c and e corners.
	 */
	public void a(c[] _corners) {
		c min = c;
		c max = e;
		_corners[0].a(min.a, min.b, min.c);
		_corners[1].a(min.a, min.b, max.c);
		_corners[2].a(max.a, min.b, max.c);
		_corners[3].a(max.a, min.b, min.c);
		_corners[4].a(min.a, max.b, min.c);
		_corners[5].a(min.a, max.b, max.c);
		_corners[6].a(max.a, max.b, max.c);
		_corners[7].a(max.a, max.b, min.c);
	}

	@Override
	public String toString() {
		return "BoundingBox min: " + c + " max: " + e;
	}
}
