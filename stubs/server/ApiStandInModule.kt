/*
 * Stand-in for the app's API servers: the Koin module that points the app's base URLs at
 * ApiStandInServer without editing the addresses the code names. It overrides INetworkProvider
 * (network/di: gateway, legacy, BFF, internal BFF, payment), Configuration (services/network's
 * RetrofitApi clients: gateway /customer/, legacy /v3/, payment) and CategoriesApi (its own fixed
 * gateway address in features/restaurants/di). The shared (common/) services' one HTTP client is built with the
 * fixed hosts of common.services.Environments: the app's OkHttpClient.Builder (features/cookie/di) gets an
 * interceptor that moves those requests to the server (the legacy host's /v3 under /legacy/, the gateway and BFF
 * hosts' paths as they are); the app's Pusher client is pointed at the server's Pusher stand-in (StandInPusher). The module names the process's loopback port (ApiStandInServer), so it is in place
 * before the app starts, as a device's configuration is: the tests' runner adds it to the app's modules
 * (AppHost.placeStandIn) before SkipApplication's initializers run.
 */
package stubs.server

import ca.lorsazo.customer.di.ConfigurationDefinition
import ca.lorsazo.customer.network.di.API_GATEWAY_WITHOUT_AUTH_DI_NAME
import ca.lorsazo.customer.features.restaurants.data.network.CategoriesApi
import ca.lorsazo.customer.network.providers.INetworkProvider
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.services.environment.FlavorResource
import ca.lorsazo.customer.services.network.RetrofitApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/** The module over the loopback port that every ApiStandInServer of the process serves. */
fun apiStandInModule(): Module = ApiStandInServer().let { StandInPusher.useFor(it); apiStandInKoinModule(it) }

/** Moves the common client's requests from the hosts of common.services.Environments to the server. */
class CommonHostsToStandIn(private val server: ApiStandInServer) : Interceptor {
    override fun intercept(chain: Interceptor.Chain) = chain.request().let { chain.proceed(it.newBuilder().url(moved(it.url.toString())).build()) }

    private fun moved(url: String): String {
        val match = Regex("https?://([^/]*delivery\\.example)(/.*)?").matchEntire(url) ?: return url
        val prefix = if (match.groupValues[1].startsWith("api-delivery.")) "/legacy" else ""
        return server.gatewayRoot.removeSuffix("/") + prefix + match.groupValues[2]
    }
}

private fun apiStandInKoinModule(server: ApiStandInServer): Module = module {
    single<INetworkProvider> { ApiStandInNetworkProvider(server) }
    single<Configuration> { ApiStandInConfiguration(ConfigurationDefinition(this, it), server) }
    // the app's builder (features/cookie/di) with the common hosts moved to the server
    factory<OkHttpClient.Builder> { OkHttpClient.Builder().cookieJar(get()).addInterceptor(CommonHostsToStandIn(server)) }
    single<CategoriesApi> {
        RetrofitApi(
            clientBuilder = get(),
            config = get(),
            preferences = get(),
            jsonParser = get(named("36D920D7-DDD0-4B42-9E93-F9E96CE3D62D")),
            apiUrl = server.gatewayRoot,
            httpLoggingInterceptor = get(named("LoggingInterceptor")),
            maintenanceInterceptor = get(),
            unauthorizedInterceptor = get(),
        ).retrofit.create(CategoriesApi::class.java)
    }
    single(named(API_GATEWAY_WITHOUT_AUTH_DI_NAME)) {
        get<Retrofit.Builder>(named("retrofit_builder_di_without_auth_name")).baseUrl(server.gatewayRoot).build()
    }
}

class ApiStandInNetworkProvider(server: ApiStandInServer) : INetworkProvider {
    override val gatewayApiURL: String = server.gatewayRoot
    override val paymentApiURL: String = server.paymentSecureRoot
    override val bffApiURL: String = server.bffRoot
    override val legacyApiURL: String = server.legacyRoot
    override val internalBffApiURL: String = server.internalBffRoot
}

/** The app's configuration with each API address moved from its real host to the server's prefix for that host. */
class ApiStandInConfiguration(
    private val base: Configuration,
    private val server: ApiStandInServer,
) : Configuration by base {
    private fun rebase(url: String, host: FlavorResource, root: String) = root + url.removePrefix(host.getResource(base.flavor))

    override val apiUrl: String get() = rebase(base.apiUrl, FlavorResource.Legacy, server.legacyRoot)
    override val bffUrl: String get() = rebase(base.bffUrl, FlavorResource.BFF, server.bffRoot)
    override val gatewayApiUrl: String get() = rebase(base.gatewayApiUrl, FlavorResource.Gateway, server.gatewayRoot)
    override val gatewayRestaurantUrl: String get() = rebase(base.gatewayRestaurantUrl, FlavorResource.Gateway, server.gatewayRoot)
    override val paymentApiUrl: String get() = rebase(base.paymentApiUrl, FlavorResource.Gateway, server.gatewayRoot)
    override val paymentSecureApiUrl: String get() = rebase(base.paymentSecureApiUrl, FlavorResource.Payment, server.paymentSecureRoot)
    /** The website (the partner detail page of partnersandoffers), served under /web/. */
    override val skipUrl: String get() = server.gatewayRoot + "web/"
}
