/*
 * Registers the app's networking singletons in a Koin module. Each `single` binding is built
 * lazily on its first lookup and then shared. A Moshi builder is filled with feature adapters and
 * wrapped in one qualified JsonParser. That parser is passed to the legacy client, the customer
 * gateway and the Retrofit provider, which also share the interceptors, configuration and IO
 * scheduler. The OkHttp builder, interceptors, preferences, configuration and schedulers are
 * resolved here but declared in other modules that must be loaded alongside this one.
 */
package ca.lorsazo.customer.di

import android.content.Context
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.address.di.addressAdapters
import ca.lorsazo.customer.features.cart.di.cartAdapters
import ca.lorsazo.customer.features.groceries.di.groceriesAdapters
import ca.lorsazo.customer.features.menuv2.di.coreMenuAdapters
import ca.lorsazo.customer.features.menuv2.di.menuItemAdapter
import ca.lorsazo.customer.features.partnerinformation.di.partnerInformationAdapters
import ca.lorsazo.customer.features.payment.di.paymentAdapters
import ca.lorsazo.customer.features.rewardsnew.di.rewardsMessagesAdapter
import ca.lorsazo.customer.features.rewardsnew.di.rewardsOfferAdapter
import ca.lorsazo.customer.network.providers.IRetrofitNetworkProvider
import ca.lorsazo.customer.services.network.Downloader
import ca.lorsazo.customer.services.network.DownloaderImpl
import ca.lorsazo.customer.services.network.GatewayCustomer
import ca.lorsazo.customer.services.network.GatewayCustomerImpl
import ca.lorsazo.customer.services.network.JsonParser
import ca.lorsazo.customer.services.network.JsonParserImpl
import ca.lorsazo.customer.services.network.LegacyMoshiBuilderImpl
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.services.network.LegacyNetworkImpl
import ca.lorsazo.customer.services.network.NetworkLoadManager
import ca.lorsazo.customer.services.network.NetworkLoadManagerImpl
import ca.lorsazo.customer.services.network.NetworkManager
import ca.lorsazo.customer.services.network.NetworkManagerImpl
import ca.lorsazo.customer.services.network.NetworkStateService
import ca.lorsazo.customer.services.network.NetworkStateServiceImpl
import ca.lorsazo.customer.services.network.RetrofitNetworkProvider
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import com.squareup.moshi.Moshi
import org.koin.dsl.module
import org.koin.core.qualifier.named

val appNetworkModule = module {
    // Needs a Context in the graph. NetworkStateService at the end of this module resolves this
    // same instance.
    single<NetworkManager> {
        NetworkManagerImpl(context = get())
    }
    single<NetworkLoadManager> {
        NetworkLoadManagerImpl()
    }
    single<LegacyNetwork> {
        // The JsonParser and logging interceptor are looked up by qualifier. The strings must
        // match their declarations exactly, or Koin fails to resolve them when this singleton is
        // first requested.
        LegacyNetworkImpl(
            okHttpClientBuilder = get(),
            jsonParser = get(named("36D920D7-DDD0-4B42-9E93-F9E96CE3D62D")),
            configuration = get(),
            authenticationPreferences = get(),
            preferences = get(),
            maintenanceInterceptor = get(),
            unauthorizedInterceptor = get(),
            loggingInterceptor = get(named("LoggingInterceptor")),
            ioScheduler = get(Names.IO)
        )
    }
    single<GatewayCustomer> {
        // Takes the same parser, interceptors, configuration and IO scheduler as LegacyNetwork,
        // but no general preferences.
        GatewayCustomerImpl(
            okHttpClientBuilder = get(),
            jsonParser = get(named("36D920D7-DDD0-4B42-9E93-F9E96CE3D62D")),
            configuration = get(),
            authenticationPreferences = get(),
            loggingInterceptor = get(named("LoggingInterceptor")),
            maintenanceInterceptor = get(),
            unauthorizedInterceptor = get(),
            ioScheduler = get(Names.IO)
        )
    }

    single<SkipApi> {
        // `SkipApi.initialize` runs only when SkipApi is first resolved, not when the module
        // loads.
        SkipApi.initialize(context = get())
    }

    single<SafetyNetClient> {
        // Requests an explicit Context type so the SafetyNet factory receives the Context binding.
        SafetyNet.getClient(get<Context>())
    }

    // Moshi builder with the feature modules' adapters registered
    single<Moshi.Builder>(qualifier = named("4E8147D4-E136-449A-ACDA-3CACA02B96A1")) {
        // Every helper below registers into this one builder instance, which is returned unbuilt
        // so JsonParserImpl receives the fully populated builder.
        val moshi = LegacyMoshiBuilderImpl().builder
        moshi.partnerInformationAdapters()
        rewardsOfferAdapter(moshi)
        rewardsMessagesAdapter(moshi)
        groceriesAdapters(moshi)
        moshi.coreMenuAdapters()
        cartAdapters(moshi)
        moshi.menuItemAdapter()
        addressAdapters(moshi)
        paymentAdapters(moshi)

        moshi
    }

    // This qualifier is the one every network client above and below looks up. The builder is
    // fetched by its own separate qualifier.
    single<JsonParser>(qualifier = named("36D920D7-DDD0-4B42-9E93-F9E96CE3D62D")) {
        JsonParserImpl(get(named("4E8147D4-E136-449A-ACDA-3CACA02B96A1")))
    }

    single<IRetrofitNetworkProvider> {
        // Retrofit provider sharing the parser, interceptors and preferences with the other
        // clients, with no IO scheduler passed in.
        RetrofitNetworkProvider(
            clientBuilder = get(),
            jsonParser = get(named("36D920D7-DDD0-4B42-9E93-F9E96CE3D62D")),
            config = get(),
            preferences = get(),
            maintenanceInterceptor = get(),
            unauthorizedInterceptor = get(),
            httpLoggingInterceptor = get(named("LoggingInterceptor"))
        )
    }

    single<Downloader> {
        DownloaderImpl()
    }

    single<NetworkStateService> {
        // Combines the application-scoped disposable, the IO scheduler and the NetworkManager
        // singleton declared at the top of this module.
        NetworkStateServiceImpl(
            appDisposable = get(Names.applicationDisposable),
            scheduler = get(Names.IO),
            networkManager = get()
        )
    }
}
