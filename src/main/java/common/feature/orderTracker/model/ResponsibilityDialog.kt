/*
 * Holds a dialog's title and body text, plus an animation URL that may be null.
 */
package common.feature.orderTracker.model

data class ResponsibilityDialog(
    val title: String,
    val body: String,
    val animationUrl: String?
)
