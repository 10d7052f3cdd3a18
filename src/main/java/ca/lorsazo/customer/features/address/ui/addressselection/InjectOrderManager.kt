package ca.lorsazo.customer.features.address.ui.addressselection

import android.content.ComponentCallbacks
import ca.lorsazo.customer.features.order.data.OrderManager
import coil.util._Bitmaps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Looks up OrderManager in the Koin scope tied to callbacks each time it is invoked, using the
 * given qualifier and parameters.
 */
internal class InjectOrderManager(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : Function0<OrderManager> {
    override fun invoke(): OrderManager = _Bitmaps.getKoinScope(callbacks).get(function, OrderManager::class, qualifier)
}
