package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.SkipAnalyticsParser
import ca.lorsazo.customer.services.network.MaintenanceOkHttpInterceptor
import ca.lorsazo.customer.services.network.SkipAnalyticsNetworkImpl
import ca.lorsazo.customer.services.network.UnauthorizedOkHttpInterceptor
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition to create a new [SkipAnalyticsNetworkImpl] instance.
 */
internal object SkipAnalyticsNetworkDefinition : (Scope, DefinitionParameters) -> SkipAnalyticsNetworkImpl {
    /**
     * Assembles a SkipAnalyticsNetworkImpl for Koin in the same way LegacyNetworkDefinition builds
     * its network. It resolves an OkHttp builder, a parser, configuration, preferences, both
     * interceptors and the Names.IO scheduler from the scope, then passes them positionally to the
     * constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SkipAnalyticsNetworkImpl {
        val builder : OkHttpClient.Builder = scope.get()
        // Here a SkipAnalyticsParser takes the place of the JsonParser that
        // LegacyNetworkDefinition resolves; the other six dependencies are resolved the same way.
        val parser : SkipAnalyticsParser = scope.get()
        val configuration : Configuration = scope.get()
        val preferences : Preferences = scope.get()
        // Both interceptors are resolved by their interface types, so the scope's bindings for
        // those types decide which implementations are used.
        val maintenanceOkHttpInterceptor : MaintenanceOkHttpInterceptor = scope.get()
        val unauthorizedOkHttpInterceptor : UnauthorizedOkHttpInterceptor = scope.get()
        // The Names.IO qualifier picks a specific Scheduler binding; dropping it would resolve the
        // unnamed Scheduler instead.
        val scheduler : Scheduler = scope.get(Names.IO)
        return SkipAnalyticsNetworkImpl(builder, parser, configuration, preferences, maintenanceOkHttpInterceptor, unauthorizedOkHttpInterceptor, scheduler)
    }
}
