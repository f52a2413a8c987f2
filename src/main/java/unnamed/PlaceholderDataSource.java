/*
 * A data source that can never deliver data. open always fails with an IOException, read throws,
 * and the remaining methods do nothing or return null. The one shared instance is exposed
 * statically.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class PlaceholderDataSource implements StreamDataSource {
    public static final PlaceholderDataSource instance = new PlaceholderDataSource();

    @Override
    public final void addTransferListener(MediaTransferInfo mediaTransferListener) {
    }

    @Override
    public final void close() {
    }

    @Override
    public final long open(DataSpec dataSpec) {
        // The checked IOException leaves through sneakyThrow because open declares none.
        try {
            throw new IOException("PlaceholderDataSource cannot be opened");
        } catch (Throwable undeclared) {
            // sneakyThrow throws by itself; the throw statement only marks that open ends here.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int max) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Uri getUri() {
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
