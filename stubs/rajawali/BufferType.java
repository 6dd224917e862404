/* Stand-in for the bundled 3D engine (see README): the kinds of data a GL buffer holds. */
package rajawali;

public enum BufferType {
	FLOAT_BUFFER(4), SHORT_BUFFER(2);

	final int bytes;

	BufferType(int bytes) {
		this.bytes = bytes;
	}
}
