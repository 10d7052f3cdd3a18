/*
 * Wraps the list of rewards history entries returned in one response.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.history

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsHistoryResponse(
    val entries: List<RewardsHistoryEntry>
)
