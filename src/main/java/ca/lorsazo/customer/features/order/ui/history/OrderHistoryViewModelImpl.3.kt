package ca.lorsazo.customer.features.order.ui.history

import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.ReorderParameters
import ca.lorsazo.customer.features.order.model.OrderSummary
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.location.Accuracy
import ca.lorsazo.customer.model.bridge.toJava
import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.order.OrderType

import com.annimon.stream.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.managers.OrderManager

class OrderHistoryViewModelImpl : OrderHistoryViewModel() {

    /**
     * These lateinit relays must be set before any method below runs, or access throws.
     */
    private lateinit var emptyCartMessagesObs: PublishRelay<Cart>
    private lateinit var showReorderCartMessagesObs: PublishRelay<Unit>
    private lateinit var reorderProgressVisibilityRelay: BehaviorRelay<Boolean>
    private lateinit var reorderCartMessagesRelay: BehaviorRelay<List<CartMessage>>
    private lateinit var navigateToRelay: PublishRelay<OrderHistoryNavigation>

    internal fun sendMenuViewPromotionEvent(
        restaurantFundedOffers: RestaurantFundedOffers?,
        restaurant: RestaurantWithMenu,
        skipAnalytics: SkipAnalytics,
    ) {
        val promotionId = restaurant.promotionId.toOption()
        val restaurantId = restaurant.id
        val deliveryPackage = restaurant.deliveryPackage
        // Null offers count as empty, so this flag and hasDiscount are then false.
        val hasRestaurantMenuAd = restaurantFundedOffers?.freeItems.orEmpty().isNotEmpty()
        val hasFreeDelivery = isFreeDelivery(restaurant)
        val hasDiscount = restaurantFundedOffers?.flatDiscountOffers.orEmpty().isNotEmpty()

        skipAnalytics.trackPartnerMenuView(
            restaurantId = restaurantId,
            deliveryPackage = deliveryPackage,
            promotionId = promotionId,
            hasRestaurantMenuAd = hasRestaurantMenuAd,
            hasFreeDelivery = hasFreeDelivery,
            hasDiscount = hasDiscount,
            hasPickup = false,
        )
    }

    private fun checkIfOrderTypeNotAvailable(reorderCart: Cart, restaurant: RestaurantWithMenu) {
        // Only a pickup cart at a restaurant without pickup is stopped here; every other cart goes
        // on to the cart.
        if ((reorderCart.type == OrderType.PICKUP && !restaurant.acceptsPickup)) {
            navigateToRelay.accept(OrderHistoryNavigation.PickupUnavailableDialog)
        } else {
            navigateToCart(reorderCart)
        }
    }

    private fun getReorderParameters(
        order: OrderSummary,
        customerId: String,
    ): ReorderParameters {
        val ewsPid = customerId.toOption()
        return ReorderParameters(Accuracy.UNSURE, ewsPid, order.coordinates, order.type)
    }

    // Shows the cart messages when the reordered cart has any, otherwise goes on with the cart.
    private fun navigateToCart(reorderCart: Cart) {
        // An empty message list counts the same as no messages, so the cart goes to
        // emptyCartMessagesObs.
        Optional.ofNullable(reorderCart)
            .map { it.messages }
            .filter { it.isNotEmpty() }
            .ifPresentOrElse(
                {
                    reorderProgressVisibilityRelay.accept(false)
                    // The messages are stored before the show event fires, so a subscriber
                    // reacting to that event can read the current list from the behavior relay.
                    reorderCartMessagesRelay.accept(it)
                    showReorderCartMessagesObs.accept(Unit)
                },
                { emptyCartMessagesObs.accept(reorderCart) }
            )
    }

    private fun isFreeDelivery(restaurantWithMenu: RestaurantWithMenu): Boolean {
        // Free delivery needs a present value with a fee of exactly 0; an absent value or any
        // other fee gives false.
        return when (val deliveryFee = restaurantWithMenu.freeDelivery) {
            is Some -> deliveryFee.t.fee == 0L
            else -> false
        }
    }

    private fun reorderProgress(
        oldOrders: List<OrderSummary>,
        progressVisible: Boolean,
        reorderdItem: DisplayOrderHistoryItem.DisplayOrderItem
    ): List<DisplayOrderHistoryItem> {
        // Each order goes through updateProgressItem, then an empty header is put at index 0, so
        // three orders give four items with the header first.
        return oldOrders.map { order ->
            updateProgressItem(order, progressVisible, reorderdItem)
        }.toMutableList().also { list ->
            list.add(0, DisplayOrderHistoryItem.DisplayOrderEmptyHeader(searchHeaderHeight))
        }
    }

    // An order is rateable when it has no review yet or its review matches the given type.
    private fun isOrderRateable(
        item: DisplayOrderHistoryItem.DisplayOrderItem,
        reviewType: String,
    ): Boolean = when (item.order.status) {
        // Accepted orders also need a completed tracker before they can be rated, which completed
        // orders do not.
        OrderStatus.ACCEPTED ->
            item.order.isTrackerCompleted &&
                    (!item.restaurantReview.isDefined() || item.restaurantReview.exists { it == reviewType })

        OrderStatus.COMPLETED ->
            !item.restaurantReview.isDefined() || item.restaurantReview.exists { it == reviewType }

        else -> false

    }

    private fun isRestaurantAvailable(restaurant: RestaurantWithMenu): Boolean {
        with(OrderManager.getSharedManager()) {
            // The order type and requested time come from the shared manager, so the result
            // depends on its state at call time.
            return restaurant.toJava().openStatusForParams(orderType, requestedTime)
        }
    }

}
