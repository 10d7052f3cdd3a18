/*
 * Converts a RewardsHistoryEntryJson with nullable fields into a RewardsHistoryEntry. Moshi parses
 * changeType as a raw string, and fromJson maps it through ChangeType.safeCheck while turning a
 * null description or tier into None.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import arrow.core.toOption
import ca.lorsazo.customer.shim.payment.ChangeType
import ca.lorsazo.customer.shim.profile.PointsDelta
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object RewardsHistoryEntryAdapterOld {

    /**
     * Matches RewardsHistoryEntry except that changeType is a plain String and the optional fields
     * are nullable, so a JSON null for them parses without error.
     */
    @JsonClass(generateAdapter = true)
    data class RewardsHistoryEntryJson(
        val changeTime: Long,

        val changeType: String, // enum

        val description: String?,

        val pointsDelta: PointsDelta,

        val tier: Int?
    )

    /**
     * Example: a null tier and a description of "Bonus" give a tier of None and a description of
     * Some("Bonus").
     */
    @FromJson
    fun fromJson(json: RewardsHistoryEntryJson): RewardsHistoryEntry {
        return RewardsHistoryEntry(
            changeTime = json.changeTime,
            pointsDelta = json.pointsDelta,
            description = json.description.toOption(),
            changeType = ChangeType.safeCheck(json.changeType),
            tier = json.tier.toOption(),
        )
    }

    @ToJson
    fun toJson(value: RewardsHistoryEntry): RewardsHistoryEntryJson {
        throw NotImplementedError()
    }

}
