/*
 * Pairs the rewards history entries with an optional points balance, held as an Option rather than
 * a null.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import arrow.core.Option
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsHistory(
    val entries: @JvmSuppressWildcards List<RewardsHistoryEntry>,
    val balance: Option<RewardsPoints>
)
