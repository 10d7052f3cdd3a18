/*
 * Converts the serialized rewards configuration into a RewardsConfig model.
 */
package common.json

import common.model.RewardsConfig
import kotlinx.serialization.Serializable

@Serializable
data class RewardsConfigJson(
    val tiers: List<RewardsTierInfoJson>,
    val redemptionOptions: List<RedemptionOptionJson>
) {
    /**
     * Both lists are ordered by their ordinal field before conversion, whatever their order in the
     * JSON.
     */
    fun toModel() = RewardsConfig(
        tiers = tiers.sortedBy { it.ordinal }.map { it.toModel() },
        redemptionOptions = redemptionOptions.sortedBy { it.ordinal }.map { it.toModel() }
    )
}
