/* Stand-in for the bundled 3D engine (see README): an object's geometry and its GL buffers. */
package rajawali;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import rajawali.d.Material;
import rajawali.util.BufferUtil;

public class Geometry3D {
	private final BufferInfo vertexBuffer = new BufferInfo();
	private final BufferInfo textureCoordBuffer = new BufferInfo();
	private final BufferInfo colorBuffer = new BufferInfo();
	private final BufferInfo indexBuffer = new BufferInfo();
	private FloatBuffer vertices;
	private FloatBuffer textureCoords;
	private FloatBuffer colors;
	private ShortBuffer indices;

	/**
	 * Keeps the data and makes its GL buffers. There are no lights here, so normals are not kept;
	 * missing texture coordinates are zero and missing colours white.
	 */
	void setData(float[] vertices, float[] textureCoords, float[] colors, int[] indices) {
		int count = vertices.length / 3;
		if (textureCoords == null)
			textureCoords = new float[count * 2];
		if (colors == null) {
			colors = new float[count * 4];
			java.util.Arrays.fill(colors, 1);
		}
		this.vertices = floats(vertices);
		this.textureCoords = floats(textureCoords);
		this.colors = floats(colors);
		this.indices = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder())
				.asShortBuffer();
		for (int index : indices)
			this.indices.put((short) index);
		this.indices.position(0);
		reload();
	}

	private static FloatBuffer floats(float[] data) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder())
				.asFloatBuffer();
		BufferUtil.copy(data, buffer, data.length, 0);
		return buffer;
	}

	/** The vertices, x, y, z each. */
	public FloatBuffer getVertices() {
		return vertices;
	}

	/** Makes a GL buffer of the data and leaves it bound to target. */
	public void createBuffer(BufferInfo info, BufferType type, Buffer data, int target) {
		int[] handles = new int[1];
		GLES20.glGenBuffers(1, handles, 0);
		info.bufferHandle = handles[0];
		GLES20.glBindBuffer(target, info.bufferHandle);
		GLES20.glBufferData(target, data.capacity() * type.bytes, data, GLES20.GL_STATIC_DRAW);
	}

	/** Makes the GL buffers again, as a new GL context needs. */
	void reload() {
		createBuffer(vertexBuffer, BufferType.FLOAT_BUFFER, vertices, GLES20.GL_ARRAY_BUFFER);
		createBuffer(textureCoordBuffer, BufferType.FLOAT_BUFFER, textureCoords, GLES20.GL_ARRAY_BUFFER);
		createBuffer(colorBuffer, BufferType.FLOAT_BUFFER, colors, GLES20.GL_ARRAY_BUFFER);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		createBuffer(indexBuffer, BufferType.SHORT_BUFFER, indices, GLES20.GL_ELEMENT_ARRAY_BUFFER);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
	}

	/** Draws with the material in use: its attributes read these buffers. */
	void draw(Material material, int drawingMode) {
		material.bindAttribute("aPosition", vertexBuffer.bufferHandle, 3);
		material.bindAttribute("aTextureCoord", textureCoordBuffer.bufferHandle, 2);
		material.bindAttribute("aColor", colorBuffer.bufferHandle, 4);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer.bufferHandle);
		GLES20.glDrawElements(drawingMode, indices.capacity(), GLES20.GL_UNSIGNED_SHORT, 0);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
	}
}
