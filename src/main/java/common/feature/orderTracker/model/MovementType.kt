/*
 * Two movement modes: animated, by default over 1000 ms, or instant.
 */
package common.feature.orderTracker.model

sealed class MovementType {
    internal data class Animated(val durationInMilli: Long = 1_000) : MovementType()
    internal object Instant : MovementType()
}
