/*
 * Renders a standard restaurant row by converting its view item into a summary view state and
 * passing that state to the summary view's render. The state is built with fixed dimensions, text
 * styles and a sponsored-tag background, so only the item data varies between rows.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import ca.lorsazo.customer.features.restaurants.data.toSearchRestaurantSummaryViewState
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModel
import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryRowBinding
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.uikit.R as UikitR

internal data class RestaurantsVH(
    val vm: RestaurantsViewModel,
    val binding: ViewSearchRestaurantSummaryRowBinding,
) : RestaurantListViewHolder(binding.root) {

    /**
     * The position is the one given at bind time, so the pair sent on a tap reflects the row as it
     * was last bound.
     */
    fun bind(v: RestaurantsListItem.RestaurantView, position: Int) {
        // Dimensions, text appearances and the tag background are passed as resource IDs, not
        // resolved values. The view model receives the item and position only when the summary
        // view invokes onItemClicked.
        binding.summaryView.render(
            v.viewItem.toSearchRestaurantSummaryViewState(
                logoLayoutParamsHeight = R.dimen.view_restaurant_item_search_logo_size,
                logoLayoutParamsMargin = R.dimen.social_login_icon_margin,
                labelsLayoutMarginTop = R.dimen.view_recent_search_item_margin,
                etaTextAppearance = UikitR.style.BodyS_Default,
                etaAvailabilityTextAppearance = UikitR.style.BodyStrongS_Brand,
                nameTextAppearance = UikitR.style.BodyStrongS_Default,
                sponsoredTextAppearance = UikitR.style.BodyStrongS_Subdued,
                cuisinesTextAppearance = UikitR.style.BodyS_Subdued,
                sponsoredTagBackgroundResId = R.drawable.bg_sponsored_rounded_tag,
                onItemClicked = { vm.restaurantButtonClicked.accept(v.viewItem to position) }
            )
        )
    }
}
