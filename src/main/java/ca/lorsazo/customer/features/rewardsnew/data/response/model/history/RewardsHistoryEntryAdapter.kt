/*
 * Turns the wire form, whose changeType is a plain string, into a RewardsHistoryEntry. The type
 * goes through ChangeType.safeCheck, so an unrecognised name becomes UNKNOWN instead of failing
 * the parse.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.history

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object RewardsHistoryEntryAdapter {

    @FromJson
    fun fromJson(json: RewardsHistoryEntryJson): RewardsHistoryEntry = RewardsHistoryEntry(
        changeTime = json.changeTime,
        pointsDelta = json.pointsDelta,
        description = json.description,
        changeType = ChangeType.safeCheck(json.changeType),
        tier = json.tier
    )

    /**
     * Serialising an entry always throws NotImplementedError.
     */
    @ToJson
    fun toJson(value: RewardsHistoryEntry): RewardsHistoryEntryJson = throw NotImplementedError()


    /**
     * Matches RewardsHistoryEntry except that changeType is a String; Moshi parses into this shape
     * first.
     */
    @JsonClass(generateAdapter = true)
    data class RewardsHistoryEntryJson(
        val changeTime: Long,
        val changeType: String,
        val description: String,
        val pointsDelta: PointsDelta,
        val tier: Int?
    )

}
