package rajawali.a;

import android.opengl.Matrix;

import java.nio.FloatBuffer;

import rajawali.b_2;
import rajawali.d.e;
import rajawali.d_2;
import rajawali.e.c;
import rajawali.g_2;

public class b {
	protected float b;
	protected rajawali.f.c d;
	protected float g = 1;
	protected float[] e = new float[16];
	protected c c = new c();
	protected c f = new c();
	protected float[] h = new float[3];
	protected g_2 a;

	public b() {
	}

	public b(g_2 geometry) {
		this();
		this.a = geometry;
		a(this.a);
	}

	public b_2 a() {
		return d;
	}

	public void a(d_2 camera, float[] projMatrix, float[] vMatrix, float[] pMatrix) {
		if (d == null) {
			d = new rajawali.f.c(1.0f, 8, 8);
			d.a(new e());
			d.j().b(true);
			d.b(-256);
			d.a(2);
		}
		// e is reset to identity on every call before it is passed along with d.
		Matrix.setIdentityM(e, 0);
		d.a(c);
		d.g(b * g);
		d.a(camera, projMatrix, vMatrix, e, null);
	}

	/**
	 * The largest v.b() over all x, y, z triples becomes b; an empty buffer leaves it at 0.
	 */
	public void a(g_2 geometry) {
		float rad = 0;
		c v = new c();
		FloatBuffer vertices = geometry.e();
		vertices.rewind();
		while (vertices.hasRemaining()) {
			v.a = vertices.get();
			v.b = vertices.get();
			v.c = vertices.get();
			float r = v.b();
			if (r > rad)
				rad = r;
		}
		b = rad;
	}
}
