/* Stand-in for the bundled 3D engine (see README): a material, a GLES20 program of two shaders. */
package rajawali.d;

import android.opengl.GLES20;

public class Material {
	private static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n"
			+ "attribute vec4 aPosition;\n"
			+ "attribute vec4 aColor;\n"
			+ "varying vec4 vColor;\n"
			+ "void main() {\n"
			+ "\tgl_Position = uMVPMatrix * aPosition;\n"
			+ "\tvColor = aColor;\n"
			+ "}\n";
	private static final String FRAGMENT_SHADER = "precision mediump float;\n"
			+ "uniform bool uUseObjectColor;\n"
			+ "uniform vec4 uObjectColor;\n"
			+ "varying vec4 vColor;\n"
			+ "void main() {\n"
			+ "\tgl_FragColor = uUseObjectColor ? uObjectColor : vColor;\n"
			+ "}\n";

	private final String vertexShader;
	private final String fragmentShader;
	private int program;
	private int mvpMatrixHandle;
	private int useObjectColorHandle;
	private int objectColorHandle;
	private int textureHandle;
	private boolean useObjectColor;
	private int texture;
	private float[] mvpMatrix;
	private float[] objectColor;

	/** Draws in the vertex colours, or in the object's colour after setUseColor(true). */
	public Material() {
		this(VERTEX_SHADER, FRAGMENT_SHADER);
		reload();
	}

	/** Keeps the shaders; reload() compiles them. */
	public Material(String vertexShader, String fragmentShader) {
		this.vertexShader = vertexShader;
		this.fragmentShader = fragmentShader;
	}

	/** Compiles the shaders, as a new GL context needs too. */
	public void reload() {
		setShaders(vertexShader, fragmentShader);
	}

	public void setShaders(String vertexShader, String fragmentShader) {
		program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, vertexShader));
		GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
		GLES20.glLinkProgram(program);
		mvpMatrixHandle = getUniformLocation("uMVPMatrix");
		useObjectColorHandle = getUniformLocation("uUseObjectColor");
		objectColorHandle = getUniformLocation("uObjectColor");
		textureHandle = getUniformLocation("uDiffuseTexture");
	}

	private static int shader(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		return shader;
	}

	public int getUniformLocation(String name) {
		return GLES20.glGetUniformLocation(program, name);
	}

	/** Draws in the object's colour rather than the vertex colours. */
	public void setUseColor(boolean useObjectColor) {
		this.useObjectColor = useObjectColor;
	}

	public void setTexture(int texture) {
		this.texture = texture;
	}

	public void setDrawValues(float[] mvpMatrix, float[] objectColor) {
		this.mvpMatrix = mvpMatrix;
		this.objectColor = objectColor;
	}

	/** Uses the program and hands it this draw's values. */
	public void useProgram() {
		GLES20.glUseProgram(program);
		GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
		GLES20.glUniform1i(useObjectColorHandle, useObjectColor ? 1 : 0);
		GLES20.glUniform4fv(objectColorHandle, 1, objectColor, 0);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
		GLES20.glUniform1i(textureHandle, 0);
	}

	/** Points the attribute of that name, where the shaders have it, at a GL buffer of size floats each. */
	public void bindAttribute(String name, int buffer, int size) {
		int location = GLES20.glGetAttribLocation(program, name);
		if (location < 0)
			return;
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffer);
		GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, 0, 0);
		GLES20.glEnableVertexAttribArray(location);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
	}
}
