/*
 * Turns the Application, an API key, a device id facade and an EndpointService into a
 * RequestContract by way of CoreModule.provideGarsatiaFingerprintRequest. The factory captures
 * four providers and the module; get() resolves the four values in parameter order and passes them
 * to the static method, whose null check guards what the module returns.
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
 * Supplies a RequestContract from CoreModule.provideGarsatiaFingerprintRequest. It has the same
 * inputs and return type as CoreModule_ProvideGarsatiaRequestFactory; only the module method called
 * differs, so wiring one in place of the other compiles without error.
 */
public final class CoreModule_ProvideGarsatiaFingerprintRequestFactory implements Factory<RequestContract> {
  private final CoreModule module;

  private final Provider<Application> appProvider;

  /**
   * The only String input; any Provider<String> fits here, so the binding chosen for it decides
   * which key the request carries.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<DeviceIdFacadeContract> deviceIdWrapperProvider;

  /**
   * If this provider is the endpoint client factory, resolving it also resolves a
   * RetrofitContract.
   */
  private final Provider<EndpointService> endpointServiceProvider;

  public CoreModule_ProvideGarsatiaFingerprintRequestFactory(CoreModule module,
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
    return provideGarsatiaFingerprintRequest(module, appProvider.get(), apiKeyProvider.get(), deviceIdWrapperProvider.get(), endpointServiceProvider.get());
  }

  public static CoreModule_ProvideGarsatiaFingerprintRequestFactory create(CoreModule module,
      Provider<Application> appProvider, Provider<String> apiKeyProvider,
      Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<EndpointService> endpointServiceProvider) {
    return new CoreModule_ProvideGarsatiaFingerprintRequestFactory(module, appProvider, apiKeyProvider, deviceIdWrapperProvider, endpointServiceProvider);
  }

  public static RequestContract provideGarsatiaFingerprintRequest(CoreModule instance,
      Application app, String apiKey, DeviceIdFacadeContract deviceIdWrapper,
      EndpointService endpointService) {
    // Each call yields whatever the module returns; two get() calls mean two module calls and,
    // unless the module reuses objects, two requests.
    RequestContract fingerprintRequest = instance.provideGarsatiaFingerprintRequest(app, apiKey, deviceIdWrapper, endpointService);
    Preconditions.checkNotNullFromProvides(fingerprintRequest);
    return fingerprintRequest;
  }
}
