/*
 * A RecyclerView list adapter for restaurant rows. submitList diffs each new list against the old
 * one with DIFF_CALLBACK. Every row holder gets the same dialog view model, so a click on any row
 * reaches it.
 */
package ca.lorsazo.customer.fragments.pickup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ca.lorsazo.customer.services.RestaurantViewItem
import ca.lorsazo.customer.view.pickup.RestaurantListDialogViewModel
import com.lorretor.lorsazo_android.databinding.ViewRestaurantItemV2Binding

class RestaurantListDialogAdapter(private val vm: RestaurantListDialogViewModel) : ListAdapter<RestaurantViewItem, RestaurantListDialogItemViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantListDialogItemViewHolder =
        RestaurantListDialogItemViewHolder(vm, ViewRestaurantItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RestaurantListDialogItemViewHolder, position: Int) {
        getItem(position).let(holder::bind)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RestaurantViewItem>() {
            // Identity means full equality here, so an item whose fields change is seen as a
            // different item: it is removed and inserted again, not updated in place.
            override fun areItemsTheSame(old: RestaurantViewItem, item: RestaurantViewItem): Boolean = areContentsTheSame(old, item)

            override fun areContentsTheSame(old: RestaurantViewItem, item: RestaurantViewItem): Boolean = old == item
        }
    }
}
