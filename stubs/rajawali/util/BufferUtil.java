/* Stand-in for the bundled 3D engine (see README): its buffer helper. */
package rajawali.util;

import java.nio.FloatBuffer;

public class BufferUtil {
	/** Copies the first count floats of src into dst from position offset, then rewinds dst. */
	public static void copy(float[] src, FloatBuffer dst, int count, int offset) {
		dst.position(offset);
		dst.put(src, 0, count);
		dst.position(0);
	}
}
