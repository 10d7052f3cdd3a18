/*
 * Carousel list adapter that shows restaurants either as a plain summary row, as a hero row with a
 * real image, or as a closed-header row. Each item's own type value picks the holder in
 * onCreateViewHolder, and onBindViewHolder binds a holder only when the item at that position
 * matches it. The view model goes to both restaurant holders so their clicks can reach it, and the
 * favourites view model goes only to the hero holder. DiffUtil matches items by kind and
 * restaurant id so list updates animate per row.
 */
package ca.lorsazo.customer.features.discovery.ui.restaurant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.features.cuisine.ui.restaurant.RestaurantsListItem
import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryRowBinding
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewSerpRealImageRestaurantItemBinding

class DiscoveryRestaurantCarouselAdapter(
    private val vm: AllDiscoveryRestaurantsViewModel,
    private val favouritesViewModel: IFavouritesViewModel
) :
    ListAdapter<RestaurantsListItem, DiscoveryRestaurantViewHolder>(DIFF_CALLBACK) {

    var closedItemPosition = -1

    /**
     * The type value comes straight from the item, so it must be one that onCreateViewHolder maps.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoveryRestaurantViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // 1 = restaurant row, 2 = real image hero row
        return when (viewType) {
            RestaurantsListItem.ClosedHeaderItem.type -> ClosedViewHolder(
                layoutInflater.inflate(R.layout.decoration_closed, parent, false)
            )
            1 -> RestaurantItemViewHolder(vm, ViewSearchRestaurantSummaryRowBinding.inflate(layoutInflater, parent, false))
            2 -> RestaurantsRealImageHeroViewHolder(
                vm, favouritesViewModel,
                ViewSerpRealImageRestaurantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw Exception("Invalid view type")
        }
    }

    /**
     * If the holder and item kinds ever differ, nothing is bound and the holder keeps whatever it
     * last showed.
     */
    override fun onBindViewHolder(viewHolder: DiscoveryRestaurantViewHolder, position: Int) {
        val item = getItem(position)
        when (viewHolder) {
            is ClosedViewHolder -> {
                if (item is RestaurantsListItem.ClosedHeaderItem) {
                    viewHolder.bind()
                }
            }
            is RestaurantItemViewHolder -> {
                if (item is RestaurantsListItem.RestaurantItem) {
                    viewHolder.bind(item.viewItem, position)
                }
            }
            is RestaurantsRealImageHeroViewHolder -> {
                if (item is RestaurantsListItem.RestaurantRealImageHeroItem) {
                    viewHolder.bind(item.viewItem, position)
                }
            }
        }
    }

    /**
     * Only hero holders are unbound before the base class recycles them; the other holder kinds
     * need no teardown here.
     */
    override fun onViewRecycled(holder: DiscoveryRestaurantViewHolder) {
        (holder as? RestaurantsRealImageHeroViewHolder)?.unbind()
        super.onViewRecycled(holder)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RestaurantsListItem>() {
            // A restaurant is the same item only in the same row kind with the same reference id,
            // so a restaurant with id 5 that turns from a plain row into a hero row is treated as
            // a removal plus an insertion.
            override fun areItemsTheSame(oldItem: RestaurantsListItem, newItem: RestaurantsListItem): Boolean {
                return when (oldItem) {
                    RestaurantsListItem.ClosedHeaderItem -> newItem is RestaurantsListItem.ClosedHeaderItem
                    is RestaurantsListItem.RestaurantItem -> newItem is RestaurantsListItem.RestaurantItem && newItem.viewItem.reference.id == oldItem.viewItem.reference.id
                    is RestaurantsListItem.RestaurantRealImageHeroItem -> newItem is RestaurantsListItem.RestaurantRealImageHeroItem && newItem.viewItem.reference.id == oldItem.viewItem.reference.id
                }
            }

            // Called only for items already judged the same; restaurant rows compare by their
            // equals, so any changed field rebinds the row.
            override fun areContentsTheSame(
                oldItem: RestaurantsListItem,
                newItem: RestaurantsListItem
            ): Boolean {
                return when (oldItem) {
                    RestaurantsListItem.ClosedHeaderItem -> newItem is RestaurantsListItem.ClosedHeaderItem
                    is RestaurantsListItem.RestaurantItem -> oldItem == newItem
                    is RestaurantsListItem.RestaurantRealImageHeroItem -> oldItem == newItem
                }
            }
        }
    }
}
