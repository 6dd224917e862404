/* Stand-in for the bundled 3D engine (see README): a drawable object, its geometry drawn with its material. */
package rajawali;

import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.Matrix;

import rajawali.d.Material;
import rajawali.e.Number3D;

public class b_2 {
	protected Material F;
	protected Geometry3D H = new Geometry3D();
	public final Number3D position = new Number3D();
	public final Number3D scale = new Number3D(1, 1, 1);
	private final float[] color = { 1, 1, 1, 1 };
	private int drawingMode = GLES20.GL_TRIANGLES;
	private final float[] modelMatrix = new float[16];
	private final float[] worldMatrix = new float[16];
	private final float[] viewModelMatrix = new float[16];
	private final float[] mvpMatrix = new float[16];

	/** Sets the geometry; normals are not kept, as there are no lights. */
	public void a(float[] vertices, float[] normals, float[] textureCoords, float[] colors, int[] indices) {
		H.setData(vertices, textureCoords, colors, indices);
	}

	/** Hands the material this draw's values; called by the draw, before the material is used. */
	protected void a(Camera camera) {
		F.setDrawValues(mvpMatrix, color);
	}

	/** Makes the GL objects again, as a new GL context needs. */
	public void b() {
		H.reload();
		F.reload();
	}

	public Material j() {
		return F;
	}

	public void a(Material material) {
		F = material;
	}

	public void b(int color) {
		this.color[0] = Color.red(color) / 255f;
		this.color[1] = Color.green(color) / 255f;
		this.color[2] = Color.blue(color) / 255f;
		this.color[3] = Color.alpha(color) / 255f;
	}

	/** A GLES20 drawing mode, such as GL_TRIANGLES. */
	public void a(int drawingMode) {
		this.drawingMode = drawingMode;
	}

	public void b(float x, float y, float z) {
		scale.setAll(x, y, z);
	}

	public void g(float scale) {
		b(scale, scale, scale);
	}

	public void a(float x, float y, float z) {
		position.setAll(x, y, z);
	}

	public void a(Number3D position) {
		this.position.setAll(position);
	}

	/** Draws the object, placed by its position and scale within parentMatrix; no picking. */
	public void a(Camera camera, float[] projMatrix, float[] vMatrix, float[] parentMatrix, Object pickerInfo) {
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, position.x, position.y, position.z);
		Matrix.scaleM(modelMatrix, 0, scale.x, scale.y, scale.z);
		Matrix.multiplyMM(worldMatrix, 0, parentMatrix, 0, modelMatrix, 0);
		Matrix.multiplyMM(viewModelMatrix, 0, vMatrix, 0, worldMatrix, 0);
		Matrix.multiplyMM(mvpMatrix, 0, projMatrix, 0, viewModelMatrix, 0);
		a(camera);
		F.useProgram();
		H.draw(F, drawingMode);
	}
}
