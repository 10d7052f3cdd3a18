/*
 * Maps any Unit signal to the fixed replay index -1.
 */
package ca.lorsazo.customer.features.order.ui.history

internal object DefaultReplayIndex : (Unit) -> Int {
    override fun invoke(p1: Unit) = -1
}
