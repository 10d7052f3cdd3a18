/*
 * Declares the contract for the ordering flow: choosing a restaurant, managing the shopping cart,
 * checkout and payment, order history, and address and delivery settings. Ongoing reads come back
 * as RxJava Observables and one-shot calls as Singles. Operations that can fail wrap results in an
 * Arrow Either, with the error type on the left. Two model families are mixed: the customer model
 * types and J-prefixed aliases from another package, and some operations are overloaded for both.
 */
package ca.lorsazo.customer.services

import androidx.fragment.app.FragmentManager

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.CheckoutError
import ca.lorsazo.customer.model.CheckoutPreparation
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.OrderAndCart
import ca.lorsazo.customer.model.OrderAsync
import ca.lorsazo.customer.model.OrderHistoryError
import ca.lorsazo.customer.model.OrderSummary
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.PaymentError
import ca.lorsazo.customer.model.RequestTime
import ca.lorsazo.customer.model.Restaurant
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.model.ValidateCartAddressError
import ca.lorsazo.customer.model.ValidateCartError
import ca.lorsazo.customer.model.parameters.CheckoutCartParams
import ca.lorsazo.customer.model.parameters.PrepareCheckoutParams
import ca.lorsazo.customer.services.analytics.payloads.CartAction

import com.lorretor.lorsazo_android.managers.models.Restaurant as JRestaurant
import com.lorretor.lorsazo_android.model.Cart as JCart
import com.lorretor.lorsazo_android.model.OrderItem
import com.lorretor.lorsazo_android.model.RestaurantWithMenu as JRestaurantWithMenu

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

interface OrderManager {
    /**
     * Absence is represented as None rather than null.
     */
    val jRestaurant: Option<JRestaurant>

    fun setSelectedRestaurant(restaurant: Restaurant)
    /**
     * Returned as a stream, unlike restaurantWithMenu, which is a synchronous Option snapshot.
     */
    fun getSelectedRestaurant(): Observable<Restaurant>

    val restaurantWithMenu: Option<RestaurantWithMenu>
    fun setCurrentRestaurant(restaurant: RestaurantWithMenu)

    fun restaurantName(): String

    /* SHOPPING CART */
    fun getCart(): Observable<Cart>
    fun getCartState(): Observable<CartState>
    /**
     * The full name is needed because the bare OrderItem import refers to the other package's
     * type.
     */
    fun getLocalItems(): Observable<List<ca.lorsazo.customer.model.OrderItem>>
    fun updateCartWithRestaurant(cart: Cart, restaurant: RestaurantWithMenu)

    /**
     * This overload takes the J-prefixed models, so callers pick a version by argument types.
     */
    fun updateCartWithRestaurant(cart: JCart, restaurant: JRestaurantWithMenu)
    /**
     * Takes the imported OrderItem, which is a different type from the items that getLocalItems
     * emits.
     */
    fun addToCart(item: OrderItem, restaurant: JRestaurantWithMenu)
    fun updateCartItem(item: OrderItem)
    fun removeFromCart(item: OrderItem)
    fun clearCart()

    fun prepareCheckout(restaurantId: String, cartId: String, request: PrepareCheckoutParams)
    : Observable<Either<CheckoutError, CheckoutPreparation>>

    /**
     * The right side carries both the order and the cart.
     */
    fun checkoutCart(total: Long, restaurantId: String, cartId: String, request: CheckoutCartParams, isSavedCardSelected: Boolean): Observable<Either<CheckoutError, OrderAndCart>>
    fun shouldAllowCheckout(): Observable<Boolean>

    fun trackItemView(action: CartAction, orderItem: OrderItem)
    fun updateCurrentCart(cart: Cart)
    /**
     * Single<Unit> only signals completion or failure and carries no value.
     */
    fun recreateCartOnStartup(customer: Customer): Single<Unit>
    fun removeBenefits(restaurantId: String, cartId: String): Observable<Either<NetworkError, Cart>>

    /**
     * The payment parameters are an untyped map, so the compiler does not check their keys or
     * values.
     */
    fun payForOrder(restaurantId: String, orderId: String, orderPaymentParams: Map<String, Any>): Observable<Either<PaymentError, OrderAsync>>
    fun getOrderHistory(): Single<Either<OrderHistoryError, List<OrderSummary>>>

    /* ADDRESS AND DELIVERY */
    fun getAddress(): Observable<Address>
    fun getOrderType(): Observable<OrderType>
    /**
     * Here the left side is not an error: it is the ASAP choice, while the right side holds a
     * specific requested time.
     */
    fun getRequestedTime(): Observable<Either<ASAP, RequestTime>>
    fun loadCurrentAddress()
    fun verifyAddressChange(address: Address): Single<Either<ValidateCartAddressError.AddressError, Address>>

    /**
     * Unlike getAddress, this wraps the address in Option.
     */
    @Deprecated("Use getAddress instead")
    fun getCurrentAddressBridge(): Observable<Option<Address>>
    fun setOrderType(orderType: OrderType): Single<Either<ValidateCartError, Unit>>

    fun getCartMessage(): Observable<CartMessage>
    /**
     * The null default lets callers omit the FragmentManager.
     */
    fun checkForCartMessages(manager: FragmentManager? = null)

    fun updateCartPolling(): Observable<JCart>


    /**
     * A synchronous snapshot that is None when there is no current cart.
     */
    fun getCurrentCart(): Option<Cart>

    fun getPaymentReturnURL(restaurantId: String, orderId: String): String

    /**
     * Declared var, so implementations must provide a setter. Assigning it gives no result, unlike
     * setOrderType, which reports a ValidateCartError.
     */
    var selectedOrderType: OrderType
    val selectedRequestedTime: Either<ASAP, RequestTime>
    /**
     * Keyed by order number, and used together with setAlcoholModalDisplayed.
     */
    fun isAlcoholModalDisplayed(orderNumber: Int): Boolean
    fun setAlcoholModalDisplayed(orderNumber: Int)

    fun isSwitchingRestaurants(restaurantId: String): Boolean
}
