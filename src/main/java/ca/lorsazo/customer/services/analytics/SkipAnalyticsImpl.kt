/*
 * Sends analytics events for top-placement impressions, restaurant-menu views and orders through
 * Rx relays wired up when the object is built. Each public track method builds a payload with
 * device and user ids and pushes it into its relay, and the init block subscribes each relay to
 * the network call, logging failures. Menu views that carry a promotion id also record the latest
 * restaurant-to-promotion pair, and orders are sent only when their restaurant matches that pair.
 * Every subscription goes into the passed-in CompositeDisposable, so disposing it stops all
 * tracking.
 */
package ca.lorsazo.customer.services.analytics

import arrow.core.None
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.toOption

import ca.lorsazo.customer.model.ConnectionError
import ca.lorsazo.customer.model.HttpError
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.out.EventType
import ca.lorsazo.customer.model.out.SkipAnalyticsPayload
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Garsatia
import ca.lorsazo.customer.services.analytics.payloads.Purchase
import ca.lorsazo.customer.services.network.SkipAnalyticsNetwork

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

import timber.log.Timber

class SkipAnalyticsImpl(
    skipAnalyticsNetwork: SkipAnalyticsNetwork,
    private val preferences: Preferences,
    private val garsatia: Garsatia,
    scheduler: Scheduler,
    disposable: CompositeDisposable
) : SkipAnalytics {

    /**
     * Feeds the debounced stream, so only the last impression in a burst is sent, once no new one
     * arrives for DEBOUNCE seconds.
     */
    private val topPlacementImpressionRequest: PublishRelay<SkipAnalyticsPayload> = PublishRelay.create()
    private val restaurantMenuImpressionRequest: PublishRelay<SkipAnalyticsPayload> = PublishRelay.create()
    /**
     * Order payloads arrive here without a promotion id; the init pipeline fills it in from
     * recentTopPlacement.
     */
    private val orderRequest: PublishRelay<SkipAnalyticsPayload> = PublishRelay.create()

    // RestaurantId -> PromotionId
    private val recentTopPlacement: BehaviorRelay<Option<Pair<String, String>>> =
        BehaviorRelay.createDefault(None)

    init {
        // Debounce top placement impressions
        disposable += topPlacementImpressionRequest
            .debounce(DEBOUNCE, TimeUnit.SECONDS, scheduler)
            .switchMapSingle(skipAnalyticsNetwork::trackEvent)
            .observeOn(scheduler)
            .subscribe {
                // Failures are logged with the NetworkError text and successes are ignored; the
                // same fold pattern is used for the other streams.
                it.fold(
                    fa = {
                        Timber.e("Error tracking Top Placement impression ${it.getMessage()}")
                    },
                    fb = {
                        // No op
                    }
                )
            }

        // switchMapSingle drops a still-pending request when a newer menu view arrives, so quick
        // successive views may send only the latest.
        disposable += restaurantMenuImpressionRequest
            .switchMapSingle(skipAnalyticsNetwork::trackEvent)
            .observeOn(scheduler)
            .subscribe {
                it.fold(
                    fa = {
                        Timber.e("Error tracking Restaurant Menu impression ${it.getMessage()}")
                    },
                    fb = {
                        // No op
                    }
                )
            }

        // withLatestFrom emits only on orders, and because recentTopPlacement starts as None it
        // always has a value to combine. For example, if the last pair is ("r1", "p9"), an order
        // for "r1" gets Some("p9") and an order for "r2" gets None.
        disposable += orderRequest
            .withLatestFrom(recentTopPlacement, { event, promotion ->
                // If we found an (RestaurantId -> PromotionId) association, use the PromotionId
                // If the latest top placement association is for the same restaurant, then we consider this order as coming from it.
                val promotionId = promotion.filter { it.first == event.restaurantId }.map { it.second }

                // The payload is rebuilt so that only promotionId changes and the other fields are
                // copied from the order event.
                SkipAnalyticsPayload(
                    eventType = event.eventType,
                    deviceId = event.deviceId,
                    restaurantId = event.restaurantId,
                    promotionId = promotionId,
                    orderId = event.orderId,
                    userId = event.userId
                )
            })
            // Don't send events without a PromotionId
            .filter { it.promotionId.isDefined() }
            .switchMapSingle(skipAnalyticsNetwork::trackEvent)
            .observeOn(scheduler)
            .subscribe {
                it.fold(
                    fa = {
                        Timber.e("Error tracking Order from Top Placed Restaurant impression ${it.getMessage()}")
                    },
                    fb = {
                        // No op
                    }
                )
            }

        // The same menu relay gets a second subscriber, and PublishRelay delivers each event to
        // both. The !! follows the filter, which passes only defined ids. Menu views without a
        // promotion leave the previous pair in place.
        disposable += restaurantMenuImpressionRequest
            .filter { it.promotionId.isDefined() }
            .map {
                // Saves the (RestaurantId -> PromotionId) association
                Pair(it.restaurantId, it.promotionId.orNull()!!).toOption()
            }
            .subscribe(recentTopPlacement)
    }

    /**
     * HttpError text is the status code followed by the API error message, or by nothing when
     * there is none.
     */
    private fun NetworkError.getMessage() = when (this) {
        is ConnectionError -> message
        is HttpError -> "$code ${apiError.map { it.message }.getOrElse { "" }}"
    }

    /**
     * The device id falls back to an empty string when Garsatia has none.
     */
    override fun trackTopPlacementImpression(restaurantId: String, promotionId: Option<String>) {
        topPlacementImpressionRequest.accept(SkipAnalyticsPayload(
            eventType = EventType.IMPRESSION,
            deviceId = garsatia.getDeviceId().getOrElse { "" },
            restaurantId = restaurantId,
            promotionId = promotionId,
            userId = preferences.unsafeGetUserId()
        ))
    }

    /**
     * Besides being sent, this event updates recentTopPlacement when promotionId is defined, which
     * decides whether later orders are tracked.
     */
    override fun trackRestaurantMenuImpression(restaurantId: String, promotionId: Option<String>) {
        restaurantMenuImpressionRequest.accept(SkipAnalyticsPayload(
            eventType = EventType.MENU_VIEW,
            deviceId = garsatia.getDeviceId().getOrElse { "" },
            restaurantId = restaurantId,
            promotionId = promotionId,
            userId = preferences.unsafeGetUserId()
        ))
    }

    /**
     * No promotionId is set here, because the order stream attaches it or drops the event.
     */
    override fun trackOrder(purchase: Purchase) {
        orderRequest.accept(SkipAnalyticsPayload(
            eventType = EventType.ORDER,
            deviceId = garsatia.getDeviceId().getOrElse { "" },
            restaurantId = purchase.restaurantId.value,
            orderId = purchase.id.value.toOption(),
            userId = preferences.unsafeGetUserId()
        ))
    }

    companion object {
        /**
         * Measured in seconds, as the debounce call passes TimeUnit.SECONDS.
         */
        private const val DEBOUNCE = 2L
    }
}
