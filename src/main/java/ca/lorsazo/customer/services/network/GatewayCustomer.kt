/*
 * Defines the app-facing form of the gateway calls, with each method matching one GatewayApi
 * endpoint by purpose and types. Each method keeps that endpoint's stream kind, Observable where
 * the endpoint returns Observable and Single where it returns Single, but wraps the result in an
 * Either. Some raw query arguments are grouped into objects such as Coordinates,
 * RestaurantsSearchParameters and ItemSearchParams. A few names differ from the endpoint they
 * match, for example searchItem for getItemSearch, getMissingItemsOrders for
 * getOrdersForMissingItems, and getAvailableOffers for getOffersAvailable.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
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
import ca.lorsazo.customer.features.restaurants.data.RestaurantsSearchParameters
import ca.lorsazo.customer.features.restaurants.model.MarketingTileOffer
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummaries
import ca.lorsazo.customer.features.search.model.ItemSearchParams
import ca.lorsazo.customer.features.search.model.ItemSearchResult
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsHistory
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsProfile
import ca.lorsazo.customer.shim.restaurant.RestaurantType
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Gateway calls with failures carried in the value. Left holds an NetworkError and Right holds the
 * decoded body.
 */
interface GatewayCustomer {
    /**
     * A single Coordinates value replaces the endpoint's separate latitude and longitude
     * arguments.
     */
    fun getCuisines(parameters: Coordinates): Observable<Either<NetworkError, List<Cuisine>>>

    /**
     * Takes one RestaurantsSearchParameters object in place of the endpoint's four separate query
     * arguments.
     */
    fun getRestaurants(
        parameters: RestaurantsSearchParameters
    ): Single<Either<NetworkError, RestaurantSummaries>>

    fun getOrders(
        customerId: String,
        isFetchAll: Boolean
    ): Single<Either<NetworkError, List<OrderSummary>>>

    /**
     * Matches GatewayApi.getItemSearch, with ItemSearchParams replacing its five query arguments.
     */
    fun searchItem(
        params: ItemSearchParams
    ): Single<Either<NetworkError, ItemSearchResult>>

    fun getOffer(
        offerId: String,
        origin: String
    ): Single<Either<NetworkError, MarketingTileOffer>>

    /**
     * Unlike submitMissingItemsOrderRequest, the Right side keeps the full retrofit2.Response, so
     * callers can still read the HTTP status.
     */
    fun cancelOrder(
        orderId: String
    ): Observable<Either<NetworkError, retrofit2.Response<Unit>>>

    /**
     * referralCode stays nullable, matching the endpoint's optional referralCode query.
     */
    fun getStartupInfo(
        customerId: String,
        referralCode: String?
    ): Single<Either<NetworkError, StartupInfo>>

    fun sendPhoneVerification(
        token: String,
        customerId: String,
        data: SendPhoneVerification
    ): Single<Either<NetworkError, SendPhoneVerificationResponse>>

    fun attemptPhoneVerification(
        token: String,
        customerId: String,
        data: AttemptPhoneVerification
    ): Single<Either<NetworkError, AttemptedPhoneVerification>>

    /**
     * Exposes no withBalance flag, unlike the endpoint it matches.
     */
    fun getRewardsHistory(
        customerId: String
    ): Single<Either<NetworkError, RewardsHistory>>

    fun getRewardsProfile(
        customerId: String
    ): Single<Either<NetworkError, RewardsProfile>>

    fun getRewardsConfig(): Single<Either<NetworkError, String>>

    fun getMissingItemsOrderPreview(
        previewRequest: MissingItemsSubmissionRequest
    ): Observable<Either<NetworkError, MissingItemsOrderPreview>>

    /**
     * Right holds Unit rather than the Response that the matching endpoint returns.
     */
    fun submitMissingItemsOrderRequest(
        request: MissingItemsSubmissionRequest
    ): Observable<Either<NetworkError, Unit>>

    fun getMissingItemsOrders(
        userId: String
    ): Observable<Either<NetworkError, List<MissingItemsOrder>>>

    fun getMissingItemsOrderDetails(
        orderId: String
    ): Observable<Either<NetworkError, MissingItemsOrderDetails>>

    fun getCustomerNotifications(
        customerId: String
    ): Single<Either<NetworkError, CustomerNotificationResponse>>

    /**
     * Succeeds with Unit, so a Right only signals that the acknowledgement call completed.
     */
    fun acknowledgeCustomerNotification(
        customerId: String,
        notificationId: String,
        action: CustomerNotificationAction
    ): Single<Either<NetworkError, Unit>>

    /**
     * Matches GatewayApi.getOffersAvailable and takes the same three arguments.
     */
    fun getAvailableOffers(
        timezone: String,
        restaurantId: String,
        restaurantType: RestaurantType
    ): Single<Either<NetworkError, AvailableOffers>>

}
