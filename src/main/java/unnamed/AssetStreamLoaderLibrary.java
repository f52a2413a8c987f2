package unnamed;

/**
 * The library code that R8 had merged into AssetStreamLoader, split out so that AssetStreamLoader keeps the app's members
 * only. Nothing in the app calls it (the served library does this work): not built, kept as it stood
 * (fragments).
 */
final class AssetStreamLoaderLibrary {
    public FileInputStream openAssetStream(AssetManager assetManager, String assetName) throws IOException {
        try {
            AssetFileDescriptor assetFd = assetManager.openFd(assetName);
            // openFd works only for uncompressed assets. Compressed ones throw
            // FileNotFoundException with a message mentioning compression.
            return assetFd.createInputStream();
        } catch (FileNotFoundException e) {
            // 判斷是否是 compressed
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                ((AssetCallback) compressedHandler).onCompressed();
            }
            // Null is returned for any FileNotFoundException, so callers must check for null.
            return null;
        }
    }


    public void postResult(int code, Serializable serializable) {
        Executor executor = (Executor) this.executor;
        // The result is delivered through the executor, not on the calling thread.
        executor.execute(new PostTask2(this, code, serializable, 2));
    }
}
