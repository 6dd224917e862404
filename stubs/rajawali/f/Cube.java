/* Stand-in for the bundled 3D engine (see README): a cube centred on the origin. */
package rajawali.f;

import rajawali.BaseObject3D;

public class Cube extends BaseObject3D {
	public Cube(float size) {
		float h = size / 2;
		float[] vertices = { -h, -h, -h, h, -h, -h, h, h, -h, -h, h, -h,
				-h, -h, h, h, -h, h, h, h, h, -h, h, h };
		int[] indices = { 0, 1, 2, 0, 2, 3, 4, 5, 6, 4, 6, 7, 0, 1, 5, 0, 5, 4,
				3, 2, 6, 3, 6, 7, 0, 3, 7, 0, 7, 4, 1, 2, 6, 1, 6, 5 };
		setData(vertices, null, null, null, indices);
	}
}
