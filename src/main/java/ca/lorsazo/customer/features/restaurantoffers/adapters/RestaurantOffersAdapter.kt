/*
 * Turns a fixed list of restaurant offers into rows, choosing one of three view holders per row.
 * RecyclerView first asks getItemViewType, which reads each item's offer type. It then creates
 * holders in onCreateViewHolder, passing each one the shared Lifecycle. Finally onBindViewHolder
 * binds an item only when its subclass matches the holder it landed in.
 */
package ca.lorsazo.customer.features.restaurantoffers.adapters

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOfferType
import ca.lorsazo.customer.features.restaurantoffers.viewholders.RestaurantOffersViewHolder
import ca.lorsazo.customer.uikit.adapters.MissingViewHolderException

internal class RestaurantOffersAdapter(private val items: List<RestaurantOffersListItem>, private val lifecycle: Lifecycle) : RecyclerView.Adapter<RestaurantOffersViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items.getOrNull(position)?.offer?.offerType) {
            RfoOfferType.FREE_ITEM -> FREE_ITEM
            RfoOfferType.RFB -> RFB
            RfoOfferType.FLAT_DISCOUNT -> FLAT_DISCOUNT
            // UNKNOWN offers, and positions outside the list, yield -1. onCreateViewHolder rejects
            // -1 with MissingViewHolderException.
            RfoOfferType.UNKNOWN, null -> -1
        }
    }

    override fun onBindViewHolder(holder: RestaurantOffersViewHolder, position: Int) {
        val item = items[position]
        // The view type comes from offer.offerType, not from the item subclass. A mismatch, such
        // as a FreeItem whose offer type is RFB, passes none of these checks, so the recycled
        // holder keeps its previous content.
        if (holder is RestaurantOffersViewHolder.FreeItemViewHolder && item is RestaurantOffersListItem.FreeItem) {
            holder.bind(item)
        } else if (holder is RestaurantOffersViewHolder.RestaurantFundedBonusViewHolder && item is RestaurantOffersListItem.RfbOffer) {
            holder.bind(item)
        } else if (holder is RestaurantOffersViewHolder.FlatDiscountViewHolder && item is RestaurantOffersListItem.FlatDiscountOffer) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantOffersViewHolder {
        return when (viewType) {
            FREE_ITEM -> RestaurantOffersViewHolder.FreeItemViewHolder.create(parent, lifecycle)
            RFB -> RestaurantOffersViewHolder.RestaurantFundedBonusViewHolder.create(parent, lifecycle)
            FLAT_DISCOUNT -> RestaurantOffersViewHolder.FlatDiscountViewHolder.create(parent, lifecycle)
            else -> throw MissingViewHolderException(viewType)
        }
    }

    companion object {
        /**
         * These codes must stay distinct from each other and from -1, because onCreateViewHolder
         * dispatches on them.
         */
        private const val FREE_ITEM = 0
        private const val RFB = 1
        private const val FLAT_DISCOUNT = 2
    }
}
