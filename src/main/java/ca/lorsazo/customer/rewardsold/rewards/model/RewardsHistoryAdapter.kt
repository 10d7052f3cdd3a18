/*
 * Bridges JSON and RewardsHistory: Moshi first reads the RewardsHistoryJson shape, where balance
 * is nullable, and fromJson then turns a null balance into None and passes entries through
 * unchanged.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import arrow.core.toOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object RewardsHistoryAdapter {

    @JsonClass(generateAdapter = true)
    data class RewardsHistoryJson(
        val entries: @JvmSuppressWildcards List<RewardsHistoryEntry>,
        val balance: RewardsPoints?
    )

    /**
     * Example: a balance of null gives None, and a balance value gives Some of that value.
     */
    @FromJson
    fun fromJson(json: RewardsHistoryJson) = RewardsHistory(
        entries = json.entries,
        balance = json.balance.toOption(),
    )

    @ToJson
    fun toJson(value: RewardsHistory): RewardsHistoryJson {
        throw NotImplementedError()
    }
}
