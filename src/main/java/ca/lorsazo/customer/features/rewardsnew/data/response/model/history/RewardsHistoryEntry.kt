/*
 * Holds one rewards history record, with its change type already resolved to a ChangeType and an
 * optional tier.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.history

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsHistoryEntry(
    val changeTime: Long,
    val changeType: ChangeType,
    val description: String,
    val pointsDelta: PointsDelta,
    val tier: Int?
)
