/*
 * Immutable value holder for a challenge banner's display state, compared by value.
 */
package ca.lorsazo.customer.challenges.model

data class ChallengeBannerData(
    val points: Int,
    val subtext: String,
    val iconUrl: String,
    val isExpanded: Boolean,
)
