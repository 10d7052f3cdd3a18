/*
 * Maps each Unit signal to the OrderHistory tab value and ignores its input.
 */
package ca.lorsazo.customer.features.home.ui.home

internal object OrderHistoryTabRelay : Function1<Unit, HomeTab.OrderHistory> {
    override fun invoke(it: Unit): HomeTab.OrderHistory {
        return HomeTab.OrderHistory
    }
}
