/*
 * Shows one restaurant carousel in the restaurant list: a title, an optional subtitle, a view-all
 * button and a horizontal list of restaurants fed to a carousel adapter. The adapter and its
 * spacing decoration are set up once in init. bind runs each time the holder is reused; it swaps
 * the scroll listener, refreshes the text and click handling, and submits the restaurants. The
 * carousel's title decides whether it counts as the favourites carousel, and that choice picks
 * which analytics events the scroll, view and view-all actions send. The layout manager's scroll
 * state is saved and restored through the Stateful pair.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.recyclerview.RecyclerViewSpaceDecorator
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.setGone
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.extras.views.StatefulRecyclerView
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselAdapter
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselViewModel
import ca.lorsazo.customer.features.favourites.utils.isFavouriteCarouselTitle
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.uikit.R

import com.lorretor.lorsazo_android.databinding.FragmentDiscoveryCarouselBinding

data class DiscoveryCarouselVH(
    val vm: DiscoveryCarouselViewModel,
    val favouritesVM: IFavouritesViewModel,
    val resources: Resources,
    val binding: FragmentDiscoveryCarouselBinding,
    val analytics: Analytics
) : RestaurantListViewHolder(binding.root), StatefulRecyclerView.Stateful {

    private val adapter: DiscoveryCarouselAdapter

    /**
     * Holds the listener added by the latest bind. The next bind removes it before adding its own;
     * without this, a reused holder would stack listeners and send each scroll event more than
     * once.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        adapter = DiscoveryCarouselAdapter(vm, favouritesVM, analytics).also { adapter ->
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
    }

    fun bind(discoveryCarouselView: RestaurantsListItem.DiscoveryCarouselView) {
        // The title is matched against SupportedLocale.default. The resulting flag drives the
        // scroll listener, the viewed event and the view-all click for this whole bind.
        val isFavouriteCarousel = isFavouriteCarouselTitle(
            discoveryCarouselView.title,
            SupportedLocale.default)

        scrollListener?.let { binding.carouselItems.removeOnScrollListener(it) }
        if (isFavouriteCarousel) {

            scrollListener = object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only the change into the dragging state is matched, so one event is sent per
                    // drag start, not per scrolled frame.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        analytics.trackEvent(GoogleTagManager.Engagement.FavouritesCarouselScrolled)
                    }
                }
            }

            // The viewed event is sent only while analytics reports the restaurant list as the
            // current screen. Every bind on that screen sends it again.
            if (analytics.getScreen()?.id == Screen.RESTAURANT_LIST.id) {
                analytics.trackEvent(GoogleTagManager.View.FavouriteCarouselViewed)
            }

        } else {
            scrollListener = object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        // findFirstVisibleItemPosition gives the first visible adapter position,
                        // e.g. 3, which is sent as the string "3". It gives -1 when nothing is
                        // visible.
                        val position = layoutManager.findFirstVisibleItemPosition().toString()
                        analytics.trackEvent(
                            GoogleTagManager.Engagement.RestaurantCarouselScrolled(
                                discoveryCarouselView.title,
                                position
                            )
                        )
                    }
                }
            }
        }
        scrollListener?.let { binding.carouselItems.addOnScrollListener(it) }
        // The title is captured here so the view-all click sends the title from this bind.
        val title = discoveryCarouselView.title
        binding.carouselTitle.text = title
        if (!discoveryCarouselView.subtitle.isNullOrEmpty()) {
            binding.carouselSubtitle.show()
            binding.carouselSubtitle.text = discoveryCarouselView.subtitle
        } else {
            binding.carouselSubtitle.hide()
        }

        // A new listener replaces the previous one on each bind, so a click uses this bind's title
        // and favourites flag. The tracked event depends on the flag; vm.viewAllClicked(title) is
        // called either way.
        binding.carouselViewAll.setOnClickListener(object : DebounceOnClickListener(300) {
            override fun doClick(view: View) {
                if (isFavouriteCarousel) {
                    analytics.trackEvent(GoogleTagManager.Engagement.FavouritesCarouselViewAllButtonClicked)
                } else {
                    analytics.trackEvent(GoogleTagManager.Engagement.DiscoveryCarouselViewAllButtonClicked(title))
                }
                vm.viewAllClicked(title)
            }
        })
        binding.carouselViewAll.setGone(!discoveryCarouselView.showViewAll)
        adapter.submitList(discoveryCarouselView.restaurants)
        // Applies pending data-binding changes right away, so the new values are in the views
        // before the next layout.
        binding.executePendingBindings()
    }

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        binding.carouselItems.layoutManager?.onRestoreInstanceState(parcelable)
    }

    override fun onSaveInstanceState(): Parcelable {
        // Falls back to noState when no layout manager is set.
        return binding.carouselItems.layoutManager?.onSaveInstanceState() ?: noState
    }

    // Returned when the layout manager has no state to save
    private val noState: Parcelable = object : Parcelable {
        override fun describeContents() = 0

        // Writes nothing, so this state carries no data.
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }
}
