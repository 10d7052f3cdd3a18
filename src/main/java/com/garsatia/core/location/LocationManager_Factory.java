/*
 * Supplies LocationManager objects: get() takes the Application from its provider and builds a new
 * manager on every call, and the static create and newInstance let callers build the factory or
 * the manager directly.
 */
package com.garsatia.core.location;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManager_Factory implements Factory<LocationManager> {
  private final Provider<Application> appProvider;

  public LocationManager_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public LocationManager get() {
    return newInstance(appProvider.get());
  }

  public static LocationManager_Factory create(Provider<Application> appProvider) {
    return new LocationManager_Factory(appProvider);
  }

  public static LocationManager newInstance(Application app) {
    return new LocationManager(app);
  }
}
