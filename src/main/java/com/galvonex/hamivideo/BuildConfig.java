package com.galvonex.hamivideo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "hami.androidtv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.2.17.prod";
  public static final String API_URL = "https://api-cdn.example";
  public static final String APP_CENTER_KEY = "YOUR_APP_CENTER_KEY";
  public static final String CAST_APP_ID = "YOUR_CAST_APP_ID";
  public static final String DRM_URL = "https://drm.example:8063/";
  public static final String DRM_VERSION = "4.2.3.2";
  public static final boolean IS_DEBUG = false;
  public static final String MULTIVIEW_URL = "";
  public static final String PORTAL_URL = "https://portal.example/";
  public static final String RED5PRO_LICENSE_KEY = "YOUR_RED5PRO_LICENSE_KEY";
  public static final String SCC_CDN_URL = "https://scc-cdn.example";
  public static final String SCC_URL = "https://scc.example";
  public static final String SERVER_STATUS = "https://static-cdn.example/server_status.json";
  public static final String SOCIAL_URL = "https://social.example";
  public static final String VRPLAYER_URL = "https://portal.example/vrplayer/player.jsp?";
}
