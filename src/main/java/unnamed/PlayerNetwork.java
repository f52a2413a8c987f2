package unnamed;

import android.content.Context;
import android.net.http.HttpEngine;
import android.os.Build;
import android.os.ext.SdkExtensions;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpEngineDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSink;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.cronet.CronetDataSource;
import androidx.media3.datasource.cronet.CronetUtil;
import androidx.media3.exoplayer.offline.DefaultDownloadIndex;
import androidx.media3.exoplayer.offline.DefaultDownloaderFactory;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;

import org.chromium.net.CronetEngine;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide objects created lazily, guarded by the class lock.
 */
public abstract class PlayerNetwork {

  public static DownloadManager downloadManager;
 
  public static CacheDataSource.Factory requestConfig;

  public static CacheDataSource.Factory imageConfig;

  public static PlayerDatabaseHelper databaseHelper;

  public static Cache downloadCache;

  public static File downloadDir;

  public static DataSource.Factory httpStack;

  public static VideoInfoDbHelper settings;

  /** The cache-backed data sources that HamiVideoPlayer builds once: online (read only) and offline. */
  public static CacheDataSource.Factory defaultFactory;

  public static CacheDataSource.Factory offlineFactory;
  
  /**
   * Returns the download cache, creating it on first use.
   */
  public static Cache getDownloadCache(Context context) {
    synchronized (PlayerNetwork.class) {
      if (downloadCache == null) {
        File dir;
        // This is the same monitor already held; Java locks are reentrant.
        synchronized (PlayerNetwork.class) {
          if (downloadDir == null) {
            // Prefer the external files dir, fall back to the internal one.
            downloadDir = context.getExternalFilesDir(null);
            // getExternalFilesDir returns null when external storage is unavailable.
            if (downloadDir == null) {
            	downloadDir = context.getFilesDir();
            }
          }
          dir = downloadDir;
        }
        File cacheDirectory = new File(dir, "downloads");
        downloadCache = new SimpleCache(cacheDirectory,
            new NoOpCacheEvictor(), getDatabaseHelper(context));
      }
      return downloadCache;
    }
  }

  /*
   * Gets the DatabaseHelper base instance.
   */
  public static synchronized PlayerDatabaseHelper getDatabaseHelper(Context context) {
    if (databaseHelper == null) {
      // The application context keeps the helper from holding an activity.
      databaseHelper = new PlayerDatabaseHelper(context.getApplicationContext(),
          "tlhwplayerv4lib.db", null /* factory */, 1);
    }
    return databaseHelper;
  }

  /**
   * The data source of the downloader. encryptKey names the stored videos' key; the download
   * cache writes them as media3 stores them.
   */
  public static CacheDataSource.Factory createDataSourceFactory(Context context, String encryptKey) {
    DataSource.Factory httpStack = getHttpStack(context);
    CacheDataSource.Factory config = new CacheDataSource.Factory();
    // getDownloadCache returns one shared instance, so the read and write factories use the same
    // cache.
    config.setCache(getDownloadCache(context));
    config.setUpstreamDataSourceFactory(httpStack);
    config.setCacheWriteDataSinkFactory(new CacheDataSink.Factory().setCache(getDownloadCache(context)));
    config.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

    return config;
  }

  /**
   * Returns the HTTP Stack instance.
   */
  public static synchronized DataSource.Factory getHttpStack(Context context) {
    if (httpStack != null) {
      return httpStack;
    }
    context = context.getApplicationContext();
    // The SDK_INT check must come first, because SdkExtensions exists only from API 30.
    if (Build.VERSION.SDK_INT >= 30) {
      if (SdkExtensions.getExtensionVersion(31) >= 7) {
        // 僅限 Android 11 以上且 Sdk extension 版本 >= 7
        HttpEngine engine = new HttpEngine.Builder(context).build();
        return httpStack = new HttpEngineDataSource.Factory(engine, Executors.newSingleThreadExecutor());
      }
    }
    CronetEngine fallbackEngine = CronetUtil.buildCronetEngine(context);
    if (fallbackEngine != null) {
      return httpStack = new CronetDataSource.Factory(fallbackEngine, Executors.newSingleThreadExecutor());
    }
    
    CookieManager cookieManager = new CookieManager();
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    // Replaces the process-wide default cookie handler. It accepts cookies only from the server
    // that set them.
    CookieHandler.setDefault(cookieManager);
    return httpStack = new DefaultHttpDataSource.Factory();
  }

  public static synchronized void initialize(LifecycleActivity activity) {
    // Runs once. Later calls do nothing while downloadManager is set. settings must exist first
    // because it supplies the encryption key.
    if(downloadManager == null)
    {
      if (settings == null) {
          settings = VideoInfoDbHelper.getInstance(activity);
      }

      PlayerDatabaseHelper databaseHelper = PlayerNetwork.getDatabaseHelper(activity);
      DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(databaseHelper);
      String encryptKey = settings.getEncryptKey();
      CacheDataSource.Factory dataSourceFactory = PlayerNetwork.createDataSourceFactory(activity, encryptKey);
      ExecutorService executor = Executors.newFixedThreadPool(6);
      DefaultDownloaderFactory downloaderFactory = new DefaultDownloaderFactory(dataSourceFactory, executor);  
      downloadManager = new DownloadManager(activity, downloadIndex, downloaderFactory);
      // createDataSourceFactory already built the stack, so this returns the cached instance.
      PlayerNetwork.getHttpStack(activity);
    }
  }

  /**
   * The stored download of the given id (a media uri), or null when there is none or the index
   * cannot be read.
   */
  public static Download getDownload(String id) {
    try {
      return downloadManager.getDownloadIndex().getDownload(id);
    } catch (IOException e) {
      return null;
    }
  }
  
  
  
}
