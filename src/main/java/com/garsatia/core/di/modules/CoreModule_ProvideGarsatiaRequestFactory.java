/*
 * Feeds the Application, an API key, a device id facade and an EndpointService into
 * CoreModule.provideGarsatiaRequest and returns the RequestContract it builds. Construction only
 * stores the module and four providers; the work happens in get(), which resolves the inputs each
 * time and defers to the static method for the call and the non-null check.
 */
package com.garsatia.core.di.modules;

import android.app.Application;

import com.garsatia.core.repository.RequestContract;
import com.garsatia.core.repository.remote.EndpointService;
import com.garsatia.core.util.deviceid.DeviceIdFacadeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a RequestContract from CoreModule.provideGarsatiaRequest. Its inputs and return type
 * match the fingerprint request factory exactly, so only the chosen factory decides which module
 * method serves a RequestContract dependency.
 */
public final class CoreModule_ProvideGarsatiaRequestFactory implements Factory<RequestContract> {
  private final CoreModule module;

  private final Provider<Application> appProvider;

  private final Provider<String> apiKeyProvider;

  /**
   * The event tracker and fingerprint request factories also take a DeviceIdFacadeContract
   * provider, so whether they share one facade depends on how that binding is scoped.
   */
  private final Provider<DeviceIdFacadeContract> deviceIdWrapperProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  public CoreModule_ProvideGarsatiaRequestFactory(CoreModule module,
      Provider<Application> appProvider, Provider<String> apiKeyProvider,
      Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<EndpointService> endpointServiceProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.deviceIdWrapperProvider = deviceIdWrapperProvider;
    this.endpointServiceProvider = endpointServiceProvider;
  }

  @Override
  public RequestContract get() {
    // No caching here: a binding that must hand every consumer the same request has to be scoped
    // where this factory is used.
    return provideGarsatiaRequest(module, appProvider.get(), apiKeyProvider.get(), deviceIdWrapperProvider.get(), endpointServiceProvider.get());
  }

  public static CoreModule_ProvideGarsatiaRequestFactory create(CoreModule module,
      Provider<Application> appProvider, Provider<String> apiKeyProvider,
      Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<EndpointService> endpointServiceProvider) {
    return new CoreModule_ProvideGarsatiaRequestFactory(module, appProvider, apiKeyProvider, deviceIdWrapperProvider, endpointServiceProvider);
  }

  public static RequestContract provideGarsatiaRequest(CoreModule instance, Application app,
      String apiKey, DeviceIdFacadeContract deviceIdWrapper, EndpointService endpointService) {
    // A null from the module makes the next line throw NullPointerException, so callers never
    // receive null.
    RequestContract garsatiaRequest = instance.provideGarsatiaRequest(app, apiKey, deviceIdWrapper, endpointService);
    Preconditions.checkNotNullFromProvides(garsatiaRequest);
    return garsatiaRequest;
  }
}
