/*
 * Shows a row of cuisine tiles followed by one trailing "view all" tile. getItemViewType picks the
 * row kind from the position and returns its enum ordinal, which onCreateViewHolder maps back to
 * inflate the matching holder of a sealed class. Each holder forwards clicks to a relay on the
 * shared view model. submitItems replaces the whole list and rebinds every row.
 */
package ca.lorsazo.customer.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.view.CuisineTilesViewModel
import ca.lorsazo.customer.view.CuisineViewPagerItem

import com.lorretor.lorsazo_android.databinding.ViewCuisineTileBinding
import com.lorretor.lorsazo_android.databinding.ViewCuisineViewAllTileBinding

class CuisineTilesAdapter(val vm: CuisineTilesViewModel) : RecyclerView.Adapter<CuisineTilesAdapter.CuisineTileViewHolder>() {
    private var items: List<CuisineViewPagerItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CuisineTileViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is always an ordinal produced by getItemViewType, so indexing values() maps it
        // back to the same enum entry.
        val type = CuisineTileViewType.values()[viewType]
        return when (type) {
            CuisineTileViewType.CUISINE_TILE -> CuisineTileViewHolder.CuisineViewHolder(vm, ViewCuisineTileBinding.inflate(inflater, parent, false))
            CuisineTileViewType.VIEW_ALL_TILE -> CuisineTileViewHolder.ViewAllViewHolder(vm, ViewCuisineViewAllTileBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: CuisineTileViewHolder, position: Int) {
        // Only the row at index items.size gets a view-all holder, so items[position] is read only
        // for positions inside the list.
        when (holder) {
            is CuisineTileViewHolder.CuisineViewHolder -> holder.bind(items[position])
            is CuisineTileViewHolder.ViewAllViewHolder -> holder.bind()
        }.exhaustive
    }

    // One extra trailing "view all" tile when there are any cuisines
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 cuisines, positions 0–2 are cuisine tiles and position 3 (the fourth and
        // last row) is the view-all tile.
        val viewType = if (position < items.size) CuisineTileViewType.CUISINE_TILE else CuisineTileViewType.VIEW_ALL_TILE
        return viewType.ordinal
    }

    fun submitItems(items: List<CuisineViewPagerItem>) {
        // Every row is refreshed, including the trailing tile, whose presence depends on whether
        // the list is empty.
        this.items = items
        notifyDataSetChanged()
    }

    sealed class CuisineTileViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        class CuisineViewHolder(val vm: CuisineTilesViewModel, val binding: ViewCuisineTileBinding) : CuisineTileViewHolder(binding.root) {
            fun bind(viewItem: CuisineViewPagerItem) {
                binding.viewItem = viewItem
                // The listener is replaced on each bind, so a recycled holder reports the cuisine
                // it currently shows.
                binding.root.setOnClickListener {
                    vm.cuisineClicked.accept(viewItem)
                }
                // Applies the new viewItem immediately rather than on the next frame, so a
                // recycled tile does not briefly show its previous cuisine.
                binding.executePendingBindings()
            }
        }

        class ViewAllViewHolder(val vm: CuisineTilesViewModel, val binding: ViewCuisineViewAllTileBinding) : CuisineTileViewHolder(binding.root) {
            fun bind() {
                binding.root.setOnClickListener {
                    // The tile carries no data, so only Unit is emitted.
                    vm.viewAllClicked.accept(Unit)
                }
            }
        }
    }
}
