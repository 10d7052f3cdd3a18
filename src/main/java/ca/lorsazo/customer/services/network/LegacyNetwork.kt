/*
 * Declares the legacy remote API as RxJava calls covering sign-in and registration, customer
 * profile, addresses and preferences, geocoding, carts and vouchers, checkout and payment,
 * restaurant details and menu items, order tracking, push tokens and a health check. Each method
 * returns either a Single for one result or an Observable. Most results are Either values, while a
 * few return a bare model or Unit with no NetworkError side. Ids travel as Strings, and optional
 * inputs are arrow Option values, except in getCustomerConfig, which takes nullable Strings.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import arrow.core.Option
import arrow.core.Tuple2

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.address.api.model.AddressEntry
import ca.lorsazo.customer.address.api.model.Geocode
import ca.lorsazo.customer.features.authentication.model.AccountInfo
import ca.lorsazo.customer.features.authentication.model.CreateSocialAccount
import ca.lorsazo.customer.features.authentication.model.Credentials
import ca.lorsazo.customer.features.authentication.model.ResetPassword
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.features.cart.model.ReorderParameters
import ca.lorsazo.customer.features.cart.model.ValidateCart
import ca.lorsazo.customer.features.giftcard.model.GiftCard
import ca.lorsazo.customer.features.home.model.VoteRequest
import ca.lorsazo.customer.features.payment.model.CheckoutCartParams
import ca.lorsazo.customer.features.payment.model.UpdateCartPaymentInfo
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.features.profile.model.AddReferral
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.profile.model.MergeSocialAccount
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.payment.api.model.PrepareCheckoutParams
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.model.CheckoutPreparation
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.order.model.OrderTrackerData
import ca.lorsazo.customer.features.profile.model.CustomerAndAddress
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItem
import ca.lorsazo.customer.features.restaurants.model.RestaurantAndCart
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.shim.CustomerConfig

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Most calls wrap their result in Either: Left is the NetworkError of a failed request, Right the
 * decoded response.
 */
interface LegacyNetwork {
    
    /**
     * Unlike most calls, the result is bare Unit. The type offers no Left branch, so a caller
     * cannot read a NetworkError from the stream's values.
     */
    fun addReferralToProfile(customerId: String, referralCode: String): Observable<Unit>
    fun applyVoucher(voucherCode: String, restaurantId: String, cartId: String): Observable<Either<NetworkError, Cart>>
    /**
     * Returned as a Single, so it yields one Either and then completes.
     */
    fun checkServerHealth(): Single<Either<NetworkError, Unit>>
    fun checkoutCart(restaurantId: String, cartId: String, request: CheckoutCartParams): Observable<Either<NetworkError, OrderAndCart>>
    /**
     * Emits the Customer paired with a String in a Tuple2. credentialsSignIn, mergeSocial,
     * register and socialSignIn return the same shape.
     */
    fun createAccountSocial(account: CreateSocialAccount): Observable<Either<NetworkError, Tuple2<Customer, String>>>
    fun credentialsSignIn(credentials: Credentials): Observable<Either<NetworkError, Tuple2<Customer, String>>>
    fun deleteAddress(customerId: String, addressId: String): Observable<Either<NetworkError, Customer>>
    fun deleteAllVoucher(restaurantId: String, cartId: String): Single<Either<NetworkError, Cart>>
    fun deleteCreditCard(customerId: String, creditCardId: String): Observable<Either<NetworkError, Customer>>
    fun deleteVoucher(voucherCode: String, restaurantId: String, cartId: String): Observable<Either<NetworkError, Cart>>
    /**
     * Preference values may be null, as the Map's Any? value type allows. The result carries no
     * Either.
     */
    fun editPreferences(id: String, preferences: Map<String, Any?>): Observable<Customer>
    /** editPreferences with a failure answered as a Left NetworkError. */
    fun updatePreferences(id: String, preferences: Map<String, Any?>): Observable<Either<NetworkError, Customer>>
    /**
     * requestedTime holds epoch millis; None asks for now.
     */
    fun fetchRestaurantMenuItem(restaurantId: String, menuItemId: String, orderType: OrderType, requestedTime: Option<Long>): Single<Either<NetworkError, MenuItem>>
    /**
     * findNearLocations, geocodeAddress and geocodeLocation return plain models with no Either
     * wrapper. Here the coordinates are optional and wrapped in Option.
     */
    fun findNearLocations(address: String, location: Option<Coordinates>): Observable<List<AddressEntry>>
    fun geocodeAddress(address: AddressEntry): Observable<Geocode>
    fun geocodeLocation(latitude: Double, longitude: Double): Observable<Geocode>
    fun getCustomerById(customerId: String): Observable<Either<NetworkError, Customer>>
    /**
     * Both arguments are nullable, so the type allows a config request without a customer id or a
     * referral code.
     */
    fun getCustomerConfig(customerId: String?, referralCode: String?): Single<Either<NetworkError, CustomerConfig>>
    /**
     * orderNumber is an Int, unlike the String ids used elsewhere, and language is passed as a
     * plain String.
     */
    fun getOrderTrackerData(customerId: String, orderNumber: Int, language: String): Single<Either<NetworkError, OrderTrackerData>>
    /**
     * requestedTime has the same Option<Long> shape as in fetchRestaurantMenuItem, while
     * coordinates are required here, not optional.
     */
    fun getRestaurantDetails(restaurantId: String, orderType: OrderType, coordinates: Coordinates, requestedTime: Option<Long>): Single<Either<NetworkError, RestaurantWithMenu>>
    fun mergeSocial(accountMerge: MergeSocialAccount): Observable<Either<NetworkError, Tuple2<Customer, String>>>
    fun prepareCheckout(restaurantId: String, cartId: String, request: PrepareCheckoutParams): Observable<Either<NetworkError, CheckoutPreparation>>
    /**
     * Emits the GiftCard as a bare model, with no Either around it.
     */
    fun redeemGiftCard(customerId: String, code: String): Observable<GiftCard>
    fun register(accountInfo: AccountInfo): Observable<Either<NetworkError, Tuple2<Customer, String>>>
    fun registerPushToken(customerId: String, token: String): Single<Either<NetworkError, Unit>>
    fun removeBenefits(restaurantId: String, cartId: String): Observable<Either<NetworkError, Cart>>
    /**
     * Needs both the target cartId and the source orderId, together with the ReorderParameters.
     * The response is a Cart.
     */
    fun reorder(restaurantId: String, cartId: String, orderId: String, reorderParameters: ReorderParameters): Single<Either<NetworkError, Cart>>
    /**
     * Bare Unit result, like addReferralToProfile.
     */
    fun resetPassword(resetPassword: ResetPassword): Observable<Unit>
    fun setCurrentAddress(customerId: String, address: Address): Observable<Either<NetworkError, CustomerAndAddress>>
    fun setNotificationPreferences(customerId: String, notifications: NotificationPreferences): Single<Either<NetworkError, Customer>>
    fun socialSignIn(account: SocialAccount): Observable<Either<NetworkError, Tuple2<Customer, String>>>
    fun updateCartWithReferral(restaurantId: String, cartId: String, referral: AddReferral): Observable<Either<NetworkError, Cart>>
    fun updatePayment(restaurantId: String, cartId: String, request: UpdateCartPaymentInfo): Single<Either<NetworkError, Cart>>
    fun validateCart(restaurantId: String, cartId: String, params: ValidateCart): Single<Either<NetworkError, RestaurantAndCart>>
    fun voteForMyArea(address: VoteRequest): Observable<Either<NetworkError, Unit>>
}
