/*
 * Reads RewardsPoints from JSON in two steps. Moshi first parses the object into
 * RewardsPointsJson, where limitType is a plain string, then the @FromJson method maps it onto
 * RewardsPoints.
 */
package ca.lorsazo.customer.features.rewards.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsPointsLimitType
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

    @FromJson
    fun fromJson(json: RewardsPointsJson): RewardsPoints {
        return RewardsPoints(
            total = json.total,
            pending = json.pending,
            confirmed = json.confirmed,
            limitType = json.limitType?.let {
                // This runs only for a non-null string; an absent or null limitType stays null.
                RewardsPointsLimitType.safeCheck(it)
            },
            pointsToMax = json.pointsToMax
        )
    }

    @ToJson
    fun toJson(value: RewardsPoints): RewardsPointsJson {
        throw NotImplementedError()
    }
}
