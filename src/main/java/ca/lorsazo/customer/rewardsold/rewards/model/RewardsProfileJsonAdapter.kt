/*
 * Moshi adapter that reads a profile JSON and derives currentTier from its list of tiers.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object RewardsProfileJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class RewardsProfileJson(
        val tiers: List<RewardsTier>,
        val points: RewardsPoints,
        val orders: RewardsOrders
    )

    @FromJson
    fun fromJson(json: RewardsProfileJson): RewardsProfile = json.run {
        /**
         * first throws NoSuchElementException when no tier has CURRENT status, and when several
         * do, the earliest in list order is chosen.
         */
        RewardsProfile(
            tiers.first { it.status == RewardsTierStatus.CURRENT },
            tiers,
            points,
            orders
        )
    }

    @ToJson
    fun toJson(value: RewardsProfile): RewardsProfileJson {
        TODO()
    }
}
