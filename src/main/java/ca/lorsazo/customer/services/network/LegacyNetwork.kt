package ca.lorsazo.customer.services.network

import arrow.core.Either
import arrow.core.Option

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

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Most calls wrap their result in Either with star-projected sides, so the compiler checks neither
 * type. Callers cast Left and Right to what they expect, and a wrong guess fails only at runtime.
 */
interface LegacyNetwork {
    
    /**
     * This and the other calls not wrapped in Either have no Left to carry a failure, so errors
     * can only reach callers through the stream's error signal or a missing emission.
     */
    fun addReferralToProfile(customerId: String, referralCode: String): Observable<Unit>
    fun applyVoucher(voucherCode: String, restaurantId: String, cartId: String): Observable<Either<*, *>>
    /**
     * Calls typed Single deliver exactly one value or one error; Observable ones may deliver
     * several values or none.
     */
    fun checkServerHealth(): Single<Either<*, *>>
    fun checkoutCart(restaurantId: String, cartId: String, request: CheckoutCartParams): Observable<Either<*, *>>
    fun createAccountSocial(account: CreateSocialAccount): Observable<Either<*, *>>
    fun credentialsSignIn(credentials: Credentials): Observable<Either<*, *>>
    fun deleteAddress(customerId: String, addressId: String): Observable<Either<*, *>>
    fun deleteAllVoucher(restaurantId: String, cartId: String): Single<Either<*, *>>
    fun deleteCreditCard(customerId: String, creditCardId: String): Observable<Either<*, *>>
    fun deleteVoucher(voucherCode: String, restaurantId: String, cartId: String): Observable<Either<*, *>>
    /**
     * preferences is a loose map whose values may be null, so neither its keys nor its value types
     * are checked at compile time.
     */
    fun editPreferences(id: String, preferences: Map<String, Any?>): Observable<Customer>
    /**
     * requestedTime is Option<*>, so the type held inside Some is not checked here.
     */
    fun fetchRestaurantMenuItem(restaurantId: String, menuItemId: String, orderType: OrderType, requestedTime: Option<*>): Single<Either<*, *>>
    /**
     * location may be None, leaving the address text as the only input.
     */
    fun findNearLocations(address: String, location: Option<Coordinates>): Observable<List<AddressEntry>>
    fun geocodeAddress(address: AddressEntry): Observable<Geocode>
    fun geocodeLocation(latitude: Double, longitude: Double): Observable<Geocode>
    fun getCustomerById(customerId: String): Observable<Either<*, *>>
    fun getCustomerConfig(customerId: String, referralCode: String): Single<Either<*, *>>
    fun getOrderTrackerData(customerId: String, orderNumber: Int, language: String): Single<Either<*, *>>
    fun getRestaurantDetails(restaurantId: String, orderType: OrderType, coordinates: Coordinates, requestedTime: Option<*>): Single<Either<*, *>>
    fun mergeSocial(accountMerge: MergeSocialAccount): Observable<Either<*, *>>
    fun prepareCheckout(restaurantId: String, cartId: String, request: PrepareCheckoutParams): Observable<Either<*, *>>
    fun redeemGiftCard(customerId: String, code: String): Observable<GiftCard>
    fun register(accountInfo: AccountInfo): Observable<Either<*, *>>
    fun registerPushToken(customerId: String, token: String): Single<Either<*, *>>
    fun removeBenefits(restaurantId: String, cartId: String): Observable<Either<*, *>>
    fun reorder(restaurantId: String, cartId: String, orderId: String, reorderParameters: ReorderParameters): Single<Either<*, *>>
    fun resetPassword(resetPassword: ResetPassword): Observable<Unit>
    fun setCurrentAddress(customerId: String, address: Address): Observable<Either<*, *>>
    fun setNotificationPreferences(customerId: String, notifications: NotificationPreferences): Single<Either<*, *>>
    fun socialSignIn(account: SocialAccount): Observable<Either<*, *>>
    fun updateCartWithReferral(restaurantId: String, cartId: String, referral: AddReferral): Observable<Either<*, *>>
    fun updatePayment(restaurantId: String, cartId: String, request: UpdateCartPaymentInfo): Single<Either<*, *>>
    fun validateCart(restaurantId: String, cartId: String, params: ValidateCart): Single<Either<*, *>>
    fun voteForMyArea(address: VoteRequest): Observable<Either<*, *>>
}
