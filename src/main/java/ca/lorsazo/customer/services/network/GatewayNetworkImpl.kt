/*
 * Implements the gateway calls on top of the shared Retrofit setup in RetrofitApi, pointed at the
 * gateway base URL. Each method follows one path: call the generated GatewayApi, convert its raw
 * stream into Either<NetworkError, T> with the inherited translate helper matching the stream
 * type, then subscribe on the injected scheduler. Retrofit's Rx streams send the request only when
 * subscribed, so calling these methods does no network work until the returned stream is
 * subscribed. Restaurant search unpacks the location coordinates and passes an absent request time
 * as null.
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
import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.JsonParser
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.RestaurantsSearchParameters
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleTransformer
import okhttp3.OkHttpClient
import retrofit2.Response

/**
 * Only the scheduler is kept; every other dependency goes straight to RetrofitApi, with
 * config.gatewayApiUrl as the base URL and both interceptors added to the shared client.
 */
class GatewayNetworkImpl(
  clientBuilder: OkHttpClient.Builder,
  jsonParser: JsonParser,
  config: Configuration,
  preferences: Preferences,
  maintenanceInterceptor: MaintenanceOkHttpInterceptor,
  unauthorizedInterceptor: UnauthorizedOkHttpInterceptor,
  private val scheduler: Scheduler
) : RetrofitApi(
  clientBuilder, config, preferences, jsonParser,
  config.gatewayApiUrl, maintenanceInterceptor, unauthorizedInterceptor), GatewayNetwork {

  /**
   * Initialised after the RetrofitApi constructor has run, so the inherited retrofit instance
   * already exists; the proxy is built once and reused by every call.
   */
  private val gatewayApi = retrofit.create(GatewayApi::class.java)

  /**
   * The explicit SingleTransformer type arguments let Kotlin convert the lambda; referralCode may
   * be null and is passed through unchanged.
   */
  override fun getStartupInfo(customerId: String, referralCode: String?): Single<Either<NetworkError, StartupInfo>> =
    gatewayApi.getStartupInfo(customerId, referralCode)
      .compose(SingleTransformer<StartupInfo, Either<NetworkError, StartupInfo>> { translateBasicResponseSingle(it) })
      .subscribeOn(scheduler)

  /**
   * Takes no arguments; like the other Observable calls it is translated with
   * translateBasicResponse rather than the Single variant.
   */
  override fun getCuisines(): Observable<Either<NetworkError, List<Cuisine>>> =
    gatewayApi.getCuisines()
      .compose(ObservableTransformer<List<Cuisine>, Either<NetworkError, List<Cuisine>>> { translateBasicResponse(it) })
      .subscribeOn(scheduler)

  /*
   * MISSING/WRONG ITEMS CALLS
   */

  override fun getMissingItemsOrders(userId: String): Observable<Either<NetworkError, List<MissingItemsOrder>>> =
    gatewayApi.getOrdersForMissingItems(userId)
      .compose(ObservableTransformer<List<MissingItemsOrder>, Either<NetworkError, List<MissingItemsOrder>>> { translateBasicResponse(it) })
      .subscribeOn(scheduler)

  /**
   * Same pipeline as the list call with only the payload type changed, so error handling is shaped
   * by the inherited translate helper, not here.
   */
  override fun getMissingItemsOrderDetails(orderId: String): Observable<Either<NetworkError, MissingItemsOrderDetails>> =
    gatewayApi.getOrdersDetailsForMissingItems(orderId)
      .compose(ObservableTransformer<MissingItemsOrderDetails, Either<NetworkError, MissingItemsOrderDetails>> { translateBasicResponse(it) })
      .subscribeOn(scheduler)

  override fun getMissingItemsOrderPreview(previewRequest: MissingItemsSubmissionRequest): Observable<Either<NetworkError, MissingItemsOrderPreview>> =
    gatewayApi.getOrderPreviewForMissingItems(previewRequest)
      .compose(ObservableTransformer<MissingItemsOrderPreview, Either<NetworkError, MissingItemsOrderPreview>> { translateBasicResponse(it) })
      .subscribeOn(scheduler)

  /**
   * The Right value is the whole Retrofit Response<Unit>, so a caller checks the outcome through
   * it rather than a parsed body.
   */
  override fun submitMissingItemsOrderRequest(request: MissingItemsSubmissionRequest): Observable<Either<NetworkError, Response<Unit>>> =
    gatewayApi.submitMissingItemsOrderRequest(request)
      .compose(ObservableTransformer<Response<Unit>, Either<NetworkError, Response<Unit>>> { translateBasicResponse(it) })
      .subscribeOn(scheduler)

  /*
   * ORDERS CALLS
   */

  override fun getOrders(customerId: String): Single<Either<NetworkError, List<OrderSummary>>> =
    gatewayApi.getOrders(customerId)
      .compose(SingleTransformer<List<OrderSummary>, Either<NetworkError, List<OrderSummary>>> { translateBasicResponseSingle(it) })
      .subscribeOn(scheduler)

  /**
   * Same Response<Unit> shape as the submission above; cancelling is an Observable call even
   * though the orders list is a Single.
   */
  override fun cancelOrder(orderId: String): Observable<Either<NetworkError, Response<Unit>>> =
    gatewayApi.cancelOrder(orderId)
      .compose(ObservableTransformer<Response<Unit>, Either<NetworkError, Response<Unit>>> { translateBasicResponse(it) })
      .subscribeOn(scheduler)

  /*
   * MARKETING CALLS
   */

  override fun getOffer(offerId: String, origin: String): Single<Either<NetworkError, MarketingTileOffer>> =
    gatewayApi.getOffer(offerId, origin)
      .compose(SingleTransformer<MarketingTileOffer, Either<NetworkError, MarketingTileOffer>> { translateBasicResponseSingle(it) })
      .subscribeOn(scheduler)

  /*
   * RESTAURANT CALLS
   */

  override fun getRestaurants(parameters: RestaurantsSearchParameters): Single<Either<NetworkError, RestaurantSummaries>> =
    gatewayApi.getRestaurants(parameters.orderType, parameters.location.latitude, parameters.location.longitude, parameters.requestTime.orNull())
      .compose(SingleTransformer<RestaurantSummaries, Either<NetworkError, RestaurantSummaries>> { translateBasicResponseSingle(it) })
      .subscribeOn(scheduler)
}
