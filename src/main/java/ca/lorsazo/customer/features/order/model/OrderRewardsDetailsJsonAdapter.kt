/*
 * Builds OrderRewardsDetails from the RewardsDetailsJson shape when Moshi reads it, deriving a
 * total and a filtered list of entries.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object OrderRewardsDetailsJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class RewardsDetailsJson(val pointsRedeemed: Int, val pointsEarned: List<PointsEarnedEntry>)

    @ToJson
    fun toJson(value: OrderRewardsDetails): RewardsDetailsJson {
        throw NotImplementedError()
    }

    @FromJson
    fun fromJson(json: RewardsDetailsJson): OrderRewardsDetails {
        // The total sums every delta, negatives included, but the list keeps only positive deltas
        // ordered by ordinal. For example, deltas 5, -2 and 3 give a total of 6 and two entries.
        return OrderRewardsDetails(
            pointsRedeemed = json.pointsRedeemed,
            pointsEarnedTotal = json.pointsEarned.map { it.delta }.sum(),
            pointsEarned = json.pointsEarned.filter { it.delta > 0 }.sortedBy { it.ordinal }
        )
    }
}
