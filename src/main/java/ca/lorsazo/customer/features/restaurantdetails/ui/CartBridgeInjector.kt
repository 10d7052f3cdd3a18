/*
 * Looks up ICartBridge in the Koin scope belonging to the supplied component, but only when
 * invoked. This lets lookup wait until the scope is ready. The qualifier and parameters, possibly
 * null, are forwarded as given.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.content.ComponentCallbacks
import ca.lorsazo.customer.features.cart.data.ICartBridge
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CartBridgeInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ICartBridge> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ICartBridge {
        return callbacks.getKoinScope().get(ICartBridge::class, qualifier, parameters)
    }
}
