/*
 * Feeds an endless-looking carousel of marketing tiles. The reported count repeats the real list,
 * and getItem wraps each position back onto it with a modulo. Binding fills the score,
 * clickability and background image, and sends clicks to the view model's relay.
 */
package ca.lorsazo.customer.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.view.MarketingTilesViewItem
import ca.lorsazo.customer.view.MarketingTilesViewModel

import com.lorretor.lorsazo_android.databinding.ViewMarketingTileBinding
import com.lorretor.lorsazo_android.utilities.ImageUtilities

class MarketingTilesAdapter(private val vm: MarketingTilesViewModel) : RecyclerView.Adapter<MarketingTilesAdapter.ViewHolder>() {
    private var tiles: List<MarketingTilesViewItem> = emptyList()

    // Repeat the tiles many times so the carousel appears endless
    override fun getItemCount(): Int {
        // Example: 4 tiles give 4000 rows. A single tile is not repeated, and an empty list gives
        // 0 rows.
        return if (tiles.size > 1) tiles.size * 1000 else tiles.size
    }

    /**
     * Example: position 2005 with 4 tiles maps to index 1. Rows exist only when tiles is
     * non-empty, so the modulo never divides by zero.
     */
    private fun getItem(position: Int): MarketingTilesViewItem = tiles[position % tiles.size]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ViewMarketingTileBinding.inflate(LayoutInflater.from(parent.context), parent, false), vm)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun submitList(tiles: List<MarketingTilesViewItem>) {
        this.tiles = tiles
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ViewMarketingTileBinding, val vm: MarketingTilesViewModel) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tile: MarketingTilesViewItem) {
            binding.scoreTextView.text = tile.score
            binding.scoreTextView.visibility = if (tile.isScoreVisible) View.VISIBLE else View.GONE
            // Setting a listener makes the view clickable, so isClickable is assigned afterwards
            // to let the tile's own flag decide.
            binding.root.setOnClickListener {
                vm.cardClicked.accept(tile)
            }
            binding.root.isClickable = tile.isClickable
            ImageUtilities.setImageUrl(binding.backgroundImage, tile.imageUrl)
            binding.executePendingBindings()
        }
    }
}
