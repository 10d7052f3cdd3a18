/*
 * Shows cuisine tiles in a RecyclerView, followed by a single view-all tile whenever there is at
 * least one cuisine. submitItems replaces the list and redraws everything. getItemViewType decides
 * the tile kind from the position, and onCreateViewHolder builds the matching holder. Each holder
 * gets the same onEvent callback and reports taps as RestaurantAdapterEvent.Cuisine events:
 * OnTileClick with the tapped item, or OnViewAllClicked. The adapter never navigates by itself.
 */
package ca.lorsazo.customer.features.cuisine.ui.tiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTileViewType.CUISINE_TILE
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTileViewType.VIEW_ALL_TILE
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import ca.lorsazo.customer.core_android.extensions.exhaustive

import com.lorretor.lorsazo_android.databinding.ViewCuisineTileBinding
import com.lorretor.lorsazo_android.databinding.ViewCuisineViewAllTileBinding

class CuisineTilesAdapter(
    private val onEvent: (RestaurantAdapterEvent) -> Unit
) : RecyclerView.Adapter<CuisineTilesAdapter.CuisineTileViewHolder>() {

    /**
     * Starts empty, so nothing is shown, not even the view-all tile, until submitItems supplies a
     * list.
     */
    private var items: List<CuisineViewPagerItem> = emptyList()

    // One extra trailing "view all" tile when there are items
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size + 1

    /**
     * Positions below items.size are cuisine tiles, and the one position after them is the
     * view-all tile. For example, with 3 items, positions 0–2 are CUISINE_TILE and position 3 is
     * VIEW_ALL_TILE. The enum ordinal is returned as the int view type.
     */
    override fun getItemViewType(position: Int) = when {
        position < items.size -> CUISINE_TILE
        else -> VIEW_ALL_TILE
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CuisineTileViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Turns the int view type back into the enum by ordinal, reversing getItemViewType.
        return when (CuisineTileViewType.entries[viewType]) {
            CUISINE_TILE -> CuisineTileViewHolder.CuisineViewHolder(
                onEvent,
                ViewCuisineTileBinding.inflate(inflater, parent, false)
            )
            VIEW_ALL_TILE -> CuisineTileViewHolder.ViewAllViewHolder(
                onEvent,
                ViewCuisineViewAllTileBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * Stores the new list and rebinds every position, so the view-all tile also appears or
     * disappears when the list switches between empty and non-empty.
     */
    fun submitItems(items: List<CuisineViewPagerItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Dispatches on the holder's class. A CuisineViewHolder is only created for positions below
     * items.size, so items[position] stays in range.
     */
    override fun onBindViewHolder(holder: CuisineTileViewHolder, position: Int) =
        when (holder) {
            is CuisineTileViewHolder.CuisineViewHolder -> holder.bind(items[position])
            is CuisineTileViewHolder.ViewAllViewHolder -> holder.bind()
        }.exhaustive

    sealed class CuisineTileViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        class CuisineViewHolder(
            private val onEvent: (RestaurantAdapterEvent) -> Unit,
            val binding: ViewCuisineTileBinding
        ) : CuisineTileViewHolder(binding.root) {
            /**
             * The click listener is attached again on each bind, so a recycled holder reports the
             * item it shows now rather than an earlier one.
             */
            fun bind(viewItem: CuisineViewPagerItem) {
                binding.viewItem = viewItem
                binding.root.setOnClickListener {
                    onEvent.invoke(
                        RestaurantAdapterEvent.Cuisine.OnTileClick(
                            cuisine = viewItem
                        )
                    )
                }

                // Applies the binding at once instead of on the next frame, so a recycled view
                // never briefly shows the previous cuisine.
                binding.executePendingBindings()
            }
        }

        class ViewAllViewHolder(
            private val onEvent: (RestaurantAdapterEvent) -> Unit,
            val binding: ViewCuisineViewAllTileBinding
        ) : CuisineTileViewHolder(binding.root) {
            /**
             * The button and the whole tile send the same OnViewAllClicked event, so a tap
             * anywhere on the tile counts.
             */
            fun bind() = with(binding) {
                button.setOnClickListener {
                    onEvent.invoke(RestaurantAdapterEvent.Cuisine.OnViewAllClicked)
                }
                root.setOnClickListener {
                    onEvent.invoke(RestaurantAdapterEvent.Cuisine.OnViewAllClicked)
                }
            }
        }
    }
}
