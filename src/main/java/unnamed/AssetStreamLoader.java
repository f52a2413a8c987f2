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
}
