/*
 * Exposes the customer gateway endpoints as RxJava streams that emit Either<NetworkError, T>
 * instead of raw Retrofit responses. Each method follows the same path: call the
 * Retrofit-generated GatewayApi, pass the result through one of the translate helpers inherited
 * from RetrofitApi, then subscribeOn the injected ioScheduler. The HTTP client and base URL are
 * set up by the RetrofitApi constructor, which receives configuration.gatewayApiUrl together with
 * the logging, maintenance and unauthorized interceptors. Every method shares the single
 * gatewayApi proxy, and the class keeps no mutable state of its own.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.pnv.model.AttemptPhoneVerification
import ca.lorsazo.customer.features.pnv.model.AttemptedPhoneVerification
import ca.lorsazo.customer.features.pnv.model.SendPhoneVerification
import ca.lorsazo.customer.features.pnv.model.SendPhoneVerificationResponse
import ca.lorsazo.customer.features.profile.model.CustomerNotificationAction
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderDetails
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderPreview
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsSubmissionRequest
import ca.lorsazo.customer.features.restaurantoffers.model.AvailableOffers
import ca.lorsazo.customer.features.restaurants.data.RestaurantsSearchParameters
import ca.lorsazo.customer.features.search.model.ItemSearchParams
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsHistory
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsProfile
import ca.lorsazo.customer.network.interceptors.legacy.MaintenanceOkHttpInterceptor
import ca.lorsazo.customer.network.interceptors.legacy.UnauthorizedOkHttpInterceptor
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.shim.restaurant.RestaurantType
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.create

/**
 * Only ioScheduler is kept as a property; every other constructor argument is forwarded to
 * RetrofitApi, which owns the OkHttp and Retrofit setup.
 */
internal class GatewayCustomerImpl(
    okHttpClientBuilder: OkHttpClient.Builder,
    jsonParser: JsonParser,
    configuration: Configuration,
    authenticationPreferences: IAuthenticationPreferences,
    loggingInterceptor: Interceptor,
    maintenanceInterceptor: MaintenanceOkHttpInterceptor,
    unauthorizedInterceptor: UnauthorizedOkHttpInterceptor,
    private val ioScheduler: Scheduler
) : RetrofitApi(
    okHttpClientBuilder,
    configuration,
    authenticationPreferences,
    jsonParser,
    configuration.gatewayApiUrl,
    loggingInterceptor,
    maintenanceInterceptor,
    unauthorizedInterceptor
), GatewayCustomer {

    /**
     * Created from the inherited retrofit instance, which the base constructor has already built
     * before this initializer runs, so the proxy is made once per GatewayCustomerImpl and not once
     * per request.
     */
    private val gatewayApi = retrofit.create<GatewayApi>()

    /**
     * Single endpoints end in Either<NetworkError, T> either through the translateNetworkResponse
     * extension or through translateBasicResponseSingle via compose. subscribeOn makes
     * subscription, and so the request, start on ioScheduler wherever it sits in the chain, and
     * emissions arrive on that scheduler unless the caller adds observeOn.
     */
    override fun acknowledgeCustomerNotification(
        customerId: String,
        notificationId: String,
        action: CustomerNotificationAction
    ): Single<Either<NetworkError, Unit>> =
        gatewayApi.acknowledgeCustomerNotification(customerId, notificationId, action)
            .translateNetworkResponse()
            .subscribeOn(ioScheduler)

    /**
     * attemptPhoneVerification and sendPhoneVerification both take an explicit token and pass it
     * to GatewayApi unchanged, together with customerId and the request body.
     */
    override fun attemptPhoneVerification(
        token: String,
        customerId: String,
        data: AttemptPhoneVerification
    ): Single<Either<NetworkError, AttemptedPhoneVerification>> =
        gatewayApi.attemptPhoneVerification(token, customerId, data)
            .compose { translateBasicResponseSingle(it) }
            .subscribeOn(ioScheduler)

    /**
     * The Right side holds the whole retrofit2.Response<Unit> rather than a body, so callers can
     * read the status code and headers themselves.
     */
    override fun cancelOrder(
        orderId: String
    ): Observable<Either<NetworkError, retrofit2.Response<Unit>>> =
        gatewayApi.cancelOrder(orderId)
            .compose { translateBasicResponse(it) }
            .subscribeOn(ioScheduler)

    override fun getAvailableOffers(
        timezone: String,
        restaurantId: String,
        restaurantType: RestaurantType
    ): Single<Either<NetworkError, AvailableOffers>> =
        gatewayApi.getOffersAvailable(
            timezone = timezone,
            restaurantId = restaurantId,
            restaurantType = restaurantType
        )
            .compose { translateBasicResponseSingle(it) }
            .subscribeOn(ioScheduler)

    /**
     * The return type is inferred from GatewayApi.getCuisines and translateBasicResponse, so
     * changing the GatewayApi signature silently changes this public type; the same holds for the
     * other overrides that declare no return type.
     */
    override fun getCuisines(
        parameters: Coordinates
    ) = gatewayApi.getCuisines(
        latitude = parameters.latitude,
        longitude = parameters.longitude
    )
        .compose { translateBasicResponse(it) }
        .subscribeOn(ioScheduler)

    override fun getCustomerNotifications(
        customerId: String
    ) = gatewayApi.getCustomerNotifications(customerId)
        .translateNetworkResponse()
        .subscribeOn(ioScheduler)

    override fun getMissingItemsOrderDetails(
        orderId: String
    ): Observable<Either<NetworkError, MissingItemsOrderDetails>> =
        gatewayApi.getOrdersDetailsForMissingItems(orderId)
            .compose { translateBasicResponse(it) }
            .subscribeOn(ioScheduler)

    /**
     * Preview and submission use the same MissingItemsSubmissionRequest type, so one request
     * object can be previewed and then submitted.
     */
    override fun getMissingItemsOrderPreview(
        previewRequest: MissingItemsSubmissionRequest
    ): Observable<Either<NetworkError, MissingItemsOrderPreview>> =
        gatewayApi.getOrderPreviewForMissingItems(previewRequest)
            .compose { translateBasicResponse(it) }
            .subscribeOn(ioScheduler)

    override fun getMissingItemsOrders(
        userId: String
    ): Observable<Either<NetworkError, List<MissingItemsOrder>>> =
        gatewayApi.getOrdersForMissingItems(userId)
            .compose { translateBasicResponse(it) }
            .subscribeOn(ioScheduler)

    override fun getOffer(
        offerId: String,
        origin: String
    ) = gatewayApi.getOffer(
        offerId = offerId,
        origin = origin
    )
            .compose { translateBasicResponseSingle(it) }
            .subscribeOn(ioScheduler)

    /**
     * isFetchAll is forwarded as is; no paging or filtering is applied here.
     */
    override fun getOrders(
        customerId: String,
        isFetchAll: Boolean
    ) = gatewayApi.getOrders(
        customerId = customerId,
        isFetchAll = isFetchAll
    )
        .compose { translateBasicResponseSingle(it) }
        .subscribeOn(ioScheduler)

    /**
     * requestTime is an Arrow Option, and orNull turns an empty Option into null, so a search
     * without a requested time sends null for requestedTime.
     */
    override fun getRestaurants(
        parameters: RestaurantsSearchParameters
    ) = gatewayApi.getRestaurants(
        orderType = parameters.orderType,
        latitude = parameters.location.latitude,
        longitude = parameters.location.longitude,
        requestedTime = parameters.requestTime.orNull()
    )
        .compose { translateBasicResponseSingle(it) }
        .subscribeOn(ioScheduler)

    /**
     * The config is emitted as a String; this method does no parsing.
     */
    override fun getRewardsConfig(): Single<Either<NetworkError, String>> =
        gatewayApi.getRewardsConfig()
            .translateNetworkResponse()
            .subscribeOn(ioScheduler)

    override fun getRewardsHistory(
        customerId: String
    ): Single<Either<NetworkError, RewardsHistory>> =
        gatewayApi.getRewardsHistory(customerId)
            .translateNetworkResponse()
            .subscribeOn(ioScheduler)

    override fun getRewardsProfile(
        customerId: String
    ): Single<Either<NetworkError, RewardsProfile>> =
        gatewayApi.getRewardsProfile(customerId)
            .translateNetworkResponse()
            .subscribeOn(ioScheduler)

    /**
     * referralCode may be null and is passed straight through as code.
     */
    override fun getStartupInfo(
        customerId: String,
        referralCode: String?
    ) = gatewayApi.getStartupInfo(
        customerId = customerId,
        code = referralCode
    )
        .compose { translateBasicResponseSingle(it) }
        .subscribeOn(ioScheduler)

    /**
     * orderType is sent as the enum constant's name string rather than its ordinal, and an empty
     * requestedTime becomes null, as in getRestaurants.
     */
    override fun searchItem(
        params: ItemSearchParams
    ) = gatewayApi.getItemSearch(
        orderType = params.orderType.name,
        latitude = params.latitude,
        longitude = params.longitude,
        orderTime = params.requestedTime.orNull(),
        searchInput = params.searchInput
    )
        .compose { translateBasicResponseSingle(it) }
        .subscribeOn(ioScheduler)

    override fun sendPhoneVerification(
        token: String,
        customerId: String,
        data: SendPhoneVerification
    ): Single<Either<NetworkError, SendPhoneVerificationResponse>> =
        gatewayApi.sendPhoneVerification(token, customerId, data)
            .compose { translateBasicResponseSingle(it) }
            .subscribeOn(ioScheduler)

    /**
     * The map throws an HttpException for any response whose isSuccessful is false, and RxJava
     * delivers that exception as an error to translateBasicResponse, so an error status is never
     * emitted as a Unit value.
     */
    override fun submitMissingItemsOrderRequest(
        request: MissingItemsSubmissionRequest
    ): Observable<Either<NetworkError, Unit>> =
        gatewayApi.submitMissingItemsOrderRequest(request)
            .map { if (it.isSuccessful) Unit else throw retrofit2.HttpException(it) }
            .compose { translateBasicResponse(it) }
            .subscribeOn(ioScheduler)
}
