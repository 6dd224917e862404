/* Stand-in for the bundled 3D engine (see README): its point, with x, y, z in a, b, c. */
package rajawali.e;

public class c {
	public float a;
	public float b;
	public float c;

	public c() {
	}

	public c(double x, double y, double z) {
		a((float) x, (float) y, (float) z);
	}

	public void a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
	}

	public void a(c other) {
		a(other.a, other.b, other.c);
	}

	/**
	 * Multiplies this point (w = 1) by a column-major 4x4 matrix, as android.opengl.Matrix lays
	 * it out.
	 */
	public void b(float[] m) {
		float x = a, y = b, z = c;
		a = m[0] * x + m[4] * y + m[8] * z + m[12];
		b = m[1] * x + m[5] * y + m[9] * z + m[13];
		c = m[2] * x + m[6] * y + m[10] * z + m[14];
	}

	/** The length. */
	public float b() {
		return (float) Math.sqrt(a * a + b * b + c * c);
	}

	@Override
	public String toString() {
		return a + ", " + b + ", " + c;
	}
}
