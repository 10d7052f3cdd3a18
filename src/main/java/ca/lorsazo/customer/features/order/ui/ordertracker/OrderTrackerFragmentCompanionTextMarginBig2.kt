/*
 * A no-argument function that returns getDp(22) on every call; callers can share the single
 * INSTANCE instead of creating a new object each time.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.core_android.extensions.getDp

import kotlin.jvm.internal.Lambda

internal class OrderTrackerFragmentCompanionTextMarginBig2 : Lambda<Int>(0), Function0<Int> {

    override fun invoke(): Int {
        return getDp(22)
    }

    companion object {
        @JvmField
        val INSTANCE = OrderTrackerFragmentCompanionTextMarginBig2()
    }
}
