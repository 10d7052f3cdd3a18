/*
 * Passes the index in the pair's first slot to getOrNone on the list in its second slot; if either
 * slot is null, the call throws.
 */
package ca.lorsazo.customer.features.order.ui.history

import arrow.core.Option
import ca.lorsazo.customer.reactive.getOrNone

internal object GetSpeedOrNone : (Pair<Int?, List<Int>?>) -> Option<Int> {
    override fun invoke(tuple: Pair<Int?, List<Int>?>): Option<Int> {
        return tuple.second!!.getOrNone(tuple.first!!)
    }
}
