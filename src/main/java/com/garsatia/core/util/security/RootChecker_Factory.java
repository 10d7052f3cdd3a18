/*
 * Builds RootChecker objects from an Application provider and a native-checker provider. get()
 * resolves the application at once but passes the native checker only as a Dagger Lazy, so that
 * checker is obtained on first use rather than when the RootChecker is built.
 */
package com.garsatia.core.util.security;

import android.app.Application;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootChecker_Factory implements Factory<RootChecker> {
  private final Provider<Application> appProvider;

  private final Provider rootCheckerNativeProvider;

  public RootChecker_Factory(
      Provider<Application> appProvider, Provider rootCheckerNativeProvider) {
    this.appProvider = appProvider;
    this.rootCheckerNativeProvider = rootCheckerNativeProvider;
  }

  public static RootChecker_Factory create(
      Provider<Application> appProvider, Provider rootCheckerNativeProvider) {
    return new RootChecker_Factory(appProvider, rootCheckerNativeProvider);
  }

  public static RootChecker newInstance(Application app, Lazy rootCheckerNative) {
    return new RootChecker(app, rootCheckerNative);
  }

  @Override
  public RootChecker get() {
    // DoubleCheck.lazy keeps the provider's first result. A fresh Lazy is made for each get(), so
    // that caching covers a single RootChecker.
    return newInstance(appProvider.get(), DoubleCheck.lazy(rootCheckerNativeProvider));
  }
}
