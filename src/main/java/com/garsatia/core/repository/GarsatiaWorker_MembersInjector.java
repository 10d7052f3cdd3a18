/*
 * Fills in the endpoint client and coroutine context of an existing GarsatiaWorker by assigning
 * its fields directly. injectMembers reads one value from each provider on each call and writes
 * both fields, endpoint client first. The static inject methods let a caller set a single field
 * without going through a provider.
 */
package com.garsatia.core.repository;

import com.garsatia.core.repository.remote.EndpointService;
import com.garsatia.core.util.coroutines.BaseCoroutineContext;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets fields on an already constructed GarsatiaWorker. Those fields are therefore still null
 * inside its constructor, and they must not be private.
 */
public final class GarsatiaWorker_MembersInjector implements MembersInjector<GarsatiaWorker> {
  private final Provider<EndpointService> endpointClientProvider;

  private final Provider<BaseCoroutineContext> coroutineContextProvider;

  public GarsatiaWorker_MembersInjector(Provider<EndpointService> endpointClientProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider) {
    this.endpointClientProvider = endpointClientProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public void injectMembers(GarsatiaWorker instance) {
    // Injecting the same worker twice overwrites both fields with whatever the providers return at
    // that time.
    injectEndpointClient(instance, endpointClientProvider.get());
    injectCoroutineContextProvider(instance, coroutineContextProvider.get());
  }

  public static MembersInjector<GarsatiaWorker> create(
      Provider<EndpointService> endpointClientProvider,
      Provider<BaseCoroutineContext> coroutineContextProvider) {
    return new GarsatiaWorker_MembersInjector(endpointClientProvider, coroutineContextProvider);
  }

  public static void injectEndpointClient(GarsatiaWorker instance, EndpointService endpointClient) {
    instance.endpointClient = endpointClient;
  }

  /**
   * The field this writes is named coroutineContextProvider, yet it holds a BaseCoroutineContext
   * rather than a Provider.
   */
  public static void injectCoroutineContextProvider(GarsatiaWorker instance,
      BaseCoroutineContext coroutineContextProvider) {
    instance.coroutineContextProvider = coroutineContextProvider;
  }
}
