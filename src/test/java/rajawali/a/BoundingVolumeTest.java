/*
 * Builds a BoundingBox and a BoundingSphere from one three-vertex geometry and checks the numbers
 * each computes and hands to its visual object. The vertices (1, -2, 0), (2, 3, -1) and (1.5, 0,
 * 4) give a per-axis min of (1, -2, -1) and a max of (2, 3, 4).
 */
package rajawali.a;

import static org.junit.Assert.assertEquals;

import android.opengl.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rajawali.BaseObject3D;
import rajawali.Camera;
import rajawali.Geometry3D;
import rajawali.e.Number3D;

@RunWith(RobolectricTestRunner.class)
public class BoundingVolumeTest {
	/** An object whose geometry is filled as the app's objects fill theirs. */
	private static class Triangle extends BaseObject3D {
		Triangle() {
			setData(new float[] { 1, -2, 0, 2, 3, -1, 1.5f, 0, 4 }, null, null, null, new int[] { 0, 1, 2 });
		}

		Geometry3D geometry() {
			// mGeometry is protected, so this subclass hands it out to the bounding volumes.
			return mGeometry;
		}
	}

	private static void assertPoint(float x, float y, float z, Number3D point) {
		assertEquals(x, point.x, 1e-5f);
		assertEquals(y, point.y, 1e-5f);
		assertEquals(z, point.z, 1e-5f);
	}

	private static float[] identity() {
		float[] matrix = new float[16];
		Matrix.setIdentityM(matrix, 0);
		return matrix;
	}

	@Test
	public void boxOfAGeometryMovedAndDrawn() {
		BoundingBox box = new BoundingBox(new Triangle().geometry());
		assertPoint(1, -2, -1, box.min);
		assertPoint(2, 3, 4, box.max);
		assertPoint(1, -2, 4, box.points[1]);
		assertPoint(2, 3, -1, box.points[7]);

		float[] translation = identity();
		Matrix.translateM(translation, 0, 10, 0, 0);
		// A translation of 10 along x moves each corner's x by 10, so min x goes from 1 to 11 and
		// max x from 2 to 12.
		box.transform(translation);
		Number3D[] corners = new Number3D[8];
		for (int i = 0; i < 8; i++)
			corners[i] = new Number3D();
		box.copyPoints(corners);
		assertPoint(11, -2, -1, corners[0]);
		assertPoint(12, -2, 4, corners[2]);
		assertPoint(12, 3, 4, corners[6]);
		assertEquals("BoundingBox min: 11.0, -2.0, -1.0 max: 12.0, 3.0, 4.0", box.toString());

		box.drawBoundingVolume(new Camera(), identity(), identity(), identity());
		// The visual box sits at the midpoint, for example x = (11 + 12) / 2 = 11.5, and is scaled
		// by the extents 1, 5 and 5.
		assertPoint(11.5f, 0.5f, 1.5f, box.getVisual().position);
		assertPoint(1, 5, 5, box.getVisual().scale);
	}

	@Test
	public void sphereOfAGeometryDrawnAtItsRadius() {
		BoundingSphere sphere = new BoundingSphere(new Triangle().geometry());
		// The vertex (1.5, 0, 4) lies farthest from the origin, so its length sets the radius.
		float radius = (float) Math.sqrt(1.5 * 1.5 + 4 * 4);
		assertEquals(radius, sphere.radius, 1e-5f);

		sphere.drawBoundingVolume(new Camera(), identity(), identity(), identity());
		assertPoint(0, 0, 0, sphere.getVisual().position);
		assertPoint(radius, radius, radius, sphere.getVisual().scale);
	}
}
