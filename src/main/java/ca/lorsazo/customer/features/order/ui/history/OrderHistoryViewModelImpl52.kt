/*
 * Negates its Boolean argument, so true becomes false and false becomes true; one instance is
 * shared via INSTANCE.
 */
package ca.lorsazo.customer.features.order.ui.history

import kotlin.jvm.internal.Lambda

internal class OrderHistoryViewModelImpl52 : Lambda<Boolean>(1), Function1<Boolean, Boolean> {

    override fun invoke(it: Boolean): Boolean {
        return !it
    }

    companion object {
        @JvmField
        val INSTANCE = OrderHistoryViewModelImpl52()
    }
}
