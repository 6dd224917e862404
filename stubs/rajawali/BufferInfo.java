/* Stand-in for the bundled 3D engine (see README): what it knows of one GL buffer. */
package rajawali;

public class BufferInfo {
	public int bufferHandle;
}
