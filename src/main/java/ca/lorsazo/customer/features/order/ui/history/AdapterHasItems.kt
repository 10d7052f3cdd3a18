/*
 * Ignores its Int argument and reports whether the adapter holds any items.
 */
package ca.lorsazo.customer.features.order.ui.history

class AdapterHasItems(private val adapter: OrderHistoryAdapter) : Function1<Int, Boolean> {
    override fun invoke(other: Int): Boolean {
        return adapter.getItemCount() > 0
    }
}
