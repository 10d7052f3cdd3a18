/*
 * Reads the second element of an arrow Tuple2 as a nullable String. A non-null value that is not a
 * String makes the cast throw.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import arrow.core.Tuple2

internal class OrderTrackerAndroidViewModelImplSetupOverviewAndRafButtons2 :
    Function1<Tuple2<*, *>, String?> {
    override fun invoke(p1: Tuple2<*, *>): String? {
        return p1.b as String?
    }
}
