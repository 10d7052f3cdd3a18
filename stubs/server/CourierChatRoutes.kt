/*
 * Stand-in for the app's API servers (courier chat): the chat service's customer side. A signed-in
 * customer gets a chat user and a chat token (kept in StandInCourierChat), and an order whose courier has picked the
 * food up may open one chat channel with its courier, kept on the order as "chatChannel"; the messages themselves go
 * through the Sendbird stand-in (com.sendbird.android.SendbirdChat), whose channel has the same URL.
 * Shapes from courier/chat/data (ICourierChatNetwork and its JSON adapters).
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** Chat users and their tokens, by customer id. */
object StandInCourierChat {
    val users: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val tokens = ConcurrentHashMap<String, String>()
}

private fun chatError(code: Int, error: String) =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
        .setBody("""{"error":"$error","message":"$error"}""")

/** The caller's order [orderNumber], or null when the token names no customer with that order. */
private fun ApiStandInServer.chatOrder(call: ApiStandInServer.Call, orderNumber: String): MutableMap<String, Any?>? {
    val customerId = state.customerIdFor(call.token) ?: return null
    return state.orders[customerId].orEmpty().firstOrNull { it["orderNumber"].toString() == orderNumber }
}

// POST /chats/customer/user -> 204: the signed-in customer becomes a chat user.
fun ApiStandInServer.createChatUser(call: ApiStandInServer.Call): MockResponse {
    val customerId = state.customerIdFor(call.token) ?: return chatError(401, "UnauthorizedException")
    StandInCourierChat.users += customerId
    return MockResponse().setResponseCode(204)
}

// GET /chats/customer/user/token -> CourierChatAuthenticationResponse {token, expiresAt, userName}; a customer who is
// not a chat user yet gets ChatUserNotFoundException (the app creates the user, then asks again).
fun ApiStandInServer.chatToken(call: ApiStandInServer.Call): MockResponse {
    val customerId = state.customerIdFor(call.token) ?: return chatError(401, "UnauthorizedException")
    if (customerId !in StandInCourierChat.users) return chatError(404, "ChatUserNotFoundException")
    val token = StandInCourierChat.tokens.getOrPut(customerId) { UUID.randomUUID().toString() }
    val customer = state.customers[customerId]!!
    return json(linkedMapOf("token" to token, "expiresAt" to System.currentTimeMillis() + 3_600_000L, "userName" to customer["name"]))
}

/** CourierChatChannelStatusResponse of an order: a channel may be opened once the courier carries the food. */
private fun channelStatus(order: Map<String, Any?>): Map<String, Any?> {
    val inTransit = order["status"] == "ACCEPTED" && order["collectCompletedTime"] != null
    val channel = order["chatChannel"] as String?
    return linkedMapOf(
        "hasActiveChannel" to (channel != null), "canCreateChannel" to (inTransit && channel == null),
        "reason" to (if (inTransit || channel != null) null else "ORDER_NOT_IN_TRANSIT"), "channelId" to channel,
    )
}

// GET /chats/customer/channel/{orderNumber}/status -> CourierChatChannelStatusResponse.
fun ApiStandInServer.chatChannelStatus(call: ApiStandInServer.Call): MockResponse {
    val order = chatOrder(call, call.path(1)) ?: return chatError(404, "EntityNotFoundException")
    return json(channelStatus(order))
}

// POST /chats/customer/channel/{orderNumber} -> CourierChatChannelStatusResponse of the opened channel; an order whose
// courier does not carry it yet gets InvalidOrderStateException. Opening it again answers the open channel.
fun ApiStandInServer.createChatChannel(call: ApiStandInServer.Call): MockResponse {
    val order = chatOrder(call, call.path(1)) ?: return chatError(404, "EntityNotFoundException")
    if (order["chatChannel"] == null) {
        if (channelStatus(order)["canCreateChannel"] != true) return chatError(400, "InvalidOrderStateException")
        order["chatChannel"] = order["orderNumber"].toString() // the service names an order's channel by its number
    }
    return json(channelStatus(order))
}
