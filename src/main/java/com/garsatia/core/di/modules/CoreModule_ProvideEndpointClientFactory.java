/*
 * Produces the EndpointService by passing a RetrofitContract to CoreModule.provideEndpointClient.
 * The factory keeps the module and the client provider, resolves the client on each get(), and
 * routes through the static method, which rejects a null result.
 */
package com.garsatia.core.di.modules;

import com.garsatia.core.repository.remote.EndpointService;
import com.garsatia.core.util.retrofit.RetrofitContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideEndpointClientFactory implements Factory<EndpointService> {
  private final CoreModule module;

  /**
   * The RetrofitContract is not requested when the factory is built, only when get() runs.
   */
  private final Provider<RetrofitContract> retrofitClientProvider;

  public CoreModule_ProvideEndpointClientFactory(CoreModule module,
      Provider<RetrofitContract> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public EndpointService get() {
    // Every get() asks the module for a new EndpointService unless the surrounding binding caches
    // it.
    return provideEndpointClient(module, retrofitClientProvider.get());
  }

  public static CoreModule_ProvideEndpointClientFactory create(CoreModule module,
      Provider<RetrofitContract> retrofitClientProvider) {
    return new CoreModule_ProvideEndpointClientFactory(module, retrofitClientProvider);
  }

  /**
   * Static entry for callers that already hold a RetrofitContract. The result goes through
   * Preconditions.checkNotNullFromProvides before return.
   */
  public static EndpointService provideEndpointClient(CoreModule instance,
      RetrofitContract retrofitClient) {
    EndpointService endpointService = instance.provideEndpointClient(retrofitClient);
    Preconditions.checkNotNullFromProvides(endpointService);
    return endpointService;
  }
}
