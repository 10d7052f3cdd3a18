/*
 * Moshi adapter that reads the wire shape RewardsPointsJson and maps it to RewardsPoints, turning
 * the limitType string into an enum value.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object RewardsPointsJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class RewardsPointsJson(
        val total: Int,
        val pending: Int,
        val confirmed: Int,
        val limitType: String?,
        val pointsToMax: Int?
    )

    /**
     * A null limitType stays null, and any non-null string the enum does not know becomes UNKNOWN
     * instead of failing the parse.
     */
    @FromJson
    fun fromJson(json: RewardsPointsJson) = RewardsPoints(
        json.total,
        json.pending,
        json.confirmed,
        json.limitType?.let { RewardsPointsLimitType.safeCheck(it) },
        json.pointsToMax
    )

    @ToJson
    fun toJson(value: RewardsPoints): RewardsPointsJson {
        TODO()
    }
}
