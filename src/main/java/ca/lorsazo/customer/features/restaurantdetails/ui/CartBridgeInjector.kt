package ca.lorsazo.customer.features.restaurantdetails.ui

import android.content.ComponentCallbacks
import ca.lorsazo.customer.features.cart.data.ICartBridge
import coil.util._Bitmaps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves ICartBridge from the Koin scope of callbacks on every invoke, using the optional
 * qualifier and parameters.
 */
class CartBridgeInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ICartBridge> {
    override fun invoke(): ICartBridge {
        return _Bitmaps.getKoinScope(callbacks).get(ICartBridge::class, qualifier, parameters)
    }
}
