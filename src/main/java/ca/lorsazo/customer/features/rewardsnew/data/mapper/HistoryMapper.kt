/*
 * Turns a rewards history response into pending and posted lists of display entries. Entries are
 * sorted newest first and split by whether their points change is confirmed. Each entry is then
 * converted by mapEntryToHistoryInfo with the caller's date formatter.
 */
package ca.lorsazo.customer.features.rewardsnew.data.mapper

import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.features.rewardsnew.data.response.model.history.ChangeType
import ca.lorsazo.customer.features.rewardsnew.data.response.model.history.RewardsHistoryEntry
import ca.lorsazo.customer.features.rewardsnew.data.response.model.history.RewardsHistoryResponse
import ca.lorsazo.customer.rewards.model.history.HistoryInfo
import ca.lorsazo.customer.rewards.model.history.HistoryStatus

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

private fun mapEntryToHistoryInfo(
    history: RewardsHistoryEntry,
    dateFormatter: IDateFormatter
) = HistoryInfo(
    description = history.description,
    dateOfChange = dateFormatter.formatShortDate(
        ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(history.changeTime),
            ZoneId.systemDefault()
        )
    ),
    pointsAffected = history.pointsDelta.value,
    tierChange = history.changeType == ChangeType.TIER_CHANGE
)

fun RewardsHistoryResponse.toModel(dateFormatter: IDateFormatter): HistoryStatus =
    if (entries.isEmpty()) {
        HistoryStatus.NoHistory
    } else {
        // The split keeps this order, so both lists stay newest first. A response whose entries
        // are all pending still yields a success with an empty posted list.
        val sortedEntries = entries.sortedByDescending { it.changeTime }
        val pending: MutableList<RewardsHistoryEntry> = mutableListOf()
        val confirmed: MutableList<RewardsHistoryEntry> = mutableListOf()
        sortedEntries.forEach {
            if (it.pointsDelta.isConfirmed) {
                confirmed.add(it)
            } else {
                pending.add(it)
            }
        }

        HistoryStatus.HistorySuccess(
            pendingHistory = pending.map { mapEntryToHistoryInfo(it, dateFormatter) },
            postedHistory = confirmed.map { mapEntryToHistoryInfo(it, dateFormatter) }
        )
    }
