/*
 * Turns Braze news feed cards into the ordered list of marketing tiles shown to the customer,
 * adding a retention offer tile and filtering cards against the current restaurants and referral
 * eligibility. syncWithBraze pushes a reset or refresh request into syncRelay; the reactive chain
 * in init fetches cards and publishes them to brazeCardsRelay. A second subscription maps every
 * card list to tiles and stores them in marketingTilesRelay. getTiles merges those tiles with the
 * retention tiles from setUserOffers and orders them. Both subscriptions live in the injected
 * CompositeDisposable, so disposing it stops all updates.
 */
package ca.lorsazo.customer.services

import android.webkit.URLUtil
import arrow.core.None
import arrow.core.Option
import arrow.core.Try
import arrow.core.Tuple2
import arrow.core.getOrElse
import arrow.core.or
import arrow.core.some
import arrow.core.toOption
import arrow.data.getOption
import arrow.instances.option.applicative.tupled
import arrow.syntax.collections.firstOption
import ca.lorsazo.customer.extras.extensions.autoReplay
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.extras.extensions.orTrue
import ca.lorsazo.customer.model.MarketingTile2
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.StartupOffer
import ca.lorsazo.customer.services.DelayedAction.DeepLinkAction
import com.appboy.Appboy
import com.appboy.events.FeedUpdatedEvent
import com.appboy.events.IEventSubscriber
import com.appboy.models.cards.BannerImageCard
import com.appboy.models.cards.CaptionedImageCard
import com.appboy.models.cards.Card
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import common.services.DeepLinkService
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

class MarketingTilesImpl(
    val appboy: Appboy,
    val scheduler: Scheduler,
    val disposable: CompositeDisposable,
    val restaurantService: RestaurantService,
    val remoteConfigService: RemoteConfigService,
    val preferences: Preferences,
    val deepLinkService: DeepLinkService
) : MarketingTiles {

    companion object {
        /**
         * Seconds to wait after a reset before fetching the feed, counted on the injected
         * scheduler.
         */
        const val brazeConsistencyDelay = 10L
        /**
         * With priority 0 a tile is not pinned, because getTiles pins only priorities above zero.
         */
        const val DEFAULT_PRIORITY = 0

        /**
         * Holds a comma-separated list of restaurant ids; spaces are stripped before matching.
         */
        const val BRAZE_RESTAURANTS_ID_KEY = "restaurant_id"
        const val BRAZE_CAMPAIGN_ID_KEY = "campaign_id"

        const val BRAZE_IMAGE_URL_KEY = "image_url"
        const val BRAZE_SHOW_SKIP_SCORE_KEY = "show_skip_score"

        /**
         * Its value is lowercased before it is compared with the lowercase action constants.
         */
        const val BRAZE_ACTION_KEY = "action"
        const val BRAZE_ACTION_PICKUP = "pickup"
        const val BRAZE_ACTION_FREE_DELIVERY = "free_delivery"
        const val BRAZE_PRIORITY_KEY = "priority"
    }

    /**
     * true requests a reset and false a plain refresh.
     */
    private val syncRelay = PublishRelay.create<Boolean>()
    /**
     * Has no default, so the combineLatest in init emits nothing until the first card list
     * arrives.
     */
    private val brazeCardsRelay = BehaviorRelay.create<List<Card>>()
    /**
     * Starts empty so getTiles can emit before setUserOffers is ever called.
     */
    private val retentionTilesRelay = BehaviorRelay.createDefault<List<MarketingTile2>>(emptyList())

    private val marketingTilesRelay = BehaviorRelay.createDefault<List<MarketingTile2>>(emptyList())

    init {
        // Recomputes all tiles whenever the cards, restaurants or canRefer change, once each has
        // emitted at least once.
        disposable += Observables.combineLatest(
            brazeCardsRelay,
            restaurantService.getRestaurants(),
            preferences.canRefer
        ) { brazeCards, restaurants, canRefer -> fetchMarketingTiles(brazeCards, restaurants, canRefer) }
            .subscribe(marketingTilesRelay)

        // On reset, emit an empty list right away, then fetch the feed after Braze had time to settle
        val resetTilesObs = syncRelay
            .filter { it }
            .switchMap {
                // switchMap drops a pending timer or fetch when a newer reset arrives, so only the
                // latest reset fetches. The pair's first element is the resetting flag.
                Observable.timer(brazeConsistencyDelay, TimeUnit.SECONDS, scheduler)
                    .switchMapSingle {
                        getCards()
                    }
                    .map { Tuple2(false, it) }
                    .startWith(Tuple2(true, emptyList()))
            }
            .autoReplay()
        // Plain refreshes are skipped while a reset is in progress
        val refreshTilesObs =
            syncRelay
                .filter { !it }
                .withLatestFrom(resetTilesObs.map { (resetting, _) -> resetting }.startWith(false))
                .filter { (_, resetting) -> !resetting }
                .switchMapSingle { getCards() }

        // Resets feed an empty list and then the fetched cards, while refreshes feed their fetched
        // cards. The resetting flag stream starts with false because withLatestFrom drops values
        // until its other source has emitted, which would otherwise lose refreshes sent before any
        // reset.
        disposable += Observable
            .merge(
                resetTilesObs.map { (_, cards) -> cards },
                refreshTilesObs
            )
            .subscribe(brazeCardsRelay)
    }

    override fun getBrazeCards(): Observable<List<Card>> {
        return brazeCardsRelay
    }

    /**
     * If two cards share an id, associateBy keeps the later one.
     */
    override fun getBrazeCardsMap(): Observable<Map<String, Card>> {
        return getBrazeCards()
            .map { list -> list.associateBy({ it.id }, { it }) }
    }

    override fun syncWithBraze(reset: Boolean) {
        syncRelay.accept(reset)
    }

    /**
     * tupled gives Some only when the remote config image URL exists and there is at least one
     * offer; the tile takes the first offer's id. An empty offer list publishes an empty list and
     * clears any earlier retention tile.
     */
    override fun setUserOffers(offers: List<StartupOffer>) {
        val showTile: Option<List<MarketingTile2>> = tupled(remoteConfigService.retentionOfferImageUrl(), offers.firstOption())
            .map { listOf(MarketingTile2.None(id = it.b.id, imageUrl = it.a, priority = 0)) }

        retentionTilesRelay.accept(showTile.getOrElse { emptyList() })
    }

    /**
     * The subscriber is registered before the refresh request so the resulting event cannot be
     * missed. The first FeedUpdatedEvent completes the Single. Disposal removes the subscriber
     * whether it fired or not. If no event arrives, the Single stays pending until disposed.
     */
    internal fun getCards(): Single<List<Card>> {
        return Single.create { emitter ->

            val feed = IEventSubscriber<FeedUpdatedEvent> { emitter.onSuccess(it.feedCards) }

            appboy.subscribeToFeedUpdates(feed)
            appboy.requestFeedRefresh()

            emitter.setDisposable(Disposables.fromAction {
                appboy.removeSingleSubscription(
                    feed,
                    FeedUpdatedEvent::class.java
                )
            })
        }
    }

    /**
     * Priority tiles come first, highest first, then the retention tiles, then the rest shuffled
     * and sorted descending. The sort is stable, so equal priorities keep their random order.
     * Example: Braze priorities 3, 0, 5, -1, 0 plus retention R give 5, 3, R, then both 0 tiles in
     * random order, then -1.
     */
    override fun getTiles(): Observable<List<MarketingTile2>> {

        return Observables.combineLatest(marketingTilesRelay, retentionTilesRelay) { brazeTiles, retentionTiles ->

            val priorityTiles: MutableList<MarketingTile2> = arrayListOf()
            val otherTiles: MutableList<MarketingTile2> = arrayListOf()

            brazeTiles.forEach { tile: MarketingTile2 ->
                if (tile.priority > 0) priorityTiles += tile else otherTiles += tile
            }

            val sortedBrazeTiles =
                priorityTiles.sortedWith(Comparator { o1, o2 -> o2.priority.compareTo(o1.priority) }) + retentionTiles
            val finalTiles = otherTiles.shuffled().sortedWith(Comparator { o1, o2 -> o2.priority.compareTo(o1.priority) })

            sortedBrazeTiles + finalTiles
        }
    }

    /**
     * Each card yields at most one tile, and the final flatMap drops cards that yield none. A card
     * needs an image and must pass the restaurant check and the type filter below.
     */
    private fun fetchMarketingTiles(
        brazeCards: List<Card>,
        restaurants: List<RestaurantSummary>,
        canRefer: Boolean
    ): List<MarketingTile2> {
        return brazeCards.map {
            val extras = it.extras
            val nearestRestaurant = extras
                .getOption(BRAZE_RESTAURANTS_ID_KEY)
                .flatMap { findNearestRestaurantFromIds(it, restaurants) }
            val priority = extras.fetchPriority()

            getImageFromCard(it)
                .filterNot {
                    // A card that names restaurants but matches no open one is dropped, for
                    // example restaurant_id "12,15" when both are closed.
                    extras.containsKey(BRAZE_RESTAURANTS_ID_KEY) && nearestRestaurant.isEmpty()
                }
                .map { imageUrl ->
                    val offerTile: Option<MarketingTile2> = extras
                        .getOption(BRAZE_CAMPAIGN_ID_KEY)
                        .map { campaignId ->
                            MarketingTile2.Offer(
                                id = it.id,
                                imageUrl = imageUrl,
                                campaignId = campaignId,
                                priority = priority
                            )
                        }
                    // Returns a tile whenever the card has a URL, so such cards never become
                    // restaurant or action tiles.
                    val linkTile: Option<MarketingTile2> = createDeepLinkCard(it, imageUrl, priority)
                    val restaurantTile: Option<MarketingTile2> = nearestRestaurant.map { restaurant ->
                        val showSkipScore =
                            showScore(extras.getOption(BRAZE_SHOW_SKIP_SCORE_KEY), restaurant.isNew)
                        MarketingTile2.Restaurant(
                            id = it.id,
                            imageUrl = imageUrl,
                            priority = priority,
                            restaurant = restaurant,
                            showScore = showSkipScore
                        )
                    }
                    val actionTile: Option<MarketingTile2> =
                        getActionMarketingTile(extras, it, imageUrl, priority)

                    // The first Some wins, so precedence is offer, deep link, restaurant, action,
                    // and only then a plain tile.
                    offerTile.or(linkTile).or(restaurantTile).or(actionTile)
                        .getOrElse {
                            MarketingTile2.None(id = it.id, imageUrl = imageUrl, priority = priority)
                        }
                }
                .filter { tile ->
                    when (tile) {
                        is MarketingTile2.Pickup -> true
                        is MarketingTile2.Restaurant -> true
                        is MarketingTile2.Offer -> true
                        is MarketingTile2.WebLink -> URLUtil.isValidUrl(tile.url)
                        is MarketingTile2.Refer -> canRefer
                        is MarketingTile2.FreeDelivery -> true
                        is MarketingTile2.None -> Option
                            .fromNullable(it.url)
                            .map { URLUtil.isValidUrl(it) }
                            .orTrue()
                        is MarketingTile2.Search -> resultHasRestaurant(tile, restaurants)
                    }.exhaustive
                }
        }.flatMap { it.toList() }
    }

    /**
     * Missing or non-numeric values fall back to DEFAULT_PRIORITY: "7" gives 7, "high" gives 0.
     * Try absorbs the NumberFormatException.
     */
    private fun Map<String, String>.fetchPriority(): Int {
        return getOption(BRAZE_PRIORITY_KEY).flatMap { Try { it.toInt() }.toOption() }
            .getOrElse { DEFAULT_PRIORITY }
    }

    /**
     * Lowercasing lets "Pickup" or "PICKUP" match; any other value, or no action key, gives None.
     */
    internal fun getActionMarketingTile(
        extras: Map<String, String>,
        card: Card,
        imageUrl: String,
        priority: Int
    ): Option<MarketingTile2> {

        return extras
            .getOption(BRAZE_ACTION_KEY)
            .map { it.lowercase() }
            .flatMap { string ->
                when (string) {
                    BRAZE_ACTION_PICKUP -> MarketingTile2.Pickup(
                        card.id,
                        imageUrl,
                        priority
                    ).some()
                    BRAZE_ACTION_FREE_DELIVERY -> MarketingTile2.FreeDelivery(
                        card.id,
                        imageUrl,
                        priority
                    ).some()
                    else -> None
                }
            }
    }

    /**
     * An empty restaurant list gives false, which drops the search tile.
     */
    internal fun resultHasRestaurant(tile: MarketingTile2.Search, restaurants: List<RestaurantSummary>): Boolean {
        return restaurants.any { it.matches(tile.searchTerm) }
    }

    /**
     * Gives None only when the card has no URL. A URL that fails to parse, or that maps to an
     * action outside the four handled here, becomes a WebLink tile holding the raw string; the
     * tile filter then keeps it only if URLUtil accepts it.
     */
    internal fun createDeepLinkCard(card: Card, imageUrl: String, priority: Int): Option<MarketingTile2> {

        return card
            .url
            .toOption()
            .map { deepLinkString ->
                deepLinkService.parseDeepLink(deepLinkString, true)
                    .toOption()
                    .flatMap { DeepLinks.getDeepLinkActionFromDeepLink(it) }
                    .flatMap {
                        when (it) {
                            is DeepLinkAction.Search -> MarketingTile2.Search(
                                card.id,
                                imageUrl,
                                it.query,
                                priority
                            ).some()
                            DeepLinkAction.View.ReferFriendScreen -> MarketingTile2.Refer(
                                card.id,
                                imageUrl,
                                priority
                            ).some()
                            DeepLinkAction.FreeDeliveryAction -> MarketingTile2.FreeDelivery(
                                card.id,
                                imageUrl,
                                priority
                            ).some()
                            DeepLinkAction.PickupAction -> MarketingTile2.Pickup(
                                card.id,
                                imageUrl,
                                priority
                            ).some()
                            else -> None
                        }.exhaustive
                    }
                    .getOrElse { MarketingTile2.WebLink(card.id, imageUrl, deepLinkString, priority) }
            }
    }

    /**
     * The match is exact and case-sensitive: "no" gives false but "No" gives true. A missing value
     * gives false, and a new restaurant always gives false. Example: "yes" with isNew false gives
     * true.
     */
    internal fun showScore(value: Option<String>, isNew: Boolean): Boolean {
        val falseValues = listOf("", "false", "f", "no", "n", "0")
        return value
            .map { !falseValues.contains(it) }
            .map { it && !isNew }
            .orFalse()
    }

    /**
     * Example: "1, 2,3," becomes "1,2,3,", splits into 1, 2, 3 and an empty string, and
     * dropLastWhile removes the empty string. An empty key string leaves no ids and gives None.
     * The result is the first open match in the order of the restaurant list, not the order of the
     * ids.
     */
    private fun findNearestRestaurantFromIds(
        keys: String,
        restaurants: List<RestaurantSummary>
    ): Option<RestaurantSummary> {
        val ids = keys.replace(" ", "").split(",").dropLastWhile { it.isEmpty() }
        return if (ids.isNotEmpty() && restaurants.isNotEmpty()) {
            restaurants.filter { it.isOpen && ids.contains(it.id) }.firstOption()
        } else None
    }

    /**
     * Captioned and banner cards use their own image URL, and other cards use the image_url extra.
     * A null or missing value gives None, and the card is then dropped.
     */
    private fun getImageFromCard(card: Card): Option<String> = when (card) {
        is CaptionedImageCard -> Option.fromNullable(card.imageUrl)
        is BannerImageCard -> Option.fromNullable(card.imageUrl)
        else -> card.extras.getOption(BRAZE_IMAGE_URL_KEY)
    }
}
