/*
 * Builds one alert from the cart message at the given index with the fragment's child fragment
 * manager; an index outside messages makes the list lookup throw before any alert is created.
 */
package ca.lorsazo.customer.features.order.ui.details

import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment

internal class OrderDetailsFragmentShowCartMessagesAlerts1(
    private val messages: List<CartMessage>,
    private val fragment: OrderDetailsFragment,
    private val callback: Runnable
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Only the first alert runs the callback when dismissed
        AlertDialogFragment.create(
            fragment.childFragmentManager,
            messages[index].text, if (index == 0) ({ callback.run() }) else null
        )
    }
}
