/*
 * Assembles GatewayNetworkImpl for Koin from an OkHttpClient.Builder, the JSON parser,
 * configuration, preferences, the two OkHttp interceptors and the Scheduler qualified as Names.IO.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.JsonParser
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.network.GatewayNetworkImpl
import ca.lorsazo.customer.services.network.MaintenanceOkHttpInterceptor
import ca.lorsazo.customer.services.network.UnauthorizedOkHttpInterceptor
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GatewayNetworkFactory : (Scope, DefinitionParameters) -> GatewayNetworkImpl {
    /**
     * Neither interceptor is built here; each comes from the scope, so the instances the scope
     * holds are the ones passed in. Definition parameters are not used.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): GatewayNetworkImpl = GatewayNetworkImpl(
        scope.get<OkHttpClient.Builder>(),
        scope.get<JsonParser>(),
        scope.get<Configuration>(),
        scope.get<Preferences>(),
        scope.get<MaintenanceOkHttpInterceptor>(),
        scope.get<UnauthorizedOkHttpInterceptor>(),
        scope.get<Scheduler>(qualifier = Names.IO)
    )
}
