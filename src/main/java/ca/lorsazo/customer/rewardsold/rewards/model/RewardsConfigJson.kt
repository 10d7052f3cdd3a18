/*
 * JSON form of the rewards configuration, converted by toModel into RewardsConfig.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsConfigJson(val tiers: List<RewardsTierInfoJson>, val redemptionOptions: List<RedemptionOptionJson>) {
    /**
     * Sorting by ordinal makes list order in the JSON irrelevant; equal ordinals keep their JSON
     * order, since sortedBy is stable.
     */
    fun toModel(): RewardsConfig =
            RewardsConfig(
                    tiers = tiers.sortedBy { it.ordinal }.map { it.toModel() },
                    redemptionOptions = redemptionOptions.sortedBy { it.ordinal }.map { it.toModel() })
}
