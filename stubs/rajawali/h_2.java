/* Stand-in for the bundled 3D engine (see README): the kinds of data a GL buffer holds. */
package rajawali;

public enum h_2 {
	FLOAT_BUFFER(4), SHORT_BUFFER(2);

	final int bytes;

	h_2(int bytes) {
		this.bytes = bytes;
	}
}
