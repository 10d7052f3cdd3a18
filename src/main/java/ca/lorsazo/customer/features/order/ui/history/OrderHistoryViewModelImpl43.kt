/*
 * Identity function on Boolean that returns its argument unchanged, with one stateless instance
 * shared through INSTANCE.
 */
package ca.lorsazo.customer.features.order.ui.history

import kotlin.jvm.internal.Lambda

internal class OrderHistoryViewModelImpl43 : Lambda<Boolean>(1), Function1<Boolean, Boolean> {

    override fun invoke(it: Boolean): Boolean {
        return it
    }

    companion object {
        @JvmField
        val INSTANCE = OrderHistoryViewModelImpl43()
    }
}
