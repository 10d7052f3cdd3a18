/*
 * Function object that returns true only when its Int argument equals 1.
 */
package ca.lorsazo.customer.features.order.ui.history

internal object OrderHistoryFragmentIsPositionOne : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean {
        return it == 1
    }
}
