/*
 * Sends order payments through the payment API and builds the secure-code return URL from
 * configuration. Payments add the device id from Garsatia to the caller's parameters, convert the
 * response to Either and subscribe on the injected scheduler; the URL method only concatenates
 * strings.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import ca.lorsazo.customer.extras.extensions.orEmpty
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.OrderAsync
import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.JsonParser
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Garsatia
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import okhttp3.OkHttpClient

class PaymentNetworkImpl(
  clientBuilder: OkHttpClient.Builder,
  jsonParser: JsonParser,
  private val config: Configuration,
  preferences: Preferences,
  maintenanceInterceptor: MaintenanceOkHttpInterceptor,
  unauthorizedInterceptor: UnauthorizedOkHttpInterceptor,
  private val garsatia: Garsatia,
  private val scheduler: Scheduler
) : RetrofitApi(
  clientBuilder, config, preferences, jsonParser,
  config.paymentApiUrl, maintenanceInterceptor, unauthorizedInterceptor), PaymentNetwork {

  /**
   * Uses config.paymentApiUrl as base, while the return URL below is built from
   * config.paymentApiV1Url.
   */
  private val paymentApi = retrofit.create(PaymentApi::class.java)

  override fun payForOrder(restaurantId: String, orderId: String, params: Map<String, Any>): Observable<Either<NetworkError, OrderAsync>> {
    // Built on every call, so the device id is read when payment is requested, not when this
    // object is created.
    val defaultParams = mapOf("deviceId" to garsatia.getDeviceId().orEmpty())
    // The right-hand map wins on duplicate keys, so a caller-supplied "deviceId" is always
    // replaced by the Garsatia value.
    return paymentApi.payForOrder(restaurantId, orderId, params + defaultParams)
      .compose(ObservableTransformer<OrderAsync, Either<NetworkError, OrderAsync>> { translateBasicResponse(it) })
      .subscribeOn(scheduler)
  }

  /**
   * For restaurantId r1 and orderId o9 this yields paymentApiV1Url + "securecode/r1/o9?appToken="
   * + appToken; the base URL needs a trailing slash because none is added.
   */
  override fun getPaymentReturnURL(
    restaurantId: String,
    orderId: String
  ) = config.paymentApiV1Url + "securecode/" + restaurantId + "/" + orderId + "?appToken=" + config.appToken
}
