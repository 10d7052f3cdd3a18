/*
 * Models rows of a new-challenges list as a sealed hierarchy with one case, so a `when` over rows
 * stays exhaustive.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.rewardsold.challenge.model.RewardsChallenge

sealed class NewChallengesItemRow {

    /**
     * Pairs the source challenge with display values that have already been derived.
     */
    data class NewChallenge(
        val challenge: RewardsChallenge,
        val showNotificationDot: Boolean,
        val readStatusBorder: Int,
        val challengeIconUrl: String?,
        val title: List<TextPart>,
        val description: String,
        val timeInfo: String,
        val progress: Int,
        val progressBackground: Int,
        val alpha: Float
    ) : NewChallengesItemRow()
}
