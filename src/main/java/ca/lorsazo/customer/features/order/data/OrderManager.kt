/*
 * Declares the cart and ordering state contract. Cart, restaurant, address, requested time and
 * order type are offered both as RxJava streams and as Option or nullable snapshots.
 * Network-backed operations return Either values that carry a typed error on the left and the
 * result on the right. Streams use io.reactivex types, except the reorder cart, which returns
 * rx.Observable.
 */
package ca.lorsazo.customer.features.order.data

import androidx.fragment.app.FragmentManager

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.features.order.model.CartMessage
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.order.model.OrderHistoryError
import ca.lorsazo.customer.features.order.model.OrderSummary
import ca.lorsazo.customer.features.payment.model.CheckoutCartParams
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.features.search.model.RestaurantSearchParameters
import ca.lorsazo.customer.features.cart.model.ValidateCartAddressError
import ca.lorsazo.customer.features.cart.model.ValidateCartError
import ca.lorsazo.customer.features.checkout.model.CheckoutError
import ca.lorsazo.customer.features.checkout.model.CheckoutPreparation
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.payment.api.model.PrepareCheckoutParams
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.Restaurant

import com.lorretor.lorsazo_android.model.Cart
import com.lorretor.lorsazo_android.model.JRestaurantWithMenu

import common.feature.menuitem.network.CartParameters
import common.model.OrderItem

import io.reactivex.Observable
import io.reactivex.Single

interface OrderManager {
    fun clearCart()

    /**
     * Two Cart types are in use here: the features.cart model and the com.lorretor Cart. Some
     * methods come in overloads for each.
     */
    fun setCart(cart: ca.lorsazo.customer.features.cart.model.Cart)

    fun setCartRestaurant(restaurant: RestaurantWithMenu)

    fun setLastDisplayedRestaurant(restaurant: RestaurantWithMenu)
    fun restaurantName(): String
    fun restaurantOpen(restaurant: RestaurantWithMenu)
    /**
     * These Option snapshots can be None, so callers must handle the empty case rather than a
     * null.
     */
    val jRestaurant: Option<JRestaurantWithMenu>
    val cartRestaurant: Observable<Restaurant>
    val restaurantWithMenu: Option<RestaurantWithMenu>
    val currentCart: Option<ca.lorsazo.customer.features.cart.model.Cart>

    val cart: Observable<ca.lorsazo.customer.features.cart.model.Cart>
    val lastDisplayedRestaurant: Option<RestaurantWithMenu>

    fun updateCurrentCart(cart: ca.lorsazo.customer.features.cart.model.Cart)

    /**
     * The Throwable sits on the left of each emitted Either, so a subscriber can receive failures
     * as items.
     */
    fun updateCartPolling(): Observable<Either<Throwable, ca.lorsazo.customer.features.cart.model.Cart>>

    fun updateCartWithRestaurant(
        cart: ca.lorsazo.customer.features.cart.model.Cart,
        restaurant: RestaurantWithMenu
    )

    fun updateCartWithRestaurant(cart: Cart, restaurant: JRestaurantWithMenu)

    fun isSwitchingRestaurants(restaurantId: String): Boolean

    fun prepareCheckout(
        restaurantId: String,
        cartId: String,
        request: PrepareCheckoutParams
    ): Observable<Either<CheckoutError, CheckoutPreparation>>

    /**
     * This shares CheckoutError with prepareCheckout. On success it emits an OrderAndCart rather
     * than only a cart.
     */
    fun checkoutCart(
        total: Long,
        restaurantId: String,
        cartId: String,
        request: CheckoutCartParams,
        isSavedCardSelected: Boolean
    ): Observable<Either<CheckoutError, OrderAndCart>>

    /**
     * Returns a Single, so it yields one validation result: either the typed address error or the
     * accepted Address.
     */
    fun verifyAddressChange(address: Address): Single<Either<ValidateCartAddressError, Address>>

    fun removeBenefits(
        restaurantId: String,
        cartId: String
    ): Observable<Either<NetworkError, ca.lorsazo.customer.features.cart.model.Cart>>

    fun shouldAllowCheckout(): Observable<Boolean>

    fun getOrderHistory(isFetchAll: Boolean): Single<Either<OrderHistoryError, List<OrderSummary>>>

    /**
     * Paired with setAlcoholModalDisplayed. Both are keyed by order number.
     */
    fun isAlcoholModalDisplayed(orderNumber: Int): Boolean

    fun setAlcoholModalDisplayed(orderNumber: Int)

    /**
     * These members use the features.order.model OrderItem, whereas createCartParameter takes
     * common.model.OrderItem.
     */
    val localItems: Observable<List<ca.lorsazo.customer.features.order.model.OrderItem>>
    fun updateCartItem(item: ca.lorsazo.customer.features.order.model.OrderItem): Observable<CartState>
    fun removeFromCart(item: ca.lorsazo.customer.features.order.model.OrderItem): Observable<CartState>
    fun removeFromCart(items: List<ca.lorsazo.customer.features.order.model.OrderItem>): Observable<CartState>

    val currentAddressBridge: Observable<Option<Address>>

    fun loadCurrentAddress()

    fun setRequestedTime(requestedTime: Option<RequestedTime>)

    /**
     * A nullable Long sits beside the Either-based requestedTime members, whose left side
     * represents ASAP.
     */
    val requestedTimeOrNull: Long?

    val requestedTime: Observable<Either<ASAP, RequestedTime>>
    val selectedRequestedTime: Either<ASAP, RequestedTime>
    val orderType: Observable<OrderType>
    var selectedOrderType: OrderType
    /**
     * Unlike assigning selectedOrderType, this returns a Single that yields ValidateCartError on
     * the left or Unit on success.
     */
    fun setOrderType(orderType: OrderType): Single<Either<ValidateCartError, Unit>>
    fun recreateCartOnStartup(customer: Customer): Single<Unit>

    val cartMessage: Observable<CartMessage>

    fun checkForCartMessages(manager: FragmentManager): Unit

    val cartState: Observable<CartState>

    fun createCartParameter(
        orderItem: OrderItem,
        restaurantId: String
    ): Observable<CartParameters>

    fun generateSearchParameters(): RestaurantSearchParameters?

    val address: Observable<Address>

    /**
     * The SkipApi is passed in explicitly, and the result uses the older rx.Observable type
     * instead of io.reactivex.
     */
    fun createReorderCart(
        skipApi: SkipApi,
        restaurantWithMenu: JRestaurantWithMenu
    ): rx.Observable<Cart>

    /**
     * A nullable mutable property kept separate from the Option-typed lastDisplayedRestaurant.
     */
    var offersLastDisplayedRestaurantHack:RestaurantWithMenu?
}
