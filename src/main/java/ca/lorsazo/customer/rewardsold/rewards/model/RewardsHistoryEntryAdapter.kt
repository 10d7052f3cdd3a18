/*
 * Turns the wire form of a rewards history entry into the RewardsHistoryEntry model. Moshi first
 * reads the JSON into RewardsHistoryEntryJson, then fromJson wraps the nullable fields in Option
 * and passes the raw change type string through ChangeType.safeCheck.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.shim.payment.ChangeType
import ca.lorsazo.customer.shim.profile.PointsDelta
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Manual adapter to handle translation from API to UI
 * Namely ChangeType -> ChangeType.safeCheck -> ChangeType, and description ('Some -> Option<Some>'), tier ('null -> None')
 */
internal object RewardsHistoryEntryAdapter {

    /**
     * Mirrors the JSON shape: description and tier may be null or absent, while the other three
     * fields are required.
     */
    @JsonClass(generateAdapter = true)
    data class RewardsHistoryEntryJson(
        val changeTime: Long,
        val changeType: String,
        val description: String?,
        val pointsDelta: PointsDelta,
        val tier: Int?,
    )

    @ToJson
    fun toJson(@Suppress("UNUSED_PARAMETER") value: RewardsHistoryEntry): RewardsHistoryEntryJson = throw NotImplementedError()

    /**
     * A null description or tier becomes None and a present one becomes Some, so tier 2 becomes
     * Some(2).
     */
    @FromJson
    fun fromJson(json: RewardsHistoryEntryJson): RewardsHistoryEntry =
        RewardsHistoryEntry(
            changeTime = json.changeTime,
            pointsDelta = json.pointsDelta,
            description = json.description.toOption(),
            changeType = ChangeType.safeCheck(json.changeType),
            tier = json.tier.toOption()
        )

}
