/*
 * Declares the Retrofit endpoints of the gateway service. Each method becomes one HTTP request:
 * @Path values fill the URL template, @Query values are appended as query parameters, @Header
 * values are sent as request headers, and @Body objects are serialized by the converter registered
 * on the Retrofit builder. Nothing is sent until the returned Observable or Single is subscribed,
 * and the decoded response body is the item it emits. Several endpoints also carry a URLWhitelist
 * annotation that attaches a list of ErrorState values to that endpoint.
 */
package ca.lorsazo.customer.services.network

import ca.lorsazo.customer.features.authentication.model.StartupInfo
import ca.lorsazo.customer.features.cuisine.model.Cuisine
import ca.lorsazo.customer.features.order.model.OrderSummary
import ca.lorsazo.customer.features.pnv.model.AttemptPhoneVerification
import ca.lorsazo.customer.features.pnv.model.AttemptedPhoneVerification
import ca.lorsazo.customer.features.pnv.model.SendPhoneVerification
import ca.lorsazo.customer.features.pnv.model.SendPhoneVerificationResponse
import ca.lorsazo.customer.features.profile.model.CustomerNotificationAction
import ca.lorsazo.customer.features.profile.model.CustomerNotificationResponse
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderDetails
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderPreview
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsSubmissionRequest
import ca.lorsazo.customer.features.restaurantoffers.model.AvailableOffers
import ca.lorsazo.customer.features.restaurants.model.MarketingTileOffer
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummaries
import ca.lorsazo.customer.features.search.model.ItemSearchResult
import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsHistory
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsProfile
import ca.lorsazo.customer.shim.restaurant.RestaurantType
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GatewayApi {
    /**
     * Lists both MAINTENANCE and UNAUTHORIZED, whereas every other annotated endpoint in this
     * interface lists only MAINTENANCE.
     */
    @GET("v1/cuisines")
    @URLWhitelist(values = [ErrorState.MAINTENANCE, ErrorState.UNAUTHORIZED])
    fun getCuisines(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Observable<List<Cuisine>>

    /**
     * Coordinates go out as lat and lon here, unlike latitude and longitude in getCuisines. A null
     * requestedTime drops requested_time from the URL, because Retrofit skips null query values.
     */
    @GET("v1/restaurants/search/mobile")
    fun getRestaurants(
        @Query("order_type") orderType: String,
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("requested_time") requestedTime: Long?
    ): Single<RestaurantSummaries>

    /**
     * Uses the same lat and lon names as getRestaurants, but the time goes out as order_time and
     * the text as search-input. Renaming the Kotlin parameters is harmless, but changing these
     * strings changes the request.
     */
    @GET("v1/restaurants/search/items/mobile")
    fun getItemSearch(
        @Query("order_type") orderType: String,
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("order_time") orderTime: Long?,
        @Query("search-input") searchInput: String
    ): Single<ItemSearchResult>

    /**
     * The Boolean is sent as the literal text true or false under the allTime name.
     */
    @GET("v1/customers/{customerId}/orders")
    fun getOrders(
        @Path("customerId") customerId: String,
        @Query("allTime") isFetchAll: Boolean
    ): Single<List<OrderSummary>>

    @GET("v1/offers/{origin}/{offerId}")
    fun getOffer(
        @Path("offerId") offerId: String,
        @Path("origin") origin: String
    ): Single<MarketingTileOffer>

    /**
     * Because the result is wrapped in Response, a non-2xx status arrives as an emitted Response
     * whose code the caller must inspect, not as a stream error. The body is typed as Unit.
     */
    @POST("v2/orders/{orderId}/reject")
    fun cancelOrder(
        @Path("orderId") orderId: String
    ): Observable<Response<Unit>>

    /**
     * A null code leaves out referralCode entirely rather than sending an empty value.
     */
    @GET("v1/customers/{customerId}/mobile-startup")
    fun getStartupInfo(
        @Path("customerId") customerId: String,
        @Query("referralCode") code: String?
    ): Single<StartupInfo>

    /**
     * The token is sent in the User-Token header; attemptPhoneVerification uses the same header
     * name.
     */
    @POST("v1/customers/{customerId}/account/send-phone-verification")
    fun sendPhoneVerification(
        @Header("User-Token") token: String,
        @Path("customerId") customerId: String,
        @Body sendPNV: SendPhoneVerification
    ): Single<SendPhoneVerificationResponse>

    @POST("v1/customers/{customerId}/account/attempt-phone-verification")
    fun attemptPhoneVerification(
        @Header("User-Token") token: String,
        @Path("customerId") customerId: String,
        @Body attemptPNV: AttemptPhoneVerification
    ): Single<AttemptedPhoneVerification>

    /**
     * Kotlin callers that omit withBalance send withBalance=true.
     */
    @GET("v1/customers/{customerId}/rewards-history")
    fun getRewardsHistory(
        @Path("customerId") customerId: String,
        @Query("withBalance") withBalance: Boolean = true
    ): Single<RewardsHistory>

    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    @GET("v1/customers/{customerId}/rewards-profile")
    fun getRewardsProfile(
        @Path("customerId") customerId: String
    ): Single<RewardsProfile>

    /**
     * Takes no parameters, and the response body is emitted as a String rather than a model type.
     */
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    @GET("v1/customers/rewards-config")
    fun getRewardsConfig(): Single<String>

    /**
     * Takes the same MissingItemsSubmissionRequest as submitMissingItemsOrderRequest, but posts it
     * to the calculate path and decodes a MissingItemsOrderPreview instead of returning a bare
     * Response.
     */
    @POST("v2/adjustments/customer-self-service/calculate")
    fun getOrderPreviewForMissingItems(
        @Body previewRequest: MissingItemsSubmissionRequest
    ): Observable<MissingItemsOrderPreview>

    @POST("v2/adjustments/customer-self-service/confirm")
    fun submitMissingItemsOrderRequest(
        @Body request: MissingItemsSubmissionRequest
    ): Observable<Response<Unit>>

    @GET("v2/adjustments/customer-self-service/{customerId}/orders")
    fun getOrdersForMissingItems(
        @Path("customerId") id: String
    ): Observable<List<MissingItemsOrder>>

    /**
     * Uses the v2/order-issues path rather than the v2/adjustments paths of the other
     * missing-items calls.
     */
    @GET("v2/order-issues/orders/{orderId}")
    fun getOrdersDetailsForMissingItems(
        @Path("orderId") id: String
    ): Observable<MissingItemsOrderDetails>

    @GET("v1/customers/{customerId}/notifications")
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    fun getCustomerNotifications(
        @Path("customerId") customerId: String
    ): Single<CustomerNotificationResponse>

    /**
     * The action object becomes the JSON body and the reply is typed as Unit, so callers learn
     * only whether the call succeeded.
     */
    @POST("v1/customers/{customerId}/notifications/{notificationId}/acknowledge")
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    fun acknowledgeCustomerNotification(
        @Path("customerId") customerId: String,
        @Path("notificationId") notificationId: String,
        @Body action: CustomerNotificationAction
    ): Single<Unit>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * segments of the base URL, unlike the relative paths above. restaurantType goes into the
     * query in its string form.
     */
    @GET("/value-programs/customer/v1/offers")
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    fun getOffersAvailable(
        @Query("timezone") timezone: String,
        @Query("restaurantId") restaurantId: String,
        @Query("restaurantType") restaurantType: RestaurantType
    ): Single<AvailableOffers>
}
