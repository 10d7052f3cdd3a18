/*
 * Feeds marketing tiles into a RecyclerView carousel that appears endless. getItemCount multiplies
 * the count by 1000 when there are two or more tiles, and getItem maps any position back with a
 * modulo, so with 5 tiles position 2503 shows tile 3. Each ViewHolder owns a CompositeDisposable
 * registered with the adapter's shared one. Each bind clears that disposable and cancels the
 * previous image load, so a recycled holder stops following an older tile. The GIF loads in a
 * coroutine on the main dispatcher, and its animation then follows vm.visibleIndex.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewModel
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.uikit.extensions.setGifURL
import com.lorretor.lorsazo_android.databinding.ViewMarketingTileBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MarketingTilesAdapter(private val vm: MarketingTilesViewModel, private val localDisposable: CompositeDisposable) :
    RecyclerView.Adapter<MarketingTilesAdapter.ViewHolder>() {

    private var tiles: List<MarketingTilesViewItem> = emptyList()

    /**
     * Never reached with an empty list, since getItemCount is then 0 and the modulo has no zero
     * divisor.
     */
    private fun getItem(position: Int): MarketingTilesViewItem {
        return tiles[position % tiles.size]
    }

    // Multiple tiles are repeated so the carousel appears to loop endlessly
    override fun getItemCount(): Int {
        // For example, 3 tiles give 3000 items, while a single tile stays at 1 and is not
        // repeated.
        return if (tiles.size > 1) tiles.size * 1000 else tiles.size
    }

    fun submitList(tiles: List<MarketingTilesViewItem>) {
        this.tiles = tiles
        // The whole list is redrawn because there is no diff between the old and new tiles.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewMarketingTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, vm, localDisposable)
    }

    class ViewHolder(val binding: ViewMarketingTileBinding, val vm: MarketingTilesViewModel, val disposable: CompositeDisposable) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Clearing this per-holder set ends only this holder's subscriptions, while disposing the
         * adapter's shared set also ends it.
         */
        val localDisposable: CompositeDisposable = CompositeDisposable().also { disposable += it }

        private var loadJob: Job? = null

        fun bind(tile: MarketingTilesViewItem, position: Int) {
            localDisposable.clear()
            loadJob?.cancel()

            binding.scoreTextView.text = tile.score
            binding.scoreTextView.isVisible = tile.isScoreVisible
            binding.root.setOnClickListener {
                vm.cardClicked.accept(tile)
            }
            // The click listener stays attached either way; this flag alone decides whether taps
            // register.
            binding.root.isClickable = tile.isClickable

            binding.executePendingBindings()

            loadJob = GlobalScope.launch(Dispatchers.Main.immediate) {
                val animatable = binding.backgroundImage.setGifURL(tile.imageUrl)
                // Skips the subscription if a later bind cancelled this job while the GIF was
                // still loading.
                if (animatable != null && isActive) {
                    // Animate only while this tile is the visible one
                    localDisposable += vm.visibleIndex.subscribe {
                        // Compares against the adapter position captured at bind time, so with
                        // visibleIndex 2503 only the holder bound at 2503 animates, and null stops
                        // every tile.
                        if (it == null || it != position) {
                            animatable.stop()
                        } else {
                            animatable.start()
                        }
                    }
                }
            }
        }
    }
}
