/*
 * Wraps the auth string decoded from JSON and passes it unchanged to the PusherAuth model.
 */
package common.feature.orderTracker.json

import common.feature.orderTracker.model.PusherAuth

import kotlinx.serialization.Serializable

@Serializable
data class PusherAuthJson(
    val auth: String
) {

    fun toModel(): PusherAuth {
        return PusherAuth(auth)
    }
}
