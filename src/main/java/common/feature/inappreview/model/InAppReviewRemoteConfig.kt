/*
 * Decoded in-app review settings: an on/off flag and a months count.
 */
package common.feature.inappreview.model

data class InAppReviewRemoteConfig(
    val isEnabled: Boolean,
    val monthsUntilNextRequest: Int
) {
}
