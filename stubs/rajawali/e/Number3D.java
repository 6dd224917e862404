/* Stand-in for the bundled 3D engine (see README): its point, with x, y, z. */
package rajawali.e;

public class Number3D {
	public float x;
	public float y;
	public float z;

	public Number3D() {
	}

	public Number3D(double x, double y, double z) {
		setAll((float) x, (float) y, (float) z);
	}

	public void setAll(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setAll(Number3D other) {
		setAll(other.x, other.y, other.z);
	}

	/**
	 * Multiplies this point (w = 1) by a column-major 4x4 matrix, as android.opengl.Matrix lays
	 * it out.
	 */
	public void multiply(float[] m) {
		float x = this.x, y = this.y, z = this.z;
		this.x = m[0] * x + m[4] * y + m[8] * z + m[12];
		this.y = m[1] * x + m[5] * y + m[9] * z + m[13];
		this.z = m[2] * x + m[6] * y + m[10] * z + m[14];
	}

	public float length() {
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	@Override
	public String toString() {
		return x + ", " + y + ", " + z;
	}
}
