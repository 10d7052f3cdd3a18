/*
 * Pairs a visibility flag with optional message text, which may be null.
 */
package common.feature.orderTracker.model

data class HazardMessage(val visibility: Boolean, val message: String?)
