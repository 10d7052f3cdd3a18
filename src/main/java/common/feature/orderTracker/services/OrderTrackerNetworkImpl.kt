/*
 * Builds the order tracker's remote calls, sends them through a JSON HTTP client, and maps each
 * decoded reply to a model with toModel, or passes Unit through. Three base URLs are read from the
 * configuration's environment once, at construction. Customer-scoped paths read the customer id
 * from preferences on every call. Every method returns a BIO whose left side is a NetworkError,
 * except cancellation, whose errors go through CancelOrderErrorMapper.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.json.DirectionPathsJson
import common.feature.orderTracker.json.OrderTrackerAnimationJson
import common.feature.orderTracker.json.OrderTrackerDataJson
import common.feature.orderTracker.json.PusherAuthJson
import common.feature.orderTracker.model.OrderCancellationError
import common.feature.orderTracker.model.DirectionPaths
import common.feature.orderTracker.model.OrderTrackerAnimation
import common.feature.orderTracker.model.PusherAuth
import common.feature.orderTracker.model.OrderTrackerData
import common.json.PusherAuthRequestJson
import common.model.Coordinates
import common.services.Configuration
import common.services.Preferences
import kttp.JsonHttpClient
import kttp.NetworkError
import kttp.queryOf
import types.BIO

class OrderTrackerNetworkImpl(
    configuration: Configuration,
    private val preferences: Preferences,
    private val httpClient: JsonHttpClient
) : OrderTrackerNetwork {

    /**
     * These are captured once, so later changes to the environment are not seen by this instance.
     */
    private val apiBaseUrl = configuration.environment.apiBaseUrl
    private val gatewayBaseUrl = configuration.environment.gatewayBaseUrl
    private val bffBaseUrl = configuration.environment.bffBaseUrl

    override fun authorizePusher(
        orderNumber: String,
        channelName: String,
        socketId: String
    ): BIO<NetworkError, PusherAuth> {

        val url = "$apiBaseUrl/customers/${preferences.customerId}/order-tracker/$orderNumber/auth"

        val parameters = PusherAuthRequestJson(
            channelName,
            socketId,
            1
        )
        // The type arguments fix the reply type to decode and the body type to send.
        return httpClient.postJson<PusherAuthJson, PusherAuthRequestJson>(url, parameters).map {
            it.toModel()
        }
    }

    override fun cancelOrder(orderId: String): BIO<OrderCancellationError, Unit> {
        // The v2 endpoint lives next to the v1 gateway base URL
        val url = gatewayBaseUrl.toString().removeSuffix("v1") + "v2/orders/$orderId/reject"
        // The body is an empty string, and failures become cancellation errors.
        return httpClient.postJson<Unit, String>(url, "").mapLeft(CancelOrderErrorMapper)
    }

    override fun confirmResponsibility(orderNumber: String): BIO<NetworkError, Unit> {
        val url = "$apiBaseUrl/customers/${preferences.customerId}/order-tracker/$orderNumber/confirm"
        // The confirmation is a PUT with an empty string body and no decoded reply.
        return httpClient.putJson<Unit, String>(url, "")
    }

    override fun getDirectionPaths(
        orderNumber: String,
        origin: Coordinates,
        destination: Coordinates,
        waypoints: List<Coordinates>
    ): BIO<NetworkError, List<DirectionPaths>> {
        val url = "$apiBaseUrl/customers/${preferences.customerId}/order-tracker/$orderNumber/directions"
        // Each point is sent as latitude and longitude separated by a space. Waypoints are joined
        // with "|", so two points give "1.0 2.0|3.0 4.0". An empty list sends an empty string.
        val parameters = queryOf(
            "origin" to "${origin.latitude} ${origin.longitude}",
            "destination" to "${destination.latitude} ${destination.longitude}",
            "waypoints" to waypoints.joinToString(separator = "|") { "${it.latitude} ${it.longitude}" }
        )
        return httpClient.getJson<DirectionPathsJson>(url, parameters).map { it.toModel() }
    }

    override fun getOrderTrackerAnimation(orderId: String, restaurantId: String): BIO<NetworkError, OrderTrackerAnimation> {
        val url = "$bffBaseUrl/v1/post-order/$orderId/animations"
        val parameters = queryOf("restaurantId" to restaurantId)
        return httpClient.getJson<OrderTrackerAnimationJson>(url, parameters).map { it.toModel() }
    }

    override fun getTrackingState(orderNumber: String): BIO<NetworkError, OrderTrackerData> {
        // The reviewStatus flag is written into the URL, not passed as a parameter.
        val url = "$apiBaseUrl/customers/${preferences.customerId}/order-tracker/$orderNumber?reviewStatus=false"
        return httpClient.getJson<OrderTrackerDataJson>(url).map { it.toModel() }
    }
}
