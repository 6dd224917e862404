/* Stand-in for the bundled 3D engine (see README): a sphere centred on the origin, in rings and segments. */
package rajawali.f;

import rajawali.BaseObject3D;

public class Sphere extends BaseObject3D {
	public Sphere(float radius, int segmentsW, int segmentsH) {
		float[] vertices = new float[(segmentsW + 1) * (segmentsH + 1) * 3];
		int[] indices = new int[segmentsW * segmentsH * 6];
		int v = 0, i = 0;
		for (int row = 0; row <= segmentsH; row++) {
			double theta = Math.PI * row / segmentsH;
			for (int col = 0; col <= segmentsW; col++) {
				double phi = 2 * Math.PI * col / segmentsW;
				vertices[v++] = (float) (radius * Math.sin(theta) * Math.cos(phi));
				vertices[v++] = (float) (radius * Math.cos(theta));
				vertices[v++] = (float) (radius * Math.sin(theta) * Math.sin(phi));
				if (row < segmentsH && col < segmentsW) {
					int top = row * (segmentsW + 1) + col, bottom = top + segmentsW + 1;
					indices[i++] = top;
					indices[i++] = bottom;
					indices[i++] = top + 1;
					indices[i++] = bottom;
					indices[i++] = bottom + 1;
					indices[i++] = top + 1;
				}
			}
		}
		// Passes no normals, texture coordinates or colours, unlike Rajawali's Sphere, which also
		// builds normals and texture coordinates.
		setData(vertices, null, null, null, indices);
	}
}
