/*
 * Binds one plain restaurant row by mapping the view item into a summary view state with fixed
 * text styles, drawable and dimension resources, then rendering it. The row's click goes to the
 * list view model.
 */
package ca.lorsazo.customer.features.cuisine.ui.restaurant

import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.features.restaurants.data.toSearchRestaurantSummaryViewState
import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryRowBinding
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.uikit.R as uiKitR

class RestaurantItemViewHolder(private val vm: ISortableRestaurantListViewModel, private val binding: ViewSearchRestaurantSummaryRowBinding) : RestaurantViewHolder(binding.root) {
    fun bind(v: RestaurantViewItem, position: Int) {
        val summaryView = binding.summaryView
        // These are resource ids only; the summary view resolves them when rendering.
        val bodyS = uiKitR.style.BodyS_Subdued
        val bodyStrongSBrand = uiKitR.style.BodyStrongS_Brand
        val bodyStrongSSubdued = uiKitR.style.BodyStrongS_Subdued
        val bgSponsoredRoundedTag = R.drawable.bg_sponsored_rounded_tag
        val restaurantItemSearchLogoSize = R.dimen.view_restaurant_item_search_logo_size
        val restaurantItemSearchLeftContentMarginStart =
            R.dimen.social_login_icon_margin
        val restaurantItemSearchRightContentMarginStart =
            R.dimen.view_recent_search_item_margin

        // The arguments must follow the parameter order of toSearchRestaurantSummaryViewState.
        summaryView.render(
            v.toSearchRestaurantSummaryViewState(
                restaurantItemSearchLogoSize,
                restaurantItemSearchLeftContentMarginStart,
                restaurantItemSearchRightContentMarginStart,
                uiKitR.style.TextAppearance_Summary_Score,
                bodyStrongSBrand,
                uiKitR.style.TextAppearance_Summary_Rating,
                bodyStrongSSubdued,
                bodyS,
                bgSponsoredRoundedTag
            ) {
                // Sends the reference with the position captured at bind time, not re-read on
                // click, so a row moved without a rebind reports its old position.
                vm.restaurantClicked.accept(Pair(v.reference, position))
            }
        )
    }

}
