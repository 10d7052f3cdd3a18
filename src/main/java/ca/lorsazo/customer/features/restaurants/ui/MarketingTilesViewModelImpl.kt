/*
 * Drives a marketing-tile carousel: it turns the tile stream into view items, maps clicks to
 * navigation targets, records impressions and clicks, and moves to the next page on a timer.
 * Inputs arrive through consumer relays, and outputs are exposed as observables delivered on the
 * injected scheduler. The shared state is the current tile in currentItemRelay. Both user
 * selection and the automatic switch write it, and each new value restarts the countdown in
 * createTimer. Dragging cancels that countdown until a later current tile arrives.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewModel
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewItem
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesNavigation
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTileOfferParams
import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple2
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.extras.utilities.PrefetchImage
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.data.MarketingTiles
import ca.lorsazo.customer.features.restaurants.model.MarketingTile
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.getOrNone
import ca.lorsazo.customer.services.analytics.braze.IBrazeManager
import ca.lorsazo.customer.services.analytics.braze.tiles.IMarketingTilesManager
import ca.lorsazo.customer.shim.order.OrderType

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

internal class MarketingTilesViewModelImpl(
    tilesManager: IMarketingTilesManager,
    private val formatter: Formatter,
    private val marketingTiles: MarketingTiles,
    orderManager: OrderManager,
    private val brazeManager: IBrazeManager,
    private val authentication: Authentication,
    private val fetcher: PrefetchImage,
    private val scheduler: Scheduler
) : MarketingTilesViewModel() {
    companion object {
        /**
         * Base delay in milliseconds, scaled by each tile's visibilityMultiplier; a multiplier of
         * 2 gives 10,000 ms before the page switches.
         */
        const val AUTO_PAGE_CHANGE_TIME = 5_000L
    }

    /**
     * Carries the pager index and whether that item is visible; only visible selections pick a
     * tile, but every index feeds currentIndex.
     */
    private val selectedItemRelay: PublishRelay<Tuple2<Int, Boolean>> = PublishRelay.create()
    private val stateDraggingRelay: PublishRelay<Unit> = PublishRelay.create()
    private val cardClickedRelay: PublishRelay<MarketingTilesViewItem> = PublishRelay.create()
    private val viewBecameActiveRelay: PublishRelay<Unit> = PublishRelay.create()
    private val viewBecameInActiveRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Behavior relays keep their latest value, so the withLatestFrom in automaticSwitch always
     * finds the current list and tile once they have been set.
     */
    private val viewItemsRelay: BehaviorRelay<List<MarketingTilesViewItem>> = BehaviorRelay.create()
    private val currentItemRelay: BehaviorRelay<MarketingTile> = BehaviorRelay.create()
    /**
     * Stays 0 until the first tile list replaces it with a mid-range index.
     */
    private val visibleIndexRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
    private val switchToNextPageRelay: PublishRelay<Unit> = PublishRelay.create()
    private val navigateToRelay: PublishRelay<MarketingTilesNavigation> = PublishRelay.create()
    private val updateOrderType: PublishRelay<OrderType> = PublishRelay.create()

    /**
     * Maps active to true and inactive to false; the timer and the combineLatest below both read
     * this stream.
     */
    private val viewIsVisibleRelay: Observable<Boolean> =
        Observable.merge(viewBecameActiveRelay.map { true }, viewBecameInActiveRelay.map { false })
            .autoReplay()

    private var timer: Disposable

    override val viewItems: Observable<List<MarketingTilesViewItem>>
    override val visibleIndex: Observable<Int>
    override val userIsDragging: Consumer<Unit> = stateDraggingRelay
    override val itemSelected: Consumer<Tuple2<Int, Boolean>> = selectedItemRelay
    override val cardClicked: Consumer<MarketingTilesViewItem> = cardClickedRelay
    override val viewBecameActive: Consumer<Unit> = viewBecameActiveRelay
    override val viewBecameInActive: Consumer<Unit> = viewBecameInActiveRelay
    override val switchToNextPage: Observable<Unit>
    override val navigateTo: Observable<MarketingTilesNavigation>

    init {
        // Assigned first because later subscriptions call cancelTimer and timer.isDisposed, which
        // read this field.
        timer = createTimer()
        val autoReplayedTiles: Observable<List<MarketingTile>> =
            marketingTiles.tiles.autoReplay()

        // Each tile list starts a prefetch of its images.
        autoReplayedTiles.map { tiles -> fetcher.prefetch(tiles.map { it.imageUrl }) }
            .subscribe()
            .addTo(disposables)

        // Formats every tile list into view items; the relay then holds the latest list for the
        // pager and the next-page lookup.
        autoReplayedTiles
            .map { tiles -> tiles.map { formatForUI(it) } }
            .subscribe(viewItemsRelay)
            .addTo(disposables)

        // Tile shown at the selected index, only while the selected item is visible
        val selectedItemObs = selectedItemRelay
            .filter { (_, itemVisible) -> itemVisible }
            .withLatestFrom(autoReplayedTiles) { a, b -> Tuple2(a.a, b) }
            .filter { (_, tiles) -> tiles.isNotEmpty() }
            .map { (visibleIndex, tiles) -> tiles.getOrNone(visibleIndex % tiles.size) }
            .autoReplay()

        // Track impressions of the visible tile
        selectedItemObs
            .flatten()
            .map { it.id }
            .subscribe(tilesManager::trackMarketingTileImpression)
            .addTo(disposables)

        // Sends the same impression to Google Tag Manager as a view event.
        selectedItemObs
            .flatten()
            .map { GoogleTagManager.View.MarketingTiles(it.id) }
            .subscribe(::trackEvent)
            .addTo(disposables)

        // Track click on a tile
        cardClickedRelay
            .map {
                // Uses the id of the tile behind the clicked card for click tracking.
                it.reference.id
            }
            .subscribe(tilesManager::trackMarketingTileClicked)
            .addTo(disposables)

        cardClickedRelay
            .map {
                // Reports the same click to Google Tag Manager as an engagement event.
                GoogleTagManager.Engagement.MarketingTileClicked(
                    it.reference.id
                )
            }
            .subscribe(::trackEvent)
            .addTo(disposables)

        // Dragging stops auto-paging; the timer restarts only when a new current tile arrives and
        // finds it disposed.
        stateDraggingRelay.subscribe { cancelTimer() }
            .addTo(disposables)

        // Maps each tile kind to its navigation target; Pickup and None tiles yield None instead
        // of a destination.
        cardClickedRelay
            .map { viewItem ->
                return@map when (val reference = viewItem.reference) {
                    is MarketingTile.Restaurant -> Some(
                        MarketingTilesNavigation.RestaurantDetails(
                            reference.restaurant
                        )
                    )
                    is MarketingTile.Search -> Some(MarketingTilesNavigation.SearchTab(reference.searchTerm))
                    is MarketingTile.Offer -> Some(
                        MarketingTilesNavigation.OfferDetail(
                            MarketingTileOfferParams(reference.campaignId, reference.imageUrl)
                        )
                    )
                    is MarketingTile.WebLink -> Some(
                        MarketingTilesNavigation.BrowserPage(
                            reference.url
                        )
                    )
                    is MarketingTile.Pickup -> {
                        // Pickup opens no screen; it only requests the pickup order type, which
                        // updateOrderType applies through orderManager.
                        updateOrderType.accept(OrderType.PICKUP)
                        None
                    }
                    is MarketingTile.None -> None
                    is MarketingTile.Refer -> Some(MarketingTilesNavigation.ReferScreen)
                    is MarketingTile.PartnershipOffer -> Some(MarketingTilesNavigation.PartnerOffers(reference.partnerId))
                    is MarketingTile.FreeDelivery -> Some(MarketingTilesNavigation.SortByDeliveryFee)
                    is MarketingTile.CuisineDetail -> Some(
                        MarketingTilesNavigation.CuisineDetailScreen(
                            reference.cuisineName
                        )
                    )
                    is MarketingTile.ItemSearch -> Some(MarketingTilesNavigation.ItemSearch(reference.searchTerm))
                }
            }
            .flatten()
            .subscribe(navigateToRelay)
            .addTo(disposables)

        // Next tile after the current one when the page switches
        val automaticSwitch = switchToNextPageRelay.withLatestFrom(
            currentItemRelay,
            viewItemsRelay
        )
            .filter { (_, _, tiles) -> tiles.isNotEmpty() }
            .map { (_, currentTile, tiles) ->
                var selectedIndex = tiles.indexOfFirst { it.reference == currentTile }
                // Steps past the current tile and wraps: with 3 tiles and the current one at index
                // 2, index 3 % 3 = 0 gives the first. If the tile is not found, -1 becomes 0.
                selectedIndex++
                tiles.getOrNone(selectedIndex % tiles.size)
                    .map { it.reference }
            }

        // Raw pager index, visible or not. In the merge below, a new tile list sets the start to
        // size * 1000 / 2; with 4 tiles that is 2000, and 2000 % 4 = 0 is the first tile with room
        // to scroll both ways. Each page switch then adds one to the last index.
        val currentIndex = selectedItemRelay.map { (index, _) -> index }.autoReplay()

        // Keep the visible index in sync; initially the middle of a looped page range
        Observable.merge(
            autoReplayedTiles.map { it.size * 1000 / 2 },
            currentIndex,
            switchToNextPageRelay.withLatestFrom(currentIndex) { _, selected -> selected + 1 }
        ).subscribe(visibleIndexRelay)
            .addTo(disposables)

        // The timer-driven next tile becomes current, which restarts the countdown for that tile.
        automaticSwitch
            .flatten()
            .subscribe(currentItemRelay)
            .addTo(disposables)

        // A visible user selection also sets the current tile, so the countdown restarts from that
        // tile.
        selectedItemObs
            .flatten()
            .subscribe(currentItemRelay)
            .addTo(disposables)

        // After update items and update visibility
        Observables.combineLatest(viewItemsRelay, viewIsVisibleRelay)
            .doOnNext {
                // Cancel timer on refresh of data or visibility
                cancelTimer()
            }
            .map { (viewItems, _) -> viewItems.firstOption().map { it.reference } }
            .flatten()
            .subscribe(currentItemRelay)
            .addTo(disposables)

        // Restart the timer when a new item becomes current and the timer was cancelled
        currentItemRelay.subscribe {
            // Restarts only a cancelled timer; a running one already restarts its countdown
            // through switchMap on each new tile.
            if (timer.isDisposed()) {
                resetTimer()
            }
        }.addTo(disposables)

        // Apply the order type requested by a tile
        updateOrderType
            .switchMapSingle(orderManager::setOrderType)
            .subscribe()
            .addTo(disposables)

        // All outputs are delivered on the injected scheduler, whichever thread the relays were
        // fed from.
        viewItems = viewItemsRelay.observeOn(scheduler)
        visibleIndex = visibleIndexRelay.observeOn(scheduler)
        switchToNextPage = switchToNextPageRelay.observeOn(scheduler)
        navigateTo = navigateToRelay.observeOn(scheduler)
    }

    /**
     * Disposes the timer and removes it from disposables, so resetTimer can add a fresh one.
     */
    private fun cancelTimer() {
        timer.dispose()
        disposables.delete(timer)
    }

    /**
     * For each current tile, this waits the scaled delay if the view is visible, then feeds
     * switchToNextPageRelay. That step chooses the next tile and loops back here. withLatestFrom
     * drops tiles that arrive before any visibility value, and an invisible view gets an empty
     * stream, so paging stops.
     */
    private fun createTimer(): Disposable {
        return currentItemRelay.withLatestFrom(viewIsVisibleRelay)
            .switchMap { (currentTile, isVisible) ->
                if (isVisible) {
                    // With the default multiplier of 1, this emits once after 5,000 ms on the
                    // scheduler.
                    Observable.timer(
                        AUTO_PAGE_CHANGE_TIME * currentTile.visibilityMultiplier,
                        TimeUnit.MILLISECONDS,
                        scheduler
                    )
                        .map { }
                } else {
                    // An empty stream never emits, so nothing triggers a page switch while the
                    // view is hidden.
                    Observable.empty<Unit>()
                }
            }.subscribe(switchToNextPageRelay)
    }

    /**
     * Builds the pager item from one tile, with a blank, hidden score and clickable by default.
     */
    private fun formatForUI(tile: MarketingTile): MarketingTilesViewItem {
        val item = MarketingTilesViewItem(
            reference = tile,
            imageUrl = tile.imageUrl,
            score = "",
            isScoreVisible = false,
            isClickable = true
        )
        // Only None tiles are not clickable, and only Restaurant tiles carry a
        // formatted score.
        return when (tile) {
            is MarketingTile.None -> item.copy(isClickable = false)
            is MarketingTile.Restaurant -> item.copy(
                score = formatter.formatScore(tile.restaurant.score),
                isScoreVisible = tile.showScore
            )
            is MarketingTile.Search,
            is MarketingTile.WebLink,
            is MarketingTile.Offer,
            is MarketingTile.Pickup,
            is MarketingTile.Refer,
            is MarketingTile.FreeDelivery,
            is MarketingTile.CuisineDetail,
            is MarketingTile.ItemSearch,
            is MarketingTile.PartnershipOffer -> item
        }
    }

    /**
     * Cancels any running timer before creating a new one, so only one countdown feeds
     * switchToNextPageRelay.
     */
    private fun resetTimer() {
        cancelTimer()
        timer = createTimer()
        timer.addTo(disposables)
    }

    /**
     * Drops both of marketingTiles' subscriptions, the news feed and the content cards.
     */
    override fun clearBrazeSubscriptions() {
        marketingTiles.removeNewsFeedSubscription()
        marketingTiles.removeContentCardSubscription()
    }

    override fun updateBrazeUser() {
        // Tracks the Braze user only when a current customer exists; otherwise nothing happens.
        authentication.currentCustomer.orNull()?.let {
            brazeManager.trackCustomer(it)
        }
    }
}
