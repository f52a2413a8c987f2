/*
 * Declares byte-level reads, skips and peeks over an input, together with its read position, a
 * separate peek position and the total length.
 */
package unnamed;

public interface ExtractorInput extends DataReader2 {

	boolean tryReadFully(byte[] target, int offset, int length, boolean allowEndOfInput);

	void readFully(byte[] target, int offset, int length);

	int skip(int length);

	boolean tryPeekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

	void peekFully(int length, byte[] target, int offset);

	void skipFully(int length);

	void resetPeekPosition();

	long getPeekPosition();

	long getPosition();

	long getLength();

	void advancePeekPosition(int length);

	int peek(int length, byte[] target, int offset);
}
