/*
 * Shows the restaurant tiles of a discovery carousel in a RecyclerView list adapter and reports
 * taps through the onEvent callback. The adapter hands its four callbacks unchanged to each view
 * holder it creates. In bind, the holder wires the card click and the heart toggle, and starts a
 * collector on favouritesFlow that keeps the heart icon current. Coroutine jobs started in bind
 * stay in the holder until the next bind, or until onViewRecycled calls unbind, which cancels
 * them. For list diffing, an item's identity is its restaurant reference id.
 */
package ca.lorsazo.customer.features.discovery.ui.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ca.lorsazo.customer.analytics.events.FavouriteClickLocation
import ca.lorsazo.customer.features.favourites.utils.getFavouriteIconRes
import ca.lorsazo.customer.features.favourites.utils.isFavouriteCarouselTitle
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.adapters.viewholder.CoroutinesViewHolder
import ca.lorsazo.customer.uikit.extensions.setRichText
import com.lorretor.lorsazo_android.databinding.ViewFavouriteTileBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The current favourite state comes from isFavourite and favouritesFlow, while toggleFavourite
 * returns a flow of the new state that a heart tap collects to redraw the icon.
 */
internal class DiscoveryCarouselAdapter(
    private val onEvent: (RestaurantAdapterEvent) -> Unit,
    private val isFavourite: (restaurantSummary: RestaurantSummary) -> Boolean,
    private val favouritesFlow: StateFlow<List<RestaurantSummary>>,
    private val toggleFavourite: (restaurantSummary: RestaurantSummary) -> Flow<Boolean>,
) :
    ListAdapter<DiscoveryCarouselListItem, DiscoveryCarouselAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Sealed so the when expressions in onBindViewHolder and onViewRecycled cover every holder
     * kind; RestaurantViewHolder is the only one.
     */
    sealed class ViewHolder(override val view: View) : CoroutinesViewHolder(view) {

        class RestaurantViewHolder(
            private val binding: ViewFavouriteTileBinding,
            private val onEvent: (RestaurantAdapterEvent) -> Unit,
            private val isFavourite: (restaurantSummary: RestaurantSummary) -> Boolean,
            private val favouritesFlow: StateFlow<List<RestaurantSummary>>,
            private val toggleFavourite: (restaurantSummary: RestaurantSummary) -> Flow<Boolean>,
        ) : ViewHolder(binding.root) {

            /**
             * Holds the flow returned by the most recent toggle; each heart tap replaces it.
             */
            private var isFavouriteFlow: Flow<Boolean>? = null
            /**
             * Collects the toggle flow; it is cancelled before a new tap starts another collector,
             * so an older toggle stops drawing once a newer one begins.
             */
            private var updateIconOnClickJob: Job? = null
            private var updateIconOnFavouritesUpdateJob: Job? = null

            /**
             * Position is captured by both listeners as it was at bind time and is sent as a
             * string in the click events.
             */
            fun bind(item: DiscoveryCarouselListItem.RestaurantView, position: Int) {
                // Worked out once per bind with the default locale; it decides which carousel
                // event and which click location the taps report.
                val isFavouriteCarouselTitle = isFavouriteCarouselTitle(item.carouselTitle, SupportedLocale.default)
                // Both listeners are built with a 300 ms debounce argument.
                binding.cardView.setOnClickListener(object : DebounceOnClickListener(300L) {
                    override fun doClick(v: View) {
                        // A tile in the favourites carousel reports its restaurant id, and a tile
                        // in any other carousel reports the carousel title.
                        if (isFavouriteCarouselTitle) {
                            onEvent(
                                RestaurantAdapterEvent.Discovery.OnFavouritesCarouselItemClicked(
                                    item.restaurant.reference.id,
                                    position.toString()
                                )
                            )
                        } else {
                            onEvent(
                                RestaurantAdapterEvent.Discovery.OnRestaurantCarouselItemClicked(
                                    item.carouselTitle,
                                    position.toString()
                                )
                            )
                        }

                        // Sent after the carousel-specific event on every accepted tap, and
                        // carries the full restaurant and the carousel title.
                        onEvent(
                            RestaurantAdapterEvent.Discovery.OnRestaurantTileClick(
                                item.restaurant,
                                item.carouselTitle
                            )
                        )
                    }
                })

                // Sets the data-binding variable; the executePendingBindings call at the end of
                // bind applies it at once rather than on the next frame.
                binding.viewItem = item.restaurant
                binding.timeEstimatesAndDeliveryFee.text = item.restaurant.timeEstimateAndDeliveryFeeInfo
                binding.freeDeliveryInfo.setRichText(item.restaurant.freeDeliveryInfoText)

                val restaurantReference = item.restaurant.reference
                // Draws the icon from the current state right away, before any flow emits.
                binding.icFav.setImageResource(getFavouriteIconRes(isFavourite(restaurantReference)))
                binding.icFav.setOnClickListener(object : DebounceOnClickListener(300) {
                    override fun doClick(v: View) {
                        updateIconOnClickJob?.cancel()
                        updateIconOnClickJob = null

                        // The requested state is the inverse of the current one. For example, a
                        // restaurant that is a favourite now gives false, which is reported as an
                        // unfavourite click.
                        val shouldBeFav = !isFavourite(restaurantReference)

                        if (isFavouriteCarouselTitle) {
                            onEvent(
                                RestaurantAdapterEvent.Discovery.OnFavoriteButtonClicked(
                                    shouldBeFav,
                                    FavouriteClickLocation.FAVOURITES_CAROUSEL
                                )
                            )
                        } else {
                            onEvent(
                                RestaurantAdapterEvent.Discovery.OnFavoriteButtonClicked(
                                    shouldBeFav,
                                    FavouriteClickLocation.SERP_CAROUSEL
                                )
                            )
                        }

                        // Schedule job
                        isFavouriteFlow = toggleFavourite(restaurantReference)
                        // Each emitted Boolean redraws the icon, so the icon follows what the
                        // toggle flow reports rather than shouldBeFav.
                        updateIconOnClickJob = launch {
                            isFavouriteFlow?.collect {
                                binding.icFav.setImageResource(getFavouriteIconRes(it))
                            }
                        }
                    }
                })

                // Redraws the icon whenever the favourites list emits, including a change made
                // from another screen. It asks isFavourite again rather than searching the emitted
                // list. A rebind cancels the previous job, and unbind cancels it when the view is
                // recycled.
                updateIconOnFavouritesUpdateJob?.cancel()
                updateIconOnFavouritesUpdateJob = launch {
                    favouritesFlow.collect {
                        binding.icFav.setImageResource(getFavouriteIconRes(isFavourite(restaurantReference)))
                    }
                }

                binding.executePendingBindings()
            }

            /**
             * Called from onViewRecycled. It stops both collectors so a recycled view no longer
             * redraws its icon for the restaurant it showed before.
             */
            fun unbind() {
                updateIconOnClickJob?.cancel()
                updateIconOnClickJob = null
                updateIconOnFavouritesUpdateJob?.cancel()
                updateIconOnFavouritesUpdateJob = null
            }
        }
    }

    /**
     * The view type is the enum ordinal, and onCreateViewHolder maps it back through entries, so
     * both sides depend on the same enum order.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // The when has one branch per enum value; RESTAURANT_TILE is the only value handled.
        return when (DiscoveryCarouselItemViewType.entries[viewType]) {
            DiscoveryCarouselItemViewType.RESTAURANT_TILE -> ViewHolder.RestaurantViewHolder(
                binding = ViewFavouriteTileBinding.inflate(layoutInflater, parent, false),
                onEvent = onEvent,
                isFavourite = isFavourite,
                favouritesFlow = favouritesFlow,
                toggleFavourite = toggleFavourite,
            )
        }
    }

    /**
     * The cast relies on the item at this position being of the type whose view type created this
     * holder.
     */
    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        when (vh) {
            is ViewHolder.RestaurantViewHolder -> vh.bind(
                getItem(position) as DiscoveryCarouselListItem.RestaurantView,
                position
            )
        }.exhaustive
    }

    /**
     * unbind runs before the base call, so the jobs stop as soon as the view is handed back for
     * reuse.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        when (holder) {
            is ViewHolder.RestaurantViewHolder -> holder.unbind()
        }
        super.onViewRecycled(holder)
    }

    companion object {

        val DIFF_CALLBACK: DiffUtil.ItemCallback<DiscoveryCarouselListItem> =
            object : DiffUtil.ItemCallback<DiscoveryCarouselListItem>() {
                // Two items count as the same only when both are restaurant tiles with equal
                // reference ids; any other pair counts as different.
                override fun areItemsTheSame(old: DiscoveryCarouselListItem, item: DiscoveryCarouselListItem): Boolean =
                    old is DiscoveryCarouselListItem.RestaurantView &&
                            item is DiscoveryCarouselListItem.RestaurantView
                            && old.restaurant.reference.id == item.restaurant.reference.id

                // Compares the items with equals. When this is false for the same restaurant, that
                // tile is rebound and its jobs restart.
                override fun areContentsTheSame(old: DiscoveryCarouselListItem, item: DiscoveryCarouselListItem): Boolean =
                    old == item
            }
    }
}
