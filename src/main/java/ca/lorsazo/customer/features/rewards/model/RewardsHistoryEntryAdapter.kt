/*
 * Moshi first reads the raw entry shape, where changeType is a plain string and description and
 * tier may be null. fromJson then maps it to the domain entry: it wraps the nullable fields in
 * Option and passes the string through ChangeType.safeCheck. changeTime and pointsDelta are copied
 * unchanged.
 */
package ca.lorsazo.customer.features.rewards.model

import arrow.core.toOption

import ca.lorsazo.customer.features.address.model.PointsDelta
import ca.lorsazo.customer.features.payment.model.ChangeType

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object RewardsHistoryEntryAdapter {
    @FromJson
    fun fromJson(json: RewardsHistoryEntryJson): RewardsHistoryEntry {
        return RewardsHistoryEntry(
            changeTime = json.changeTime,
            pointsDelta = json.pointsDelta,
            description = json.description.toOption(),
            changeType = ChangeType.safeCheck(json.changeType),
            tier = json.tier.toOption()
        )
    }
    @ToJson
    fun toJson(value: RewardsHistoryEntry): RewardsHistoryEntryJson = throw NotImplementedError()

    @JsonClass(generateAdapter = true)
    data class RewardsHistoryEntryJson(
        val changeTime: Long,
        val changeType: String,
        val description: String?,
        val pointsDelta: PointsDelta,
        val tier: Int?
    )
}
