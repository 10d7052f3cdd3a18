/*
 * Returns its Boolean argument unchanged, usable as a pass-through predicate.
 */
package common.feature.orderTracker.view

internal object StartOrReplayTrackingIdentity : (Boolean) -> Boolean {
    override fun invoke(boolean: Boolean): Boolean = boolean
}
