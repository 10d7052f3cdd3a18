/*
 * Creates SecurityManager objects that combine a RootCheckerContract with SharedPreferences.
 * create() wraps two providers in a factory, and get() resolves both and forwards them to
 * newInstance. newInstance calls the constructor directly, so a caller that already holds both
 * dependencies can skip the providers.
 */
package com.garsatia.core.util.security;

import android.content.SharedPreferences;

import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityManager_Factory implements Factory<SecurityManager> {
  private final Provider<RootCheckerContract> rootCheckerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SecurityManager_Factory(
      Provider<RootCheckerContract> rootCheckerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.rootCheckerProvider = rootCheckerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static SecurityManager_Factory create(
      Provider<RootCheckerContract> rootCheckerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new SecurityManager_Factory(rootCheckerProvider, preferencesProvider);
  }

  public static SecurityManager newInstance(
      RootCheckerContract rootChecker, SharedPreferences preferences) {
    return new SecurityManager(rootChecker, preferences);
  }

  @Override
  public SecurityManager get() {
    // Both providers are resolved on every call, the root checker first, so each get() returns a
    // new SecurityManager.
    return newInstance(rootCheckerProvider.get(), preferencesProvider.get());
  }
}
