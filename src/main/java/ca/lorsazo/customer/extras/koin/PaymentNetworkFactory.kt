/*
 * Provides PaymentNetworkImpl to Koin, resolving each constructor argument from the scope and
 * ignoring definition parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.JsonParser
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Garsatia
import ca.lorsazo.customer.services.network.MaintenanceOkHttpInterceptor
import ca.lorsazo.customer.services.network.PaymentNetworkImpl
import ca.lorsazo.customer.services.network.UnauthorizedOkHttpInterceptor
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Because the object is a (Scope, DefinitionParameters) function, it can be passed directly as a
 * Koin definition. If any of the eight resolved types has no definition, scope.get fails and no
 * PaymentNetworkImpl is built.
 */
internal object PaymentNetworkFactory : (Scope, DefinitionParameters) -> PaymentNetworkImpl {
    /**
     * Same wiring as GatewayNetworkFactory, plus Garsatia just before the scheduler. Arguments are
     * positional, so this order must match PaymentNetworkImpl's constructor.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): PaymentNetworkImpl = PaymentNetworkImpl(
        scope.get<OkHttpClient.Builder>(),
        scope.get<JsonParser>(),
        scope.get<Configuration>(),
        scope.get<Preferences>(),
        scope.get<MaintenanceOkHttpInterceptor>(),
        scope.get<UnauthorizedOkHttpInterceptor>(),
        scope.get<Garsatia>(),
        scope.get<Scheduler>(qualifier = Names.IO)
    )
}
