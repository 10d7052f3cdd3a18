/*
 * Turns a RetrofitContract into an EndpointService through WorkerModule.provideEndpointClient.
 * Each get() takes a contract from retrofitClientProvider, passes it to the module and guards
 * against a null service, so the service depends on whatever contract that Provider yields.
 */
package com.garsatia.core.di.modules;

import com.garsatia.core.repository.remote.EndpointService;
import com.garsatia.core.util.retrofit.RetrofitContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkerModule_ProvideEndpointClientFactory implements Factory<EndpointService> {
  private final WorkerModule module;

  // Source of the contract; its type matches what WorkerModule_ProvidesKotlinRetrofitFactory
  // supplies.
  private final Provider<RetrofitContract> retrofitClientProvider;

  public WorkerModule_ProvideEndpointClientFactory(WorkerModule module,
      Provider<RetrofitContract> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public EndpointService get() {
    return provideEndpointClient(module, retrofitClientProvider.get());
  }

  public static WorkerModule_ProvideEndpointClientFactory create(WorkerModule module,
      Provider<RetrofitContract> retrofitClientProvider) {
    return new WorkerModule_ProvideEndpointClientFactory(module, retrofitClientProvider);
  }

  public static EndpointService provideEndpointClient(WorkerModule instance,
      RetrofitContract retrofitClient) {
    EndpointService service = instance.provideEndpointClient(retrofitClient);
    // A null service from the module ends here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
