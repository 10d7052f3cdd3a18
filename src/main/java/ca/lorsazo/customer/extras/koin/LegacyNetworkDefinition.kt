/*
 * Assembles a LegacyNetworkImpl for Koin by resolving its seven collaborators from the scope and
 * passing them positionally to the constructor. The OkHttp builder, parser, configuration and
 * preferences are resolved by type, as are both interceptors. The scheduler alone needs the
 * Names.IO qualifier.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.JsonParser
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.network.LegacyNetworkImpl
import ca.lorsazo.customer.services.network.MaintenanceOkHttpInterceptor
import ca.lorsazo.customer.services.network.UnauthorizedOkHttpInterceptor
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition to create a new [LegacyNetworkImpl] instance.
 */
internal object LegacyNetworkDefinition : (Scope, DefinitionParameters) -> LegacyNetworkImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LegacyNetworkImpl {
        // Whether this builder is new or shared depends on how OkHttpClient.Builder is registered
        // in the module.
        val builder : OkHttpClient.Builder = scope.get()
        val jsonParser : JsonParser = scope.get()
        val configuration : Configuration = scope.get()
        val preferences : Preferences = scope.get()
        // Both interceptors are resolved by their interface types, so the bindings for those types
        // decide which implementations are used.
        val maintenanceOkHttpInterceptor : MaintenanceOkHttpInterceptor = scope.get()
        val unauthorizedOkHttpInterceptor : UnauthorizedOkHttpInterceptor = scope.get()
        // The Names.IO qualifier selects a specific Scheduler binding; an unqualified get would
        // look up the unnamed one instead.
        val scheduler : Scheduler = scope.get(Names.IO)
        return LegacyNetworkImpl(builder, jsonParser, configuration, preferences, maintenanceOkHttpInterceptor, unauthorizedOkHttpInterceptor, scheduler)
    }
}
