package com.lorretor.lorsazo_android;

/**
 * The app's build constants, as an Android build writes them (the build copies this file with the values of pom.xml's
 * buildconfig.* properties).
 */
public final class BuildConfig {
  public static final boolean DEBUG = ${buildconfig.debug};
  public static final String APPLICATION_ID = "com.lorretor.lorsazo_android";
  public static final String BUILD_TYPE = "${buildconfig.buildType}";
  public static final int VERSION_CODE = ${buildconfig.versionCode};
  public static final String VERSION_NAME = "${buildconfig.versionName}";
  public static final boolean PRODUCTION = ${buildconfig.production};
  public static final boolean ADJUST_PROD_ENVIRONMENT = ${buildconfig.production};
  public static final int API_VERSION = ${buildconfig.apiVersion};
  public static final String ORDER_TRACKER_VERSION = "${buildconfig.orderTrackerVersion}";
  public static final String GOOGLE_ANALYTICS_ID = "${buildconfig.googleAnalyticsId}";
  public static final String GARSATIA_NAME = "${buildconfig.garsatiaName}";
  public static final String GARSATIA_KEY = "${buildconfig.garsatiaKey}";
}
