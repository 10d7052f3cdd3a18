/*
 * Stand-in for Pusher's Channels service (protocol 7 over a websocket), which the order tracker follows an order
 * through (common/services/PusherWrapperImpl with pusher-java-client), served on ApiStandInServer's loopback port
 * under /app/{key}: the app's Pusher client reaches it through the pusher.host and pusher.port system properties that
 * the stand-in sets. A connection is told its socket id (pusher:connection_established); pusher:subscribe to a
 * channel is accepted (pusher_internal:subscription_succeeded) when its auth is "{key}:" and the stand-in's HMAC of
 * "{socket id}:{channel}", which the order tracker's auth route gives the order's customer; pusher:ping is answered
 * with pusher:pong. StandInOrders sends each step of an order to private-order-tracker-{orderNumber} as the app's
 * event: order_status_change (its cancelling too), order_assigned (the courier assigned) or order_job_status_change (the
 * food picked up).
 */
package stubs.server

import common.services.Environments
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

object StandInPusher {
    private val secret = java.util.UUID.randomUUID().toString()
    private val subscribers = ConcurrentHashMap<String, MutableSet<WebSocket>>()

    /** The auth that Pusher's auth endpoint gives [socketId] for [channel]: the app's key and the HMAC-SHA256 of both. */
    fun auth(key: String, socketId: String, channel: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }
        return key + ":" + mac.doFinal("$socketId:$channel".toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /** Sends [event] with [data] (as JSON) to the sockets subscribed to [channel]. */
    fun trigger(channel: String, event: String, data: Any?) {
        subscribers[channel].orEmpty().forEach { it.send(message(event, channel, data)) }
    }

    /** Points the app's Pusher client (PusherWrapperImpl) at [server]'s loopback port. */
    fun useFor(server: ApiStandInServer) {
        System.setProperty("pusher.host", "127.0.0.1")
        System.setProperty("pusher.port", server.port.toString())
    }

    fun isSubscribed(channel: String): Boolean = subscribers[channel].orEmpty().isNotEmpty()

    /** Closes every client's connection (the server stops). */
    fun closeAll() {
        subscribers.values.flatten().forEach { it.close(1001, "The server stopped") }
        subscribers.clear()
    }

    private fun message(event: String, channel: String?, data: Any?): String =
        StandInJson.write(linkedMapOf("event" to event).apply { if (channel != null) put("channel", channel) } + ("data" to StandInJson.write(data)))

    /** GET /app/{key}: the websocket of one client. */
    fun connect(key: String): MockResponse = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        private val socketId = "${(1..999_999).random()}.${(1..999_999).random()}"

        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send(message("pusher:connection_established", null, linkedMapOf("socket_id" to socketId, "activity_timeout" to 120)))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            @Suppress("UNCHECKED_CAST")
            val sent = StandInJson.read(text) as Map<String, Any?>
            val data = sent["data"] as? Map<*, *> ?: emptyMap<String, Any?>()
            val channel = data["channel"] as? String ?: ""
            when (sent["event"]) {
                "pusher:ping" -> webSocket.send(message("pusher:pong", null, emptyMap<String, Any>()))
                "pusher:subscribe" ->
                    if (!channel.startsWith("private-") || data["auth"] == auth(key, socketId, channel)) {
                        subscribers.getOrPut(channel) { ConcurrentHashMap.newKeySet() } += webSocket
                        webSocket.send(message("pusher_internal:subscription_succeeded", channel, emptyMap<String, Any>()))
                    } else {
                        webSocket.send(message("pusher:error", null, linkedMapOf("code" to 4009, "message" to "Invalid signature for $channel")))
                    }
                "pusher:unsubscribe" -> subscribers[channel]?.remove(webSocket)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            subscribers.values.forEach { it.remove(webSocket) }
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            subscribers.values.forEach { it.remove(webSocket) }
        }
    })
}

// POST legacy v3 customers/{customerId}/order-tracker/{orderNumber}/auth, body PusherAuthRequestJson {channelName, socketId,
// version} -> PusherAuthJson {auth}: the order's customer may subscribe to the order's channel.
fun ApiStandInServer.pusherAuth(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (customerId.isEmpty() || state.customerIdFor(call.token) != customerId) return unauthorized()
    if (state.orders[customerId].orEmpty().none { it["orderNumber"].toString() == call.path(2) }) return error(404, "NOT_FOUND", "No order ${call.path(2)}")
    val body = call.body()
    val channel = "private-order-tracker-${call.path(2)}"
    if (body["channelName"] != channel) return error(403, "FORBIDDEN", "Not the order's channel")
    return json(linkedMapOf("auth" to StandInPusher.auth(Environments.environmentProd.pusherKey, body["socketId"] as String, channel)))
}
