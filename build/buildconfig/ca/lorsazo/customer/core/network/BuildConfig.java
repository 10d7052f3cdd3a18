package ca.lorsazo.customer.core.network;

/**
 * The network module's build constants, as an Android build writes them (filled from pom.xml's buildconfig.* properties).
 */
public final class BuildConfig {
  public static final boolean DEBUG = ${buildconfig.debug};
  public static final String LIBRARY_PACKAGE_NAME = "ca.lorsazo.customer.core.network";
  public static final String BUILD_TYPE = "${buildconfig.buildType}";
  public static final int API_VERSION = ${buildconfig.apiVersion};
}
