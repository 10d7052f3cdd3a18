/*
 * Obtains a LocationsContract from CoreModule.provideLocationManager, given the Application. get()
 * resolves the Application on each call and delegates to the static method, which throws if the
 * module returns null.
 */
package com.garsatia.core.di.modules;

import android.app.Application;

import com.garsatia.core.location.LocationsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideLocationManagerFactory implements Factory<LocationsContract> {
  private final CoreModule module;

  private final Provider<Application> appProvider;

  public CoreModule_ProvideLocationManagerFactory(CoreModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LocationsContract get() {
    // Each call reaches the module again; a shared location source needs scoping outside this
    // class.
    return provideLocationManager(module, appProvider.get());
  }

  public static CoreModule_ProvideLocationManagerFactory create(CoreModule module,
      Provider<Application> appProvider) {
    return new CoreModule_ProvideLocationManagerFactory(module, appProvider);
  }

  public static LocationsContract provideLocationManager(CoreModule instance, Application app) {
    // The static form lets a caller that already holds an Application skip the provider.
    LocationsContract locationManager = instance.provideLocationManager(app);
    Preconditions.checkNotNullFromProvides(locationManager);
    return locationManager;
  }
}
