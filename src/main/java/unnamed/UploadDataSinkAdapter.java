/*
 * Adapts BuildChecks callbacks to a platform UploadDataSink: finish completes the sink through
 * UploadSinkCompat, and rewind reports a successful rewind.
 */
package unnamed;

import android.net.http.UploadDataSink;

public final class UploadDataSinkAdapter extends BuildChecks {

    public final UploadDataSink sink;

    public UploadDataSinkAdapter(UploadDataSink sink) {
        this.sink = sink;
    }

    @Override
    public final void finish() {
        UploadSinkCompat.complete(this.sink);
    }

    @Override
    public final void rewind() {
        this.sink.onRewindSucceeded();
    }

}
