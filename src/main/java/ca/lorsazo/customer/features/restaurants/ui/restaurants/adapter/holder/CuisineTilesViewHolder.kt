/*
 * Shows cuisine tiles as a fixed-height horizontal list inside the restaurants list, snapping to a
 * tile when scrolling stops. onEvent goes straight into the tiles adapter, so tile events reach
 * the same callback as the rest of the list. All view setup happens once in init, and bind only
 * submits new tiles. Unlike the categories holder, it saves and restores its scroll position
 * through the layout manager.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import android.os.Parcelable
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.LinearSnapHelper
import ca.lorsazo.customer.core_android.extensions.setLayoutHeight
import ca.lorsazo.customer.extras.views.StatefulRecyclerView
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTilesAdapter
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTilesDecorator
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewCuisinesTilesBinding

data class CuisineTilesViewHolder(
    private val onEvent: (RestaurantAdapterEvent) -> Unit,
    val binding: ViewCuisinesTilesBinding,
) : RestaurantListViewHolder(binding.root), StatefulRecyclerView.Stateful {

    private val tilesAdapter = CuisineTilesAdapter(onEvent)

    init {
        binding.recyclerView.apply {
            setAdapter(tilesAdapter)
            // The row height comes from the vct_tiles_height dimension and does not change with
            // the tiles bound to it.
            setLayoutHeight(context.resources.getDimensionPixelSize(R.dimen.vct_tiles_height))
            addItemDecoration(CuisineTilesDecorator(context.resources))
            LinearSnapHelper().attachToRecyclerView(this)
        }
    }

    fun bind(item: RestaurantsListItem.CuisineTilesView) {
        tilesAdapter.submitItems(item.tiles)
    }

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        binding.recyclerView.layoutManager?.onRestoreInstanceState(parcelable)
    }

    /**
     * Falls back to EMPTY_STATE when no layout manager is set, so a non-null Parcelable is always
     * returned.
     */
    override fun onSaveInstanceState(): Parcelable =
        binding.recyclerView.layoutManager?.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE
}
