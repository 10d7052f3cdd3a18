/*
 * Declares how challenge points, completion counts, remaining days and read status are turned into
 * strings, styled text parts, integers and booleans for the UI.
 */
package ca.lorsazo.customer.features.challenges.data

import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.uikit.R

import common.model.rewards.ChallengeReadStatus

interface RewardsChallengesFormatter {
    fun formatEarnPointsForActiveTile(points: Int): List<TextPart>
    fun formatEarnPointsForChallengeInfoTitle(points: Int): List<TextPart>
    fun formatChallengesCompleted(totalChallenges: Int, completedChallenges: Int): String
    fun formatPendingDays(daysLeft: Int): String
    /**
     * The text colour defaults to the content_default theme attribute, and callers can pass a
     * different Option instead.
     */
    fun formatTitle(
        points: Int,
        textColor: Option<Int> = Some(R.attr.content_default)
    ): List<TextPart>

    fun formatTitleForBanner(
        points: Int,
        textColor: Option<Int> = Some(R.attr.content_default)
    ): List<TextPart>

    fun formatNumber(points: Int): String
    fun getStatusBackground(readStatus: ChallengeReadStatus): Int
    fun isUnread(readStatus: ChallengeReadStatus): Boolean
}
