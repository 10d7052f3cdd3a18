/*
 * Turns expiry times into whole calendar days left and localized labels. Both epoch methods read
 * the current clock and system time zone and then call getRemainingDays, so results depend on when
 * and where they run.
 */
package ca.lorsazo.customer.features.rewardsnew.data

import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.core_android.utils.Resources

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class RewardsFormatter(private val resources: Resources) : IRewardsFormatter {

    override fun formatPendingDays(daysLeft: Int): String {
        return resources.getQuantityString(R.plurals.active_challenges_pending_days, daysLeft)
    }

    override fun fromEpochToDaysLeftStringFormatted(epochTime: Long): String {
        val startDate: ZonedDateTime = Instant.now().atZone(ZoneId.systemDefault())
        val endDate: ZonedDateTime = Instant.ofEpochMilli(epochTime).atZone(ZoneId.systemDefault())

        val difference = getRemainingDays(startDate, endDate)

        // A negative count means the date has already passed, zero means today, and any positive
        // count gets the plural label.
        return if (difference < 0) {
            ""
        } else if (difference == 0) {
            resources.getString(R.string.rewards_challenge_today)
        } else {
            formatPendingDays(difference)
        }
    }

    override fun fromEpochToRemainingDays(epochTime: Long): Int {
        val startDate: ZonedDateTime = Instant.now().atZone(ZoneId.systemDefault())
        val endDate: ZonedDateTime = Instant.ofEpochMilli(epochTime).atZone(ZoneId.systemDefault())
        return getRemainingDays(startDate, endDate)
    }

    override fun getRemainingDays(from: ZonedDateTime, to: ZonedDateTime): Int {
        // Compares calendar dates, not elapsed hours: 23:00 one day to 01:00 the next gives 1,
        // while 01:00 to 23:00 on the same day gives 0.
        return ChronoUnit.DAYS.between(
            from.toLocalDate(),
            to.toLocalDate()
        ).toInt()
    }

}
