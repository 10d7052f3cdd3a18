/*
 * Carries an optional confirmation animation URL from JSON into the model, and a null URL stays
 * null.
 */
package common.feature.orderTracker.json

import common.feature.orderTracker.model.OrderTrackerAnimation

import kotlinx.serialization.Serializable

@Serializable
data class OrderTrackerAnimationJson(
    val confirmationAnimationUrl: String?
) {

    fun toModel(): OrderTrackerAnimation {
        return OrderTrackerAnimation(confirmationAnimationUrl)
    }
}
