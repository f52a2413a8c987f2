/*
 * Contract for obtaining a Glide DataFetcher for the named asset from an AssetManager.
 */
package unnamed;
import com.bumptech.glide.load.data.DataFetcher;

import android.content.res.AssetManager;

public interface TypefaceLoader {
    DataFetcher loadTypeface(AssetManager assetManager, String name);
}
