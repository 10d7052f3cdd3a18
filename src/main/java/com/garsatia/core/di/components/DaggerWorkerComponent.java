/*
 * Wires a GarsatiaWorker's two dependencies, its endpoint client and coroutine context: factory()
 * returns a Factory, Factory.create checks the key and builds a WorkerComponentImpl, and inject
 * writes the cached objects into the worker. Providers are linked in the constructor, but the
 * objects behind them are built only on the first get() and then reused by that component.
 */
package com.garsatia.core.di.components;

import com.garsatia.core.di.modules.WorkerModule;
import com.garsatia.core.di.modules.WorkerModule_ProvideEndpointClientFactory;
import com.garsatia.core.di.modules.WorkerModule_ProvidesContextCoroutineProviderFactory;
import com.garsatia.core.di.modules.WorkerModule_ProvidesHandshakeInterceptorFactory;
import com.garsatia.core.di.modules.WorkerModule_ProvidesHeaderInterceptorFactory;
import com.garsatia.core.di.modules.WorkerModule_ProvidesKotlinOkHttpClientFactory;
import com.garsatia.core.di.modules.WorkerModule_ProvidesKotlinRetrofitFactory;
import com.garsatia.core.repository.GarsatiaWorker;
import com.garsatia.core.repository.GarsatiaWorker_MembersInjector;
import com.garsatia.core.repository.remote.EndpointService;
import com.garsatia.core.util.coroutines.BaseCoroutineContext;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Separate graph for GarsatiaWorker. It needs only the API key, not an Application, and it shares
 * no instances with DaggerCoreComponent, so its client, Retrofit and endpoint service are distinct
 * objects.
 */
public final class DaggerWorkerComponent {
  private DaggerWorkerComponent() {
  }

  public static WorkerComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements WorkerComponent.Factory {
    private Factory() {
    }

    @Override
    public WorkerComponent create(String apiKey) {
      // A null key throws NullPointerException here; each create call builds a new module and
      // component, so two calls share nothing.
      Preconditions.checkNotNull(apiKey);
      return new WorkerComponentImpl(new WorkerModule(), apiKey);
    }
  }

  public static final class WorkerComponentImpl implements WorkerComponent {
    private final WorkerComponentImpl workerComponentImpl = this;

    private Provider providesHeaderInterceptorProvider;

    private Provider providesHandshakeInterceptorProvider;

    private Provider providesKotlinOkHttpClientProvider;

    private Provider<String> apiKeyProvider;

    private Provider providesKotlinRetrofitProvider;

    private Provider<EndpointService> provideEndpointClientProvider;

    private Provider<BaseCoroutineContext> providesContextCoroutineProvider;

    private WorkerComponentImpl(WorkerModule workerModuleParam, String apiKeyParam) {
      initialize(workerModuleParam, apiKeyParam);
    }

    private void initialize(final WorkerModule workerModuleParam, final String apiKeyParam) {
      // Assignment order follows dependencies: both interceptors before the client, the client and
      // key before Retrofit, Retrofit before the endpoint service, because each factory keeps the
      // provider references it receives now. The client here is built from the two interceptors
      // alone, with no cache or Application input, unlike the core graph.
      this.providesHeaderInterceptorProvider = DoubleCheck.provider(WorkerModule_ProvidesHeaderInterceptorFactory.create(workerModuleParam));
      this.providesHandshakeInterceptorProvider = DoubleCheck.provider(WorkerModule_ProvidesHandshakeInterceptorFactory.create(workerModuleParam));
      this.providesKotlinOkHttpClientProvider = DoubleCheck.provider(WorkerModule_ProvidesKotlinOkHttpClientFactory.create(workerModuleParam, providesHeaderInterceptorProvider, providesHandshakeInterceptorProvider));
      this.apiKeyProvider = InstanceFactory.create(apiKeyParam);
      this.providesKotlinRetrofitProvider = DoubleCheck.provider(WorkerModule_ProvidesKotlinRetrofitFactory.create(workerModuleParam, providesKotlinOkHttpClientProvider, apiKeyProvider));
      this.provideEndpointClientProvider = DoubleCheck.provider(WorkerModule_ProvideEndpointClientFactory.create(workerModuleParam, providesKotlinRetrofitProvider));
      // The coroutine context depends on nothing else in this graph, so its position in the
      // sequence is free.
      this.providesContextCoroutineProvider = DoubleCheck.provider(WorkerModule_ProvidesContextCoroutineProviderFactory.create(workerModuleParam));
    }

    @Override
    public void inject(GarsatiaWorker garsatiaWorker) {
      injectGarsatiaWorker(garsatiaWorker);
    }

    private GarsatiaWorker injectGarsatiaWorker(GarsatiaWorker instance) {
      // Both values come from DoubleCheck providers, so injecting several workers through one
      // component gives them the same endpoint client and coroutine context.
      GarsatiaWorker_MembersInjector.injectEndpointClient(instance, provideEndpointClientProvider.get());
      GarsatiaWorker_MembersInjector.injectCoroutineContextProvider(instance, providesContextCoroutineProvider.get());
      return instance;
    }
  }
}
