/*
 * Forwards each list it receives to the order history adapter's submitList.
 */
package ca.lorsazo.customer.features.order.ui.history

class AdapterSubmitList(private val adapter: OrderHistoryAdapter) : Function1<List<DisplayOrderHistoryItem>, Unit> {
    override fun invoke(list: List<DisplayOrderHistoryItem>) {
        adapter.submitList(list)
    }
}
