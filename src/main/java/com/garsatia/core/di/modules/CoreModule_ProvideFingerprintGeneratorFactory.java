/*
 * Creates a FingerprintFactoryContract from the Application, an event tracker, a security manager,
 * a device id facade and a location source through CoreModule.provideFingerprintGenerator. Its
 * inputs have the same types that other factories in this package produce, so it sits at the top
 * of this module's chain of bindings. get() resolves each input on every call and passes them
 * through the static method's null check, so nothing is memoized in this class.
 */
package com.garsatia.core.di.modules;

import android.app.Application;

import com.garsatia.core.location.LocationsContract;
import com.garsatia.core.repository.EventTrackerContract;
import com.garsatia.core.util.deviceid.DeviceIdFacadeContract;
import com.garsatia.core.util.fingerprint.FingerprintFactoryContract;
import com.garsatia.core.util.security.SecurityManagerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideFingerprintGeneratorFactory implements Factory<FingerprintFactoryContract> {
  private final CoreModule module;

  private final Provider<Application> appProvider;

  /**
   * Resolving the tracker can in turn resolve its own key, id, device id and request dependencies,
   * so one get() here may build several objects.
   */
  private final Provider<EventTrackerContract> eventTrackerProvider;

  private final Provider<SecurityManagerContract> securityManagerProvider;

  private final Provider<DeviceIdFacadeContract> deviceIdWrapperProvider;

  private final Provider<LocationsContract> locationManagerProvider;

  public CoreModule_ProvideFingerprintGeneratorFactory(CoreModule module,
      Provider<Application> appProvider, Provider<EventTrackerContract> eventTrackerProvider,
      Provider<SecurityManagerContract> securityManagerProvider,
      Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<LocationsContract> locationManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.securityManagerProvider = securityManagerProvider;
    this.deviceIdWrapperProvider = deviceIdWrapperProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public FingerprintFactoryContract get() {
    // Dependencies are fetched in parameter order; a provider that throws stops the call before
    // the module method runs.
    return provideFingerprintGenerator(module, appProvider.get(), eventTrackerProvider.get(), securityManagerProvider.get(), deviceIdWrapperProvider.get(), locationManagerProvider.get());
  }

  public static CoreModule_ProvideFingerprintGeneratorFactory create(CoreModule module,
      Provider<Application> appProvider, Provider<EventTrackerContract> eventTrackerProvider,
      Provider<SecurityManagerContract> securityManagerProvider,
      Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<LocationsContract> locationManagerProvider) {
    return new CoreModule_ProvideFingerprintGeneratorFactory(module, appProvider, eventTrackerProvider, securityManagerProvider, deviceIdWrapperProvider, locationManagerProvider);
  }

  public static FingerprintFactoryContract provideFingerprintGenerator(CoreModule instance,
      Application app, EventTrackerContract eventTracker,
      SecurityManagerContract securityManager, DeviceIdFacadeContract deviceIdWrapper,
      LocationsContract locationManager) {
    // The five arguments all have different types, so a reordering against the module method's
    // signature would fail to compile rather than pass the wrong value.
    FingerprintFactoryContract fingerprintGenerator = instance.provideFingerprintGenerator(app, eventTracker, securityManager, deviceIdWrapper, locationManager);
    Preconditions.checkNotNullFromProvides(fingerprintGenerator);
    return fingerprintGenerator;
  }
}
