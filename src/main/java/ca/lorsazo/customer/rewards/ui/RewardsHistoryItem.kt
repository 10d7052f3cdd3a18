/*
 * Draws RewardsHistory from a stored HistoryStatus, passing its pending history, posted history
 * and the pending-points info callback.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ca.lorsazo.customer.rewards.model.history.HistoryStatus
import ca.lorsazo.customer.rewards.ui.components.history.RewardsHistory

internal class RewardsHistoryItem(private val historySuccessState: HistoryStatus, private val onPendingPointsInfoClick: () -> Unit) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
        // The cast throws ClassCastException unless the status is HistorySuccess; after it, Kotlin
        // smart-casts the stored val, so postedHistory is read without a second cast.
        RewardsHistory(
            (historySuccessState as HistoryStatus.HistorySuccess).pendingHistory,
            historySuccessState.postedHistory,
            onPendingPointsInfoClick
        )
    }
}
