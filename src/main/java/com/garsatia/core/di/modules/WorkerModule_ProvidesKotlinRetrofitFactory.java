/*
 * Produces a RetrofitContract for WorkerModule from an OkHttpClient and an API key String, both
 * drawn from Providers on every get(). The static providesKotlinRetrofit makes the module call and
 * turns a null result into a NullPointerException. The result has the type that
 * WorkerModule_ProvideEndpointClientFactory consumes.
 */
package com.garsatia.core.di.modules;

import com.garsatia.core.util.retrofit.RetrofitContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkerModule_ProvidesKotlinRetrofitFactory implements Factory<RetrofitContract> {
  private final WorkerModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // Only the contract is null-checked; the key String is passed to the module as received.
  private final Provider<String> apiKeyProvider;

  public WorkerModule_ProvidesKotlinRetrofitFactory(WorkerModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> apiKeyProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public RetrofitContract get() {
    // The client provider is asked before the key provider, by Java's left-to-right argument
    // order.
    return providesKotlinRetrofit(module, okHttpClientProvider.get(), apiKeyProvider.get());
  }

  public static WorkerModule_ProvidesKotlinRetrofitFactory create(WorkerModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> apiKeyProvider) {
    return new WorkerModule_ProvidesKotlinRetrofitFactory(module, okHttpClientProvider, apiKeyProvider);
  }

  public static RetrofitContract providesKotlinRetrofit(WorkerModule instance,
      OkHttpClient okHttpClient, String apiKey) {
    RetrofitContract contract = instance.providesKotlinRetrofit(okHttpClient, apiKey);
    Preconditions.checkNotNullFromProvides(contract);
    return contract;
  }
}
