/*
 * Connects the shared RFO service to the app's cart flow for restaurant-funded offers. During
 * construction, a subscription to the order manager's cart stream keeps a relay filled with the
 * offer that is waiting to be shown. rfoModal reads that relay and filters it by restaurant and by
 * whether preferences say the offer was already viewed. modalDisplayed clears the relay and
 * records the view. The remaining methods turn app offer and cart types into the shared service's
 * types and back, and wrap nullable results in Option.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.CartRfoOffers
import ca.lorsazo.customer.features.cart.model.toAppModel
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import ca.lorsazo.customer.features.restaurantoffers.model.toMpp
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.reactive.filterNot
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.reactive.orTrue
import com.badoo.reaktive.single.map
import com.badoo.reaktive.rxjavainterop.asRxJava2Single
import com.jakewharton.rxrelay2.BehaviorRelay
import common.services.rfo.RfoService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kttp.NetworkError

class RfoAndroidServiceImpl(
    private val mpp: RfoService,
    private val orderManager: OrderManager,
    private val preferences: Preferences,
    private val disposable: CompositeDisposable,
) : RfoAndroidService {

    /**
     * Holds the latest queued offer and starts as None. BehaviorRelay replays the current value to
     * each new subscriber, so a modal that subscribes late still sees the queued offer.
     */
    private val queuedOffersRelay = BehaviorRelay.createDefault<Option<FreeItemParams>>(None)

    init {
        // Queues the cart's first free-item offer while it is eligible and neither applied nor rejected
        val cartOffers = orderManager.cart
            .map { cart ->
                cart
                    .restaurantOffers
                    ?.let {
                        // Only the first free item is checked. A cart without restaurantOffers, or
                        // with an empty list, yields None, which replaces any offer queued
                        // earlier.
                        when (val firstFreeItem = Option.fromNullable(it.freeItems.firstOrNull())) {
                            is None -> None
                            is Some -> {
                                if (isItemEligible(firstFreeItem.t) && !firstFreeItem.t.isApplied && !firstFreeItem.t.isRejected) {
                                    FreeItemParams(
                                        itemId = firstFreeItem.t.menuItemId,
                                        restaurantId = cart.restaurantId,
                                        orderTotalRequired = firstFreeItem.t.orderMinimum,
                                        offerId = firstFreeItem.t.offerId,
                                        cartId = cart.id,
                                        showSpecialInstructions = orderManager.restaurantWithMenu.map { it.menuItemSpecialInstructions }
                                            .orFalse()
                                    ).toOption()
                                } else {
                                    None
                                }
                            }
                        }

                    } ?: None
            }

        // Every cart emission overwrites the relay's value. The subscription lives until the
        // injected CompositeDisposable is cleared or disposed.
        disposable += cartOffers.subscribe(queuedOffersRelay)
    }


    /**
     * A remainder of 0 or -150 qualifies, while a remainder of 1 does not.
     */
    private fun isItemEligible(firstFreeItem: CartRfoOffers): Boolean = firstFreeItem.remainderToQualify <= 0L

    override fun getItemOfferTag(
        itemId: String,
        calculatedRestaurantOffers: Option<RestaurantFundedOffers>,
        restaurantId: String,
    ): Option<String> {
        // The service is not called when no offers were calculated. A null result from the service
        // also becomes None.
        return when (calculatedRestaurantOffers) {
            is None -> None
            is Some -> mpp.getMenuItemOfferTag(
                itemId,
                calculatedRestaurantOffers.t.toMpp(),
                restaurantId
            ).toOption()
        }
    }

    override fun getMenuItemOfferMinimumAmount(
        itemId: String,
        calculatedRestaurantOffers: Option<RestaurantFundedOffers>,
        restaurantId: String,
    ): Option<Long> {
        // Follows the same pattern as getItemOfferTag, but returns the minimum amount.
        return when (calculatedRestaurantOffers) {
            is None -> None
            is Some -> mpp.getMenuItemOfferMinimumAmount(
                itemId,
                calculatedRestaurantOffers.t.toMpp(),
                restaurantId
            ).toOption()
        }
    }

    override fun modalDisplayed(offerId: String, cartId: String): Single<Unit> {
        // The relay is cleared as soon as this method is called, before the returned Single is
        // subscribed, so the modal cannot be triggered again by the same queued value.
        queuedOffersRelay.accept(None)
        return preferences.offerViewed(offerId, cartId)
    }

    override fun rfoModal(restaurantIdOpt: Option<String>): Observable<Option<FreeItemParams>> {
        // Each queued offer is checked against preferences, viewed offers are dropped, and the
        // remaining ones are wrapped in Option again.
        return queuedOffersRelay
            .flatten()
            .filter {
                // When no restaurant id is given, every offer passes. Otherwise only offers whose
                // restaurantId matches pass.
                when (restaurantIdOpt) {
                    is None -> None
                    is Some -> Some(it.restaurantId == restaurantIdOpt.t)
                }.orTrue()
            }
            .flatMapSingle { preferences.wasOfferViewed(it.offerId, it.cartId).map { isViewed -> it to isViewed } }
            .filterNot { (_, isViewed) -> isViewed }
            .map { it.first.toOption() }
    }

    override fun updateOfferInfo(
        isRejected: Boolean,
        specialInstructions: String?,
        restaurantId: String,
        cartId: String?,
        offerId: String?
    ): Single<Either<NetworkError, Cart>> {
        // A null specialInstructions, cartId or offerId is sent to the service as an empty string.
        return mpp.putOfferInfo(isRejected, specialInstructions.orEmpty(), restaurantId, cartId.orEmpty(), offerId.orEmpty())
            .map<types.Either<NetworkError, common.model.Cart>, Either<NetworkError, Cart>> {
                // Converts the shared Either to Arrow's Either. The NetworkError is passed through
                // unchanged, and only the Right cart is converted with toAppModel.
                when (it) {
                    is types.Either.Left -> Either.Left(it.value)
                    is types.Either.Right -> Either.Right(it.value.toAppModel())
                }
            }
            .asRxJava2Single()
    }
}
