/*
 * Sends order payments to the payment gateway and checks their status, turning each raw response
 * into an Either of NetworkError or result. It passes the payment API base URL and the shared
 * maintenance and unauthorized interceptors to RetrofitApi, and it uses the retrofit instance that
 * RetrofitApi sets up. Both calls are subscribed on the injected scheduler.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import ca.lorsazo.customer.analytics.garsatia.Garsatia
import ca.lorsazo.customer.core.network.model.NetworkError
import ca.lorsazo.customer.core_rx.orEmpty
import ca.lorsazo.customer.features.order.model.OrderAsync
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.utilities.Configuration
import io.reactivex.Observable
import io.reactivex.Scheduler
import okhttp3.OkHttpClient

class GatewayPaymentImpl(clientBuilder: OkHttpClient.Builder, jsonParser: JsonParser, config: Configuration, preferences: Preferences,
                         maintenanceInterceptor: MaintenanceOkHttpInterceptor, unauthorizedInterceptor: UnauthorizedOkHttpInterceptor,
                         private val garsatia: Garsatia,
                         private val scheduler: Scheduler
) : RetrofitApi(clientBuilder, config, preferences, jsonParser, config.paymentApiUrl, maintenanceInterceptor, unauthorizedInterceptor), GatewayPayment {

    /**
     * Created once per instance from the base class's retrofit instance, so both calls share its
     * setup.
     */
    private val paymentApi = retrofit.create(GatewayPaymentApi::class.java)

    /**
     * Adds a deviceId entry, taken from garsatia.deviceId through orEmpty, to the caller's params.
     * On plus the right-hand map wins, so if params holds amount 5 and deviceId "x", the body
     * keeps amount 5 but deviceId is replaced.
     */
    override fun payForOrder(restaurantId: String, orderId: String, params: Map<String, Any?>): Observable<Either<NetworkError, OrderAsync>> = paymentApi.payForOrder(restaurantId, orderId, params + mapOf("deviceId" to garsatia.deviceId.orEmpty()))
            .compose(::translateBasicResponse)
            .subscribeOn(scheduler)

    /**
     * Uses the same kind of translation as payForOrder, but for a Single, and adds no fields.
     */
    override fun checkPaymentStatus(restaurantId: String, orderId: String) = paymentApi.checkPaymentStatus(restaurantId, orderId)
            .compose(::translateBasicResponseSingle)
            .subscribeOn(scheduler)
}
