package com.valvadex.cross.free;

/**
 * Draws each particle's quad around its centre, sized by its factor and facing the camera on the
 * z axis, in its quarter of the texture times its vertex colour. The centres and size factors are
 * read from the GL buffers whose handles are set before each draw.
 */
public class ParticleMaterial extends rajawali.d.Material {
	private int positionBufferHandle;
	private int sizeBufferHandle;

	private static final String vShader =
			"uniform mat4 uMVPMatrix;\n"
			+ "attribute vec4 aPosition;\n"
			+ "attribute vec2 aTextureCoord;\n"
			+ "attribute vec4 aColor;\n"
			+ "attribute vec3 aParticlePosition;\n"
			+ "attribute float aParticleSize;\n"
			+ "varying vec2 vTextureCoord;\n"
			+ "varying vec4 vColor;\n"
			+ "void main() {\n"
			+ "\tvec3 corner = aParticlePosition + vec3(aPosition.xy * aParticleSize, 0.0);\n"
			+ "\tgl_Position = uMVPMatrix * vec4(corner, 1.0);\n"
			+ "\tvTextureCoord = aTextureCoord;\n"
			+ "\tvColor = aColor;\n"
			+ "}\n";

	private static final String shader =
			"precision mediump float;\n"
			+ "uniform sampler2D uDiffuseTexture;\n"
			+ "varying vec2 vTextureCoord;\n"
			+ "varying vec4 vColor;\n"
			+ "void main() {\n"
			+ "\tgl_FragColor = texture2D(uDiffuseTexture, vTextureCoord) * vColor;\n"
			+ "}\n";

	public ParticleMaterial() {
		super(vShader, shader);
		reload();
	}

	@Override
	public void useProgram() {
		super.useProgram();
		bindAttribute("aParticlePosition", positionBufferHandle, 3);
		bindAttribute("aParticleSize", sizeBufferHandle, 1);
	}

	public void setPositionBufferHandle(int handle) {
		positionBufferHandle = handle;
	}

	public void setSizeBufferHandle(int handle) {
		sizeBufferHandle = handle;
	}
}
