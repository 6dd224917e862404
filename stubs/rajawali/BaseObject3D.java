/* Stand-in for the bundled 3D engine (see README): a drawable object, its geometry drawn with its material. */
package rajawali;

import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.Matrix;

import rajawali.d.Material;
import rajawali.e.Number3D;

public class BaseObject3D {
	protected Material mMaterial;
	protected Geometry3D mGeometry = new Geometry3D();
	public final Number3D position = new Number3D();
	public final Number3D scale = new Number3D(1, 1, 1);
	private final float[] color = { 1, 1, 1, 1 };
	private int drawingMode = GLES20.GL_TRIANGLES;
	private final float[] modelMatrix = new float[16];
	private final float[] worldMatrix = new float[16];
	private final float[] viewModelMatrix = new float[16];
	private final float[] mvpMatrix = new float[16];

	/** Sets the geometry; normals are not kept, as there are no lights. */
	public void setData(float[] vertices, float[] normals, float[] textureCoords, float[] colors, int[] indices) {
		mGeometry.setData(vertices, textureCoords, colors, indices);
	}

	/** Hands the material this draw's values; called by the draw, before the material is used. */
	protected void setShaderParams(Camera camera) {
		mMaterial.setDrawValues(mvpMatrix, color);
	}

	/** Makes the GL objects again, as a new GL context needs. */
	public void reload() {
		mGeometry.reload();
		mMaterial.reload();
	}

	public Material getMaterial() {
		return mMaterial;
	}

	public void setMaterial(Material material) {
		mMaterial = material;
	}

	public void setColor(int color) {
		this.color[0] = Color.red(color) / 255f;
		this.color[1] = Color.green(color) / 255f;
		this.color[2] = Color.blue(color) / 255f;
		this.color[3] = Color.alpha(color) / 255f;
	}

	/** A GLES20 drawing mode, such as GL_TRIANGLES. */
	public void setDrawingMode(int drawingMode) {
		this.drawingMode = drawingMode;
	}

	public void setScale(float x, float y, float z) {
		scale.setAll(x, y, z);
	}

	public void setScale(float scale) {
		setScale(scale, scale, scale);
	}

	public void setPosition(float x, float y, float z) {
		position.setAll(x, y, z);
	}

	public void setPosition(Number3D position) {
		this.position.setAll(position);
	}

	/** Draws the object, placed by its position and scale within parentMatrix; no picking. */
	public void render(Camera camera, float[] projMatrix, float[] vMatrix, float[] parentMatrix, Object pickerInfo) {
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, position.x, position.y, position.z);
		Matrix.scaleM(modelMatrix, 0, scale.x, scale.y, scale.z);
		Matrix.multiplyMM(worldMatrix, 0, parentMatrix, 0, modelMatrix, 0);
		Matrix.multiplyMM(viewModelMatrix, 0, vMatrix, 0, worldMatrix, 0);
		Matrix.multiplyMM(mvpMatrix, 0, projMatrix, 0, viewModelMatrix, 0);
		setShaderParams(camera);
		mMaterial.useProgram();
		mGeometry.draw(mMaterial, drawingMode);
	}
}
