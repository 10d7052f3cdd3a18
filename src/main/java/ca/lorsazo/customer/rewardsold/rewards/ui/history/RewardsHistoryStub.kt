/*
 * Models each row of a rewards history list as a closed set of variants, each tagged with a
 * ViewTypes value for choosing its layout. Headers hold string resource ids, while entries and
 * tier changes hold display-ready strings.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.history

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.concrete.rewards.R

sealed class RewardsHistoryStub(val viewType: ViewTypes) {
    object LargeSeparator: RewardsHistoryStub(ViewTypes.LARGE_SEPARATOR)

    /**
     * Title and description are string resource ids; description is None when no subtitle is
     * shown, as for HistoryHeader.
     */
    sealed class Header(
        val title: Int,
        val description: Option<Int>
    ): RewardsHistoryStub(ViewTypes.HEADER) {
        object PendingHeader: Header(
            title = R.string.frh_pending,
            description = R.string.frh_pending_description.toOption()
        )

        object HistoryHeader: Header(
            title = R.string.frh_posted_history,
            description = None
        )
    }

    /**
     * Pending defaults to false, so posted entries can leave it unset.
     */
    data class Entry(
        val description: String,
        val date: String,
        val value: String,
        val pending: Boolean = false
    ) : RewardsHistoryStub(ViewTypes.ENTRY)

    data class TierChange(
        val description: String,
        val date: String,
        val icon: Option<Int>
    ) : RewardsHistoryStub(ViewTypes.TIER_CHANGE)

    object PointsProgress : RewardsHistoryStub(ViewTypes.POINTS_PROGRESS)

    enum class ViewTypes {
        LARGE_SEPARATOR, HEADER, ENTRY, TIER_CHANGE, POINTS_PROGRESS
    }
}
