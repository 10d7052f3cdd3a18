/*
 * Builds EndpointClient for dependency injection. get pulls a RetrofitContract from the provider
 * and passes it to newInstance. create wraps a provider, and newInstance builds directly from an
 * existing client.
 */
package com.garsatia.core.repository.remote;

import com.garsatia.core.util.retrofit.RetrofitContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndpointClient_Factory implements Factory<EndpointClient> {
  private final Provider<RetrofitContract> retrofitClientProvider;

  public EndpointClient_Factory(Provider<RetrofitContract> retrofitClientProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public EndpointClient get() {
    // Each call resolves the provider again and builds a new EndpointClient. Whether the client is
    // shared depends on the provider's scope.
    return newInstance(retrofitClientProvider.get());
  }

  public static EndpointClient_Factory create(
      Provider<RetrofitContract> retrofitClientProvider) {
    return new EndpointClient_Factory(retrofitClientProvider);
  }

  public static EndpointClient newInstance(RetrofitContract retrofitClient) {
    return new EndpointClient(retrofitClient);
  }
}
