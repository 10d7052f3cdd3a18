/*
 * A sealed hierarchy of challenge list rows, whose single subtype holds a RewardsChallenge
 * together with ready-made display values.
 */
package ca.lorsazo.customer.features.challenges.ui

import ca.lorsazo.customer.core_android.extras.TextPart
import common.model.rewards.RewardsChallenge

sealed class NewChallengesItemRow {

    /**
     * Being a data class, two rows compare equal when all ten fields match.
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
        val alpha: Float,
    ) : NewChallengesItemRow()
}
