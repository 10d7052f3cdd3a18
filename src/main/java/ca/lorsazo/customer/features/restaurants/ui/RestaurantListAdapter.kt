/*
 * Renders the restaurant list screen as one RecyclerView whose rows are the subtypes of
 * RestaurantsListItem: spacers, a handle, section titles, hazard messages, tile and carousel rows,
 * and three styles of restaurant row. Each submitted list first sets the index of its first
 * restaurant row and then goes to the base ListAdapter, which diffs it with DIFF_CALLBACK.
 * getItemViewType maps each item to a ViewTypes ordinal, and onCreateViewHolder maps that ordinal
 * back to a nested holder, handing it the view models and Analytics it needs. Row clicks and
 * scrolls are passed on to view-model relays and analytics events. Holders that own Rx
 * subscriptions or coroutine jobs join them to the shared CompositeDisposable and are unbound in
 * onViewRecycled, and the rows with inner scrollers implement StatefulRecyclerView.Stateful so
 * their position can be saved and restored.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewModel
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModel
import android.content.res.Resources
import android.graphics.Outline
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import arrow.core.Tuple2

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.recyclerview.RecyclerViewSpaceDecorator
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.layoutHeight
import ca.lorsazo.customer.core_android.extensions.setGone
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.extras.views.StatefulRecyclerView
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTilesAdapter
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTilesDecorator
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTilesViewModel
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselAdapter
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselViewModel
import ca.lorsazo.customer.features.favourites.utils.isFavouriteCarouselTitle
import ca.lorsazo.customer.features.restaurants.data.toSearchRestaurantSummaryViewState
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.RestaurantListViewHolder.CategoriesTilesViewHolder
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.RestaurantListViewHolder.CuisineTilesVH
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.RestaurantListViewHolder.DiscoveryCarouselVH
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.RestaurantListViewHolder.EmptyViewVH
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.RestaurantListViewHolder.HazardMessageVH
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.RestaurantListViewHolder.MarketingTilesVH
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.RestaurantListViewHolder.RestaurantsContourVH
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.RestaurantListViewHolder.RestaurantsRealImageHeroVH
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.RestaurantListViewHolder.RestaurantsVH
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.RestaurantListViewHolder.SectionHandlerVH
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.RestaurantListViewHolder.SectionTitleVH
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.ViewTypes.CATEGORIES_CAROUSEL
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.ViewTypes.CUISINES_TILES
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.ViewTypes.DISCOVERY_CAROUSEL
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.ViewTypes.EMPTY
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.ViewTypes.HANDLER
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.ViewTypes.HAZARD_MESSAGE
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.ViewTypes.MARKETING_TILES
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.ViewTypes.RESTAURANT
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.ViewTypes.RESTAURANT_REAL_IMAGE_HERO
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.ViewTypes.RESTAURANT_SUMMARY_V2
import ca.lorsazo.customer.features.restaurants.ui.RestaurantListAdapter.ViewTypes.TITLE
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem.CategoriesTilesView
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem.CuisineTilesView
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem.DiscoveryCarouselView
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem.EmptyView
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem.HandlerView
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem.HazardMessageView
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem.MarketingTilesView
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem.RestaurantHeroView
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem.RestaurantSummaryViewV2
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem.RestaurantView
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem.SectionTitleView
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesCarouselAdapter
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesTilesDecorator
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesViewItem
import ca.lorsazo.customer.features.restaurants.ui.categories.ICategoriesViewModel
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.uikit.components.RestaurantSummaryRow
import ca.lorsazo.customer.uikit.components.RestaurantSummaryViewState
import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryRowBinding
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.getDrawableFromAttr
import ca.lorsazo.customer.uikit.extensions.setRichText

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentDiscoveryCarouselBinding
import com.lorretor.lorsazo_android.databinding.ViewCategoriesTilesBinding
import com.lorretor.lorsazo_android.databinding.ViewCuisinesTilesBinding
import com.lorretor.lorsazo_android.databinding.ViewHazardMessageBinding
import com.lorretor.lorsazo_android.databinding.ViewMarketingTilesPagerBinding
import com.lorretor.lorsazo_android.databinding.ViewSectionHandlerBinding
import com.lorretor.lorsazo_android.databinding.ViewSectionTitleBinding
import com.lorretor.lorsazo_android.databinding.ViewSerpRealImageRestaurantItemBinding

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.rxkotlin.plusAssign

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ca.lorsazo.customer.analytics.events.FavouriteClickLocation
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import kotlinx.coroutines.flow.FlowCollector

/**
 * The view models are shared by every holder this adapter creates. The CompositeDisposable is the
 * outer container that MarketingTilesVH and RestaurantsContourVH add their own per-holder
 * composites to, so disposing it also ends their subscriptions.
 */
internal data class RestaurantListAdapter(
    private val vm: RestaurantsViewModel,
    private val favouritesVM: IFavouritesViewModel,
    private val cuisinesVM: CuisineTilesViewModel,
    private val marketingVM: MarketingTilesViewModel,
    private val discoveryCarouselViewModel: DiscoveryCarouselViewModel,
    private val categoriesViewModel: ICategoriesViewModel,
    private val disposables: CompositeDisposable,
    private val analytics: Analytics,
) : StatefulRecyclerView.ListAdapter<RestaurantsListItem, RestaurantListAdapter.RestaurantListViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        /**
         * Identity rules for the diff: single-slot rows match any other row of the same type,
         * restaurant rows match by reference id, and any other pairing is a different item.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RestaurantsListItem>() {
            override fun areItemsTheSame(oldItem: RestaurantsListItem, newItem: RestaurantsListItem): Boolean {
                // itemCheck becomes false as soon as old and new are both the same one of these
                // eight row types. For example, two SectionTitleView rows give false for their
                // clause, so the whole && chain is false. Any mixed pair, or any pair of
                // restaurant rows, leaves every clause true.
                val itemCheck = (
                        oldItem !is EmptyView || newItem !is EmptyView
                                ) &&
                        (
                                oldItem !is HandlerView || newItem !is HandlerView
                                ) &&
                        (
                                oldItem !is HazardMessageView || newItem !is HazardMessageView
                                ) &&
                        (
                                oldItem !is MarketingTilesView || newItem !is MarketingTilesView
                                ) &&
                        (
                                oldItem !is CategoriesTilesView || newItem !is CategoriesTilesView
                                ) &&
                        (
                                oldItem !is CuisineTilesView || newItem !is CuisineTilesView
                                ) &&
                        (
                                oldItem !is SectionTitleView || newItem !is SectionTitleView
                                ) &&
                        (
                                oldItem !is DiscoveryCarouselView || newItem !is DiscoveryCarouselView
                                )
                return when {
                    // A false itemCheck means both rows are the same single-slot type, so they
                    // count as the same item whatever their content. areContentsTheSame then
                    // decides whether a rebind is needed.
                    !itemCheck -> true
                    (oldItem is RestaurantView && newItem is RestaurantView) ->
                        oldItem.viewItem.reference.id == newItem.viewItem.reference.id

                    (oldItem is RestaurantHeroView && newItem is RestaurantHeroView) ->
                        oldItem.viewItem.reference.id == newItem.viewItem.reference.id

                    (oldItem is RestaurantSummaryViewV2 && newItem is RestaurantSummaryViewV2) ->
                        oldItem.viewItem.reference.id == newItem.viewItem.reference.id

                    else -> false
                }
            }

            // Relies on the items' own equals, so a change in any field of a row triggers a rebind
            // of that row.
            override fun areContentsTheSame(oldItem: RestaurantsListItem, newItem: RestaurantsListItem) =
                oldItem == newItem
        }
    }

    /**
     * Written only by setRestaurantOffset. It is subtracted from the adapter position for the
     * three restaurant holder types, so the first restaurant row is bound with position 0.
     */
    private var restaurantPositionOffset = 0

    // Index of the first restaurant row, so restaurant positions are reported relative to it.
    private fun setRestaurantOffset(list: List<RestaurantsListItem>?) {
        // indexOfFirst gives -1 when there is no RestaurantView, RestaurantHeroView or
        // RestaurantSummaryViewV2, and -1 is replaced by 0. Example: [Title,
        // CuisineTiles, Restaurant, Restaurant] gives offset 2, so the row at adapter position 3
        // is reported as position 1.
        restaurantPositionOffset = list
            ?.indexOfFirst { item -> item is RestaurantView || item is RestaurantHeroView || item is RestaurantSummaryViewV2 }
            ?.takeIf { it >= 0 }
            ?: 0
    }

    /**
     * The when has no else branch, so it compiles only while every RestaurantsListItem subtype is
     * listed. A new row type needs a branch here, a ViewTypes constant and a holder in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is EmptyView -> EMPTY.ordinal
            is HandlerView -> HANDLER.ordinal
            is CuisineTilesView -> CUISINES_TILES.ordinal
            is MarketingTilesView -> MARKETING_TILES.ordinal
            is SectionTitleView -> TITLE.ordinal
            is HazardMessageView -> HAZARD_MESSAGE.ordinal
            is RestaurantView -> RESTAURANT.ordinal
            is RestaurantHeroView -> RESTAURANT_REAL_IMAGE_HERO.ordinal
            is RestaurantSummaryViewV2 -> RESTAURANT_SUMMARY_V2.ordinal
            is DiscoveryCarouselView -> DISCOVERY_CAROUSEL.ordinal
            is CategoriesTilesView -> CATEGORIES_CAROUSEL.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Reverses getItemViewType: the view type is a ViewTypes ordinal, and a value outside the
        // enum range would throw here. Both sides use the same enum, so reordering its constants
        // changes no behaviour.
        return when (ViewTypes.values()[viewType]) {
            // The empty row is a bare View rather than an inflated layout. It fills the parent's
            // width, and EmptyViewVH.bind replaces its wrap-content height with the item's height.
            EMPTY -> EmptyViewVH(vm, View(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })

            // A tile click goes straight to the categories view model. The holder only wires the
            // lambda into its inner adapter.
            CATEGORIES_CAROUSEL -> CategoriesTilesViewHolder(
                ViewCategoriesTilesBinding.inflate(inflater, parent, false),
                analytics
            ) { item -> categoriesViewModel.onItemClick(item) }


            // Resources are passed separately because the holder reads its item spacing from them
            // in init, before anything is bound.
            DISCOVERY_CAROUSEL -> DiscoveryCarouselVH(
                discoveryCarouselViewModel,
                favouritesVM,
                parent.resources,
                FragmentDiscoveryCarouselBinding.inflate(inflater, parent, false),
                analytics
            )

            // The handle row takes no data. All of its set-up happens in the holder's init.
            HANDLER -> SectionHandlerVH(ViewSectionHandlerBinding.inflate(inflater, parent, false))
            // Gets the adapter-level disposables so that its per-holder subscriptions are also
            // cleared when that composite is disposed.
            MARKETING_TILES -> MarketingTilesVH(
                marketingVM, ViewMarketingTilesPagerBinding.inflate(inflater, parent, false), disposables
            )

            CUISINES_TILES -> CuisineTilesVH(cuisinesVM, ViewCuisinesTilesBinding.inflate(inflater, parent, false))
            HAZARD_MESSAGE -> HazardMessageVH(ViewHazardMessageBinding.inflate(inflater, parent, false))
            TITLE -> SectionTitleVH(vm, ViewSectionTitleBinding.inflate(inflater, parent, false))
            // RESTAURANT, RESTAURANT_REAL_IMAGE_HERO and RESTAURANT_SUMMARY_V2 are three different
            // layouts for a restaurant row. The layout used depends only on which list item
            // subtype the view model emitted.
            RESTAURANT -> RestaurantsVH(vm, ViewSearchRestaurantSummaryRowBinding.inflate(inflater, parent, false))
            RESTAURANT_REAL_IMAGE_HERO -> RestaurantsRealImageHeroVH(vm, ViewSerpRealImageRestaurantItemBinding.inflate(inflater, parent, false))
            // Unlike the other rows, this one builds its RestaurantSummaryRow view in code instead
            // of inflating a binding. It is the only holder that also takes the favourites view
            // model, the disposables and analytics together.
            RESTAURANT_SUMMARY_V2 -> RestaurantsContourVH(
                vm, favouritesVM,
                RestaurantSummaryRow(parent.context),
                disposables,
                analytics
            )

        }
    }

    /**
     * Runs on every list update, so the restaurant offset always comes from the newest submitted
     * list. A null list resets it to 0.
     */
    override fun submitList(list: List<RestaurantsListItem>?) {
        // Computed before the base class receives the list. Binds that run while the diff is
        // applied already subtract the new offset.
        setRestaurantOffset(list)
        super.submitList(list)
    }

    override fun onBindViewHolder(
        holder: RestaurantListViewHolder, position: Int
    ) {
        // Each cast holds because getItemViewType and onCreateViewHolder pair every item subtype
        // with exactly one holder type. Restaurant rows receive their position relative to the
        // first restaurant row: with offset 2, adapter position 5 is bound as 3. .exhaustive turns
        // the when into an expression, so a new holder type without a branch fails to compile.
        when (holder) {
            is EmptyViewVH -> holder.bind(getItem(position) as EmptyView)
            is SectionHandlerVH -> Unit
            is HazardMessageVH -> holder.bind(getItem(position) as HazardMessageView)
            is CategoriesTilesViewHolder -> holder.bind(getItem(position) as CategoriesTilesView)
            is CuisineTilesVH -> holder.bind(getItem(position) as CuisineTilesView)
            is MarketingTilesVH -> holder.bind(getItem(position) as MarketingTilesView)
            is SectionTitleVH -> holder.bind(getItem(position) as SectionTitleView)
            is RestaurantsVH -> holder.bind((getItem(position) as RestaurantView), position - restaurantPositionOffset)
            is RestaurantsRealImageHeroVH -> holder.bind(
                (getItem(position) as RestaurantHeroView),
                position - restaurantPositionOffset
            )

            is RestaurantsContourVH -> holder.bind(
                (getItem(position) as RestaurantSummaryViewV2),
                position - restaurantPositionOffset
            )

            is DiscoveryCarouselVH -> holder.bind((getItem(position) as DiscoveryCarouselView))
        }.exhaustive
        super.onBindViewHolder(holder, position)
    }

    /**
     * Only these two holders keep live subscriptions or coroutine jobs between binds. Unbinding
     * them here stops a recycled view from being driven by the item it last showed.
     */
    override fun onViewRecycled(holder: RestaurantListViewHolder) {
        (holder as? MarketingTilesVH)?.unbind()
        (holder as? RestaurantsContourVH)?.unbind()
        super.onViewRecycled(holder)
    }

    /**
     * The ordinal of each constant is the RecyclerView view type id. It is used only within the
     * running adapter and is never stored.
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
     * A sealed base, so every when over holder types in this adapter can be checked for
     * exhaustiveness.
     */
    sealed class RestaurantListViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        internal data class EmptyViewVH(
            val vm: RestaurantsViewModel,
            val view: View,
        ) : RestaurantListViewHolder(view) {
            /**
             * The colour is a theme attribute that is resolved into a drawable through the view's
             * own context. A click passes the bound item itself to the view model.
             */
            fun bind(v: EmptyView) = with(view) {
                // Overwrites the wrap-content height set when the view was created, so the spacer
                // is exactly as tall as the item asks.
                layoutHeight = v.height
                background = context.getDrawableFromAttr(v.color)
                view.setOnClickListener { vm.emptyViewClicked.accept(v) }
            }
        }

        internal data class SectionHandlerVH(val binding: ViewSectionHandlerBinding) :
            RestaurantListViewHolder(binding.root) {

            init {
                // The radius comes from a dimension resource, so the outline below scales with
                // screen density.
                val cornerRadiusInPx: Float = binding.root.context.resources.getDimension(R.dimen.checkout_scroll_border_radius)
                // clipToOutline must be on for the outline provider to shape what is drawn.
                binding.handler.clipToOutline = true
                binding.handler.outlineProvider = object : ViewOutlineProvider() {
                    // The rectangle extends cornerRadius pixels below the view. Only the top
                    // corners are rounded inside the visible bounds, because the bottom arcs fall
                    // outside the view and are clipped away. For example, a 40 px view with a 16
                    // px radius gets a round rect from 0 to 56, and the rounding at the bottom
                    // lies below 40.
                    override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height + cornerRadiusInPx.toInt(),
                        cornerRadiusInPx
                    )
                }
                binding.marker.setBackgroundResource(R.drawable.default_bottom_sheet_marker)
            }
        }

        internal data class HazardMessageVH(
            val binding: ViewHazardMessageBinding,
        ) : RestaurantListViewHolder(binding.root) {
            fun bind(item: HazardMessageView) = with(binding) { vHazardMessage.text = item.message }
        }

        internal data class CategoriesTilesViewHolder(
            val binding: ViewCategoriesTilesBinding,
            val analytics: Analytics,
            val onClick: (item: CategoriesViewItem) -> Unit,
        ) : RestaurantListViewHolder(binding.root), StatefulRecyclerView.Stateful {
            /**
             * Each holder owns its own inner adapter. A recycled holder reuses it, and bind only
             * submits a new list.
             */
            private val tilesAdapter = CategoriesCarouselAdapter(analytics) { item -> onClick(item) }

            init {
                with(binding.recyclerView) {
                    adapter = tilesAdapter
                    addItemDecoration(CategoriesTilesDecorator(context.resources))
                    // Makes the horizontal list settle with a tile aligned after a fling instead
                    // of stopping part way.
                    LinearSnapHelper().attachToRecyclerView(this)
                    addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)
                                // SCROLL_STATE_DRAGGING is entered once at the start of each touch
                                // drag, so one gesture logs one event. Programmatic scrolls and
                                // the settling after a fling do not log one.
                                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                    analytics.trackEvent(GoogleTagManager.Engagement.CategoriesCarouselScrolled)
                                }
                            }
                        },
                    )
                }
            }

            fun bind(item: CategoriesTilesView) {
                // Because the inner adapter is created once per holder and only its list is
                // replaced here, rebinding keeps the same inner RecyclerView and adapter.
                tilesAdapter.submitList(item.tiles)
            }

            /**
             * Hands the saved parcel to the inner layout manager. When there is no layout manager
             * nothing is restored, and Unit is returned to fit the interface.
             */
            override fun onRestoreInstanceState(parcelable: Parcelable) = with(binding.recyclerView) {
                layoutManager?.onRestoreInstanceState(parcelable)
                Unit
            }

            override fun onSaveInstanceState(): Parcelable = AbsSavedState.EMPTY_STATE
        }

        internal data class CuisineTilesVH(
            val vm: CuisineTilesViewModel,
            val binding: ViewCuisinesTilesBinding,
        ) : RestaurantListViewHolder(binding.root), StatefulRecyclerView.Stateful {
            /**
             * The inner adapter is built with the cuisine view model, so tile interactions reach
             * it without passing through this holder.
             */
            private val tilesAdapter = CuisineTilesAdapter(vm)

            init {
                binding.recyclerView.apply {
                    adapter = tilesAdapter
                    // The inner list gets a fixed pixel height from a dimension, independent of
                    // what the tiles measure.
                    layoutHeight = context.resources.getDimensionPixelSize(R.dimen.vct_tiles_height)
                    addItemDecoration(CuisineTilesDecorator(context.resources))
                    LinearSnapHelper().attachToRecyclerView(this)
                }
            }

            fun bind(item: CuisineTilesView) {
                tilesAdapter.submitItems(item.tiles)
                // The background is a theme attribute set on every bind, because rows of this type
                // can ask for different colours.
                binding.recyclerView.background = binding.recyclerView.context.getDrawableFromAttr(item.backgroundColor)
            }

            override fun onRestoreInstanceState(parcelable: Parcelable) = with(binding.recyclerView) {
                layoutManager?.onRestoreInstanceState(parcelable)
                Unit
            }

            /**
             * Saves the inner layout manager's scroll state. If no layout manager is attached, the
             * shared empty state is returned so the result is never null.
             */
            override fun onSaveInstanceState(): Parcelable =
                binding.recyclerView.layoutManager?.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE
        }

        internal data class MarketingTilesVH(
            val vm: MarketingTilesViewModel,
            val binding: ViewMarketingTilesPagerBinding,
            val disposables: CompositeDisposable,
        ) : RestaurantListViewHolder(binding.root), StatefulRecyclerView.Stateful {
            /**
             * Holds only this holder's subscriptions. It is cleared on each rebind and recycle,
             * while the adapter-level composite keeps a reference to it.
             */
            private val localDisposable = CompositeDisposable()
            private val adapter = MarketingTilesAdapter(vm, localDisposable)
            private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                // True between a user drag and the following idle state. It tells the view model
                // whether the page change it is about to hear came from the user or from an
                // automatic advance.
                var dragging: Boolean = false
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            // Reported only once the pager comes to rest, with the page it settled
                            // on and whether a drag led there. Resetting the flag afterwards makes
                            // a later automatic advance report false.
                            vm.itemSelected.accept(Tuple2(binding.pager.currentItem, dragging))
                            dragging = false
                        }

                        // Tells the view model that a drag started, and marks the pending settle
                        // as user-driven.
                        ViewPager2.SCROLL_STATE_DRAGGING -> vm.userIsDragging.accept(Unit).also { dragging = true }
                    }
                }
            }

            init {
                binding.pager.apply {
                    this.adapter = this@MarketingTilesVH.adapter
                    // Keeps up to three pages on each side of the current one laid out, so nearby
                    // tiles are ready before they scroll into view.
                    offscreenPageLimit = 3
                }
            }

            fun bind(v: MarketingTilesView) {
                // Clears the previous subscription and removes the page callback first. Without
                // this, a rebind would register the callback twice and double the automatic
                // advances.
                unbind()
                with(adapter) { submitList(v.tiles) }
                // Starts at size * 500, which is always a whole multiple of the tile count and
                // lies far from position 0. For example, 4 tiles start at 2000, and 2000 mod 4 is
                // 0. With an empty list the pager starts at 0. Jumping without animation avoids
                // scrolling through the pages in between.
                binding.pager.setCurrentItem(((v.tiles.size * 1000) / 2), false)
                // Registered after the jump to the start position, so that jump is not reported to
                // the view model as a selection.
                binding.pager.registerOnPageChangeCallback(onPageChangeCallback)
                // Each signal from the view model moves the pager one page forward with animation.
                // The resulting idle state is reported with dragging false.
                localDisposable += vm.switchToNextPage
                    .subscribe { binding.pager.setCurrentItem(binding.pager.currentItem + 1) }
                // Joins the per-holder composite to the adapter-level one, so disposing the
                // adapter's composite also ends this subscription.
                disposables += localDisposable
            }

            override fun onRestoreInstanceState(parcelable: Parcelable) {
                // The cast expects the parcel produced by onSaveInstanceState below. Any other
                // Parcelable would throw a ClassCastException.
                binding.pager.setCurrentItem((parcelable as SavedState).currentItem, false)
            }

            /**
             * Only the current page index is kept. The tiles themselves come back through bind.
             */
            override fun onSaveInstanceState(): Parcelable = SavedState(binding.pager.currentItem)

            fun unbind() {
                // clear() disposes the current subscriptions but keeps the composite usable for
                // the next bind, unlike dispose().
                localDisposable.clear()
                binding.pager.unregisterOnPageChangeCallback(onPageChangeCallback)
            }

            /**
             * A one-field Parcelable whose parcel layout is a single int. writeToParcel and
             * createFromParcel must read and write that same int in the same way.
             */
            data class SavedState(
                val currentItem: Int,
            ) : Parcelable {
                override fun describeContents() = 0
                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int,
                ) = parcel.writeInt(currentItem)

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<SavedState> {
                        // Reads the single int that writeToParcel wrote, giving back the saved
                        // page index.
                        override fun createFromParcel(parcel: Parcel) = SavedState(parcel.readInt())
                        override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
                    }
                }
            }
        }

        internal data class SectionTitleVH(
            val vm: RestaurantsViewModel,
            val binding: ViewSectionTitleBinding,
        ) : RestaurantListViewHolder(binding.root) {
            /**
             * Every property is reset on each bind, including the clear-sort visibility and
             * listener, so a recycled title never keeps a previous row's state. The trailing Unit
             * makes the expression body return Unit.
             */
            fun bind(item: SectionTitleView) = with(binding) {
                title.text = item.title
                title.setTextColor(title.context.getColorFromAttr(item.textColor))
                root.background = binding.root.context.getDrawableFromAttr(item.backgroundColor)
                // The clear-sort control is shown only when the item asks for it. Its click
                // carries no data and just signals the view model.
                clearSort.setVisible(item.showClearSort)
                clearSort.setOnClickListener { vm.clearSortClicked.accept(Unit) }
                Unit
            }
        }

        internal data class RestaurantsContourVH(
            val vm: RestaurantsViewModel,
            val favouritesVM: IFavouritesViewModel,
            val view: RestaurantSummaryRow,
            val disposables: CompositeDisposable,
            val analytics: Analytics,
        ) : RestaurantListViewHolder(view) {
            /**
             * The formatted state of the current item, or null while formatting has not finished.
             * The favourites collector re-renders from this cache, so it must never hold a
             * previous item's state.
             */
            private var formattedRestaurantViewItemState: RestaurantSummaryViewState? = null
            /**
             * Added to the adapter-level composite once, in init, and cleared rather than disposed
             * on unbind, so it is reused across every bind of this holder.
             */
            private val localDisposable = CompositeDisposable()
            private var isFavouriteFlow: Flow<Boolean>? = null
            /**
             * Collects the favourites list for the bound row. It is cancelled and replaced on each
             * bind and cancelled on unbind.
             */
            private var updateFavouritesJob: Job? = null
            private var updateFavouritesIconJob: Job? = null

            init {
                disposables += localDisposable
            }

            /**
             * Rendering happens in two steps. The formatted state arrives asynchronously from
             * finishFormattingItem and is rendered with the current saved flag, and every later
             * favourites list re-renders that cached state with a fresh saved flag.
             */
            fun bind(v: RestaurantSummaryViewV2, position: Int) = with(view) {
                // The click passes the adapter-relative restaurant position computed in
                // onBindViewHolder, together with the view item.
                setOnClickListener { vm.restaurantButtonClicked.accept(v.viewItem to position) }
                val reference = v.viewItem.reference
                // Cleared before the new subscription so that, until formatting completes, the
                // favourites collector renders nothing instead of the previous restaurant's state.
                formattedRestaurantViewItemState = null
                // Each bind adds a new subscription without clearing the old ones here. Earlier
                // subscriptions are dropped only by unbind, which the adapter calls on recycle.
                localDisposable += vm.finishFormattingItem(v.viewItem)
                    .subscribe {
                        // The saved flag is read from the favourites view model at the moment
                        // formatting completes. The toggle callback asks to flip the reference's
                        // current favourite value.
                        formattedRestaurantViewItemState = it.state.copy(
                            isSaved = favouritesVM.isFavourite(reference),
                            onSavedToggled = {
                                v.viewItem.reference.toggleIsFavourite(v.viewItem.restaurant.name.replUnderscores(), !reference.isFavourite)
                            },
                        )
                        formattedRestaurantViewItemState?.also { render(it) }
                    }

                // Cancelling first ensures that only one favourites collector exists per holder.
                // Otherwise a previous item's collector would keep rendering into this view.
                updateFavouritesJob?.cancel()
                // The scope has no parent job, so this coroutine runs until it is cancelled in the
                // next bind or in unbind. It runs on the main dispatcher because it touches the
                // view.
                updateFavouritesJob = CoroutineScope(Dispatchers.Main).launch {
                    favouritesVM.favouriteListFlow.collect { list ->
                        updateFavouritesIconJob?.cancel()
                        // Null lists are skipped. Each non-null list re-checks this reference and
                        // renders the cached state with that flag. If formatting has not finished,
                        // the null cache means nothing is rendered.
                        if (list != null) {
                            val isFav = favouritesVM.isFavourite(reference)
                            formattedRestaurantViewItemState?.copy(isSaved = isFav)?.let { view.render(it) }
                        }
                    }
                }
            }

            /**
             * Stops both coroutine jobs and the Rx subscriptions, so a recycled row is no longer
             * updated for the restaurant it used to show.
             */
            fun unbind() {
                updateFavouritesIconJob?.cancel()
                updateFavouritesJob?.cancel()
                localDisposable.clear()
            }

            inner class FavouriteClick(private val restaurantSummary: RestaurantSummary, private val v: RestaurantsListItem.RestaurantSummaryViewV2) :
                () -> Unit {
                override fun invoke() {
                    // true when the click adds the restaurant to favourites
                    val addToFavourites = !favouritesVM.isFavourite(restaurantSummary)
                
                    analytics.trackEvent(
                        GoogleTagManager.Capture.FavouriteClickCapture(
                            addToFavourites, FavouriteClickLocation.RESTO_LIST
                        )
                    )
                
                    isFavouriteFlow = favouritesVM.favouriteIconClicked(v.viewItem.reference)
                
                    val mainScope = CoroutineScope(Dispatchers.Main)
                    updateFavouritesIconJob = mainScope.launch {
                        isFavouriteFlow?.collect(object : FlowCollector<Boolean> {
                            override suspend fun emit(isFavourite: Boolean) {
                                formattedRestaurantViewItemState?.run {
                                    this.isFavourite = isFavourite
                                    view.render(this)
                                }
                            }
                        })
                    }
                }
            }
        
            inner class FavouriteSync(private val restaurantSummary: RestaurantSummary) : FlowCollector<List<RestaurantSummary>> {
                override suspend fun emit(value: List<RestaurantSummary>) {
                    val old = restaurantSummary
                    val newIDs = value.map { it.id }
                    val new = newIDs.contains(old.id)
                
                    formattedRestaurantViewItemState?.run {
                        if (isFavourite != new) {
                            isFavourite = new
                            view.render(this)
                        }
                    }
                }
            }
        }

        internal data class RestaurantsRealImageHeroVH(
            val vm: RestaurantsViewModel,
            val binding: ViewSerpRealImageRestaurantItemBinding,
        ) : RestaurantListViewHolder(binding.root) {

            /**
             * vi is a data-binding variable that fills the layout from the view item. The
             * separator dot appears only when there is a delivery fee text to follow it.
             */
            fun bind(v: RestaurantHeroView, position: Int) = with(binding) {
                vi = v.viewItem
                dot.isVisible = v.viewItem.deliveryFeeText != null
                deliveryFeeTextView.setRichText(v.viewItem.deliveryFeeText)
                cardView.setOnClickListener {
                    // The click reports the view item with its position counted from the first
                    // restaurant row.
                    vm.restaurantButtonClicked.accept(v.viewItem to position)
                }
            }
        }

        internal data class RestaurantsVH(
            val vm: RestaurantsViewModel,
            val binding: ViewSearchRestaurantSummaryRowBinding,
        ) : RestaurantListViewHolder(binding.root) {

            /**
             * Builds the row's view state from the view item with the search-row sizes, text
             * styles and sponsored-tag background. The trailing lambda is the click handler that
             * reports the item with its relative position.
             */
            fun bind(v: RestaurantView, position: Int) {
                binding.summaryView.render(
                    v.viewItem.toSearchRestaurantSummaryViewState(
                        R.dimen.view_restaurant_item_search_logo_size,
                        R.dimen.social_login_icon_margin,
                        R.dimen.view_recent_search_item_margin,
                        ca.lorsazo.customer.uikit.R.style.BodyS_Default,
                        ca.lorsazo.customer.uikit.R.style.BodyStrongS_Brand,
                        ca.lorsazo.customer.uikit.R.style.BodyStrongS_Default,
                        ca.lorsazo.customer.uikit.R.style.BodyStrongS_Subdued,
                        ca.lorsazo.customer.uikit.R.style.BodyS_Subdued,
                        R.drawable.bg_sponsored_rounded_tag,
                    ) {
                        vm.restaurantButtonClicked.accept(v.viewItem to position)
                    }
                )
            }
        }

        internal data class DiscoveryCarouselVH(
            val vm: DiscoveryCarouselViewModel,
            val favouritesVM: IFavouritesViewModel,
            val resources: Resources,
            val binding: FragmentDiscoveryCarouselBinding,
            val analytics: Analytics,
        ) : RestaurantListViewHolder(binding.root), StatefulRecyclerView.Stateful {
            /**
             * Created lazily, on first access in init. It therefore exists before any bind, and
             * the same instance is reused for every bind.
             */
            private val adapter by lazy {
                DiscoveryCarouselAdapter(
                    vm = vm,
                    favouritesVM = favouritesVM,
                    analytics = analytics
                )
            }
            /**
             * An empty Parcelable that writes nothing. It is returned from onSaveInstanceState
             * when no layout manager is attached, so that method never returns null.
             */
            private val noState: Parcelable = object : Parcelable {
                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) = Unit
            }
            /**
             * The scroll listener added by the last bind. It is kept so the next bind can remove
             * it before adding its own.
             */
            private var trackingScrollListener: RecyclerView.OnScrollListener? = null

            init {
                binding.carouselItems.adapter = adapter
                // Spacing between carousel items comes from two dimension resources, truncated to
                // whole pixels by toInt().
                binding.carouselItems.addItemDecoration(
                    RecyclerViewSpaceDecorator(
                        resources.getDimension(ca.lorsazo.customer.uikit.R.dimen.marginDefault).toInt(),
                        resources.getDimension(ca.lorsazo.customer.uikit.R.dimen.marginSmall).toInt(),
                        0
                    )
                )
            }

            fun bind(discoveryCarouselView: DiscoveryCarouselView) = with(binding) {
                /**
                 * Track carousel scrolling
                 * */
                trackingScrollListener?.let { carouselItems.removeOnScrollListener(it) }
                // Decides both which scroll event is logged and how the view-all click is tracked.
                // The title is checked against the default locale.
                val isFavCarouselTitle = discoveryCarouselView.title.isFavouriteCarouselTitle(SupportedLocale.default)
                if (isFavCarouselTitle) {
                    // For the favourites carousel, each drag logs a single favourites-scrolled
                    // event.
                    carouselItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                analytics.trackEvent(GoogleTagManager.Engagement.FavouritesCarouselScrolled)
                            }
                        }
                    }.also { trackingScrollListener = it })
                    // The viewed event is logged on every bind of a favourites carousel, but only
                    // when the current analytics screen is the restaurant list.
                    if (analytics.screen?.id == Screen.RESTAURANT_LIST.id) {
                        analytics.trackEvent(GoogleTagManager.View.FavouriteCarouselViewed)
                    }
                } else {
                    val title = discoveryCarouselView.title
                    // Other carousels log their title and the index of the first visible item when
                    // a drag starts. The cast means the carousel's layout manager must be a
                    // LinearLayoutManager, or the cast fails at the first drag.
                    carouselItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                analytics.trackEvent(
                                    GoogleTagManager.Engagement.RestaurantCarouselScrolled(
                                        title,
                                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition().toString()
                                    )
                                )
                            }
                        }
                    }.also { trackingScrollListener = it })
                }

                /**
                 * carousel section title
                 * */
                carouselTitle.text = discoveryCarouselView.title

                /**
                 * carousel section subtitle
                 * */
                if (discoveryCarouselView.subtitle.isNullOrEmpty()) carouselSubtitle.hide()
                else {
                    // The subtitle is hidden when it is null or empty. Otherwise it is shown and
                    // set, so a recycled holder never keeps an old subtitle.
                    carouselSubtitle.show()
                    carouselSubtitle.text = discoveryCarouselView.subtitle
                }

                /**
                 * carousel section view all button
                 * */
                carouselViewAll.setOnClickListener(
                    DebounceClickListener(
                        interval = 300L,
                        isFavouritesCarouselTitle = isFavCarouselTitle,
                        holder = this@DiscoveryCarouselVH,
                        title = discoveryCarouselView.title
                    )
                )
                // Hidden with GONE when the item does not offer view-all, so it takes no space in
                // the header.
                carouselViewAll.setGone(discoveryCarouselView.showViewAll.not())

                /**
                 * submit carousel list
                 * */
                adapter.submitList(discoveryCarouselView.restaurants)

                /**
                 * execute pendingBinding
                 * */
                executePendingBindings()
            }

            /**
             * The parcel goes to the inner layout manager. With no layout manager, nothing is
             * restored and the let maps the result to Unit.
             */
            override fun onRestoreInstanceState(parcelable: Parcelable) =
                binding.carouselItems.layoutManager?.onRestoreInstanceState(parcelable)
                    .let { Unit }

            /**
             * Falls back to the empty noState parcel when no layout manager is attached, so a
             * Parcelable is always returned.
             */
            override fun onSaveInstanceState(): Parcelable =
                binding.carouselItems.layoutManager?.onSaveInstanceState() ?: noState

            class NoState : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }
            
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                }
            }
        
            class ViewAllClickListener(
                interval: Long, private val isFavoriteCarousel: Boolean, private val vh: DiscoveryCarouselVH, private val carouselViewTitle: String
            ) : DebounceOnClickListener(interval) {
                override fun doClick(view: View) {
                    if (isFavoriteCarousel) {
                        vh.analytics.trackEvent(GoogleTagManager.Engagement.FavouritesCarouselViewAllButtonClicked)
                    } else {
                        vh.analytics.trackEvent(GoogleTagManager.Engagement.DiscoveryCarouselViewAllButtonClicked(carouselViewTitle))
                    }
                    vh.vm.viewAllClicked(carouselViewTitle)
                }
            }
        }

        class RoundOutlineProvider(private val roundBorderRadius: Float) : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0, 0, view.width, (view.height + roundBorderRadius).toInt(), roundBorderRadius
                )
            }
        }
    }
}
