/*
 * Declares the gateway backend calls the app uses: startup info, cuisines, missing or wrong item
 * claims, order history and cancellation, marketing offers and restaurant search. Every call
 * returns its result as Either, with NetworkError on the left and the payload on the right. Some
 * calls emit through a Single and others through an Observable, so callers must subscribe with the
 * matching type.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import ca.lorsazo.customer.model.Cuisine
import ca.lorsazo.customer.model.MarketingTileOffer
import ca.lorsazo.customer.model.MissingItemsOrder
import ca.lorsazo.customer.model.MissingItemsOrderDetails
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.OrderSummary
import ca.lorsazo.customer.model.StartupInfo
import ca.lorsazo.customer.model.`in`.MissingItemsOrderPreview
import ca.lorsazo.customer.model.`in`.RestaurantSummaries
import ca.lorsazo.customer.model.out.MissingItemsSubmissionRequest
import ca.lorsazo.customer.services.RestaurantsSearchParameters
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

interface GatewayNetwork {

    /*
     * STARTUP INFO CALL
     */

    fun getStartupInfo(customerId: String, referralCode: String?): Single<Either<NetworkError, StartupInfo>>

    /*
     * CUISINE CALL
     */

    fun getCuisines(): Observable<Either<NetworkError, List<Cuisine>>>

    /*
     * MISSING/WRONG ITEMS CALLS
     */

    fun getMissingItemsOrders(userId: String): Observable<Either<NetworkError, List<MissingItemsOrder>>>

    /**
     * Keyed by an order id, whereas the list call above is keyed by a user id.
     */
    fun getMissingItemsOrderDetails(orderId: String): Observable<Either<NetworkError, MissingItemsOrderDetails>>

    /**
     * Takes the same request type as the submission below, so one built request can be previewed
     * and then submitted.
     */
    fun getMissingItemsOrderPreview(previewRequest: MissingItemsSubmissionRequest): Observable<Either<NetworkError, MissingItemsOrderPreview>>

    /**
     * Success carries the raw Retrofit Response with no parsed body; callers read its status if
     * they need more.
     */
    fun submitMissingItemsOrderRequest(request: MissingItemsSubmissionRequest): Observable<Either<NetworkError, Response<Unit>>>

    /*
     * ORDERS CALLS
     */

    fun getOrders(customerId: String): Single<Either<NetworkError, List<OrderSummary>>>

    fun cancelOrder(orderId: String): Observable<Either<NetworkError, Response<Unit>>>

    /*
     * MARKETING CALLS
     */

    fun getOffer(offerId: String, origin: String): Single<Either<NetworkError, MarketingTileOffer>>

    /*
     * RESTAURANT CALLS
     */

    fun getRestaurants(parameters: RestaurantsSearchParameters): Single<Either<NetworkError, RestaurantSummaries>>
}
