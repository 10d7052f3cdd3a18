/*
 * On a click that passes the debounce interval, sends Unit to the list view model's
 * retryButtonClicked relay.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import android.view.View
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener

class RetryDebounceClickListener(
    interval: Long,
    private val restaurantsFragment: RestaurantsFragment
) : DebounceOnClickListener(interval) {

    override fun doClick(v: View) {
        restaurantsFragment.vm.retryButtonClicked.accept(Unit)
    }
}
