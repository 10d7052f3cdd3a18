/*
 * A history result is either separate lists of pending and posted entries, or NoHistory, which
 * carries no data.
 */
package ca.lorsazo.customer.rewards.model.history

sealed class HistoryStatus {
    data class HistorySuccess(
        val pendingHistory: List<HistoryInfo>,
        val postedHistory: List<HistoryInfo>
    ) : HistoryStatus()

    data object NoHistory : HistoryStatus()
}
