/*
 * Builds AuthenticationImpl for Koin by pulling its sixteen collaborators out of the resolving
 * scope and passing them in constructor order. The object is itself a (Scope,
 * DefinitionParameters) function, so it can stand wherever a Koin definition lambda is expected.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Context
import ca.lorsazo.customer.services.AuthenticationImpl
import ca.lorsazo.customer.services.Notifications
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Garsatia
import ca.lorsazo.customer.services.Recaptcha
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.analytics.Analytics
import ca.lorsazo.customer.services.analytics.Braze
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.services.network.UnauthorizedInterceptor
import com.lorretor.lorsazo_android.api.SkipApi
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.threeten.bp.Clock

internal object AuthenticationFactory : (Scope, DefinitionParameters) -> AuthenticationImpl {
    /**
     * Definition parameters are ignored, and every argument comes from scope.get, which fails the
     * whole construction if any type lacks a definition. Only the CompositeDisposable and the
     * Scheduler are looked up by qualifier, so an unqualified Scheduler or CompositeDisposable is
     * not used here.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): AuthenticationImpl = AuthenticationImpl(
        scope.get<CompositeDisposable>(qualifier = Names.applicationDisposable),
        scope.get<SkipApi>(),
        scope.get<LegacyNetwork>(),
        scope.get<GatewayNetwork>(),
        scope.get<Preferences>(),
        scope.get<OrderManager>(),
        scope.get<Clock>(),
        scope.get<Recaptcha>(),
        scope.get<RemoteConfigService>(),
        scope.get<Braze>(),
        scope.get<Notifications>(),
        scope.get<Garsatia>(),
        scope.get<Context>(),
        scope.get<Analytics>(),
        scope.get<UnauthorizedInterceptor>(),
        scope.get<Scheduler>(qualifier = Names.androidMain)
    )
}
