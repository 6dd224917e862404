/*
 * Builds a set of textured square particles as one mesh, each particle a quad of four vertices
 * with its own random centre, colour, size factor and texture quadrant. generateParticles fills
 * the geometry arrays and passes them to setData. It also copies each vertex's particle centre and
 * size factor into two direct float buffers. uploadBuffers turns those buffers into extra GL array
 * buffers, and setShaderParams hands their handles to the ParticleMaterial on each draw. reload
 * repeats the upload.
 */
package com.valvadex.cross.free;

import android.graphics.Color;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import rajawali.BaseObject3D;
import rajawali.BufferInfo;
import rajawali.BufferType;
import rajawali.Camera;
import rajawali.e.Number3D;
import rajawali.util.BufferUtil;

public class ParticleField extends BaseObject3D {
	/**
	 * GL buffer descriptors that createBuffer fills in; setShaderParams reads their bufferHandle
	 * fields.
	 */
	protected BufferInfo positionBuffer,
			sizeBuffer;
	/**
	 * CPU-side copies of the per-vertex centres and size factors, kept so reload can upload them
	 * again.
	 */
	protected FloatBuffer positionData, sizeData;
	protected ParticleMaterial material;
	private int particleCount = 0;

	public ParticleField(int particleCount) {
		super();
		this.positionBuffer = new BufferInfo();
		this.sizeBuffer = new BufferInfo();
			this.particleCount = particleCount;
		// Runs after both BufferInfo objects exist, because uploadBuffers at the end of generation
		// writes into them.
		generateParticles();
		
	}

	/**
	 * Binding is reset to 0 after each buffer is created, so later GL_ARRAY_BUFFER calls cannot
	 * write into these buffers.
	 */
	private void uploadBuffers() {
		mGeometry.createBuffer(positionBuffer, BufferType.FLOAT_BUFFER, positionData, GLES20.GL_ARRAY_BUFFER);
		// Unbind buffers
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		mGeometry.createBuffer(sizeBuffer, BufferType.FLOAT_BUFFER, sizeData, GLES20.GL_ARRAY_BUFFER);
		// Unbind buffers
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
	}

	public void generateParticles() {
		// The same material goes into the base mMaterial and the typed field, so setShaderParams
		// can call the particle-specific setters.
		this.mMaterial = material = new ParticleMaterial();

		// Twenty quads are added to the requested count; for example 100 gives 120 quads, 480
		// vertices and 720 indices.
		int totalParticles = particleCount + 20;

		float[] vertices = new float[totalParticles * 4 * 3];
		float[] textureCoords = new float[totalParticles * 4 * 2];
		float[] normals = new float[totalParticles * 4 * 3];
		float[] particlePositions = new float[totalParticles * 4 * 3];
		float[] particleSizeFactors = new float[totalParticles * 4];
		float[] colors = new float[totalParticles*4*4];
		int[] indices = new int[totalParticles * 6];

		for (int i = 0; i < totalParticles; i++) {
			// Centre is uniform in x from -2 to 2, y from -7 to 7, and z from -3 to 0.
			Number3D position = new Number3D(
					-2 + Math.random() * 4, -7+ Math.random() * 14,
					-Math.random() *3);
			int color = (int) (0xFFFFFF * Math.random()) - 0x1000000;
			// baseSize lies in [0.5, 1.0), so each quad's half-width runs from 0.075 to 0.15.
			float baseSize = (float) Math.random() * 0.5f + 0.5f;

			// Vertices
			int index = i * 4 * 3;
			// Corners go top-left, top-right, bottom-right, bottom-left around the local origin
			// with z at 0; the particle centre is stored separately below.
			vertices[index + 0] = -0.15f * baseSize;
			vertices[index + 1] = 0.15f * baseSize;
			vertices[index + 2] = 0;
			vertices[index + 3] = 0.15f * baseSize;
			vertices[index + 4] = 0.15f * baseSize;
			vertices[index + 5] = 0;
			vertices[index + 6] = 0.15f * baseSize;
			vertices[index + 7] = -0.15f * baseSize;
			vertices[index + 8] = 0;
			vertices[index + 9] = -0.15f * baseSize;
			vertices[index + 10] = -0.15f * baseSize;
			vertices[index + 11] = 0;

			// Normals, positions, colors (vertex attributes)
			for (int j = 0; j < 12; j += 3) {
				normals[index + j + 0] = 0;
				normals[index + j + 1] = 0;
				normals[index + j + 2] = 1;
				// Every corner repeats the same centre, so all four vertices of a quad carry
				// identical position attributes.
				particlePositions[index + j + 0] = position.x;
				particlePositions[index + j + 1] = position.y;
				particlePositions[index + j + 2] = position.z;

			}
			// Colours use a stride of four floats per vertex instead of three.
			index = i * 4 * 4;
			for (int j = 0; j < 16; j += 4) {
				
				colors[index+ j + 0] = (float) Color.red(color)/255;
				colors[index+ j + 1] = (float) Color.green(color)/255;
				colors[index+ j + 2] = (float) Color.blue(color)/255;
				colors[index+ j + 3] = 1f;
			}
			// Texture coords
			index = i * 4 * 2;
			// cx and cy are each 0 or 0.5, which picks one quarter of the texture; cx=0.5 and cy=0
			// give u from 0.5 to 1 and v from 0 to 0.5.
			float cx = 0.5f * (int) Math.floor(Math.random() * 2);
			float cy = 0.5f * (int) Math.floor(Math.random() * 2);
			float cx2 = 0.5f + cx;
			float cy2 = 0.5f + cy;

			// UV pairs follow the same corner order as the vertices above.
			textureCoords[index + 0] = cx2;
			textureCoords[index + 1] = cy;
			textureCoords[index + 2] = cx;
			textureCoords[index + 3] = cy;
			textureCoords[index + 4] = cx;
			textureCoords[index + 5] = cy2;
			textureCoords[index + 6] = cx2;
			textureCoords[index + 7] = cy2;

			// Indices
			final int indexOffset = i * 4;
			// Two triangles, 0-1-3 and 1-2-3, share the diagonal 1-3; for i=2 the offset is 8,
			// giving 8,9,11,9,10,11.
			index = i * 6;
			indices[index + 0] = indexOffset + 0;
			indices[index + 1] = indexOffset + 1;
			indices[index + 2] = indexOffset + 3;
			indices[index + 3] = indexOffset + 1;
			indices[index + 4] = indexOffset + 2;
			indices[index + 5] = indexOffset + 3;

			// Particle specific data
			float sizeFactor = -10 + (float) (Math.random() * 20);
			particleSizeFactors[indexOffset + 0] = sizeFactor;
			particleSizeFactors[indexOffset + 1] = sizeFactor;
			particleSizeFactors[indexOffset + 2] = sizeFactor;
			particleSizeFactors[indexOffset + 3] = sizeFactor;

		}

		setData(vertices, normals, textureCoords,colors, indices);
		// The buffer needs 4 bytes per float in native byte order, as GL reads it directly.
		this.positionData = ByteBuffer.allocateDirect(particlePositions.length * 4).order(ByteOrder.nativeOrder())
				.asFloatBuffer();
		BufferUtil.copy(particlePositions, positionData, particlePositions.length,
				0);

		this.sizeData = ByteBuffer.allocateDirect(particleSizeFactors.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		BufferUtil.copy(particleSizeFactors, sizeData, particleSizeFactors.length,
				0);

		uploadBuffers();
	}
	
	
	
	@Override
	protected void setShaderParams(Camera camera) {
		super.setShaderParams(camera);
		// The handles are set after the base setup on every draw, so the material always sees the
		// current buffers.
		material.setPositionBufferHandle(positionBuffer.bufferHandle);
		material.setSizeBufferHandle(sizeBuffer.bufferHandle);
	}

	@Override
	public void reload() {
		super.reload();
		// After the base reload, the two extra buffers are created again from the retained
		// FloatBuffers.
		uploadBuffers();
	}

}
