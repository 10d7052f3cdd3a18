/*
 * Declares how rewards code turns day counts and epoch expiry times into remaining-day numbers and
 * display text.
 */
package ca.lorsazo.customer.features.rewardsnew.data

import java.time.ZonedDateTime

interface IRewardsFormatter {
    fun formatPendingDays(daysLeft: Int): String
    fun getRemainingDays(from: ZonedDateTime, to: ZonedDateTime): Int
    fun fromEpochToDaysLeftStringFormatted(epochTime: Long): String
    fun fromEpochToRemainingDays(epochTime: Long): Int
}
