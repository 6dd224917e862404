/*
 * A shader material that samples one texture twice, scrolling horizontally in opposite directions
 * at different speeds, and blends the two samples equally. Alpha fades in over the left fifth and
 * out over the right fifth of the u range. setShaders looks up the uniform locations, setTime
 * stores the time, and useProgram sends the time and the four-float colst array on each use.
 */
package com.valvadex.cross.free;

import android.opengl.GLES20;

public class ScrollingTextureMaterial extends rajawali.d.Material {
	protected int timeHandle;
	protected int stopsHandle;
	private float time;
	/**
	 * Sent as the four-element colst uniform array.
	 */
	private float[] stops = new float[4];
   // Vertex shader of the scrolling texture
   private static final String vShader = 
		   "uniform mat4 uMVPMatrix;\n"
		           +"uniform float uTime;"
				   + "attribute vec4 aPosition;\n"
				   + "attribute vec2 aTextureCoord;\n"
				   + "attribute vec4 aColor;\n"
                   +"varying float vTime;\n"
				   + "varying vec2 vTextureCoord;\n"
				   + "varying vec4 vColor;\n" 
	               + "void main() {\n" 
		           + " vTime=uTime;\n"
				   + "\tgl_Position = uMVPMatrix * aPosition;\n"
				   + "\tvTextureCoord = aTextureCoord;\n"
				   + "\tvColor = aColor;\n" 
				   + "}\n";

   /**
    * alpham ramps up as u*5 below 0.2 and down as (1-u)*5 above 0.8, so u=0.1 or u=0.9 gives 0.5.
    * With time 100, t=1, so uv1 shifts by -0.1 and uv2 by +0.05.
    */
   private static final String shader =
		   "precision mediump float;\n"
		   + "uniform float colst[4];"
		   +"varying vec2 vTextureCoord;\n"
		   +"uniform sampler2D uDiffuseTexture;\n"
		   + "varying vec4 vColor;\n" 
		   +"varying float vTime;\n"
		   + "void main() {\n" 
		   + " vec2 uv1;\n" 
		   + " vec2 uv2;\n" 
		   + " float defx = vTextureCoord.x;\n"
		   + " float alpham = 1.0;\n"
		   + "if(defx<0.2){alpham=defx*5.0;};\n"
		   + "if(defx>0.8){alpham=(1.0-defx)*5.0;};\n"		   
		   + " float t = vTime*0.01;\n"
		   + "uv1.x = vTextureCoord.x-t*.1;\n"
		   + "uv1.y =vTextureCoord.y;\n"
		   + "uv2.x = vTextureCoord.x+t*.05;\n"
		   + "uv2.y =vTextureCoord.y;\n"
		   + "vec4 col1 =  texture2D(uDiffuseTexture,uv1);\n"
		   + "vec4 col2 =  texture2D(uDiffuseTexture,uv2);\n"
		   +"col1 =  col1.rgba;\n"
		   +"col2 =  col2.rgba;\n"	
		   +"col1.a =  col1.a*alpham;\n"
		   +"col2.a =  col2.a*alpham;\n"	
		   +"gl_FragColor =mix(col1, col2, 0.5);\n"
		   + "}\n";

public ScrollingTextureMaterial() {
		super(vShader,shader);
		reload();
	}

	@Override
	public void useProgram() {
		super.useProgram();
		// Uniforms are pushed on each program use, so a setTime value takes effect on the next
		// draw.
		GLES20.glUniform1f(timeHandle, time);
		GLES20.glUniform1fv(stopsHandle, stops.length, stops, 0);
	}

    
	public void setTime(float value) {
		time = value;
	}

	@Override
	public void setShaders(String vShader, String fShader) {
		super.setShaders(vShader, fShader);
		// Locations are fetched whenever shaders are set, before useProgram needs them.
		timeHandle = getUniformLocation("uTime");
		stopsHandle = getUniformLocation("colst");
	}
}
