package com.garsatia.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.garsatia.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "0.2.7";
  // Fields from default config.
  public static final boolean SHOULD_LOG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.garsatia.sdk";
  public static final String GARSATIA_ENDPOINT = "https://api.garsatia.net/v2/";
}
