package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetStreamLoader {
    public String path;
    public Object compressedHandler;
    public Object executor;
    public Object extra;
    public boolean closed;
    public Serializable primaryData;
    public Serializable secondaryData;
    public Serializable resultData;

    public void postResult(int code, Serializable serializable) {
        Executor executor = (Executor) this.executor;
        // The result is delivered through the executor, not on the calling thread.
        executor.execute(new PostTask2(this, code, serializable, 2));
    }
}
