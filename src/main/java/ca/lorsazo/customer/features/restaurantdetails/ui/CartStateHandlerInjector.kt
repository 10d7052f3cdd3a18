/*
 * Fetches ICartStateHandler from the component's Koin scope on each invocation, forwarding the
 * nullable qualifier and parameter producer. Deferring the call to invoke means nothing is
 * resolved at construction time. Callers cache the result if needed.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.content.ComponentCallbacks
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CartStateHandlerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ICartStateHandler> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ICartStateHandler {
        return callbacks.getKoinScope().get(ICartStateHandler::class, qualifier, parameters)
    }
}
