/*
 * Builds and holds the object graph behind a GarsatiaSDK: factory() gives a Factory,
 * Factory.create takes the Application and API key and returns a CoreComponentImpl, and inject
 * fills a GarsatiaSDK's fields from that graph. The constructor links every provider up front in
 * initialize, but the DoubleCheck wrapping means most objects are built on their first get() and
 * reused for the life of the component. Network pieces form one chain, from the OkHttp cache and
 * interceptors to the client, Retrofit and the EndpointService, which the requests, the event
 * tracker and getEndpointService all share. Each create call makes a new component with new
 * modules, so two components share no instances.
 */
package com.garsatia.core.di.components;

import android.app.Application;

import com.garsatia.core.GarsatiaSDK;
import com.garsatia.core.GarsatiaSDK_MembersInjector;
import com.garsatia.core.di.modules.CoreModule;
import com.garsatia.core.di.modules.CoreModule_ProvideDeviceIdWrapperFactory;
import com.garsatia.core.di.modules.CoreModule_ProvideEncryptedSharedPreferencesFactory;
import com.garsatia.core.di.modules.CoreModule_ProvideEndpointClientFactory;
import com.garsatia.core.di.modules.CoreModule_ProvideEventTrackerFactory;
import com.garsatia.core.di.modules.CoreModule_ProvideFingerprintGeneratorFactory;
import com.garsatia.core.di.modules.CoreModule_ProvideLocationManagerFactory;
import com.garsatia.core.di.modules.CoreModule_ProvidePayloadGeneratorFactory;
import com.garsatia.core.di.modules.CoreModule_ProvideGarsatiaFingerprintRequestFactory;
import com.garsatia.core.di.modules.CoreModule_ProvideGarsatiaRequestFactory;
import com.garsatia.core.di.modules.CoreModule_ProvideRootCheckerFactory;
import com.garsatia.core.di.modules.CoreModule_ProvideRootCheckerNativeFactory;
import com.garsatia.core.di.modules.CoreModule_ProvideSecurityManagerFactory;
import com.garsatia.core.di.modules.CoreModule_ProvideSessionGeneratorFactory;
import com.garsatia.core.di.modules.CoreModule_ProvidesContextCoroutineProviderFactory;
import com.garsatia.core.di.modules.CoreModule_ProvidesRandomNumbersGeneratorFactory;
import com.garsatia.core.di.modules.DatabaseModule;
import com.garsatia.core.di.modules.DatabaseModule_ProvideRoomDatabaseFactory;
import com.garsatia.core.di.modules.NetworkModule;
import com.garsatia.core.di.modules.NetworkModule_ProvidesHandshakeInterceptorFactory;
import com.garsatia.core.di.modules.NetworkModule_ProvidesHeaderInterceptorFactory;
import com.garsatia.core.di.modules.NetworkModule_ProvidesKotlinOkHttpCacheFactory;
import com.garsatia.core.di.modules.NetworkModule_ProvidesKotlinOkHttpClientFactory;
import com.garsatia.core.di.modules.NetworkModule_ProvidesKotlinRetrofitFactory;
import com.garsatia.core.repository.EventTrackerContract;
import com.garsatia.core.repository.RequestContract;
import com.garsatia.core.repository.remote.EndpointService;
import com.garsatia.core.util.coroutines.BaseCoroutineContext;
import com.garsatia.core.util.deviceid.DeviceIdFacadeContract;
import com.garsatia.core.util.fingerprint.FingerprintFactoryContract;
import com.garsatia.core.util.payload.PayloadFactoryContract;
import com.garsatia.core.util.rng.RandomNumbersGeneratorContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoreComponent {
  private DaggerCoreComponent() {
  }

  public static CoreComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements CoreComponent.Factory {
    private Factory() {
    }

    @Override
    public CoreComponent create(Application application, String apiKey) {
      // Both arguments are required; a null Application or key throws NullPointerException here,
      // before any provider is wired.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(apiKey);
      return new CoreComponentImpl(new CoreModule(), new NetworkModule(), new DatabaseModule(), application, apiKey);
    }
  }

  public static final class CoreComponentImpl implements CoreComponent {
    private final CoreComponentImpl coreComponentImpl = this;

    private Provider<String> apiKeyProvider;

    private Provider<Application> applicationProvider;

    private Provider<EventTrackerContract> provideEventTrackerProvider;

    private Provider<DeviceIdFacadeContract> provideDeviceIdWrapperProvider;

    private Provider<FingerprintFactoryContract> provideFingerprintGeneratorProvider;

    private Provider<PayloadFactoryContract> providePayloadGeneratorProvider;

    /**
     * The untyped providers are read only by other factories inside initialize and are never
     * returned from the component.
     */
    private Provider provideGarsatiaRequestProvider;

    private Provider provideRootCheckerNativeProvider;

    private Provider provideRootCheckerProvider;

    private Provider provideSecurityManagerProvider;

    private Provider provideSessionGeneratorProvider;

    private Provider<RandomNumbersGeneratorContract> providesRandomNumbersGeneratorProvider;

    private Provider providesKotlinOkHttpCacheProvider;

    private Provider providesHeaderInterceptorProvider;

    private Provider providesHandshakeInterceptorProvider;

    private Provider providesKotlinOkHttpClientProvider;

    private Provider providesKotlinRetrofitProvider;

    private Provider<EndpointService> provideEndpointClientProvider;

    private Provider provideEncryptedSharedPreferencesProvider;

    private Provider<BaseCoroutineContext> providesContextCoroutineProvider;

    private Provider provideLocationManagerProvider;

    private Provider provideRoomDatabaseProvider;

    /**
     * Kept besides the providers because namedRequestContract calls the provider method directly
     * with these three values on every injection.
     */
    private final CoreModule coreModule;

    private final Application application;

    private final String apiKey;

    private CoreComponentImpl(CoreModule coreModuleParam, NetworkModule networkModuleParam,
        DatabaseModule databaseModuleParam, Application applicationParam, String apiKeyParam) {
      this.coreModule = coreModuleParam;
      this.application = applicationParam;
      this.apiKey = apiKeyParam;
      // initialize runs inside the constructor so every provider field is set before inject or
      // either getter can be called.
      initialize(coreModuleParam, networkModuleParam, databaseModuleParam, applicationParam, apiKeyParam);
    }

    private void initialize(final CoreModule coreModuleParam,
        final NetworkModule networkModuleParam, final DatabaseModule databaseModuleParam,
        final Application applicationParam, final String apiKeyParam) {
      // Order matters throughout: each factory captures the provider fields it is given at this
      // moment, so a provider must be assigned before any line that passes it on, or that factory
      // would receive null. For example, the Room database provider must come before the device id
      // wrapper, which in turn must come before the request, the event tracker and the fingerprint
      // generator.
      this.providesContextCoroutineProvider = DoubleCheck.provider(CoreModule_ProvidesContextCoroutineProviderFactory.create(coreModuleParam));
      // These two wrap values that already exist, so their get() always returns the very
      // Application and key passed to create.
      this.apiKeyProvider = InstanceFactory.create(apiKeyParam);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck makes this lazy and single: the database is created on the first get() from
      // any dependent, and the same object is returned afterwards, even across threads.
      this.provideRoomDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideRoomDatabaseFactory.create(databaseModuleParam, applicationProvider));
      this.provideDeviceIdWrapperProvider = DoubleCheck.provider(CoreModule_ProvideDeviceIdWrapperFactory.create(coreModuleParam, provideRoomDatabaseProvider));
      this.providesKotlinOkHttpCacheProvider = DoubleCheck.provider(NetworkModule_ProvidesKotlinOkHttpCacheFactory.create(networkModuleParam, applicationProvider));
      this.providesHeaderInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesHeaderInterceptorFactory.create(networkModuleParam));
      this.providesHandshakeInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesHandshakeInterceptorFactory.create(networkModuleParam));
      // The client depends on the cache and both interceptors; Retrofit then takes the client plus
      // the key, and the endpoint service is built from Retrofit, so one client backs every
      // endpoint call made through this component.
      this.providesKotlinOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesKotlinOkHttpClientFactory.create(networkModuleParam, applicationProvider, providesKotlinOkHttpCacheProvider, providesHeaderInterceptorProvider, providesHandshakeInterceptorProvider));
      this.providesKotlinRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidesKotlinRetrofitFactory.create(networkModuleParam, providesKotlinOkHttpClientProvider, apiKeyProvider));
      this.provideEndpointClientProvider = DoubleCheck.provider(CoreModule_ProvideEndpointClientFactory.create(coreModuleParam, providesKotlinRetrofitProvider));
      // Not wrapped in DoubleCheck, so this provider caches nothing itself; its only reader is the
      // event tracker factory below, whose result is cached.
      this.provideGarsatiaRequestProvider = CoreModule_ProvideGarsatiaRequestFactory.create(coreModuleParam, applicationProvider, apiKeyProvider, provideDeviceIdWrapperProvider, provideEndpointClientProvider);
      this.provideEventTrackerProvider = DoubleCheck.provider(CoreModule_ProvideEventTrackerFactory.create(coreModuleParam, apiKeyProvider, apiKeyProvider, applicationProvider, provideDeviceIdWrapperProvider, provideGarsatiaRequestProvider));
      this.provideRootCheckerNativeProvider = DoubleCheck.provider(CoreModule_ProvideRootCheckerNativeFactory.create(coreModuleParam));
      this.provideRootCheckerProvider = DoubleCheck.provider(CoreModule_ProvideRootCheckerFactory.create(coreModuleParam, applicationProvider, provideRootCheckerNativeProvider));
      this.provideEncryptedSharedPreferencesProvider = DoubleCheck.provider(CoreModule_ProvideEncryptedSharedPreferencesFactory.create(coreModuleParam, applicationProvider));
      // The security manager combines the root checker, which itself needs the native root
      // checker, with the encrypted shared preferences; its only user here is the fingerprint
      // generator, so all of these are built on demand through it.
      this.provideSecurityManagerProvider = DoubleCheck.provider(CoreModule_ProvideSecurityManagerFactory.create(coreModuleParam, provideRootCheckerProvider, provideEncryptedSharedPreferencesProvider));
      this.provideLocationManagerProvider = DoubleCheck.provider(CoreModule_ProvideLocationManagerFactory.create(coreModuleParam, applicationProvider));
      // The fingerprint generator draws on five other objects, so its first get() can cause the
      // event tracker, its request, the security manager, the location manager and the Room
      // database to be created.
      this.provideFingerprintGeneratorProvider = DoubleCheck.provider(CoreModule_ProvideFingerprintGeneratorFactory.create(coreModuleParam, applicationProvider, provideEventTrackerProvider, provideSecurityManagerProvider, provideDeviceIdWrapperProvider, provideLocationManagerProvider));
      this.providesRandomNumbersGeneratorProvider = DoubleCheck.provider(CoreModule_ProvidesRandomNumbersGeneratorFactory.create(coreModuleParam));
      // The session generator, and through it the payload generator, uses the same cached random
      // number generator that inject also gives to GarsatiaSDK.
      this.provideSessionGeneratorProvider = DoubleCheck.provider(CoreModule_ProvideSessionGeneratorFactory.create(coreModuleParam, providesRandomNumbersGeneratorProvider));
      this.providePayloadGeneratorProvider = DoubleCheck.provider(CoreModule_ProvidePayloadGeneratorFactory.create(coreModuleParam, provideSessionGeneratorProvider));
    }

    @Override
    public void inject(GarsatiaSDK garsatiaSDK) {
      injectGarsatiaSDK(garsatiaSDK);
    }

    @Override
    public BaseCoroutineContext getCoroutineContextProvider() {
      // Returns the same cached instance that inject writes into GarsatiaSDK, so outside callers
      // and the SDK share one object; the same holds for getEndpointService.
      return providesContextCoroutineProvider.get();
    }

    @Override
    public EndpointService getEndpointService() {
      return provideEndpointClientProvider.get();
    }

    /**
     * The coroutine context, tracker, generators and device id wrapper are this component's
     * singletons, so injecting a second GarsatiaSDK gives it the same objects.
     */
    private GarsatiaSDK injectGarsatiaSDK(GarsatiaSDK instance) {
      GarsatiaSDK_MembersInjector.injectCoroutineContextProvider(instance, providesContextCoroutineProvider.get());
      GarsatiaSDK_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
      GarsatiaSDK_MembersInjector.injectFingerprintGenerator(instance, provideFingerprintGeneratorProvider.get());
      GarsatiaSDK_MembersInjector.injectPayloadGenerator(instance, providePayloadGeneratorProvider.get());
      GarsatiaSDK_MembersInjector.injectDeviceIdWrapper(instance, provideDeviceIdWrapperProvider.get());
      GarsatiaSDK_MembersInjector.injectRandomNumbersGenerator(instance, providesRandomNumbersGeneratorProvider.get());
      // Unlike the other six, this value has no provider field, so every injection computes it
      // anew from the stored module, Application and key.
      GarsatiaSDK_MembersInjector.injectFingerprintRequest(instance, namedRequestContract());
      return instance;
    }

    private RequestContract namedRequestContract() {
      // The device id wrapper and endpoint service passed in are the component's cached instances,
      // so requests built here share them with the event tracker's request.
      return CoreModule_ProvideGarsatiaFingerprintRequestFactory.provideGarsatiaFingerprintRequest(coreModule, application, apiKey, provideDeviceIdWrapperProvider.get(), provideEndpointClientProvider.get());
    }
  }
}
