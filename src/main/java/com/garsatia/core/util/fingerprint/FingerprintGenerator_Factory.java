/*
 * Builds FingerprintGenerator for dependency injection from five providers: the Application, the
 * event tracker, the security manager, the device-id facade and the locations contract. get
 * resolves all five on each call and passes them to newInstance. create only stores the providers,
 * and newInstance builds the generator from values that are already resolved.
 */
package com.garsatia.core.util.fingerprint;

import android.app.Application;

import com.garsatia.core.location.LocationsContract;
import com.garsatia.core.repository.EventTrackerContract;
import com.garsatia.core.util.deviceid.DeviceIdFacadeContract;
import com.garsatia.core.util.security.SecurityManagerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintGenerator_Factory implements Factory<FingerprintGenerator> {
  private final Provider<Application> contextProvider;

  private final Provider<EventTrackerContract> eventTrackerProvider;

  private final Provider<SecurityManagerContract> securityManagerProvider;

  private final Provider<DeviceIdFacadeContract> deviceIdWrapperProvider;

  private final Provider<LocationsContract> locationManagerProvider;

  public FingerprintGenerator_Factory(Provider<Application> contextProvider,
      Provider<EventTrackerContract> eventTrackerProvider,
      Provider<SecurityManagerContract> securityManagerProvider,
      Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<LocationsContract> locationManagerProvider) {
    this.contextProvider = contextProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.securityManagerProvider = securityManagerProvider;
    this.deviceIdWrapperProvider = deviceIdWrapperProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public FingerprintGenerator get() {
    // The providers are resolved in constructor-argument order each time get runs. A provider that
    // builds new objects therefore yields new dependencies for every generator.
    return newInstance(contextProvider.get(), eventTrackerProvider.get(), securityManagerProvider.get(), deviceIdWrapperProvider.get(), locationManagerProvider.get());
  }

  public static FingerprintGenerator_Factory create(Provider<Application> contextProvider,
      Provider<EventTrackerContract> eventTrackerProvider,
      Provider<SecurityManagerContract> securityManagerProvider,
      Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<LocationsContract> locationManagerProvider) {
    // The providers are not resolved here. Resolution waits until get, so the dependencies are
    // built only when a generator is requested.
    return new FingerprintGenerator_Factory(contextProvider, eventTrackerProvider, securityManagerProvider, deviceIdWrapperProvider, locationManagerProvider);
  }

  public static FingerprintGenerator newInstance(Application context,
      EventTrackerContract eventTracker, SecurityManagerContract securityManager,
      DeviceIdFacadeContract deviceIdWrapper, LocationsContract locationManager) {
    // Argument order must match the FingerprintGenerator constructor. Two of the parameters share
    // the DeviceIdFacadeContract and LocationsContract types with nothing else, so a mismatch
    // there would fail to compile rather than bind the wrong object.
    return new FingerprintGenerator(context, eventTracker, securityManager, deviceIdWrapper, locationManager);
  }
}
