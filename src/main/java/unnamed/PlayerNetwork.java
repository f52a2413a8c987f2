package unnamed;

import android.content.Context;
import android.net.http.HttpEngine;
import android.os.Build;
import android.os.ext.SdkExtensions;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide objects created lazily, guarded by the class lock.
 */
public abstract class PlayerNetwork {

  public static DownloadController requestQueue;
 
  public static DataSourceConfig requestConfig;

  public static DataSourceConfig imageConfig;

  public static PlayerDatabaseHelper databaseHelper;

  public static Cache downloadCache;

  public static File downloadDir;

  public static BaseHttpStack httpStack;

  public static VideoInfoDbHelper settings;

  public static RequestBuilder eventManager;
  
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
        downloadCache = new Cache(cacheDirectory,
            new DefaultCacheEvictor(), getDatabaseHelper(context));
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

  public static DataSourceConfig createConfig(Context context, String encryptKey) {
    HttpStack httpStack = getHttpStack(context);
    DataSourceConfig config = new DataSourceConfig();
    // getDownloadCache returns one shared instance, so the read and write factories use the same
    // cache.
    config.cache = getDownloadCache(context);
    config.upstreamFactory = httpStack;
    config.cacheKeyFactory = new CallbackDispatcher(encryptKey, 11);
    config.cacheWriteFactory = new Callback(20, getDownloadCache(context), encryptKey);
    config.cacheIsReadOnly = false;
    config.flags = 2;

    return config;
  }

  /**
   * Returns the HTTP Stack instance.
   */
  public static synchronized HttpStack getHttpStack(Context context) {
    if (httpStack != null) {
      return httpStack;
    }
    context = context.getApplicationContext();
    // The SDK_INT check must come first, because SdkExtensions exists only from API 30.
    if (Build.VERSION.SDK_INT >= 30) {
      if (SdkExtensions.getExtensionVersion(31) >= 7) {
        // 僅限 Android 11 以上且 Sdk extension 版本 >= 7
        HttpEngine engine = new HttpEngine.Builder(context).build();
        return httpStack = new BackendRequest(engine, Executors.newSingleThreadExecutor());
      }
    }
    HttpClientEngine fallbackEngine = Prefs.buildEngine(context);
    if (fallbackEngine != null) {
      return httpStack = new BackendRequest(fallbackEngine, Executors.newSingleThreadExecutor());
    }
    
    CookieManager cookieManager = new CookieManager();
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    // Replaces the process-wide default cookie handler. It accepts cookies only from the server
    // that set them.
    CookieHandler.setDefault(cookieManager);
    return httpStack = new RequestOptionsBuilder();
  }

  public static synchronized void initialize(LifecycleActivity activity) {
    // Runs once. Later calls do nothing while requestQueue is set. settings must exist first
    // because it supplies the encryption key.
    if(requestQueue == null)
    {
      if (settings == null) {
          settings = VideoInfoDbHelper.getInstance(activity);
      }

      PlayerDatabaseHelper databaseHelper = PlayerNetwork.getDatabaseHelper(activity);
      DownloadIndexStore dbStorage = new DownloadIndexStore(databaseHelper);
      String encryptKey = settings.getEncryptKey();
      DataSourceConfig requestConfig = PlayerNetwork.createConfig(activity, encryptKey);
      ExecutorService executor = Executors.newFixedThreadPool(6);
      DownloaderProvider threadPool = new DownloaderProvider(requestConfig, executor);  
      requestQueue = new DownloadController(activity, dbStorage, threadPool);
      // createConfig already built the stack, so this returns the cached instance.
      PlayerNetwork.getHttpStack(activity);
      eventManager = new RequestBuilder(activity, requestQueue);
    }
  }
  
  
  
}
