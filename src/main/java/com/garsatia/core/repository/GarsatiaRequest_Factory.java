package com.garsatia.core.repository;

import android.content.Context;

import com.garsatia.core.repository.remote.EndpointService;
import com.garsatia.core.util.deviceid.DeviceIdFacadeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new GarsatiaRequest on every get(). Context, API key, device id wrapper and endpoint
 * client are fetched from their providers each time.
 */
public final class GarsatiaRequest_Factory implements Factory<GarsatiaRequest> {
  private final Provider<Context> contextProvider;

  private final Provider<String> apiKeyProvider;

  private final Provider<DeviceIdFacadeContract> deviceIdWrapperProvider;

  private final Provider<EndpointService> endpointClientProvider;

  public GarsatiaRequest_Factory(Provider<Context> contextProvider,
      Provider<String> apiKeyProvider,
      Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<EndpointService> endpointClientProvider) {
    this.contextProvider = contextProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.deviceIdWrapperProvider = deviceIdWrapperProvider;
    this.endpointClientProvider = endpointClientProvider;
  }

  @Override
  public GarsatiaRequest get() {
    return newInstance(contextProvider.get(), apiKeyProvider.get(), deviceIdWrapperProvider.get(), endpointClientProvider.get());
  }

  public static GarsatiaRequest_Factory create(Provider<Context> contextProvider,
      Provider<String> apiKeyProvider, Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<EndpointService> endpointClientProvider) {
    return new GarsatiaRequest_Factory(contextProvider, apiKeyProvider, deviceIdWrapperProvider, endpointClientProvider);
  }

  /**
   * Parameter order must match the GarsatiaRequest constructor. Here context comes before the API
   * key, unlike EventTracker, where the key comes first.
   */
  public static GarsatiaRequest newInstance(Context context, String apiKey,
      DeviceIdFacadeContract deviceIdWrapper, EndpointService endpointClient) {
    return new GarsatiaRequest(context, apiKey, deviceIdWrapper, endpointClient);
  }
}
