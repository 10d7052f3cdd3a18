/*
 * Holds a channel name, socket id and version as a kotlinx-serializable payload.
 */
package common.json

import kotlinx.serialization.Serializable

@Serializable
data class PusherAuthRequestJson(
    val channelName: String,
    val socketId: String,
    val version: Int
)
