/*
 * Plain restaurant row in the discovery carousel: it renders a restaurant summary and reports taps
 * back to the screen's view model.
 */
package ca.lorsazo.customer.features.discovery.ui.restaurant

import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.features.restaurants.data.toSearchRestaurantSummaryViewState
import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryRowBinding
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.uikit.R as UikitR

class RestaurantItemViewHolder(
    private val vm: AllDiscoveryRestaurantsViewModel,
    private val binding: ViewSearchRestaurantSummaryRowBinding
) : DiscoveryRestaurantViewHolder(binding.root) {

    /**
     * Converts the view item into a summary view state using fixed dimension, text style and tag
     * drawable resources, then renders it; the click handler sends the restaurant reference
     * together with the position passed in at bind time to the view model's click relay.
     */
    fun bind(v: RestaurantViewItem, position: Int) {
        binding.summaryView.render(
            v.toSearchRestaurantSummaryViewState(
                R.dimen.view_restaurant_item_search_logo_size,
                R.dimen.social_login_icon_margin,
                R.dimen.view_recent_search_item_margin,
                UikitR.style.TextAppearance_Summary_Score,
                UikitR.style.BodyStrongS_Brand,
                UikitR.style.TextAppearance_Summary_Rating,
                UikitR.style.BodyStrongS_Subdued,
                UikitR.style.BodyS_Subdued,
                R.drawable.bg_sponsored_rounded_tag
            ) { vm.restaurantClicked.accept(Pair(v.reference, position)) }
        )
    }
}
