/*
 * Rewards history: a list of entries plus a balance that may be absent, held as Option.
 */
package ca.lorsazo.customer.features.rewards.model

import arrow.core.Option

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsHistory(
    val entries: List<RewardsHistoryEntry>,
    val balance: Option<RewardsPoints>
)
