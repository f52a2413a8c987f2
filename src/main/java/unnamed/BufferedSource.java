/*
 * Declares a read interface that joins an okio Source with a NIO ReadableByteChannel, adding typed
 * reads, UTF-8 and charset decoding, byte-count requirements, skipping, and comparison against a
 * ByteString.
 */
package unnamed;
import okio.Source;

import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface BufferedSource extends Source, ReadableByteChannel {

    boolean rangeEquals(ByteString bytes);

    byte readByte();

    short readShort();

    int readInt();

    void require(long byteCount);

    long readLong();

    ByteString readByteString(long byteCount);

    String readUtf8();

    String readUtf8Bytes(long byteCount);

    String readString(Charset charset);

    void skip(long byteCount);

}
