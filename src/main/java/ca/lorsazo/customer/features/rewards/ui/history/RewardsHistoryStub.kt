/*
 * Models the rows of a rewards history list as a sealed hierarchy, where each subtype passes a
 * fixed ViewTypes tag to the base constructor so a consumer can pick a layout per row. Headers and
 * icons hold resource ids, while entries and tier changes hold ready-made text.
 */
package ca.lorsazo.customer.features.rewards.ui.history

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.lorretor.lorsazo_android.R

sealed class RewardsHistoryStub(val viewType: ViewTypes) {
    data class TierChange(val description: String, val date: String, val icon: Option<Int>) :
        RewardsHistoryStub(ViewTypes.TIER_CHANGE)

    /**
     * pending defaults to false unless set.
     */
    data class Entry(
        val description: String,
        val date: String,
        val value: String,
        val pending: Boolean = false
    ) :
        RewardsHistoryStub(ViewTypes.ENTRY)

    /**
     * title and description are string resource ids; only PendingHeader supplies a description.
     */
    sealed class Header(val title: Int, val description: Option<Int>) :
        RewardsHistoryStub(ViewTypes.HEADER) {
        object HistoryHeader : Header(R.string.frh_posted_history, None)

        object PendingHeader :
            Header(R.string.frh_pending, R.string.frh_pending_description.toOption())
    }

    object PointsProgress : RewardsHistoryStub(ViewTypes.POINTS_PROGRESS)

    object LargeSeparator : RewardsHistoryStub(ViewTypes.LARGE_SEPARATOR)

    enum class ViewTypes {
        LARGE_SEPARATOR, HEADER, ENTRY, TIER_CHANGE, POINTS_PROGRESS,
    }
}
