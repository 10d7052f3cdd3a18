/*
 * Serializable shape of the in-app review remote config. Both properties lack defaults, so
 * decoding requires both keys, and toModel copies them unchanged into InAppReviewRemoteConfig.
 */
package common.feature.inappreview.json

import common.feature.inappreview.model.InAppReviewRemoteConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class InAppReviewRemoteConfigJson(
    @SerialName("isEnabled")
    val isEnabled: Boolean,
    @SerialName("monthsUntilNextRequest")
    val monthsUntilNextRequest: Int,
) {
    fun toModel() = InAppReviewRemoteConfig(
        isEnabled = isEnabled,
        monthsUntilNextRequest = monthsUntilNextRequest,
    )
}
