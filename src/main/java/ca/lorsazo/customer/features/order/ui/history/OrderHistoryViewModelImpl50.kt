/*
 * Takes a Boolean and does nothing with it, returning Unit; one stateless instance is shared
 * through INSTANCE.
 */
package ca.lorsazo.customer.features.order.ui.history

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class OrderHistoryViewModelImpl50 : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
    }

    companion object {
        @JvmField
        val INSTANCE = OrderHistoryViewModelImpl50()
    }
}
