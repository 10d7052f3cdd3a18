/*
 * Declares the REST endpoints that Retrofit turns into HTTP calls: account creation and sign-in,
 * restaurant and menu lookup, cart, voucher and payment updates, checkout, addresses, preferences,
 * gift cards, referrals and a health check. Each @Path argument fills the placeholder with the
 * same name. Each @Query argument becomes a query parameter. Each @Body object is serialized by
 * the converter set on the Retrofit builder. The return type picks the RxJava stream, and methods
 * that return Response give callers the HTTP status and headers along with the body.
 */
package ca.lorsazo.customer.services.network

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.address.api.model.AddressEntry
import ca.lorsazo.customer.address.api.model.Geocode
import ca.lorsazo.customer.features.authentication.model.AccountInfo
import ca.lorsazo.customer.features.authentication.model.CreateSocialAccount
import ca.lorsazo.customer.features.authentication.model.Credentials
import ca.lorsazo.customer.features.authentication.model.ResetPassword
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.ReorderParameters
import ca.lorsazo.customer.features.cart.model.ValidateCart
import ca.lorsazo.customer.features.checkout.model.CheckoutPreparation
import ca.lorsazo.customer.features.checkout.model.CheckoutStage
import ca.lorsazo.customer.features.giftcard.model.GiftCard
import ca.lorsazo.customer.features.home.model.VoteRequest
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.order.model.OrderTrackerData
import ca.lorsazo.customer.features.other.model.PushToken
import ca.lorsazo.customer.features.payment.model.CheckoutCartParams
import ca.lorsazo.customer.features.payment.model.UpdateCartPaymentInfo
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.features.profile.model.AddReferral
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.profile.model.CustomerAndAddress
import ca.lorsazo.customer.features.profile.model.CustomerAndToken
import ca.lorsazo.customer.features.profile.model.MergeSocialAccount
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItem
import ca.lorsazo.customer.features.restaurants.model.RestaurantAndCart
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import ca.lorsazo.customer.payment.api.model.PrepareCheckoutParams
import ca.lorsazo.customer.shim.CustomerConfig
import ca.lorsazo.customer.shim.order.OrderType

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SkipApi {

    @POST("customers/create")
    fun register(
        @Body acountInfo: AccountInfo
    ): Observable<CustomerAndToken>

    @POST("customers/create-social")
    fun createAccountSocial(
        @Body account: CreateSocialAccount
    ): Observable<CustomerAndToken>

    /**
     * The three sign-in calls list ErrorState.UNAUTHORIZED in URLWhitelist, while the two
     * account-creation calls above do not. A new sign-in endpoint would need the same annotation
     * to match them.
     */
    @URLWhitelist(values = [ErrorState.UNAUTHORIZED])
    @POST("customers/login")
    fun credentialsSignIn(
        @Body credentials: Credentials
    ): Observable<CustomerAndToken>

    @URLWhitelist(values = [ErrorState.UNAUTHORIZED])
    @POST("customers/social-login")
    fun socialSignIn(
        @Body account: SocialAccount
    ): Observable<CustomerAndToken>

    @URLWhitelist(values = [ErrorState.UNAUTHORIZED])
    @POST("customers/social-merge")
    fun mergeSocial(
        @Body account: MergeSocialAccount
    ): Observable<CustomerAndToken>

    @GET("restaurants/{restaurantId}")
    fun getRestaurantDetails(
        @Path("restaurantId") restaurantId: String,
        @Query("order_type") orderType: OrderType,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("requested_time") requestedTime: Long?,
        @Query("nested") nestedMenu: Boolean = true
    ): Single<RestaurantWithMenu>

    /**
     * Unlike getRestaurantDetails, this call sends no coordinates and no nested flag. A null
     * requestedTime is left out of the URL.
     */
    @GET("restaurants/{restaurantId}/menuitems/{menuItemId}")
    fun fetchRestaurantMenuItem(
        @Path("restaurantId") restaurantId: String,
        @Path("menuItemId") menuItemId: String,
        @Query("order_type") orderType: OrderType,
        @Query("requested_time") requestedTime: Long?
    ): Single<MenuItem>

    @POST("restaurants/{restaurantId}/carts/{cartId}/validate")
    fun validateCart(
        @Path("restaurantId") restaurantId: String,
        @Path("cartId") cartId: String,
        @Body validateCart: ValidateCart
    ): Single<RestaurantAndCart>

    @GET("restaurants/{restaurantId}/carts/{cartId}")
    fun getCart(
        @Path("restaurantId") restaurantId: String,
        @Path("cartId") cartId: String,
        @Query("checkoutStage") checkoutStage: CheckoutStage
    ): Observable<Cart>

    /**
     * The fixed reviewStatus=true query sits in the relative URL, and Retrofit appends language
     * after it. For example, customerId c1, orderNumber 42 and language en give
     * customers/c1/order-tracker/42?reviewStatus=true&language=en.
     */
    @GET("customers/{customerId}/order-tracker/{orderNumber}?reviewStatus=true")
    fun getOrderTrackerData(
        @Path("customerId") customerId: String,
        @Path("orderNumber") orderNumber: Int,
        @Query("language") language: String
    ): Single<OrderTrackerData>

    /**
     * The parameter order (voucherCode, restaurantId, cartId) differs from the order of the
     * placeholders in the path. Callers that pass positional arguments must follow the
     * declaration, or the ids land in the wrong segments.
     */
    @PUT("restaurants/{restaurantId}/carts/{cartId}/coupons/{voucherCode}")
    fun applyVoucher(
        @Path("voucherCode") voucherCode: String,
        @Path("restaurantId") restaurantId: String,
        @Path("cartId") cartId: String
    ): Observable<Cart>

    @PUT("restaurants/{restaurantId}/carts/{cartId}/with-referral")
    fun updateCartWithReferral(
        @Path("restaurantId") restaurantId: String,
        @Path("cartId") cartId: String,
        @Body referralCode: AddReferral
    ): Observable<Cart>

    /**
     * This call uses the same argument order as applyVoucher, with voucherCode first. It returns
     * an Observable, while deleteAllVoucher below returns a Single.
     */
    @DELETE("restaurants/{restaurantId}/carts/{cartId}/coupons/{voucherCode}")
    fun deleteVoucher(
        @Path("voucherCode") voucherCode: String,
        @Path("restaurantId") restaurantId: String,
        @Path("cartId") cartId: String
    ): Observable<Cart>

    @DELETE("restaurants/{restaurantId}/carts/{cartId}/coupons")
    fun deleteAllVoucher(
        @Path("restaurantId") restaurantId: String,
        @Path("cartId") cartId: String
    ): Single<Cart>

    /**
     * The latLong value is one preformatted string, and the caller builds it from the coordinates.
     * countryFilter is always sent.
     */
    @GET("customers/autocomplete")
    fun getLocationsNearAddress(
        @Query("address") address: String,
        @Query("latLong") location: String,
        @Query("countryFilter") countryFilter: String
    ): Observable<List<AddressEntry>>

    @GET("customers/geocode")
    fun getGeocodedLatLong(
        @Query("address") address: String
    ): Observable<Geocode>

    /**
     * Among the preference calls, deleting an address lists UNAUTHORIZED in URLWhitelist, while
     * deleteCreditCard below does not.
     */
    @URLWhitelist(values = [ErrorState.UNAUTHORIZED])
    @DELETE("customers/{customerId}/preferences/addresses/{addressId}")
    fun deleteAddress(
        @Path("customerId") customerId: String,
        @Path("addressId") addressId: String
    ): Observable<Customer>

    @DELETE("customers/{customerId}/preferences/credit-cards/{creditCardId}")
    fun deleteCreditCard(
        @Path("customerId") customerId: String,
        @Path("creditCardId") creditCardId: String
    ): Observable<Customer>

    @URLWhitelist(values = [ErrorState.UNAUTHORIZED])
    @POST("customers/{customerId}/preferences/addresses")
    fun setCurrentAddress(
        @Path("customerId") customerId: String,
        @Body address: Address
    ): Observable<CustomerAndAddress>

    @GET("customers/{customerId}/user-profile")
    fun getCustomerById(@Path("customerId") id: String): Observable<Customer>

    /**
     * Both query values are nullable, and Retrofit drops a null one from the URL. A call with two
     * nulls requests customers/config with no query string.
     */
    @GET("customers/config")
    fun getCustomerConfig(
        @Query("customerId") customerId: String?,
        @Query("referralCode") referralCode: String?
    ): Single<CustomerConfig>

    @POST("restaurants/{restaurantId}/carts/{cartId}/checkout")
    fun checkoutCart(
        @Path("restaurantId") restaurantId: String,
        @Path("cartId") cartId: String,
        @Body params: CheckoutCartParams
    ): Observable<OrderAndCart>

    @POST("restaurants/{restaurantId}/carts/{cartId}/prepare-checkout")
    fun prepareCheckout(
        @Path("restaurantId") restaurantId: String,
        @Path("cartId") cartId: String,
        @Body params: PrepareCheckoutParams
    ): Observable<CheckoutPreparation>

    @PUT("restaurants/{restaurantId}/carts/{cartId}/payment")
    fun updatePayment(
        @Path("restaurantId") restaurantId: String,
        @Path("cartId") cartId: String,
        @Body params: UpdateCartPaymentInfo
    ): Single<Cart>

    @URLWhitelist(values = [ErrorState.UNAUTHORIZED])
    @PUT("customers/{customerId}/preferences")
    fun editPreferences(
        @Path("customerId") customerId: String,
        @Body updatedFields: @JvmSuppressWildcards Map<String, Any?>
    ): Observable<Response<Customer>>

    @URLWhitelist(values = [ErrorState.UNAUTHORIZED])
    @POST("customers/{customerId}/preferences/notification")
    fun setNotificationPreferences(
        @Path("customerId") customerId: String,
        @Body notifications: NotificationPreferences
    ): Single<Customer>

    /**
     * Response<Unit> exposes only the status and headers. Callers decide success from the response
     * code, not from a body.
     */
    @URLWhitelist(values = [ErrorState.UNAUTHORIZED])
    @POST("customers/reset-password")
    fun resetPassword(
        @Body resetPassword: ResetPassword
    ): Observable<Response<Unit>>

    /**
     * This call returns a Single of Response, so it emits one result that carries the HTTP status
     * for callers to inspect.
     */
    @POST("customers/{customerId}/register-push-token")
    fun registerPushToken(
        @Path("customerId") customerId: String,
        @Body type: PushToken
    ): Single<Response<Unit>>

    @POST("restaurants/{restaurantId}/carts/{cartId}/reorder/{orderId}")
    fun reorder(
        @Path("restaurantId") restaurantId: String,
        @Path("cartId") cartId: String,
        @Path("orderId") orderId: String,
        @Body createCart: ReorderParameters
    ): Single<Cart>

    /**
     * The gift card id travels only in the path, and the POST has no body. Response wraps the
     * redeemed GiftCard so callers can also check the status.
     */
    @POST("customers/{customerId}/gift-cards/{giftCardId}/redeem")
    fun redeemGiftCard(
        @Path("customerId") customerId: String,
        @Path("giftCardId") giftCardId: String
    ): Observable<Response<GiftCard>>

    @POST("vote-for-my-area")
    fun voteForMyArea(@Body address: VoteRequest): Observable<Unit>

    /**
     * The referral code goes in the referralCode query parameter, while updateCartWithReferral
     * sends its code as an AddReferral body.
     */
    @POST("customers/{customerId}/add-referral")
    fun addReferralToProfile(
        @Path("customerId") customerId: String,
        @Query("referralCode") customerReferralCode: String
    ): Observable<Response<Unit>>

    /**
     * Completable discards any body and signals only completion or error. URLWhitelist lists
     * ErrorState.MAINTENANCE, as trackEvent does in SkipAnalyticsApi.
     */
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    @GET("health")
    fun checkServerHealth(): Completable

}
