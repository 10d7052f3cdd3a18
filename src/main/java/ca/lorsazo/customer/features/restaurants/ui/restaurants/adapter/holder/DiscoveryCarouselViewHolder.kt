/*
 * Binds one horizontal carousel row of the restaurants list: a nested RecyclerView fed by a lazily
 * built DiscoveryCarouselAdapter, plus a title, an optional subtitle and a debounced view-all
 * button. The adapter and spacing decoration are attached once in init, so bind only swaps data,
 * text and listeners. On each bind the holder swaps out its scroll listener for one chosen by
 * whether the title matches the favourites carousel title in the default locale. Both listener
 * variants report drag starts through onEvent. The nested list's scroll position is saved and
 * restored through the Stateful interface by delegating to the inner layout manager.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.base.recyclerview.RecyclerViewSpaceDecorator
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.setGone
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.extras.views.StatefulRecyclerView
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselAdapter
import ca.lorsazo.customer.features.favourites.utils.isFavouriteCarouselTitle
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.uikit.R
import com.lorretor.lorsazo_android.databinding.FragmentDiscoveryCarouselBinding
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal data class DiscoveryCarouselViewHolder(
    private val resources: Resources,
    private val binding: FragmentDiscoveryCarouselBinding,
    private val onEvent: (RestaurantAdapterEvent) -> Unit,
    private val isFavourite: (RestaurantSummary) -> Boolean,
    private val favouritesFlow: StateFlow<List<RestaurantSummary>>,
    private val toggleFavourite: (RestaurantSummary) -> Flow<Boolean>
) : RestaurantListViewHolder(binding.root), StatefulRecyclerView.Stateful {

    /**
     * Fallback for when the carousel has no layout manager; it writes nothing, so
     * onSaveInstanceState never has to return null.
     */
    private val noState = object : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {}
        override fun describeContents(): Int = 0
    }

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        binding.carouselItems.layoutManager?.onRestoreInstanceState(parcelable)
    }

    /**
     * Delegating to the nested layout manager lets each carousel keep its own horizontal scroll
     * position when the outer list recycles this holder.
     */
    override fun onSaveInstanceState(): Parcelable {
        return binding.carouselItems.layoutManager?.onSaveInstanceState() ?: noState
    }

    /**
     * Shares the parent list's callbacks and favourites flow; first touched in init, so it exists
     * as soon as the holder does.
     */
    private val adapter by lazy {
        DiscoveryCarouselAdapter(
            onEvent,
            isFavourite,
            favouritesFlow,
            toggleFavourite
        )
    }

    /**
     * Remembers the listener added by the latest bind so the next bind can remove it before adding
     * a new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Runs once per holder, so the spacing decoration is not stacked again on every rebind.
     */
    init {
        binding.carouselItems.adapter = adapter

        binding.carouselItems.addItemDecoration(
            RecyclerViewSpaceDecorator(
                resources.getDimension(R.dimen.marginMedium).toInt(),
                resources.getDimension(R.dimen.marginSmall).toInt(),
                resources.getDimension(R.dimen.marginMedium).toInt(),
                0
            )
        )
    }

    fun bind(discoveryCarouselView: RestaurantsListItem.DiscoveryCarouselView) {
        // Without this removal a recycled holder would keep old listeners and send duplicate
        // scroll events, some with a stale title.
        scrollListener?.let { binding.carouselItems.removeOnScrollListener(it) }
        // Which carousel this is comes from comparing the title text for the default locale, not
        // from a flag on the item.
        val isFavouritesCarousel = isFavouriteCarouselTitle(discoveryCarouselView.title, SupportedLocale.getDefault())
        if (isFavouritesCarousel) {
            binding.carouselItems.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(
                        recyclerView,
                        newState
                    )
                    // Only the change into the dragging state fires, so one swipe gives one event,
                    // not extra ones for settling or idle.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) onEvent(
                        RestaurantAdapterEvent.Discovery.OnFavoriteCarouselScrolled
                    )
                }
            }.also { scrollListener = it })
            // Sent on every bind of the favourites carousel, so rebinding after recycling reports
            // it again.
            onEvent(RestaurantAdapterEvent.Discovery.OnFavouritesCarouselViewed)
        } else {
            binding.carouselItems.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(
                        recyclerView,
                        newState
                    )
                    // Reports the leftmost visible item index as a string; if item 3 is first on
                    // screen when the drag starts, position is "3". The cast needs the carousel to
                    // use a LinearLayoutManager.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) onEvent(
                        RestaurantAdapterEvent.Discovery.OnRestaurantsCarouselScrolled(
                            title = discoveryCarouselView.title,
                            position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                                .toString()
                        )
                    )
                }
            }.also { scrollListener = it })
        }
        val title = discoveryCarouselView.title
        binding.carouselTitle.text = title
        // The subtitle is shown only when it is neither null nor empty; otherwise the view is
        // hidden.
        if (discoveryCarouselView.subtitle.isNullOrEmpty().not()) {
            binding.carouselSubtitle.show()
            binding.carouselSubtitle.text = discoveryCarouselView.subtitle
        } else {
            binding.carouselSubtitle.hide()
        }
        // Replaced on each bind so the click uses this item's title and carousel kind; taps within
        // 300 ms are debounced.
        binding.carouselViewAll.setOnClickListener(object :
            DebounceOnClickListener(debounceTimeMillis = 300L) {
            override fun doClick(view: View) {
                if (isFavouritesCarousel) {
                    onEvent(RestaurantAdapterEvent.Discovery.OnFavoritesViewAllClicked(title))
                } else {
                    onEvent(RestaurantAdapterEvent.Discovery.OnCarouselViewAllClicked(title))
                }
            }
        })
        // When showViewAll is false the button is set to gone.
        binding.carouselViewAll.setGone(!discoveryCarouselView.showViewAll)
        adapter.submitList(discoveryCarouselView.restaurants)
        // Applies pending data-binding changes at once so the row is laid out with the new
        // content.
        binding.executePendingBindings()
    }
}
