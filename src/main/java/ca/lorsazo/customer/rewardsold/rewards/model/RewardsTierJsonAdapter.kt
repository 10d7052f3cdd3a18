/*
 * Converts the JSON shape RewardsTierJson into the RewardsTier model: Moshi decodes the nested
 * RewardsTierJson with its own adapter, then passes it to the FromJson method.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import arrow.core.toOption
import ca.lorsazo.customer.shim.profile.Tiers
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import kotlin.math.roundToInt

object RewardsTierJsonAdapter {

  @FromJson
  fun fromJson(json: RewardsTierJson): RewardsTier {
    // A missing or null unlockedOn becomes an empty Option, and points per dollar is the rate
    // times 100 rounded, so 0.29 gives 29.
    return RewardsTier(
      name = json.name,
      earningRate = json.earningRate,
      pointsPerDollar = (json.earningRate * 100).roundToInt(),
      ordinal = Tiers.from(json.ordinal),
      status = json.status,
      minimumOrders = json.minimumOrders,
      unlockedOn = json.unlockedOn.toOption()
    )
  }

  @ToJson
  fun toJson(value: RewardsTier): RewardsTierJson {
    TODO()
  }

  @JsonClass(generateAdapter = true)
  data class RewardsTierJson(
    val name: String,
    val earningRate: Double,
    val ordinal: Int,
    val status: RewardsTierStatus,
    val minimumOrders: Int,
    val unlockedOn: Long?
  )
}
