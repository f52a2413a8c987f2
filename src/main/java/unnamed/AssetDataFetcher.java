/*
 * Opens a named asset from an AssetManager in one of two forms chosen by fetchType: type 0 yields
 * an AssetFileDescriptor and any other value an InputStream. The data class, opener and closer all
 * switch on the same field, so a fetcher always closes the same kind of object it opened.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetDataFetcher extends BaseAssetFetcher {
    /**
     * 0 selects descriptors; every other value, negative ones included, selects streams.
     */
    public final int fetchType;

    public AssetDataFetcher(AssetManager assetManager, String str, int fetchType) {
        super(0, str, assetManager);
        this.fetchType = fetchType;
    }

    @Override
    public final Class getDataClass() {
        switch (this.fetchType) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void closeData(Object obj) throws IOException {
        switch (this.fetchType) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((InputStream) obj).close();
                return;
        }
    }

    @Override
    public final Object openData(AssetManager assetManager, String str) throws IOException {
        switch (this.fetchType) {
            case 0:
                return assetManager.openFd(str);
            default:
                return assetManager.open(str);
        }
    }
}
