/*
 * Sealed row model for the active challenges list. Its single case holds a challenge with its
 * order counts, ready-made display texts and an optional icon URL.
 */
package ca.lorsazo.customer.features.challenges.ui.adapters

import ca.lorsazo.customer.core_android.extras.TextPart
import common.model.rewards.RewardsChallenge

sealed class ActiveChallengesItemRow {

    data class ActiveChallenge(
        val challenge: RewardsChallenge,
        val isChallengeComplete: Boolean,
        val totalOrders: Int,
        val completedOrders: Int,
        val challengeStatusText: String,
        val completedOrdersText: String,
        val pointsText: List<TextPart>,
        val challengeIconUrl: String?,
    ) : ActiveChallengesItemRow()

}
