/*
 * Builds the cart view model for Koin from two caller parameters and services resolved from the
 * injection scope. Google Pay is the one service taken from a separately looked-up scope, and the
 * scheduler is the one named androidMain.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.CheckoutPaymentManager
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.GooglePay
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.view.CartViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CartViewModelDefinition : ((Scope, DefinitionParameters) -> CartViewModelImpl) {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CartViewModelImpl {
        // Parameters are read by position, so the caller must pass the restaurant summary first
        // and the profile flag second; a missing or differently typed value fails when the view
        // model is requested.
        val (summary: RestaurantSummary, goToProfile: Boolean) = parameters
        val order = scope.get<OrderManager>()
        val checkoutPayment = scope.get<CheckoutPaymentManager>()
        val resources = scope.get<Resources>()
        val formatter = scope.get<Formatter>()
        // Google Pay is bound to the activity scope
        val googlePay = scope.getScope(activityScopeId).get<GooglePay>()
        val authentication = scope.get<Authentication>()
        val preferences = scope.get<Preferences>()
        val rcs = scope.get<RemoteConfigService>()
        val scheduler = scope.get<Scheduler>(Names.androidMain)
        // Arguments are positional, and the two caller parameters sit between preferences and the
        // remote config service.
        return CartViewModelImpl(
           order,
           checkoutPayment,
           resources,
           formatter,
           googlePay,
           authentication,
           preferences,
           summary,
           goToProfile,
           rcs,
           scheduler)
    }
}
