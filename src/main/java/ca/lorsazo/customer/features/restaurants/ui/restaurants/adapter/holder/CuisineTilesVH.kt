/*
 * Shows a horizontal strip of cuisine tiles as one row of the restaurant list. The init block sets
 * up the inner RecyclerView once per holder: it gets a tiles adapter built from the view model, a
 * fixed height, a tile decoration and a snap helper. bind only pushes the item's tiles into that
 * same adapter. The strip's scroll position is saved and restored by handing it to the inner
 * layout manager.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import android.os.Parcelable

import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.LinearSnapHelper

import ca.lorsazo.customer.core_android.extensions.setLayoutHeight
import ca.lorsazo.customer.extras.views.StatefulRecyclerView
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTilesAdapter
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTilesDecorator
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTilesViewModel
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewCuisinesTilesBinding

data class CuisineTilesVH(
    val vm: CuisineTilesViewModel,
    val binding: ViewCuisinesTilesBinding
) : RestaurantListViewHolder(binding.root), StatefulRecyclerView.Stateful {

    private val tilesAdapter: CuisineTilesAdapter = CuisineTilesAdapter(vm)

    init {
        binding.recyclerView.apply {
            adapter = tilesAdapter
            setLayoutHeight(context.resources.getDimensionPixelSize(R.dimen.vct_tiles_height))
            addItemDecoration(CuisineTilesDecorator(context.resources))
            // The snap helper settles each fling on a tile. It is attached in init, not in bind,
            // so a rebind never attaches it again.
            LinearSnapHelper().attachToRecyclerView(this)
        }
    }

    fun bind(item: RestaurantsListItem.CuisineTilesView) {
        tilesAdapter.submitItems(item.tiles)
    }

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        binding.recyclerView.layoutManager?.onRestoreInstanceState(parcelable)
    }

    override fun onSaveInstanceState(): Parcelable {
        // If no layout manager is set, this returns AbsSavedState.EMPTY_STATE, so the non-null
        // return type still holds.
        return binding.recyclerView.layoutManager?.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE
    }
}
