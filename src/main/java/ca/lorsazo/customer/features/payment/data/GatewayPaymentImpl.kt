/*
 * Network client for the payment gateway, built on RetrofitApi with the payment API base URL and
 * the shared interceptors. Each call goes from GatewayPaymentApi through the base class's
 * translate helpers, which turn the raw stream into Either values, and is then subscribed on the
 * injected scheduler. payForOrder also adds the Garsatia device id to the request body before
 * sending.
 */
package ca.lorsazo.customer.features.payment.data

import arrow.core.Either
import ca.lorsazo.customer.network.model.NetworkError as APIError
import ca.lorsazo.customer.analytics.garsatia.nullableDeviceId
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.order.model.OrderAsync
import ca.lorsazo.customer.features.order.model.OrderStatusAsync
import ca.lorsazo.customer.network.interceptors.legacy.MaintenanceOkHttpInterceptor
import ca.lorsazo.customer.network.interceptors.legacy.UnauthorizedOkHttpInterceptor
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.services.network.JsonParser
import ca.lorsazo.customer.services.network.RetrofitApi
import com.garsatia.core.GarsatiaSDK
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.create

class GatewayPaymentImpl(
    clientBuilder: OkHttpClient.Builder,
    jsonParser: JsonParser,
    config: Configuration,
    preferences: IAuthenticationPreferences,
    maintenanceInterceptor: MaintenanceOkHttpInterceptor,
    unauthorizedInterceptor: UnauthorizedOkHttpInterceptor,
    private val httpLoggingInterceptor: Interceptor,
    private val scheduler: Scheduler
) : RetrofitApi(
    clientBuilder = clientBuilder,
    config = config,
    preferences = preferences,
    jsonParser = jsonParser,
    apiUrl = config.paymentApiUrl,
    httpLoggingInterceptor = httpLoggingInterceptor,
    maintenanceInterceptor = maintenanceInterceptor,
    unauthorizedInterceptor = unauthorizedInterceptor,
), GatewayPayment {

    /**
     * Created after the RetrofitApi constructor has built retrofit; the interface type comes from
     * the declared property type.
     */
    private val paymentApi: GatewayPaymentApi = retrofit.create()

    override fun payForOrder(
        restaurantId: String,
        orderId: String,
        params: Map<String, Any>
    ): Observable<Either<APIError, OrderAsync>> {
        // The Garsatia device id is sent along with the payment request
        val deviceId = GarsatiaSDK.nullableDeviceId ?: ""
        // Map plus lets the right side win, so a deviceId already in params is replaced. When the
        // SDK has no id the key is still sent, with an empty string.
        val updatedParams = params + mapOf("deviceId" to deviceId)
        // The translated stream is subscribed on the injected scheduler, so the request runs there
        // rather than on the subscriber's thread.
        return paymentApi
            .payForOrder(restaurantId, orderId, updatedParams)
            .let { translateBasicResponse(it) }
            .subscribeOn(scheduler)
    }

    override fun checkPaymentStatus(
        restaurantId: String,
        orderId: String
    ): Single<Either<APIError, OrderStatusAsync>> = paymentApi
        .checkPaymentStatus(restaurantId, orderId)
        .let { translateBasicResponseSingle(it) }
        .subscribeOn(scheduler)

}
