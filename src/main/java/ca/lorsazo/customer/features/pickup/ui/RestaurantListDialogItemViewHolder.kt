/*
 * Binds one restaurant row by converting the item into a summary view state built from fixed
 * dimension, text-style and tag-drawable resources. The row's click pushes that same item into the
 * view model's restaurantClicked consumer.
 */
package ca.lorsazo.customer.features.pickup.ui

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.features.restaurants.data.toSearchRestaurantSummaryViewState
import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryRowBinding
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.uikit.R as UikitR

class RestaurantListDialogItemViewHolder(
    private val vm: RestaurantListDialogViewModel,
    private val binding: ViewSearchRestaurantSummaryRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click lambda captures v, so a recycled holder reports the item it was most recently
     * bound to.
     */
    fun bind(v: RestaurantViewItem) = binding.summaryView.render(
        v.toSearchRestaurantSummaryViewState(
            R.dimen.view_restaurant_item_search_logo_size,
            R.dimen.social_login_icon_margin,
            R.dimen.view_recent_search_item_margin,
            R.style.HeaderS_Brand,
            UikitR.style.BodyStrongS_Brand,
            R.style.HeaderS_Subdued,
            UikitR.style.BodyStrongS_Subdued,
            UikitR.style.BodyS_Subdued,
            R.drawable.bg_sponsored_rounded_tag
        ) { vm.restaurantClicked.accept(v) }
    )
}
