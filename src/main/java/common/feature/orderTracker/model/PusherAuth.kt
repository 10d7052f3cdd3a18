/*
 * Wraps a single auth string in an immutable value with structural equality.
 */
package common.feature.orderTracker.model

data class PusherAuth(
    val auth: String,
)
