/*
 * Shows a mixed restaurant list in a RecyclerView, made of a closed header, regular restaurant
 * rows and rows with a real hero image. Each item's type picks which view holder is created.
 * Binding only happens when the holder's class and the item's class agree. Both row holders get
 * the shared CuisineViewModel, which receives their clicks. ListAdapter and the diff callback
 * below decide which rows are reused and which are rebound when a new list is submitted.
 */
package ca.lorsazo.customer.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.model.RestaurantSearch
import ca.lorsazo.customer.services.RestaurantViewItem
import ca.lorsazo.customer.view.CuisineViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewRestaurantItemV2Binding
import com.lorretor.lorsazo_android.databinding.ViewSerpRealImageRestaurantItemBinding

class RestaurantCuisineAdapter(private val vm: CuisineViewModel) :
    ListAdapter<RestaurantsListItem, RestaurantViewHolder>(DIFF_CALLBACK) {

    var closedItemPosition: Int = RecyclerView.NO_POSITION

    var search: Option<RestaurantSearch> = None

    /**
     * The value returned here is the key that onCreateViewHolder switches on, so each item type
     * must match one of its branches.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RestaurantViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The literals 1 and 2 must equal the type values of the two restaurant item kinds. Any
        // other value reaches the else branch and throws.
        return when (type) {
            RestaurantsListItem.ClosedHeaderItem.type -> {
                val v = inflater.inflate(R.layout.decoration_closed, parent, false)
                ClosedViewHolder(v)
            }
            // regular restaurant row
            1 -> {
                val binding = ViewRestaurantItemV2Binding.inflate(LayoutInflater.from(parent.context),parent,false        )
                RestaurantItemViewHolder(vm,binding)
            }
            // restaurant row with a real hero image
            2 -> {
                val binding = ViewSerpRealImageRestaurantItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                RestaurantsRealImageHeroViewHolder(vm,binding)
            }
            else -> throw Exception("Invalid view type")
        }
    }

    override fun onBindViewHolder(viewHolder: RestaurantViewHolder, position: Int) {
        val item = getItem(position)
        // A holder paired with an item of the wrong kind is left unbound and keeps whatever a
        // recycled view last showed.
        when (viewHolder) {
            is ClosedViewHolder -> if (item is RestaurantsListItem.ClosedHeaderItem)
                viewHolder.bind()
            is RestaurantItemViewHolder -> if (item is RestaurantsListItem.RestaurantItem)
                // The position passed here is the one at bind time, and it travels with the click
                // event.
                viewHolder.bind(item.viewItem,position)
            is RestaurantsRealImageHeroViewHolder -> if (item is RestaurantsListItem.RestaurantRealImageHeroItem)
                viewHolder.bind(item.viewItem,position)

        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RestaurantsListItem>() {
            // All closed headers count as the same item. Restaurant rows match by reference.id
            // only within the same kind, so a restaurant that switches kind is treated as one
            // removal and one insertion.
            override fun areItemsTheSame(
                old: RestaurantsListItem,
                item: RestaurantsListItem
            ) = old is RestaurantsListItem.ClosedHeaderItem && item is RestaurantsListItem.ClosedHeaderItem
                    ||
                    (old is RestaurantsListItem.RestaurantItem && item is RestaurantsListItem.RestaurantItem
                            && old.viewItem.reference.id == item.viewItem.reference.id)
                    ||
                    (old is RestaurantsListItem.RestaurantRealImageHeroItem && item is RestaurantsListItem.RestaurantRealImageHeroItem
                            && old.viewItem.reference.id == item.viewItem.reference.id)

            // Only these fields are compared. A change to any other field of a regular row, such
            // as extraInfoText, is not seen as changed content and does not cause a rebind.
            private fun areRestaurantsTheSame(old: RestaurantViewItem, item: RestaurantViewItem) =
                old.reference.id == item.reference.id
                        && old.reference.name == item.reference.name
                        && old.reference.score == item.reference.score
                        && old.isSponsoredBadgeVisible == item.isSponsoredBadgeVisible
                        && old.reference.fees == item.reference.fees
                        && old.reference.distance == item.reference.distance
                        && old.reference.minEstimatedTime == item.reference.minEstimatedTime
                        && old.reference.maxEstimatedTime == item.reference.maxEstimatedTime
            // Hero rows are compared with the whole item's equals, so what counts as a change for
            // them depends on that class.
            override fun areContentsTheSame(
                old: RestaurantsListItem,
                item: RestaurantsListItem
            ) = old is RestaurantsListItem.ClosedHeaderItem && item is RestaurantsListItem.ClosedHeaderItem
                    ||
                    (old is RestaurantsListItem.RestaurantItem
                            && item is RestaurantsListItem.RestaurantItem
                            && areRestaurantsTheSame(old.viewItem, item.viewItem))
                    ||
                    (old is RestaurantsListItem.RestaurantRealImageHeroItem
                            && item is RestaurantsListItem.RestaurantRealImageHeroItem
                            && old == item)
        }

    }
}
