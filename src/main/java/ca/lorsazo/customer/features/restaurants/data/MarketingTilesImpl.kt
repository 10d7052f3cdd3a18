/*
 * Turns Braze news feed and content cards into marketing tiles for the restaurant list, dropping
 * tiles the current user, locale or order type cannot use. Braze subscribers push cards into two
 * relays, and their concatenation feeds brazeCardsRelay. That relay is combined with the
 * restaurant list, referral eligibility and a partner id lookup result, and every emission
 * rebuilds the whole tile list through fetchMarketingTiles and createTile. The tiles property then
 * merges those tiles with retention tiles from setUserOffers and orders them by priority. Braze
 * only delivers cards after delaySyncWithBraze has subscribed and requested a refresh, and all
 * subscriptions live in the shared CompositeDisposable.
 */
package ca.lorsazo.customer.features.restaurants.data

import android.webkit.URLUtil
import arrow.core.Either
import common.extensions.catch
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.data.getOption
import arrow.core.getOrElse
import arrow.core.or
import arrow.core.toOption
import ca.lorsazo.customer.features.marketingtiles.data.IMarketingTilesPromotionsUseCase
import ca.lorsazo.customer.features.marketingtiles.data.MarketingPromotionsPartnerIds
import ca.lorsazo.customer.features.marketingtiles.data.MarketingTilePromotionsError
import ca.lorsazo.customer.features.marketingtiles.remoteconfig.IMarketingTilesConfig
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.model.MarketingTile
import ca.lorsazo.customer.features.restaurants.model.StartupOffer
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.result.map
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.deeplink.DeepLinks
import ca.lorsazo.customer.services.deeplink.DelayedAction
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.braze.Braze
import com.braze.enums.CardType
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.FeedUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.BannerImageCard
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.jakewharton.rxrelay2.BehaviorRelay
import common.services.DeepLinkParser
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.rxSingle
import arrow.syntax.collections.firstOption
import arrow.instances.option.applicative.tupled
import java.util.Locale
import ca.lorsazo.customer.kotlin.result.getOrElse as getResultOrElse

/**
 * The init block adds its subscriptions to the injected disposable, so disposing it stops both
 * tile building and any pending partner id lookup.
 */
class MarketingTilesImpl(
    val braze: Braze,
    val scheduler: Scheduler,
    val disposable: CompositeDisposable,
    val restaurantService: RestaurantService,
    val remoteConfigService: RemoteConfigService,
    val preferences: Preferences,
    val deepLinkService: DeepLinkParser,
    val restaurantSortingService: RestaurantSortingService,
    val orderManager: OrderManager,
    private val marketingTilesConfig: IMarketingTilesConfig,
    private val marketingTilesPromotionsUseCase: IMarketingTilesPromotionsUseCase,
) : MarketingTiles {

    /**
     * Both card relays start empty, so the combine in init emits as soon as it is subscribed,
     * before Braze reports anything.
     */
    private val feedCards = BehaviorRelay.createDefault<List<Card>>(emptyList())
    private val contentCards = BehaviorRelay.createDefault<List<Card>>(emptyList())
    /**
     * Has no default value; its first value comes from the feed and content card combine, which
     * emits immediately because both inputs have defaults.
     */
    private val brazeCardsRelay = BehaviorRelay.create<List<Card>>()
    /**
     * Filled only by setUserOffers; it stays empty until that is called.
     */
    private val retentionTilesRelay = BehaviorRelay.createDefault<List<MarketingTile>>(emptyList())
    private val marketingTilesRelay = BehaviorRelay.createDefault<List<MarketingTile>>(emptyList())
    /**
     * Starts as a FeatureOff error, so getRestaurantIds reads restaurant ids from card extras
     * until a lookup result arrives.
     */
    private val promotionPartnerIdsRelay = BehaviorRelay.createDefault<Result<MarketingTilePromotionsError, MarketingPromotionsPartnerIds>>(
        Result.Error(MarketingTilePromotionsError.FeatureOff),
    )
    /**
     * Setting a new disposable on a SerialDisposable disposes the previous one, so only the latest
     * lookup can publish a result.
     */
    private val promotionPartnerIdsLookup = SerialDisposable().also { disposable += it }

    private val feedEventSubscriber = IEventSubscriber<FeedUpdatedEvent> { event ->
        // When feature toggle is switched off, we pass an empty list.
        if (marketingTilesConfig.isBrazeNewsFeedEnabled) {
            // Feed cards are passed through unfiltered, unlike content cards, which are limited to
            // banners.
            feedCards.accept(event.feedCards)
        } else {
            feedCards.accept(emptyList())
        }
    }

    private val contentCardEventSubscriber = IEventSubscriber<ContentCardsUpdatedEvent> { event ->
        // When feature toggle is switched off, we pass an empty list.
        if (marketingTilesConfig.isBrazeContentCardEnabled) {
            // Only banner cards are used as marketing tiles.
            contentCards.accept(event.allCards.filter { it.cardType == CardType.BANNER })
        } else {
            contentCards.accept(emptyList())
        }
    }

    init {
        // combineLatest waits until all four sources have emitted once, then rebuilds the entire
        // tile list whenever any one of them changes.
        disposable += Observable.combineLatest(
            brazeCardsRelay,
            restaurantService.getRestaurants(),
            preferences.getCanRefer(),
            promotionPartnerIdsRelay,
        ) { brazeCards, restaurants, canRefer, promotionIds ->
            fetchMarketingTiles(
                brazeCards = brazeCards,
                restaurants = restaurants,
                canRefer = canRefer,
                promotionIds = promotionIds,
            )
        }
            .subscribeOn(scheduler)
            .subscribe(marketingTilesRelay)

        // Feed cards come first in the combined list, and any update from either source
        // republishes the whole concatenation.
        disposable += Observable.combineLatest(feedCards, contentCards) { newsFeed, contentCards ->
            newsFeed + contentCards
        }.subscribe { combinedCards ->
            brazeCardsRelay.accept(combinedCards)

            // The flag is read on every emission, so toggling it takes effect at the next card
            // update.
            if (marketingTilesConfig.isContentCardMigrationEnabled) {
                fetchPromotionPartnerIds(getPromotionNames(combinedCards))
            }
        }
    }

    /**
     * Tiles built from Braze cards only appear after this has run at least once, because it is
     * what subscribes to Braze.
     */
    override suspend fun delaySyncWithBraze(shouldDelay: Boolean) {
        // Optionally wait for Braze to become consistent before requesting cards.
        if (shouldDelay) {
            // BRAZE_CONSISTENCY_DELAY is 10_000 ms, so a delayed sync requests cards about ten
            // seconds later.
            delay(BRAZE_CONSISTENCY_DELAY)
        }
        getFeedCards()
        getContentCards()
    }

    override val brazeCards: Observable<List<Card>>
        get() = brazeCardsRelay

    /**
     * associateBy keeps the last card for a duplicated id.
     */
    override val brazeCardsMap: Observable<Map<String, Card>>
        get() = brazeCards.map { cardsList -> cardsList.associateBy { card -> card.id } }

    /**
     * Tiles above DEFAULT_PRIORITY come first in descending order, then retention tiles, then the
     * rest. Example: priorities 5, 0, 2, -1 and 0 give 5, 2, the retention tiles, then 0, 0 and
     * -1.
     */
    override val tiles: Observable<List<MarketingTile>>
        get() = Observable.combineLatest(marketingTilesRelay, retentionTilesRelay) { tiles, retentionTiles ->
            val prioritizedTiles = tiles.filter { it.priority > DEFAULT_PRIORITY }.sortedByDescending { it.priority }
            // The shuffle randomises order among equal priorities, because the later stable
            // descending sort keeps shuffled order within ties. That sort applies only to this
            // list, by operator precedence.
            val randomizedTiles = tiles.filter { it.priority <= DEFAULT_PRIORITY }.toMutableList().shuffled()

            (prioritizedTiles + retentionTiles) + randomizedTiles
                .sortedByDescending { it.priority }
        }
            .observeOn(scheduler)

    override fun removeContentCardSubscription() {
        braze.removeSingleSubscription(contentCardEventSubscriber, ContentCardsUpdatedEvent::class.java)
    }

    override fun removeNewsFeedSubscription() {
        braze.removeSingleSubscription(feedEventSubscriber, FeedUpdatedEvent::class.java)
    }

    override fun setUserOffers(offers: List<StartupOffer>) {
        // The pair is present only when both the remote image url and at least one offer exist;
        // otherwise no retention tile is published. Only the first offer is used.
        val imageUrlDetailTuple = tupled(
            remoteConfigService.retentionOfferImageUrl(),
            offers.firstOption(),
        )

        retentionTilesRelay.accept(
            imageUrlDetailTuple.map {
                listOf(
                    MarketingTile.None(
                        id = it.b.id,
                        imageUrl = it.a,
                        priority = 0,
                        visibilityMultiplier = 1,
                    ),
                )
            }.getOrElse { emptyList() },
        )
    }

    private fun fetchMarketingTiles(
        brazeCards: List<Card>,
        restaurants: List<RestaurantSummary>,
        canRefer: Boolean,
        promotionIds: Result<MarketingTilePromotionsError, MarketingPromotionsPartnerIds>,
    ): List<MarketingTile> = when (orderManager.selectedOrderType) {
        // For pickup orders no Braze tiles are produced, whatever cards are present.
        OrderType.PICKUP -> emptyList()
        else -> {
            // Only open restaurants can be matched to a card, but the full list is still passed on
            // for the search tile check.
            val restaurantMap = restaurants
                .filter { it.isOpen }
                .associateBy { restaurant -> restaurant.id }

            brazeCards
                .map { brazeCard ->
                    val extras = brazeCard.extras.toMutableMap()
                    // Each card yields zero or one tile; the flatMap over toList drops cards that
                    // produced None.
                    createTile(
                        card = brazeCard,
                        extras = extras,
                        canRefer = canRefer,
                        restaurants = restaurants,
                        matchingObject = findNearestRestaurantFromIds(
                            restaurantIds = getRestaurantIds(
                                promotionsResult = promotionIds,
                                extras = extras,
                            ),
                            restaurants = restaurantMap,
                        ),
                    )
                }
                .flatMap { it.toList() }
        }
    }

    private fun createTile(
        card: Card,
        extras: Map<String, String>,
        canRefer: Boolean,
        restaurants: List<RestaurantSummary>,
        matchingObject: RestaurantSummary?,
    ): Option<MarketingTile> {
        // A card with no image url yields no tile.
        val imageUrl = getImageFromCard(card).orNull() ?: return None
        // True when the card names restaurants but none of them is open and known. Such a card is
        // dropped, even if it also has a deep link or an offer. The campaign name check below
        // works the same way.
        val hasRestaurantDetails = extras.containsKey(BRAZE_RESTAURANTS_ID_KEY) && matchingObject == null
        val hasCampaignNameDetails = extras.containsKey(BRAZE_NAME_KEY) && matchingObject == null
        val cardMatchesSystemLanguage = cardMatchesSystemLanguage(extras)

        if (!hasRestaurantDetails && !hasCampaignNameDetails && cardMatchesSystemLanguage) {
            // Tile sources are tried in order: offer, deep link, restaurant, action; a plain tile is the fallback.
            val priority = fetchPriority(extras)
            val visibilityMultiplier = fetchVisibilityMultiplier(extras)

            // A campaign_id extra makes an offer tile, which wins over every other tile source.
            val offerTile = extras.getOption(BRAZE_CAMPAIGN_ID_KEY)
                .map { campaignId ->
                    MarketingTile.Offer(
                        id = card.id,
                        imageUrl = imageUrl,
                        campaignId = campaignId,
                        priority = priority,
                        visibilityMultiplier = visibilityMultiplier,
                    )
                }
            val deepLinkTile = createDeepLinkCard(card, imageUrl, priority, visibilityMultiplier)
            // Built only when an open restaurant matched the card's ids.
            val restaurantTile = matchingObject.toOption().map {
                MarketingTile.Restaurant(
                    id = card.id,
                    imageUrl = imageUrl,
                    priority = priority,
                    visibilityMultiplier = visibilityMultiplier,
                    restaurant = it,
                    showScore = showScore(
                        extras.getOption(BRAZE_SHOW_SKIP_SCORE_KEY),
                        isNew = it.isNew,
                    ),
                )
            }
            val actionTile = getActionMarketingTile(extras, card, imageUrl, priority, visibilityMultiplier)

            // Because createDeepLinkCard returns a tile for every card with a url, restaurant and
            // action tiles are reached only for cards without a url.
            return when (
                val tile = offerTile
                    .or(deepLinkTile)
                    .or(restaurantTile)
                    .or(actionTile)
                    .getOrElse {
                        MarketingTile.None(
                            id = card.id,
                            imageUrl = imageUrl,
                            priority = priority,
                            visibilityMultiplier = visibilityMultiplier,
                        )
                    }
            ) {
                is MarketingTile.Refer -> when (canRefer) {
                    // Referral tiles are shown only when preferences say the user can refer.
                    true -> Some(tile)
                    false -> None
                }
                is MarketingTile.Search -> when (resultHasRestaurant(tile, restaurants)) {
                    // Search tiles are kept only if at least one restaurant in the full list
                    // matches the query.
                    true -> Some(tile)
                    false -> None
                }
                is MarketingTile.WebLink -> when (URLUtil.isValidUrl(tile.url)) {
                    true -> Some(tile)
                    false -> None
                }
                is MarketingTile.None -> when (card.url?.let(URLUtil::isValidUrl) ?: true) {
                    true -> Some(tile)
                    false -> None
                }
                else -> Some(tile)
            }
        } else {
            return None
        }
    }

    // Cards without a language extra match any system language.
    private fun cardMatchesSystemLanguage(extras: Map<String, String>): Boolean {
        // The comparison is case sensitive, so a lang of "EN" or "de" hides the card in every
        // locale.
        extras[BRAZE_LANGUAGE_KEY]?.let { value ->
            return when (value) {
                BRAZE_ENGLISH_VALUE -> SupportedLocale.default.isEnglish
                BRAZE_FRENCH_VALUE -> SupportedLocale.default.isFrench
                else -> false
            }
        }
        return true
    }

    /**
     * A successful lookup supplies partner ids keyed by the card's campaign_name. A missing name
     * or a name absent from the lookup result falls back to the restaurant_id extra, as does any
     * error result.
     */
    private fun getRestaurantIds(
        promotionsResult: Result<MarketingTilePromotionsError, MarketingPromotionsPartnerIds>,
        extras: Map<String, String>,
    ): List<String> {
        return promotionsResult
            .map { partnerIds ->
                extras[BRAZE_NAME_KEY]?.let { partners -> partnerIds.associatedPartnerIds[partners] }
                    ?: getBrazeRestaurantIds(extras)
            }.getResultOrElse(getBrazeRestaurantIds(extras))
    }

    // A missing restaurant_id extra yields an empty list; trailing empty entries are dropped.
    internal fun getBrazeRestaurantIds(extras: Map<String, String>): List<String> =
        extras[BRAZE_RESTAURANTS_ID_KEY].orEmpty()
            .replace(" ", "")
            .split(",")
            .dropLastWhile { it.isEmpty() }

    /**
     * Unknown or closed ids are skipped, the rest are ranked by restaurantSortingService, and the
     * first is taken; if none remain the result is null.
     */
    private fun findNearestRestaurantFromIds(
        restaurantIds: List<String>,
        restaurants: Map<String, RestaurantSummary>,
    ): RestaurantSummary? =
        restaurantIds
            .mapNotNull { restaurants[it] }
            .run { restaurantSortingService.filterAndSort(this, None, SortOption.DEFAULT_DELIVERY) }
            .firstOrNull()

    // Maps the card's `action` extra to a pickup or free delivery tile.
    private fun getActionMarketingTile(
        extras: Map<String, String>,
        card: Card,
        imageUrl: String,
        priority: Int,
        visibilityMultiplier: Int,
    ): Option<MarketingTile> = when (extras.getOption(BRAZE_ACTION_KEY).orNull()?.lowercase(Locale.getDefault())) {
        // The action value is lowercased first, so "Pickup" and "PICKUP" both match.
        BRAZE_ACTION_PICKUP -> Some(MarketingTile.Pickup(card.id, imageUrl, priority, visibilityMultiplier))
        BRAZE_ACTION_FREE_DELIVERY -> Some(MarketingTile.FreeDelivery(card.id, imageUrl, priority, visibilityMultiplier))
        else -> None
    }

    /**
     * Banner and captioned image cards use their own image url; any other card type must carry an
     * image_url extra.
     */
    private fun getImageFromCard(card: Card): Option<String> = when (card) {
        is BannerImageCard -> card.imageUrl.toOption()
        is CaptionedImageCard -> card.imageUrl.toOption()
        else -> card.extras.getOption(BRAZE_IMAGE_URL_KEY)
    }

    /**
     * Removing the subscriber before subscribing again keeps repeated syncs from registering it
     * twice.
     */
    private fun getFeedCards() {
        removeNewsFeedSubscription()
        braze.subscribeToFeedUpdates(feedEventSubscriber)
        braze.requestFeedRefresh()
    }

    private fun getContentCards() {
        removeContentCardSubscription()
        braze.subscribeToContentCardsUpdates(contentCardEventSubscriber)
        braze.requestContentCardsRefresh(false)
    }

    /**
     * The list checked here includes closed restaurants.
     */
    private fun resultHasRestaurant(tile: MarketingTile.Search, restaurants: List<RestaurantSummary>): Boolean =
        restaurants.any { it.matches(tile.searchTerm) }

    /**
     * A missing or non-numeric priority becomes DEFAULT_PRIORITY. Example: "3" gives 3, while
     * "high" gives 0.
     */
    private fun fetchPriority(extras: Map<String, String>): Int =
        extras.getOption(BRAZE_PRIORITY_KEY)
            .flatMap { priority ->
                Either.catch { priority.toInt() }.toOption()
            }
            .getOrElse { DEFAULT_PRIORITY }

    /**
     * Parsed repeats are clamped between MIN_MULTIPLIER and MAX_MULTIPLIER, and a missing or
     * unparsable value gives 1. Example: "9" gives 4, "0" gives 1 and "x" gives 1.
     */
    private fun fetchVisibilityMultiplier(extras: Map<String, String>): Int =
        extras.getOption(BRAZE_REPEAT_KEY)
            .flatMap { repeat ->
                Either.catch { repeat.toInt().coerceIn(MIN_MULTIPLIER, MAX_MULTIPLIER) }
                    .toOption()
            }
            .getOrElse { 1 }

    /**
     * A missing extra, a listed false-like value or a new restaurant all give false; any other
     * value gives true. The match is case sensitive, so "False" counts as true.
     */
    internal fun showScore(value: Option<String>, isNew: Boolean): Boolean =
        value
            .map { showScore -> !listOf("", "false", "f", "no", "n", "0").contains(showScore) && !isNew }
            .getOrElse { false }

    // Builds a tile from the card's url: a deep link action tile where one applies, otherwise a web link tile.
    private fun createDeepLinkCard(card: Card, imageUrl: String, priority: Int, visibilityMultiplier: Int): Option<MarketingTile> {
        return card.url?.let { url ->
            // The url is parsed as a deep link into an action.
            val action = deepLinkService.parse(url)
                ?.let {
                    DeepLinks.getDeepLinkActionFromDeepLink(it)
                }
                ?.orNull()

            // Urls that do not parse, and actions not listed here, fall through to a web link tile
            // carrying the raw url.
            when (action) {
                is DelayedAction.DeepLinkAction.Search -> MarketingTile.Search(
                    id = card.id,
                    imageUrl = imageUrl,
                    searchTerm = action.query,
                    priority = priority,
                    visibilityMultiplier = visibilityMultiplier,
                )
                // A referral deep link produces a Refer tile, which createTile keeps only when the
                // user can refer.
                DelayedAction.DeepLinkAction.View.ReferFriendScreen -> MarketingTile.Refer(card.id, imageUrl, priority, visibilityMultiplier)
                DelayedAction.DeepLinkAction.FreeDeliveryAction -> MarketingTile.FreeDelivery(card.id, imageUrl, priority, visibilityMultiplier)
                DelayedAction.DeepLinkAction.PickupAction -> MarketingTile.Pickup(card.id, imageUrl, priority, visibilityMultiplier)
                is DelayedAction.DeepLinkAction.CuisineDetail -> MarketingTile.CuisineDetail(
                    id = card.id,
                    imageUrl = imageUrl,
                    priority = priority,
                    visibilityMultiplier = visibilityMultiplier,
                    cuisineName = action.cuisineName,
                )
                is DelayedAction.DeepLinkAction.Partnerships -> MarketingTile.PartnershipOffer(
                    id = card.id,
                    imageUrl = imageUrl,
                    priority = priority,
                    visibilityMultiplier = visibilityMultiplier,
                    partnerId = action.partnerId,
                )
                else -> null
            } ?: MarketingTile.WebLink(card.id, imageUrl, url, priority, visibilityMultiplier)
        }?.toOption() ?: None
    }

    /**
     * Cards without a campaign_name contribute nothing, and an empty list still starts a lookup.
     */
    private fun getPromotionNames(cards: List<Card>): List<String> =
        cards.mapNotNull { card ->
            card.extras[BRAZE_NAME_KEY]
        }

    /**
     * The result is pushed into promotionPartnerIdsRelay, which makes the combine in init rebuild
     * every tile. A new card update starts a fresh lookup and cancels any lookup still running.
     */
    private fun fetchPromotionPartnerIds(promotionNames: List<String>) {
        // The lookup runs on the IO dispatcher, and its subscription replaces the previous one
        // in a serial disposable held by the shared disposable.
        promotionPartnerIdsLookup.set(
            rxSingle(Dispatchers.IO) { marketingTilesPromotionsUseCase.getPromotionsAssociatedIds(promotionNames) }
                .subscribe(promotionPartnerIdsRelay::accept),
        )
    }

    companion object {
        /**
         * Tiles above this value are pinned at the front of tiles; tiles at or below it are
         * shuffled. It is also the fallback priority.
         */
        const val DEFAULT_PRIORITY = 0
        const val MIN_MULTIPLIER = 1
        /**
         * Upper bound for the repeat extra, paired with MIN_MULTIPLIER as the lower bound.
         */
        const val MAX_MULTIPLIER = 4
        const val BRAZE_CONSISTENCY_DELAY = 10_000L
        const val BRAZE_IMAGE_URL_KEY = "image_url"
        const val BRAZE_ACTION_KEY = "action"
        const val BRAZE_ACTION_PICKUP = "pickup"
        const val BRAZE_ACTION_FREE_DELIVERY = "free_delivery"
        const val BRAZE_RESTAURANTS_ID_KEY = "restaurant_id"
        const val BRAZE_NAME_KEY = "campaign_name"
        const val BRAZE_CAMPAIGN_ID_KEY = "campaign_id"
        const val BRAZE_PRIORITY_KEY = "priority"
        const val BRAZE_REPEAT_KEY = "repeat"
        const val BRAZE_LANGUAGE_KEY = "lang"
        const val BRAZE_SHOW_SKIP_SCORE_KEY = "show_skip_score"
        const val BRAZE_FRENCH_VALUE = "fr"
        const val BRAZE_ENGLISH_VALUE = "en"
    }
}
