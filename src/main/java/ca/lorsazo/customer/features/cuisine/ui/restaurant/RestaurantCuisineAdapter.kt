/*
 * Drives a RecyclerView of restaurant rows and a closed-restaurants header from a list of
 * RestaurantsListItem. Each item's type picks the view holder built in onCreateViewHolder, and
 * onBindViewHolder binds only when the holder kind and item kind agree. Row holders get the list
 * view model so that clicks flow back to it; hero image holders also get the favourites view model
 * and are unbound on recycle. ListAdapter diffs each submitted list with DIFF_CALLBACK.
 */
package ca.lorsazo.customer.features.cuisine.ui.restaurant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryRowBinding
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewSerpRealImageRestaurantItemBinding

class RestaurantCuisineAdapter(private val vm: ISortableRestaurantListViewModel, private val favouritesViewModel: IFavouritesViewModel) :
    ListAdapter<RestaurantsListItem, RestaurantViewHolder>(DIFF_CALLBACK) {
    var closedItemPosition = -1
    var search: Option<String> = None

    /**
     * The item's own type is used as the view type, so it must be one of the values handled in
     * onCreateViewHolder, or creation throws.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RestaurantViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (type) {
            RestaurantsListItem.ClosedHeaderItem.type -> {
                inflater.inflate(R.layout.decoration_closed, parent, false)
                    .let { ClosedViewHolder(it) }
            }
            // View type 1 builds a summary row and view type 2 builds a real image hero row; these
            // must match the type values the list items report.
            1 -> {
                ViewSearchRestaurantSummaryRowBinding.inflate(inflater, parent, false)
                    .let {
                        RestaurantItemViewHolder(
                            vm,
                            it
                        )
                    }
            }
            2 -> {
                ViewSerpRealImageRestaurantItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                    .let {
                        RestaurantsRealImageHeroViewHolder(
                            vm,
                            favouritesViewModel,
                            it,
                        )
                    }
            }
            else -> throw Exception("Invalid view type")
        }
    }

    override fun onBindViewHolder(viewHolder: RestaurantViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch re-checks the item's class, and if the holder and item disagree, nothing is
        // bound and the holder keeps its previous content.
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

    override fun onViewRecycled(holder: RestaurantViewHolder) {
        // Only hero holders are unbound before the holder returns to the pool; other holders go
        // straight to the base class.
        if (holder is RestaurantsRealImageHeroViewHolder) {
            holder.unbind()
        }
        super.onViewRecycled(holder)
    }

    companion object {
        /**
         * This is a shared, stateless callback that ListAdapter uses to match old and new items
         * and to decide which rows rebind.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<RestaurantsListItem> =
            object : DiffUtil.ItemCallback<RestaurantsListItem>() {
                override fun areItemsTheSame(
                    old: RestaurantsListItem,
                    new: RestaurantsListItem
                ): Boolean {
                    // Any two closed headers count as the same item, while rows match only when
                    // both are the same row kind with the same reference id, so a restaurant
                    // switching from a plain row to a hero row is treated as a removal plus an
                    // insertion.
                    return (old is RestaurantsListItem.ClosedHeaderItem && new is RestaurantsListItem.ClosedHeaderItem) || (old is RestaurantsListItem.RestaurantItem && new is RestaurantsListItem.RestaurantItem && old.viewItem.reference.id == new.viewItem.reference.id) || (old is RestaurantsListItem.RestaurantRealImageHeroItem && new is RestaurantsListItem.RestaurantRealImageHeroItem && old.viewItem.reference.id == new.viewItem.reference.id)
                }

                private fun areRestaurantsTheSame(
                    old: RestaurantViewItem,
                    item: RestaurantViewItem
                ): Boolean {
                    // Only these fields are compared, so a change in any other field does not
                    // rebind the row. For example, id 7 with its score changed from 4.5 to 4.7 is
                    // the same item with changed contents, so the row rebinds in place.
                    return old.reference.id == item.reference.id
                            && old.reference.name == item.reference.name
                            && old.reference.score == item.reference.score
                            && old.isSponsoredBadgeVisible == item.isSponsoredBadgeVisible
                            && old.reference.fees == item.reference.fees
                            && old.reference.distance == item.reference.distance
                            && old.reference.minEstimatedTime == item.reference.minEstimatedTime
                            && old.reference.maxEstimatedTime == item.reference.maxEstimatedTime
                }

                override fun areContentsTheSame(
                    old: RestaurantsListItem,
                    new: RestaurantsListItem
                ): Boolean {

                    // Headers never count as changed; hero items compare with full equals, and
                    // plain rows compare with the field subset above.
                    return (old is RestaurantsListItem.ClosedHeaderItem && new is RestaurantsListItem.ClosedHeaderItem) || (old is RestaurantsListItem.RestaurantItem && new is RestaurantsListItem.RestaurantItem && areRestaurantsTheSame(
                        old.viewItem,
                        new.viewItem
                    )) || (old is RestaurantsListItem.RestaurantRealImageHeroItem && new is RestaurantsListItem.RestaurantRealImageHeroItem && old == new)
                }
            }
    }
}
