/*
 * Maps any Unit signal to the constant false, sharing one stateless instance through the static
 * INSTANCE field.
 */
package ca.lorsazo.customer.features.order.ui.history

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class OrderHistoryViewModelImpl30 : Lambda<Boolean>(1), Function1<Unit, Boolean> {

    override fun invoke(it: Unit): Boolean {
        return false
    }

    companion object {
        @JvmField
        val INSTANCE = OrderHistoryViewModelImpl30()
    }
}
