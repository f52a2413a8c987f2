/*
 * Describes one read from a URI: where the data starts, its length or -1, and the HTTP method,
 * body, headers, key and flags to use. The main constructor checks positions and length and copies
 * the headers into an unmodifiable map; the shorter constructors, subrange and subrangeFrom all
 * funnel into it, and toBuilder hands every field to a DataSpecBuilder for editing.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public final long uriPosition;
    public final int flags;
    public final String key;
    public final int httpMethod;
    public final Map httpRequestHeaders;
    public final Uri uri;
    public final long length;
    public final long position;
    public final byte[] httpBody;

    /**
     * Requires dataPos at least 0, uriPos + dataPos at least 0, and dataLen either positive or
     * exactly -1, so a zero length is rejected; a null uri throws NullPointerException. An empty
     * body is stored as null, and the headers are copied into a new HashMap before wrapping, so
     * later changes to the caller's map do not show here.
     */
    public DataSpec(Uri uri, long uriPos, int httpMethod, byte[] httpBody, Map map, long dataPos, long dataLen, String key, int flags) {
        boolean bl = uriPos + dataPos >= 0L;
        Assertions.checkArgument(bl);
        bl = dataPos >= 0L;
        Assertions.checkArgument(bl);
        bl = dataLen > 0L || dataLen == -1L;
        Assertions.checkArgument(bl);
        if (uri == null) {
            throw null;
        }
        this.uri = uri;
        this.uriPosition = uriPos;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody == null || httpBody.length == 0 ? null : httpBody;
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap(map));
        this.position = dataPos;
        this.length = dataLen;
        this.key = key;
        this.flags = flags;
    }

    static {
        // Runs once when the class loads, registering this module's name with ModuleRegistry.
        ModuleRegistry.registerModule("media3.datasource");
    }

    public DataSpec(Uri uri) {
        // Reads from position 0 with length -1.
        this(uri, 0L, -1L);
    }

    public DataSpec(Uri uri, long position, long length) {
        // Uses httpMethod 1, which httpMethodName reports as GET, with no body, no headers,
        // uriPosition 0, no key and flags 0.
        this(uri, 0L, 1, null, Collections.emptyMap(), position, length, null, 0);
    }

    /**
     * Maps 1, 2 and 3 to GET, POST and HEAD; any other value calls Diagnostics.fail and then
     * returns null, and toString puts whatever comes back into its text.
     */
    public static String httpMethodName(int httpMethod) {
        String string;
        if (httpMethod != 1) {
            if (httpMethod != 2) {
                if (httpMethod == 3) {
                    string = "HEAD";
                    return string;
                }
                Diagnostics.fail();
                return null;
            }
            string = "POST";
            return string;
        }
        string = "GET";
        return string;
    }

    public final DataSpecBuilder toBuilder() {
        DataSpecBuilder builder = new DataSpecBuilder();
        builder.uri = this.uri;
        builder.uriPosition = this.uriPosition;
        builder.httpMethod = this.httpMethod;
        builder.httpBody = this.httpBody;
        // Passes the already unmodifiable header map itself rather than a copy.
        builder.httpRequestHeaders = this.httpRequestHeaders;
        builder.position = this.position;
        builder.length = this.length;
        builder.key = this.key;
        builder.flags = this.flags;
        return builder;
    }

    public final DataSpec subrangeFrom(long position) {
        long length = this.length;
        // Keeps the end fixed: with length 100, subrangeFrom(30) asks for offset 30 and length 70,
        // while a length of -1 stays -1.
        return this.subrange(position, length != -1L ? length - position : -1L);
    }

    public final DataSpec subrange(long position, long length) {
        // Returns this object for a zero offset with the same length; otherwise the offset is
        // added to the current position, so position 10 with subrange(30, 5) gives a spec at 40 of
        // length 5, rechecked by the main constructor.
        if (position == 0L && this.length == length) {
            return this;
        }
        return new DataSpec(this.uri, this.uriPosition, this.httpMethod, this.httpBody, this.httpRequestHeaders, this.position + position, length, this.key, this.flags);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataSpec[");
        sb.append(DataSpec.httpMethodName(this.httpMethod));
        sb.append(" ");
        sb.append(this.uri);
        sb.append(", ");
        sb.append(this.position);
        sb.append(", ");
        sb.append(this.length);
        sb.append(", ");
        sb.append(this.key);
        sb.append(", ");
        return TextHelper.appendAndBuild(sb, this.flags, "]");
    }
}
