/*
 * Shows a ViewPager2 of marketing tiles as one row of the restaurant list. It reports settled
 * pages and drags through onEvent and moves forward one page on each switchToNextPage emission.
 * bind must be called to show tiles, and it calls unbind first so a rebind never stacks a second
 * page callback or subscription. The subscription sits in localDisposable, which is also added to
 * the shared disposables so their owner can end it. The current page is saved and restored through
 * SavedState.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import android.os.Parcelable
import androidx.viewpager2.widget.ViewPager2
import ca.lorsazo.customer.extras.views.StatefulRecyclerView
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesAdapter
import com.lorretor.lorsazo_android.databinding.ViewMarketingTilesPagerBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.parcelize.Parcelize

data class MarketingTilesViewHolder(
    private val onEvent: (RestaurantAdapterEvent) -> Unit,
    private val switchToNextPage: Observable<Unit>,
    val binding: ViewMarketingTilesPagerBinding,
    private val visibleIndex: Observable<Int>,
    val disposables: CompositeDisposable
) : RestaurantListViewHolder(binding.root), StatefulRecyclerView.Stateful {

    @Parcelize
    data class SavedState(val currentItem: Int) : Parcelable

    override fun onSaveInstanceState(): Parcelable =
        SavedState(binding.pager.currentItem)

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        // Any Parcelable other than SavedState throws ClassCastException here.
        parcelable as SavedState
        binding.pager.setCurrentItem(parcelable.currentItem, false)
    }

    private val localDisposable = CompositeDisposable()
    private val adapter by lazy { MarketingTilesAdapter(onEvent) }

    init {
        binding.pager.adapter = adapter
        binding.pager.offscreenPageLimit = 3
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // True from a drag start until the next idle state, so OnItemSelected can tell user swipes
        // from other page changes such as switchToNextPage.
        var dragging = false
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    onEvent(RestaurantAdapterEvent.MarketingTiles.OnItemSelected(binding.pager.currentItem, dragging))
                    dragging = false
                }
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    onEvent(RestaurantAdapterEvent.MarketingTiles.OnItemDragged)
                    dragging = true
                }
            }
        }
    }

    fun bind(v: RestaurantsListItem.MarketingTilesView) {
        unbind()

        // With four tiles, for example, the next line starts the pager at 4 * 1000 / 2 = 2000.
        adapter.submitList(v.tiles)
        // Start in the middle so the pager can be scrolled in both directions.
        binding.pager.setCurrentItem(v.tiles.size * 1000 / 2, false)
        binding.pager.registerOnPageChangeCallback(onPageChangeCallback)
        localDisposable += switchToNextPage.subscribe {
            binding.pager.currentItem++
        }
        disposables += localDisposable
    }

    fun unbind() {
        // Unlike dispose, clear leaves localDisposable usable for the next bind.
        localDisposable.clear()
        binding.pager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }
}
