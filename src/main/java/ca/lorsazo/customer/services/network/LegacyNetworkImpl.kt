/*
 * Implements LegacyNetwork by forwarding each call to a Retrofit SkipApi, turning Option arguments
 * into nullable values and building geocoder query strings where needed. Most results are wrapped
 * by one of the base class's translators, chosen by the shape of the SkipApi result:
 * translateBasicResponse, translateBasicResponseSingle, or translateSignInResponse for account and
 * sign-in calls. A few calls map the raw Retrofit Response through checked instead, so a non-2xx
 * status fails the stream with HttpException and never reaches a translator. subscribeOn comes
 * last in each chain, except for updatePreferences, which inherits it from editPreferences.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Option

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.address.api.model.AddressEntry
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.authentication.model.AccountInfo
import ca.lorsazo.customer.features.authentication.model.CreateSocialAccount
import ca.lorsazo.customer.features.authentication.model.Credentials
import ca.lorsazo.customer.features.authentication.model.ResetPassword
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.features.cart.model.ReorderParameters
import ca.lorsazo.customer.features.cart.model.ValidateCart
import ca.lorsazo.customer.features.home.model.VoteRequest
import ca.lorsazo.customer.features.other.model.PushToken
import ca.lorsazo.customer.features.payment.model.CheckoutCartParams
import ca.lorsazo.customer.features.payment.model.UpdateCartPaymentInfo
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.features.profile.model.AddReferral
import ca.lorsazo.customer.features.profile.model.MergeSocialAccount
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.network.interceptors.legacy.MaintenanceOkHttpInterceptor
import ca.lorsazo.customer.network.interceptors.legacy.UnauthorizedOkHttpInterceptor
import ca.lorsazo.customer.payment.api.model.PrepareCheckoutParams
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.shim.order.OrderType

import io.reactivex.Observable
import io.reactivex.Scheduler

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.HttpException
import retrofit2.Response
import retrofit2.create

/**
 * The legacy API (configuration.apiUrl) on the shared RetrofitApi base. Every request subscribes
 * on the IO scheduler; failures arrive as a Left NetworkError, except for the calls typed without
 * Either, which signal them as stream errors.
 */
class LegacyNetworkImpl(
    okHttpClientBuilder: OkHttpClient.Builder,
    jsonParser: JsonParser,
    configuration: Configuration,
    authenticationPreferences: IAuthenticationPreferences,
    private val preferences: Preferences,
    maintenanceInterceptor: MaintenanceOkHttpInterceptor,
    unauthorizedInterceptor: UnauthorizedOkHttpInterceptor,
    loggingInterceptor: Interceptor,
    private val ioScheduler: Scheduler
) : RetrofitApi(
    okHttpClientBuilder,
    configuration,
    authenticationPreferences,
    jsonParser,
    configuration.apiUrl,
    loggingInterceptor,
    maintenanceInterceptor,
    unauthorizedInterceptor
), LegacyNetwork {

    /**
     * Created once per instance from the retrofit instance that the RetrofitApi base exposes.
     */
    private val skipApi = retrofit.create<SkipApi>()

    /**
     * The Response is checked and then discarded: the caller gets Unit on a 2xx status and an
     * HttpException error otherwise, with no translator in between.
     */
    override fun addReferralToProfile(customerId: String, referralCode: String) =
        skipApi.addReferralToProfile(customerId, referralCode).map { it.checked() }.map { Unit }.subscribeOn(ioScheduler)

    override fun applyVoucher(voucherCode: String, restaurantId: String, cartId: String) =
        translateBasicResponse(skipApi.applyVoucher(voucherCode, restaurantId, cartId)).subscribeOn(ioScheduler)

    /**
     * toSingleDefault(Unit) gives the health check a Unit value when it completes, so it can use
     * the single-result translator.
     */
    override fun checkServerHealth() =
        translateBasicResponseSingle(skipApi.checkServerHealth().toSingleDefault(Unit)).subscribeOn(ioScheduler)

    override fun checkoutCart(restaurantId: String, cartId: String, request: CheckoutCartParams) =
        translateBasicResponse(skipApi.checkoutCart(restaurantId, cartId, request)).subscribeOn(ioScheduler)

    /**
     * All five account paths, createAccountSocial, credentialsSignIn, mergeSocial, register and
     * socialSignIn, share translateSignInResponse.
     */
    override fun createAccountSocial(account: CreateSocialAccount) =
        translateSignInResponse(skipApi.createAccountSocial(account)).subscribeOn(ioScheduler)

    override fun credentialsSignIn(credentials: Credentials) =
        translateSignInResponse(skipApi.credentialsSignIn(credentials)).subscribeOn(ioScheduler)

    override fun deleteAddress(customerId: String, addressId: String) =
        translateBasicResponse(skipApi.deleteAddress(customerId, addressId)).subscribeOn(ioScheduler)

    /**
     * Hits the same endpoint as removeBenefits, but the result is translated directly instead of
     * being converted to an Observable first.
     */
    override fun deleteAllVoucher(restaurantId: String, cartId: String) =
        translateBasicResponseSingle(skipApi.deleteAllVoucher(restaurantId, cartId)).subscribeOn(ioScheduler)

    override fun deleteCreditCard(customerId: String, creditCardId: String) =
        translateBasicResponse(skipApi.deleteCreditCard(customerId, creditCardId)).subscribeOn(ioScheduler)

    override fun deleteVoucher(voucherCode: String, restaurantId: String, cartId: String) =
        translateBasicResponse(skipApi.deleteVoucher(voucherCode, restaurantId, cartId)).subscribeOn(ioScheduler)

    /**
     * A non-2xx status fails with HttpException from checked, and a 2xx response with no body
     * fails with a NullPointerException from !!.
     */
    override fun editPreferences(id: String, preferences: Map<String, Any?>) =
        skipApi.editPreferences(id, preferences).map { it.checked().body()!! }.subscribeOn(ioScheduler)

    /**
     * Reuses editPreferences, so the same request already runs on the IO scheduler, and its errors
     * pass into translateBasicResponse.
     */
    override fun updatePreferences(id: String, preferences: Map<String, Any?>) = translateBasicResponse(editPreferences(id, preferences))

    /**
     * An empty requestedTime is passed as null.
     */
    override fun fetchRestaurantMenuItem(restaurantId: String, menuItemId: String, orderType: OrderType, requestedTime: Option<Long>) =
        translateBasicResponseSingle(skipApi.fetchRestaurantMenuItem(restaurantId, menuItemId, orderType, requestedTime.orNull()))
            .subscribeOn(ioScheduler)

    // Without a location the autocomplete is not biased towards any point.
    override fun findNearLocations(address: String, location: Option<Coordinates>) =
        skipApi.getLocationsNearAddress(address, location.map { "${it.latitude},${it.longitude}" }.orNull() ?: "", COUNTRY_FILTER)
            .subscribeOn(ioScheduler)

    /**
     * Blank parts are dropped before joining, so no empty segments or doubled commas are sent;
     * e.g. "12 Main St", "Toronto", "", "CA" becomes "12 Main St, Toronto, CA".
     */
    override fun geocodeAddress(address: AddressEntry) =
        skipApi.getGeocodedLatLong(
            listOf(address.address, address.city, address.province, address.country)
                .filter { it.isNotBlank() }
                .joinToString(", ")
        ).subscribeOn(ioScheduler)

    // The geocoder also takes "latitude,longitude" as the address to look up.
    override fun geocodeLocation(latitude: Double, longitude: Double) =
        skipApi.getGeocodedLatLong("$latitude,$longitude").subscribeOn(ioScheduler)

    override fun getCustomerById(customerId: String) =
        translateBasicResponse(skipApi.getCustomerById(customerId)).subscribeOn(ioScheduler)

    /**
     * Either id may be null and is passed on unchanged.
     */
    override fun getCustomerConfig(customerId: String?, referralCode: String?) =
        translateBasicResponseSingle(skipApi.getCustomerConfig(customerId, referralCode)).subscribeOn(ioScheduler)

    override fun getOrderTrackerData(customerId: String, orderNumber: Int, language: String) =
        translateBasicResponseSingle(skipApi.getOrderTrackerData(customerId, orderNumber, language)).subscribeOn(ioScheduler)

    /**
     * Latitude and longitude go as separate arguments here, unlike the single combined string that
     * findNearLocations sends.
     */
    override fun getRestaurantDetails(restaurantId: String, orderType: OrderType, coordinates: Coordinates, requestedTime: Option<Long>) =
        translateBasicResponseSingle(
            skipApi.getRestaurantDetails(restaurantId, orderType, coordinates.latitude, coordinates.longitude, requestedTime.orNull())
        ).subscribeOn(ioScheduler)

    override fun mergeSocial(accountMerge: MergeSocialAccount) =
        translateSignInResponse(skipApi.mergeSocial(accountMerge)).subscribeOn(ioScheduler)

    override fun prepareCheckout(restaurantId: String, cartId: String, request: PrepareCheckoutParams) =
        translateBasicResponse(skipApi.prepareCheckout(restaurantId, cartId, request)).subscribeOn(ioScheduler)

    /**
     * Follows the same pattern as editPreferences but without a translator, so an HttpException
     * for a non-2xx status or a NullPointerException for an empty body reaches the caller as it
     * is.
     */
    override fun redeemGiftCard(customerId: String, code: String) =
        skipApi.redeemGiftCard(customerId, code).map { it.checked().body()!! }.subscribeOn(ioScheduler)

    override fun register(accountInfo: AccountInfo) =
        translateSignInResponse(skipApi.register(accountInfo)).subscribeOn(ioScheduler)

    /**
     * Checking before translation means a non-2xx status enters the translator as an HttpException
     * error, and success enters as Unit.
     */
    override fun registerPushToken(customerId: String, token: String) =
        translateBasicResponseSingle(skipApi.registerPushToken(customerId, PushToken(token)).map { it.checked() }.map { Unit })
            .subscribeOn(ioScheduler)

    // Benefits are the coupons on the cart; removing them all gives back the cart without them.
    override fun removeBenefits(restaurantId: String, cartId: String) =
        translateBasicResponse(skipApi.deleteAllVoucher(restaurantId, cartId).toObservable()).subscribeOn(ioScheduler)

    override fun reorder(restaurantId: String, cartId: String, orderId: String, reorderParameters: ReorderParameters) =
        translateBasicResponseSingle(skipApi.reorder(restaurantId, cartId, orderId, reorderParameters)).subscribeOn(ioScheduler)

    /**
     * As with addReferralToProfile, success yields Unit and a non-2xx status yields an
     * untranslated HttpException.
     */
    override fun resetPassword(resetPassword: ResetPassword) =
        skipApi.resetPassword(resetPassword).map { it.checked() }.map { Unit }.subscribeOn(ioScheduler)

    override fun setCurrentAddress(customerId: String, address: Address) =
        translateBasicResponse(skipApi.setCurrentAddress(customerId, address)).subscribeOn(ioScheduler)

    override fun setNotificationPreferences(customerId: String, notifications: NotificationPreferences) =
        translateBasicResponseSingle(skipApi.setNotificationPreferences(customerId, notifications)).subscribeOn(ioScheduler)

    override fun socialSignIn(account: SocialAccount) =
        translateSignInResponse(skipApi.socialSignIn(account)).subscribeOn(ioScheduler)

    override fun updateCartWithReferral(restaurantId: String, cartId: String, referral: AddReferral) =
        translateBasicResponse(skipApi.updateCartWithReferral(restaurantId, cartId, referral)).subscribeOn(ioScheduler)

    override fun updatePayment(restaurantId: String, cartId: String, request: UpdateCartPaymentInfo) =
        translateBasicResponseSingle(skipApi.updatePayment(restaurantId, cartId, request)).subscribeOn(ioScheduler)

    override fun validateCart(restaurantId: String, cartId: String, params: ValidateCart) =
        translateBasicResponseSingle(skipApi.validateCart(restaurantId, cartId, params)).subscribeOn(ioScheduler)

    override fun voteForMyArea(address: VoteRequest) =
        translateBasicResponse(skipApi.voteForMyArea(address)).subscribeOn(ioScheduler)

    // A non-2xx response becomes the same HttpException a typed call would have thrown.
    private fun <T> Response<T>.checked(): Response<T> = if (isSuccessful) this else throw HttpException(this)

    /**
     * COUNTRY_FILTER is read only by findNearLocations.
     */
    companion object {
        // The countries the app serves, as the autocomplete filter expects them.
        private const val COUNTRY_FILTER = "ca,us"
    }
}
