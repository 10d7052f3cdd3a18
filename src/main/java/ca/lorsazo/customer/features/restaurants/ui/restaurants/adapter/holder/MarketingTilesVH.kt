/*
 * Hosts a looping pager of marketing tiles inside a restaurants list row. bind first clears
 * earlier subscriptions, then submits the tiles and jumps to a middle page. It then wires the page
 * callback and the view model's next-page signal, and unbind undoes both. Scroll state goes back
 * to the view model, and the current page is saved and restored through a parcelable state.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import android.os.Parcelable
import androidx.viewpager2.widget.ViewPager2
import arrow.core.Tuple2
import ca.lorsazo.customer.extras.views.StatefulRecyclerView
import ca.lorsazo.customer.features.restaurants.ui.MarketingTilesAdapter
import ca.lorsazo.customer.features.restaurants.ui.MarketingTilesViewModel
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import com.lorretor.lorsazo_android.databinding.ViewMarketingTilesPagerBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.parcelize.Parcelize

data class MarketingTilesVH(
    val vm: MarketingTilesViewModel,
    val binding: ViewMarketingTilesPagerBinding,
    val disposables: CompositeDisposable
) : RestaurantListViewHolder(binding.root), StatefulRecyclerView.Stateful {

    /**
     * Holds only this holder's subscriptions, so unbind can clear them without touching the shared
     * disposables passed in.
     */
    private val localDisposable = CompositeDisposable()
    private val adapter = MarketingTilesAdapter(vm, localDisposable)

    init {
        binding.pager.adapter = adapter
        binding.pager.offscreenPageLimit = 3
    }

    fun bind(v: RestaurantsListItem.MarketingTilesView) {
        // Clearing first keeps a recycled holder from registering the callback or subscription
        // twice.
        unbind()
        adapter.submitList(v.tiles)
        // Start in the middle of the virtual page range so the user can swipe both ways
        binding.pager.setCurrentItem(v.tiles.size * 1000 / 2, false)
        binding.pager.registerOnPageChangeCallback(onPageChangeCallback)
        localDisposable += vm.switchToNextPage.subscribe {
            binding.pager.currentItem = binding.pager.currentItem + 1
        }
        // Ties the local subscriptions to the outer container's lifetime as well.
        disposables += localDisposable
    }

    fun unbind() {
        localDisposable.clear()
        binding.pager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        // Records whether the current scroll began with a user drag, so the idle report can tell
        // swipes from moves made by switchToNextPage.
        var dragging = false

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    // Reports the settled page index with the drag flag, then resets the flag for
                    // the next scroll.
                    vm.itemSelected.accept(Tuple2(binding.pager.currentItem, dragging))
                    dragging = false
                }
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    vm.userIsDragging.accept(Unit)
                    dragging = true
                }
                else -> {
                    // Settling needs no handling
                }
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable = SavedState(currentItem = binding.pager.currentItem)

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        // Casts to the SavedState built by onSaveInstanceState and jumps there without animation.
        binding.pager.setCurrentItem((parcelable as SavedState).currentItem, false)
    }

    @Parcelize
    data class SavedState(val currentItem: Int) : Parcelable
}
