/*
 * Wraps one nullable string, the URL of the confirmation animation.
 */
package common.feature.orderTracker.model

data class OrderTrackerAnimation(
    val confirmationAnimationUrl: String?,
)
