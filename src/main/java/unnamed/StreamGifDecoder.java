/*
 * Decodes a GIF from an InputStream by reading the whole stream into memory and passing it as a
 * ByteBuffer to the wrapped GifDecoder. handles accepts input only when the ANIMATION_FLAG option
 * is false and the header parsers report GIF.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements ResourceDecoder {

    public final ArrayList parsers;
    public final GifDecoder gifDecoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(ArrayList parsers, GifDecoder gifDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(Object source, OptionsKey options) {
        final InputStream inputStream = (InputStream) source;
        // The option is unboxed, so a null value throws NullPointerException, and a true value
        // declines every input without reading the header.
        final Boolean isAnimated = (Boolean) options.getValue(ConfigKeys.ANIMATION_FLAG);
        return !isAnimated && AtomicHelper3.getImageType(parsers, inputStream, arrayPool)
                == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource decode(Object source, int width, int height, OptionsKey options) {
        final InputStream inputStream = (InputStream) source;
        // Reads in 16384-byte chunks into a stream that grows past its initial 16384 bytes as
        // needed, so the whole file sits in memory before decoding.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);

        byte[] data = null;
        try {
            final byte[] buffer = new byte[16384];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }
            baos.flush();
            data = baos.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            data = null;
        }

        Resource result = null;
        if (data != null) {
            final ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            result = gifDecoder.decode(byteBuffer, width, height, options);
        }
        return result;
    }
}
