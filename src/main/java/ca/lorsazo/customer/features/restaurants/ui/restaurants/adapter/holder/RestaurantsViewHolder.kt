/*
 * Renders a plain restaurant row. It converts the view item into a summary view state and passes
 * that state to the summary view's render. The holder keeps no state of its own between binds. A
 * click on the row goes back to the adapter as an OnRestaurantClick event, through the onEvent
 * callback.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import ca.lorsazo.customer.features.restaurants.data.toSearchRestaurantSummaryViewState
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryRowBinding
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.uikit.R as UikitR

data class RestaurantsViewHolder(
    private val onEvent: (RestaurantAdapterEvent) -> Unit,
    val binding: ViewSearchRestaurantSummaryRowBinding,
) : RestaurantListViewHolder(binding.root) {

    fun bind(v: RestaurantsListItem.RestaurantView, position: Int) {
        // The arguments given to toSearchRestaurantSummaryViewState are resource ids: three
        // dimensions, five text styles and one tag background drawable. The trailing lambda is the
        // row's click action, so its click behavior comes from the state built here.
        binding.summaryView.render(
            v.viewItem.toSearchRestaurantSummaryViewState(
                R.dimen.view_restaurant_item_search_logo_size,
                R.dimen.social_login_icon_margin,
                R.dimen.view_recent_search_item_margin,
                UikitR.style.TextAppearance_Summary_Score,
                UikitR.style.BodyStrongS_Brand,
                UikitR.style.TextAppearance_Summary_Rating,
                UikitR.style.BodyStrongS_Subdued,
                UikitR.style.BodyS_Subdued,
                R.drawable.bg_sponsored_rounded_tag,
            ) {
                // Both the item and the position are captured when bind runs, so a click reports
                // the values from the most recent bind.
                onEvent(RestaurantAdapterEvent.Contour.OnRestaurantClick(Pair(v.viewItem, position)))
            }
        )
    }
}
