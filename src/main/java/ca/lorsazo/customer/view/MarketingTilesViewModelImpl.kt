/*
 * Drives a carousel of marketing tiles. It turns the tiles from MarketingTiles into view items,
 * reports impressions and clicks to Braze and Google Tag Manager, maps clicks to navigation
 * targets and advances the pager on a repeating timer. The view pushes events into the Consumer
 * relays, and the init block wires them into streams whose subscriptions are added to disposables.
 * Dragging stops the timer and a user-driven selection restarts it, so automatic paging waits a
 * full interval after a manual change.
 */
package ca.lorsazo.customer.view

import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple2

import ca.lorsazo.customer.extras.extensions.autoReplay
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.getOrNone
import ca.lorsazo.customer.model.MarketingTile2
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.MarketingTiles
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.analytics.Braze
import ca.lorsazo.customer.services.analytics.GoogleTagManager

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

class MarketingTilesViewModelImpl(
        braze: Braze,
        private val formatter: Formatter,
        marketingTiles: MarketingTiles,
        orderManager: OrderManager,
        private val scheduler: Scheduler
) : MarketingTilesViewModel() {

    companion object {
        /**
         * Milliseconds between automatic page advances, used as both the initial delay and the
         * period of the interval.
         */
        const val AUTO_PAGE_CHANGE_TIME = 5000L
    }

    /**
     * First value is the pager position; second is whether the change came from the user dragging,
     * and only those selections are treated as impressions.
     */
    private val selectedItemRelay = PublishRelay.create<Tuple2<Int, Boolean>>()
    private val stateDraggingRelay = PublishRelay.create<Unit>()
    private val cardClickedRelay = PublishRelay.create<MarketingTilesViewItem>()
    private val viewBecameActiveRelay = PublishRelay.create<Unit>()
    private val viewBecameInActiveRelay = PublishRelay.create<Unit>()
    /**
     * A BehaviorRelay keeps the last formatted list, so a later subscriber to viewItems receives
     * it at once.
     */
    private val viewItemsRelay = BehaviorRelay.create<List<MarketingTilesViewItem>>()
    private val switchToNextPageRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<MarketingTilesNavigation>()
    private val updateOrderType = PublishRelay.create<OrderType>()

    /**
     * Until either relay has emitted, withLatestFrom in createTimer has nothing to pair ticks
     * with, so ticks are dropped and no page switch happens before the view reports its state.
     */
    private val viewIsVisibleRelay = Observable.merge(
            viewBecameActiveRelay.map { true },
            viewBecameInActiveRelay.map { false }
    ).autoReplay()

    /**
     * Current interval subscription; it is replaced on every reset and also tracked in disposables
     * so it ends with the view model.
     */
    private var timer : Disposable

    init {
        timer = createTimer()
        disposables += timer

        val tiles = marketingTiles.getTiles().autoReplay()

        disposables += tiles
                .map { it.map(this::formatForUI) }
                .subscribe(viewItemsRelay)

        // Pairs each dragged selection with the latest tile list; selections made before any tiles
        // arrive are dropped by withLatestFrom.
        val selectedTile = selectedItemRelay
                .filter { (_, isUserDragging) -> isUserDragging }
                .withLatestFrom(tiles) { (selectedPosition, _), items -> Tuple2(selectedPosition, items) }
                .map { (selectedItemPosition, items) ->
                    val position = if (items.isEmpty() || items.count() == 1) {
                        // With one tile every position maps to index 0; an empty list also uses 0
                        // and is left to getOrNone.
                        0
                    } else {
                        // The pager shows the tile at position % count, so with 3 tiles a
                        // selected position of 1502 gives the third tile and 1498 the second.
                        selectedItemPosition % items.count()
                    }
                    items.getOrNone(position)
                }.autoReplay()

        // Impressions are reported by tile id only after flatten unwraps the optional tile.
        disposables += selectedTile
                .flatten()
                .map { it.id }
                .subscribe(braze::trackMarketingTileImpression)

        disposables += selectedTile
                .flatten()
                .map { GoogleTagManager.View.MarketingTiles(it.id) }
                .subscribe(this::trackEvent)

        disposables += cardClickedRelay
                .map { it.reference.id }
                .subscribe(braze::trackMarketingTileClicked)

        disposables += cardClickedRelay
                .map { GoogleTagManager.Engagement.MarketingTileClicked(it.reference.id) }
                .subscribe(this::trackEvent)

        // Restarts the timer on every dragged selection, so the next automatic advance comes a
        // full interval later.
        disposables += selectedTile.subscribe { resetTimer() }

        // Dragging only cancels; the timer stays stopped until the next selection emission resets
        // it.
        disposables += stateDraggingRelay
                .subscribe { cancelTimer() }

        // Pickup opens no screen and instead pushes PICKUP into updateOrderType from inside map;
        // None tiles give no navigation.
        disposables += cardClickedRelay
                .map { item ->
                    when (val tile = item.reference) {
                        is MarketingTile2.None -> None
                        is MarketingTile2.Restaurant -> Some(MarketingTilesNavigation.RestaurantDetails(tile.restaurant))
                        is MarketingTile2.Offer -> Some(MarketingTilesNavigation.OfferDetail(MarketingTileOfferParams(tile.campaignId, tile.imageUrl)))
                        is MarketingTile2.Pickup -> {
                            updateOrderType.accept(OrderType.PICKUP)
                            None
                        }
                        is MarketingTile2.Refer -> Some(MarketingTilesNavigation.ReferScreen)
                        is MarketingTile2.WebLink -> Some(MarketingTilesNavigation.BrowserPage(tile.url))
                        is MarketingTile2.Search -> Some(MarketingTilesNavigation.SearchTab(tile.searchTerm))
                        is MarketingTile2.FreeDelivery -> Some(MarketingTilesNavigation.SortByDeliveryFee)
                    }
                }.flatten()
                .subscribe(navigateToRelay)

        // switchMapSingle drops a pending setOrderType result when a newer order type arrives
        // first.
        disposables += updateOrderType
                .switchMapSingle { orderManager.setOrderType(it) }
                .subscribe()
    }

    private fun cancelTimer() {
        // Disposes the timer, then removes it from the composite so the composite holds no stale
        // reference.
        timer.dispose()
        disposables.delete(timer)
    }

    private fun resetTimer() {
        cancelTimer()
        timer = createTimer()
        disposables += timer
    }

    private fun createTimer(): Disposable {
        // Each tick is paired with the latest visibility and forwarded only when it is true; a
        // tick while hidden becomes Observable.empty() and the page stays put.
        return Observable.interval(AUTO_PAGE_CHANGE_TIME, AUTO_PAGE_CHANGE_TIME, TimeUnit.MILLISECONDS, scheduler)
                .withLatestFrom(viewIsVisibleRelay)
                .flatMap { (_, isVisible) -> if (isVisible) Observable.just(Unit) else Observable.empty() }
                .subscribe(switchToNextPageRelay)
    }

    /**
     * Starts from a clickable item with no score; None tiles become unclickable and Restaurant
     * tiles get a formatted score shown according to showScore, while every other type keeps the
     * defaults.
     */
    private fun formatForUI(tile: MarketingTile2): MarketingTilesViewItem {
        return MarketingTilesViewItem(
                reference = tile,
                imageUrl = tile.imageUrl,
                score = "",
                isScoreVisible = false,
                isClickable = true
        ).let {
            when(tile) {
                is MarketingTile2.None -> it.copy(isClickable = false)
                is MarketingTile2.Search -> it
                is MarketingTile2.Restaurant -> it.copy(
                        score = formatter.formatScore(tile.restaurant.score),
                        isScoreVisible = tile.showScore
                )
                is MarketingTile2.WebLink -> it
                is MarketingTile2.Offer -> it
                is MarketingTile2.Pickup -> it
                is MarketingTile2.Refer -> it
                is MarketingTile2.FreeDelivery -> it
            }
        }
    }

    /**
     * Outputs are delivered on the injected scheduler.
     */
    override val viewItems = viewItemsRelay
            .observeOn(scheduler)

    /**
     * The relays are exposed only as Consumers, so the view can push events but not observe these
     * inputs.
     */
    override val userIsDragging: Consumer<Unit> = stateDraggingRelay
    override val itemSelected: Consumer<Tuple2<Int, Boolean>> = selectedItemRelay
    override val cardClicked: Consumer<MarketingTilesViewItem> = cardClickedRelay
    override val viewBecameActive: Consumer<Unit> = viewBecameActiveRelay
    override val viewBecameInActive: Consumer<Unit> = viewBecameInActiveRelay

    override val switchToNextPage: Observable<Unit> = switchToNextPageRelay
            .observeOn(scheduler)
    override val navigateTo: Observable<MarketingTilesNavigation> = navigateToRelay
            .observeOn(scheduler)
}
