/*
 * Assembles an EventTrackerContract from an API key, a customer id, the Application, a device id
 * facade and a RequestContract, all passed to CoreModule.provideEventTracker. The providers are
 * fixed at construction; each get() resolves all five dependencies and hands them to the static
 * method, which checks the result for null. Because the device id facade and the request are
 * themselves provided values, building a tracker may trigger their construction too.
 */
package com.garsatia.core.di.modules;

import android.app.Application;

import com.garsatia.core.repository.EventTrackerContract;
import com.garsatia.core.repository.RequestContract;
import com.garsatia.core.util.deviceid.DeviceIdFacadeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideEventTrackerFactory implements Factory<EventTrackerContract> {
  private final CoreModule module;

  /**
   * apiKey and customerId share the type Provider<String>, so the compiler cannot catch them being
   * passed in swapped order to the constructor or create(); only position tells them apart.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<String> customerIdProvider;

  private final Provider<Application> appProvider;

  private final Provider<DeviceIdFacadeContract> deviceIdWrapperProvider;

  private final Provider<RequestContract> garsatiaRequestProvider;

  public CoreModule_ProvideEventTrackerFactory(CoreModule module,
      Provider<String> apiKeyProvider, Provider<String> customerIdProvider,
      Provider<Application> appProvider, Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<RequestContract> garsatiaRequestProvider) {
    this.module = module;
    this.apiKeyProvider = apiKeyProvider;
    this.customerIdProvider = customerIdProvider;
    this.appProvider = appProvider;
    this.deviceIdWrapperProvider = deviceIdWrapperProvider;
    this.garsatiaRequestProvider = garsatiaRequestProvider;
  }

  @Override
  public EventTrackerContract get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order, the
    // API key first and the request last.
    return provideEventTracker(module, apiKeyProvider.get(), customerIdProvider.get(), appProvider.get(), deviceIdWrapperProvider.get(), garsatiaRequestProvider.get());
  }

  public static CoreModule_ProvideEventTrackerFactory create(CoreModule module,
      Provider<String> apiKeyProvider, Provider<String> customerIdProvider,
      Provider<Application> appProvider, Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<RequestContract> garsatiaRequestProvider) {
    return new CoreModule_ProvideEventTrackerFactory(module, apiKeyProvider, customerIdProvider, appProvider, deviceIdWrapperProvider, garsatiaRequestProvider);
  }

  public static EventTrackerContract provideEventTracker(CoreModule instance, String apiKey,
      String customerId, Application app, DeviceIdFacadeContract deviceIdWrapper,
      RequestContract garsatiaRequest) {
    EventTrackerContract eventTracker = instance.provideEventTracker(apiKey, customerId, app, deviceIdWrapper, garsatiaRequest);
    Preconditions.checkNotNullFromProvides(eventTracker);
    return eventTracker;
  }
}
