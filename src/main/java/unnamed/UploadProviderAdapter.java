/*
 * Exposes a ResponseBody as a platform UploadDataProvider. Length and close pass straight through,
 * while read and rewind wrap the platform sink in a new UploadDataSinkAdapter on each call, so the
 * body reports back through its own sink type.
 */
package unnamed;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class UploadProviderAdapter extends UploadDataProvider {
    public final ResponseBody source;

    public UploadProviderAdapter(ResponseBody provider) {
        // A null body fails here with NullPointerException rather than at first use.
        this.source = Objects.requireNonNull(provider, "Invalid UploadDataProvider.");
    }

    @Override // android.net.http.UploadDataProvider
    public final void close() {
        source.close();
    }

    @Override // android.net.http.UploadDataProvider
    public final long getLength() {
        return source.length();
    }

    @Override // android.net.http.UploadDataProvider
    public final void read(UploadDataSink sink, ByteBuffer byteBuffer) {
        source.read(new UploadDataSinkAdapter(sink), byteBuffer);
    }

    @Override // android.net.http.UploadDataProvider
    public final void rewind(UploadDataSink sink) {
        source.rewind(new UploadDataSinkAdapter(sink));
    }
}
