/*
 * Shows marketing tiles in a carousel by repeating the list many times and mapping each position
 * back onto it. Each holder shows the score, loads the background image with Coil using the URL as
 * cache key, and reports clicks through onEvent. submitList replaces the whole list and redraws
 * all items.
 */
package ca.lorsazo.customer.features.restaurants.ui.tiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.memory.MemoryCache
import coil.request.ImageRequest
import com.lorretor.lorsazo_android.databinding.ViewMarketingTileBinding
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import io.reactivex.disposables.CompositeDisposable

class MarketingTilesAdapter(
    private val onEvent: (RestaurantAdapterEvent) -> Unit,
) : RecyclerView.Adapter<MarketingTilesAdapter.ViewHolder>() {

    private var tiles: List<MarketingTilesViewItem> = emptyList()

    // Tiles are repeated many times so the carousel can keep cycling through them
    private fun getItem(position: Int) = tiles[position % tiles.size]
    /**
     * With 3 tiles there are 3000 positions, and position 3001 maps to 3001 % 3 = 1, the second
     * tile. One tile or none is not repeated, and an empty list gives 0 items, so getItem never
     * divides by zero.
     */
    override fun getItemCount() = if (tiles.size > 1) tiles.size * 1_000 else tiles.size

    fun submitList(tiles: List<MarketingTilesViewItem>) {
        this.tiles = tiles
        // No diffing is done, so every visible tile is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            binding = ViewMarketingTileBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onEvent,
        )

    class ViewHolder(
        private val binding: ViewMarketingTileBinding,
        private val onEvent: (RestaurantAdapterEvent) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val localDisposable = CompositeDisposable()

        fun bind(tile: MarketingTilesViewItem) {
            localDisposable.clear()

            binding.scoreTextView.text = tile.score
            binding.scoreTextView.isVisible = tile.isScoreVisible
            val imageLoader = Coil.imageLoader(binding.backgroundImage.context)
            val request = ImageRequest.Builder(binding.backgroundImage.context)
                .data(tile.imageUrl)
                .target(binding.backgroundImage)
                .memoryCacheKey(tile.imageUrl?.let { MemoryCache.Key(it) })
                .diskCacheKey(tile.imageUrl)
                .build()
            imageLoader.enqueue(request)
            // A new listener is set on each bind, so a recycled holder reports the tile it shows
            // now, not one from an earlier position.
            binding.root.setOnClickListener(object : DebounceOnClickListener(300) {
                override fun doClick(view: View) {
                    onEvent(RestaurantAdapterEvent.MarketingTiles.OnItemClicked(tile))
                }
            })
            // Must come after setOnClickListener, which makes the view clickable; setting it later
            // lets non-clickable tiles stay disabled.
            binding.root.isClickable = tile.isClickable

            binding.executePendingBindings()
        }
    }
}
