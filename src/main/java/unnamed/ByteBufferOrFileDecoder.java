/*
 * Decodes either a ByteBuffer (type 0) or a ParcelFileDescriptor (any other type) through the
 * shared w90 loader. a() says whether an input can be taken, and b() wraps it in a TaggedHolder
 * carrying the loader's d and c fields, then hands it to loader.a with the size, the options and
 * w90.j.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

/** @noinspection NullableProblems */
public final class ByteBufferOrFileDecoder implements vs1 {
    public final int type;
    public final w90 loader;

    public ByteBufferOrFileDecoder(w90 loader, int type) {
        this.type = type;
        this.loader = loader;
    }

    @Override
    public final boolean a(Object obj, OptionsKey options) {
        switch (this.type) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                // Byte buffers are always accepted; the cast only checks the type.
                return true;
            default:
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) obj;
                String manufacturer = Build.MANUFACTURER;

                if (!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer)) {
                    // Other makers are accepted unless the build fingerprint is robolectric.
                    return !"robolectric".equals(Build.FINGERPRINT);
                }

                // Huawei and Honor devices only take descriptors up to 512 MiB
                return descriptor.getStatSize() <= 536870912L && !"robolectric".equals(Build.FINGERPRINT);
        }
    }

    @Override
    public final ss1 b(Object obj, int width, int height, OptionsKey options) {
        switch (this.type) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                // Only the buffer holder is built with the leading tag 1.
                return this.loader.a(new TaggedHolder(1, byteBuffer, this.loader.d, this.loader.c), width, height, options, w90.j);
            default:
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) obj;
                return this.loader.a(new TaggedHolder(descriptor, this.loader.d, this.loader.c), width, height, options, w90.j);
        }
    }
}
