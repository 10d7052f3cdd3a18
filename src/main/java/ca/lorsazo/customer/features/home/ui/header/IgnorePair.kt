/*
 * Discards a Pair of Unit and nullable Unit; the call has no effect.
 */
package ca.lorsazo.customer.features.home.ui.header

import kotlin.Pair

object IgnorePair : (Pair<Unit, Unit?>) -> Unit {
    override fun invoke(pair: Pair<Unit, Unit?>) {}
}
