/*
 * Sends promotion analytics events (impressions, restaurant menu views and orders) to a restaurant
 * gateway through three Rx relays, each drained by its own subscription set up in the constructor.
 * The public track methods only build a payload and push it into a relay. The subscriptions then
 * send it with trackPromotionEvent on the given scheduler and log any failure. An order event is
 * joined with the latest menu-view payload and the latest offer flags held in recentOffers, so it
 * takes the promotion data of the last viewed restaurant. Every subscription is added to the
 * passed CompositeDisposable, which the caller owns and disposes.
 */
package ca.lorsazo.customer.analytics

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.toOption

import ca.lorsazo.customer.analytics.bridge.IAnalyticsGatewayRestaurantProvider
import ca.lorsazo.customer.analytics.bridge.IAnalyticsPreferencesProvider
import ca.lorsazo.customer.analytics.payloads.DeliveryPackageType
import ca.lorsazo.customer.analytics.payloads.EventType
import ca.lorsazo.customer.analytics.payloads.PromotionType
import ca.lorsazo.customer.analytics.payloads.Purchase
import ca.lorsazo.customer.analytics.payloads.SkipAnalyticsPayload
import ca.lorsazo.customer.analytics.garsatia.getNullableDeviceId
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.network.model.ConnectionError
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.network.model.UnknownError

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.garsatia.core.GarsatiaSDK

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

class SkipAnalyticsImpl(
    gatewayRestaurant: IAnalyticsGatewayRestaurantProvider,
    private val preferences: IAnalyticsPreferencesProvider,
    scheduler: Scheduler,
    disposable: CompositeDisposable
) : SkipAnalytics {

    /**
     * Shared by both impression methods, so top and no-top impressions are debounced together as
     * one stream.
     */
    private val topPlacementImpressionRequest = PublishRelay.create<SkipAnalyticsPayload>()

    /**
     * Also read by the order pipeline through withLatestFrom. The Boolean is the isTopPlacement
     * flag passed to trackPartnerMenuView.
     */
    private val partnerMenuViewRequest =
        PublishRelay.create<Pair<SkipAnalyticsPayload, Boolean /* isPartnerTopPlaced */>>()

    private val orderRequest = PublishRelay.create<SkipAnalyticsPayload>()

    /**
     * [Triple] of 3 booleans representing offer application status
     * [isFreeItemOfferApplied, isFreeDeliveryOfferApplied, isFlatDiscountOfferApplied]
     */
    private val recentOffers = BehaviorRelay.createDefault(Triple(false, false, false))

    init {
        // Debounce keeps only the last impression of a burst. With DEBOUNCE = 2, impressions at 0
        // s and 1.5 s give one request for the second, sent 2 s after it. switchMapSingle drops
        // the result of a pending request once a newer payload arrives.
        disposable += topPlacementImpressionRequest
            .debounce(DEBOUNCE, TimeUnit.SECONDS, scheduler)
            .switchMapSingle { gatewayRestaurant.trackPromotionEvent(it) }
            .observeOn(scheduler)
            .subscribe {
                // Left carries a NetworkError that is logged. Successful results are ignored.
                when (it) {
                    is Either.Left -> {
                        Timber.e("Error tracking Top Placement impression ${it.a.getMessage()}")
                    }
                    is Either.Right -> Unit
                }
            }

        // Partner menu view
        disposable += partnerMenuViewRequest
            .switchMapSingle { gatewayRestaurant.trackPromotionEvent(it.first) }
            .observeOn(scheduler)
            .subscribe {
                // Menu views are not debounced, so each one starts a request. A newer view still
                // replaces a pending request through switchMapSingle.
                when (it) {
                    is Either.Left -> {
                        Timber.e("Error tracking Restaurant Menu impression ${it.a.getMessage()}")
                    }
                    is Either.Right -> Unit
                }
            }

        // Order from top placed partner
        disposable += orderRequest
            .withLatestFrom(partnerMenuViewRequest, recentOffers)
            // Presumably, the restaurant last viewed by the user is the one ordered from, so the promotion data of the payload
            // generated while viewing that restaurant's details screen is applied to the order. switchMap will cancel any in-flight.
            .map { (order, viewedPartner, recentOffers) ->
                val (viewedPayload, isPartnerTopPlaced) = viewedPartner
                // withLatestFrom emits only when an order arrives, and only after
                // partnerMenuViewRequest has emitted at least once, so orders tracked before any
                // menu view are dropped. recentOffers always has a value because of its default.
                // The order keeps its own event type, ids and user. It takes the viewed
                // promotionId and a promotion list rebuilt from the order's offer flags and the
                // viewed restaurant's top-placement flag.
                order.copy(
                    promotionId = viewedPayload.promotionId,
                    promotions = getPromotions(
                        promotionId = viewedPayload.promotionId,
                        freeItem = recentOffers.first,
                        freeDelivery = recentOffers.second,
                        hasFlatDiscountOffer = recentOffers.third,
                        isTopPlacement = isPartnerTopPlaced
                    )
                )
            }
            .switchMapSingle { gatewayRestaurant.trackPromotionEvent(it) }
            .observeOn(scheduler)
            .subscribe {
                when (it) {
                    is Either.Left -> {
                        Timber.e("Error tracking Order from Top Placed Restaurant impression ${it.a.getMessage()}")
                    }
                    is Either.Right -> Unit
                }
            }
    }

    override fun trackPartnerMenuView(
        restaurantId: String,
        deliveryPackage: String?,
        promotionId: Option<String>,
        isFreeItem: Boolean,
        isFreeDelivery: Boolean,
        hasFlatDiscountOffer: Boolean,
        isTopPlacement: Boolean // NOTE: Used for getting Promotion Types, not related to View Impression
    ) {
        // Free delivery counts only when the delivery package parses to SELF_SERVICE. A null
        // package never adds FREE_DELIVERY.
        val promotionTypes = getPromotions(
            promotionId = promotionId,
            freeItem = isFreeItem,
            freeDelivery = isFreeDelivery && deliveryPackage.isDeliveryPackageOfSelfServiceType(),
            hasFlatDiscountOffer = hasFlatDiscountOffer,
            isTopPlacement = isTopPlacement
        )

        // This pair stays the latest menu view, combined with every later order until the next
        // menu view replaces it.
        partnerMenuViewRequest.accept(
            Pair(
                SkipAnalyticsPayload(
                    eventType = EventType.MENU_VIEW,
                    clientFingerPrint = GarsatiaSDK.getNullableDeviceId() ?: "",
                    restaurantId = restaurantId,
                    promotionId = promotionId,
                    userId = preferences.unsafeGetUserId(),
                    promotions = promotionTypes
                ),
                isTopPlacement
            )
        )
    }

    override fun trackOrder(
        purchase: Purchase,
        isFreeItem: Boolean,
        isFreeDelivery: Boolean,
        isFlatDiscountOfferApplied: Boolean
    ) {
        // No promotionId or promotions are set here. The order pipeline fills both from the last
        // menu view.
        val orderImpression = SkipAnalyticsPayload(
            eventType = EventType.ORDER,
            clientFingerPrint = GarsatiaSDK.getNullableDeviceId() ?: "",
            restaurantId = purchase.restaurantId.value,
            orderId = purchase.id.value.toOption(),
            userId = preferences.unsafeGetUserId()
        )
        // This must be accepted before orderRequest so that withLatestFrom pairs this order with
        // its own offer flags, not those of the previous order.
        recentOffers.accept(
            Triple(
                first = isFreeItem,
                second = isFreeDelivery,
                third = isFlatDiscountOfferApplied
            )
        )
        orderRequest.accept(orderImpression)
    }

    override fun trackNoTopPlacementImpression() {
        // The restaurant id is blank and promotionId is None, since no placed restaurant is
        // involved.
        topPlacementImpressionRequest.accept(
            SkipAnalyticsPayload(
                eventType = EventType.IMPRESSION,
                clientFingerPrint = GarsatiaSDK.getNullableDeviceId() ?: "",
                restaurantId = "",
                promotionId = None,
                userId = preferences.unsafeGetUserId(),
                promotions = getPromotions(isTopPlacement = false)
            )
        )
    }

    override fun trackTopPlacementImpression(
        restaurantId: String,
        promotionId: Option<String>,
        isTopPlacement: Boolean
    ) {
        // The promotion list gets TOP_PLACEMENT when promotionId is present or isTopPlacement is
        // true. No offer flags are passed.
        topPlacementImpressionRequest.accept(
            SkipAnalyticsPayload(
                eventType = EventType.IMPRESSION,
                clientFingerPrint = GarsatiaSDK.getNullableDeviceId() ?: "",
                restaurantId = restaurantId,
                promotionId = promotionId,
                userId = preferences.unsafeGetUserId(),
                promotions = getPromotions(promotionId, isTopPlacement = isTopPlacement)
            )
        )
    }

    /**
     * Builds the list in the fixed order TOP_PLACEMENT, FREE_ITEM, FREE_DELIVERY, FLAT_DISCOUNT,
     * with no duplicates. Example: promotionId = Some("p"), isTopPlacement = false, freeItem =
     * true and the rest false gives [TOP_PLACEMENT, FREE_ITEM]. None with every flag false gives
     * an empty list.
     */
    override fun getPromotions(
        promotionId: Option<String>,
        freeItem: Boolean,
        freeDelivery: Boolean,
        hasFlatDiscountOffer: Boolean,
        isTopPlacement: Boolean
    ): List<PromotionType> = mutableListOf<PromotionType>().apply {
        if (!promotionId.isEmpty() || isTopPlacement) {
            add(PromotionType.TOP_PLACEMENT)
        }
        if (freeItem) {
            add(PromotionType.FREE_ITEM)
        }
        if (freeDelivery) {
            add(PromotionType.FREE_DELIVERY)
        }
        if (hasFlatDiscountOffer) {
            add(PromotionType.FLAT_DISCOUNT)
        }
    }

    /**
     * Example: an HttpError with code 503 and no apiError gives "503 " with a trailing space.
     */
    private fun NetworkError.getMessage(): String =
        when (this) {
            is ConnectionError -> message
            is HttpError -> "$code ${apiError.map { it.error }.getOrElse { "" }}"
            is UnknownError -> message
        }

    /**
     * A null receiver returns false before DeliveryPackageType.from is called.
     */
    private fun String?.isDeliveryPackageOfSelfServiceType(): Boolean =
        this != null && DeliveryPackageType.from(this) == DeliveryPackageType.SELF_SERVICE

    companion object {
        /**
         * Seconds, used by the impression debounce.
         */
        private const val DEBOUNCE = 2L
    }
}
