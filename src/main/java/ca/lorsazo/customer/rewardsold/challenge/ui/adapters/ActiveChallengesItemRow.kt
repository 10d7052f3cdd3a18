/*
 * Holds the display-ready data for one active challenge card: the source challenge plus the
 * counts, texts, completion flag and icon URL that ActiveChallengesAdapter binds.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.adapters

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.rewardsold.challenge.model.RewardsChallenge

sealed class ActiveChallengesItemRow {
    /**
     * As a data class, its generated equality lets the adapter's diff skip rebinding rows that did
     * not change.
     */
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
