/*
 * Turns a mixed list of restaurant-screen items (tiles, titles, carousels, hazard messages,
 * restaurant rows) into RecyclerView rows. getItemViewType maps an item's subtype to a ViewTypes
 * ordinal, and onCreateViewHolder turns that ordinal back into an enum value to build the matching
 * holder, handing it the shared event callback, streams and favourite functions. onBindViewHolder
 * then casts the item at that position to the subtype the holder expects. submitList records where
 * the first restaurant row sits before passing the list on, so restaurant rows are bound with
 * positions counted from the first restaurant. Holders that take streams are unbound on recycle,
 * and DIFF_CALLBACK decides item identity for list updates.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.DiffUtil

import ca.lorsazo.customer.extras.views.StatefulRecyclerView
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.CategoriesTilesViewHolder
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.CuisineTilesViewHolder
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.DiscoveryCarouselViewHolder
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.EmptyViewViewHolder
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.HazardMessageViewHolder
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.MarketingTilesViewHolder
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.RestaurantListViewHolder
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.RestaurantsContourViewHolder
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.RestaurantsRealImageHeroViewHolder
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.RestaurantsViewHolder
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.SectionHandlerViewHolder
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.SectionTitleViewHolder
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.uikit.components.RestaurantSummaryRow
import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryRowBinding

import com.lorretor.lorsazo_android.databinding.FragmentDiscoveryCarouselBinding
import com.lorretor.lorsazo_android.databinding.ViewCategoriesTilesBinding
import com.lorretor.lorsazo_android.databinding.ViewCuisinesTilesBinding
import com.lorretor.lorsazo_android.databinding.ViewHazardMessageBinding
import com.lorretor.lorsazo_android.databinding.ViewMarketingTilesPagerBinding
import com.lorretor.lorsazo_android.databinding.ViewSectionHandlerBinding
import com.lorretor.lorsazo_android.databinding.ViewSectionTitleBinding
import com.lorretor.lorsazo_android.databinding.ViewSerpRealImageRestaurantItemBinding

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemV2
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

/**
 * Holds the callbacks and streams that all created holders share; the same disposables container
 * goes to the marketing tiles, summary row and carousel-related holders, so subscriptions made by
 * different rows end up in one place.
 */
data class RestaurantListAdapter(
    private val visibleIndex: Observable<Int>,
    private val disposables: CompositeDisposable,
    private val switchToNextPage: Observable<Unit>,
    private val onEvent: (RestaurantAdapterEvent) -> Unit,
    private val isFavourite: (RestaurantSummary) -> Boolean,
    private val favouritesFlow: StateFlow<List<RestaurantSummary>>,
    private val toggleFavourite: (RestaurantSummary) -> Flow<Boolean>,
    private val finishFormattingItem: (RestaurantViewItemV2) -> Observable<RestaurantViewItemV2>,
) :
    StatefulRecyclerView.ListAdapter<RestaurantsListItem, RestaurantListViewHolder>(DIFF_CALLBACK) {

    /**
     * Only the ordinal of each entry is used as the RecyclerView view type, and onCreateViewHolder
     * indexes values() with it. Adding a new item kind means adding an entry here plus a branch in
     * getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    enum class ViewTypes {
        EMPTY,
        CUISINES_TILES,
        MARKETING_TILES,
        HANDLER,
        TITLE,
        RESTAURANT,
        RESTAURANT_REAL_IMAGE_HERO,
        RESTAURANT_SUMMARY_V2,
        HAZARD_MESSAGE,
        DISCOVERY_CAROUSEL,
        CATEGORIES_CAROUSEL,
    }

    /**
     * Subtracted from the adapter position of restaurant rows at bind time; stays 0 until a list
     * containing a restaurant row is submitted.
     */
    private var restaurantPositionOffset: Int = 0

    // Index of the first restaurant item, so restaurant positions start at 0
    private fun setRestaurantOffset(newList: List<RestaurantsListItem>?) {
        // Example: [SectionTitleView, CuisineTilesView, RestaurantView, RestaurantView] gives 2,
        // so adapter positions 2 and 3 bind as restaurant positions 0 and 1. A null list yields
        // null and falls back to -1.
        val index =
            newList?.indexOfFirst {
                // RestaurantView, RestaurantHeroView and RestaurantSummaryViewV2 set the offset.
                it is RestaurantsListItem.RestaurantView ||
                    it is RestaurantsListItem.RestaurantHeroView ||
                    it is RestaurantsListItem.RestaurantSummaryViewV2
            } ?: -1
        // With no restaurant row, indexOfFirst returns -1, which is clamped to 0 so positions are
        // left unshifted.
        restaurantPositionOffset = if (index == -1) 0 else index
    }

    /**
     * The when is used as a return value, so every RestaurantsListItem subtype must have a branch
     * here for the code to compile.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is RestaurantsListItem.EmptyView -> ViewTypes.EMPTY.ordinal
            is RestaurantsListItem.HandlerView -> ViewTypes.HANDLER.ordinal
            is RestaurantsListItem.CuisineTilesView -> ViewTypes.CUISINES_TILES.ordinal
            is RestaurantsListItem.MarketingTilesView -> ViewTypes.MARKETING_TILES.ordinal
            is RestaurantsListItem.SectionTitleView -> ViewTypes.TITLE.ordinal
            is RestaurantsListItem.HazardMessageView -> ViewTypes.HAZARD_MESSAGE.ordinal
            is RestaurantsListItem.RestaurantView -> ViewTypes.RESTAURANT.ordinal
            is RestaurantsListItem.RestaurantHeroView -> ViewTypes.RESTAURANT_REAL_IMAGE_HERO.ordinal
            is RestaurantsListItem.RestaurantSummaryViewV2 -> ViewTypes.RESTAURANT_SUMMARY_V2.ordinal
            is RestaurantsListItem.DiscoveryCarouselView -> ViewTypes.DISCOVERY_CAROUSEL.ordinal
            is RestaurantsListItem.CategoriesTilesView -> ViewTypes.CATEGORIES_CAROUSEL.ordinal
        }
    }

    /**
     * The holder class chosen here is what onBindViewHolder later switches on, so the two methods
     * must agree on which item subtype each holder receives.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RestaurantListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only ordinals produced by getItemViewType arrive here; any other int would fail the
        // array index.
        return when (ViewTypes.values()[viewType]) {
            // The empty state uses a bare View built in code, full parent width and wrap-content
            // height, rather than an inflated layout.
            ViewTypes.EMPTY ->
                EmptyViewViewHolder(
                    onEvent,
                    View(parent.context).apply {
                        layoutParams =
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                    },
                )
            ViewTypes.HAZARD_MESSAGE ->
                HazardMessageViewHolder(
                    binding = ViewHazardMessageBinding.inflate(inflater, parent, false),
                )
            ViewTypes.HANDLER ->
                SectionHandlerViewHolder(ViewSectionHandlerBinding.inflate(inflater, parent, false))
            // This holder takes the page-switch and visible-index streams plus the shared
            // disposables, which is why onViewRecycled unbinds it.
            ViewTypes.MARKETING_TILES ->
                MarketingTilesViewHolder(
                    onEvent,
                    switchToNextPage,
                    binding = ViewMarketingTilesPagerBinding.inflate(inflater, parent, false),
                    visibleIndex,
                    disposables,
                )
            ViewTypes.CUISINES_TILES ->
                CuisineTilesViewHolder(
                    onEvent = onEvent,
                    binding = ViewCuisinesTilesBinding.inflate(inflater, parent, false),
                )
            ViewTypes.TITLE ->
                SectionTitleViewHolder(
                    onEvent = onEvent,
                    binding = ViewSectionTitleBinding.inflate(inflater, parent, false),
                )
            ViewTypes.RESTAURANT ->
                RestaurantsViewHolder(
                    onEvent,
                    binding = ViewSearchRestaurantSummaryRowBinding.inflate(inflater, parent, false),
                )
            ViewTypes.RESTAURANT_REAL_IMAGE_HERO ->
                RestaurantsRealImageHeroViewHolder(
                    onEvent,
                    ViewSerpRealImageRestaurantItemBinding.inflate(inflater, parent, false),
                )
            // The summary row view is constructed in code instead of inflated, and the holder gets
            // the favourite check, favourites state, toggle function and the formatting function
            // for finishing each item; it also takes disposables and is unbound on recycle.
            ViewTypes.RESTAURANT_SUMMARY_V2 ->
                RestaurantsContourViewHolder(
                    RestaurantSummaryRow(parent.context),
                    disposables,
                    onEvent,
                    isFavourite,
                    favouritesFlow,
                    toggleFavourite,
                    finishFormattingItem,
                )
            // Needs the parent's resources in addition to the binding, and shares the favourite
            // functions and state with the summary row holder.
            ViewTypes.DISCOVERY_CAROUSEL ->
                DiscoveryCarouselViewHolder(
                    resources = parent.resources,
                    binding =
                        FragmentDiscoveryCarouselBinding.inflate(
                            inflater,
                            parent,
                            false,
                        ),
                    onEvent,
                    isFavourite,
                    favouritesFlow,
                    toggleFavourite,
                )
            ViewTypes.CATEGORIES_CAROUSEL ->
                CategoriesTilesViewHolder(
                    onEvent,
                    binding = ViewCategoriesTilesBinding.inflate(inflater, parent, false),
                )
        }
    }

    /**
     * Overridden only to refresh the restaurant offset from the incoming list.
     */
    override fun submitList(newList: List<RestaurantsListItem>?) {
        // Runs before the list is handed to the base adapter so that bindings triggered by the
        // update use the new list's offset.
        setRestaurantOffset(newList)
        super.submitList(newList)
    }

    override fun onBindViewHolder(
        holder: RestaurantListViewHolder,
        position: Int,
    ) {
        // Each cast relies on getItemViewType having picked this holder for the item's subtype at
        // this position; a mismatch would throw ClassCastException. The three restaurant holders
        // also get the position minus restaurantPositionOffset, while other holders get only the
        // item.
        when (holder) {
            is EmptyViewViewHolder -> holder.bind(getItem(position) as RestaurantsListItem.EmptyView)
            is SectionHandlerViewHolder -> {
                /* Do nothing */
            }
            is HazardMessageViewHolder -> holder.bind(getItem(position) as RestaurantsListItem.HazardMessageView)
            is CategoriesTilesViewHolder -> holder.bind(getItem(position) as RestaurantsListItem.CategoriesTilesView)
            is CuisineTilesViewHolder -> holder.bind(getItem(position) as RestaurantsListItem.CuisineTilesView)
            is MarketingTilesViewHolder -> holder.bind(getItem(position) as RestaurantsListItem.MarketingTilesView)
            is SectionTitleViewHolder -> holder.bind(getItem(position) as RestaurantsListItem.SectionTitleView)
            is RestaurantsViewHolder ->
                holder.bind(
                    getItem(position) as RestaurantsListItem.RestaurantView,
                    position - restaurantPositionOffset,
                )
            is RestaurantsRealImageHeroViewHolder ->
                holder.bind(
                    getItem(position) as RestaurantsListItem.RestaurantHeroView,
                    position - restaurantPositionOffset,
                )
            is RestaurantsContourViewHolder ->
                holder.bind(
                    getItem(position) as RestaurantsListItem.RestaurantSummaryViewV2,
                    position - restaurantPositionOffset,
                )
            is DiscoveryCarouselViewHolder -> holder.bind(getItem(position) as RestaurantsListItem.DiscoveryCarouselView)
        }.exhaustive
        // The base adapter's bind runs after the subtype-specific bind.
        super.onBindViewHolder(holder, position)
    }

    /**
     * Only the two holders that take the shared disposables and streams are unbound when their
     * view leaves the screen; the others hold nothing that needs releasing.
     */
    override fun onViewRecycled(holder: RestaurantListViewHolder) {
        when (holder) {
            is MarketingTilesViewHolder -> holder.unbind()
            is RestaurantsContourViewHolder -> holder.unbind()
            else -> {}
        }
        super.onViewRecycled(holder)
    }

    companion object {
        /**
         * Shared by every adapter instance through the companion object and passed to the base
         * ListAdapter in the constructor.
         */
        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<RestaurantsListItem>() {
                // Relies on the items' equals, so any field difference between old and new counts
                // as changed content and rebinds the row.
                override fun areContentsTheSame(
                    old: RestaurantsListItem,
                    new: RestaurantsListItem,
                ) = old == new

                // Section-like items are one per kind, so any two of the same subtype count as the
                // same item and are updated in place rather than removed and reinserted. Items of
                // different subtypes never match, even when they hold the same restaurant.
                override fun areItemsTheSame(
                    old: RestaurantsListItem,
                    new: RestaurantsListItem,
                ) =
                    when {
                        (old is RestaurantsListItem.EmptyView) && (new is RestaurantsListItem.EmptyView) -> true
                        (old is RestaurantsListItem.HandlerView) && (new is RestaurantsListItem.HandlerView) -> true
                        (old is RestaurantsListItem.HazardMessageView) && (new is RestaurantsListItem.HazardMessageView) -> true
                        (old is RestaurantsListItem.MarketingTilesView) && (new is RestaurantsListItem.MarketingTilesView) -> true
                        (old is RestaurantsListItem.CategoriesTilesView) && (new is RestaurantsListItem.CategoriesTilesView) -> true
                        (old is RestaurantsListItem.CuisineTilesView) && (new is RestaurantsListItem.CuisineTilesView) -> true
                        (old is RestaurantsListItem.SectionTitleView) && (new is RestaurantsListItem.SectionTitleView) -> true
                        (old is RestaurantsListItem.DiscoveryCarouselView) && (new is RestaurantsListItem.DiscoveryCarouselView) -> true
                        // Restaurant rows keep their identity through reference.id, so a reordered
                        // list moves existing rows instead of recreating them; a RestaurantView
                        // and a RestaurantHeroView with the same id still fall through to false.
                        old is RestaurantsListItem.RestaurantView && new is RestaurantsListItem.RestaurantView -> old.viewItem.reference.id == new.viewItem.reference.id
                        old is RestaurantsListItem.RestaurantHeroView && new is RestaurantsListItem.RestaurantHeroView -> old.viewItem.reference.id == new.viewItem.reference.id
                        old is RestaurantsListItem.RestaurantSummaryViewV2 && new is RestaurantsListItem.RestaurantSummaryViewV2 -> old.viewItem.reference.id == new.viewItem.reference.id
                        else -> false
                    }
            }
    }
}
