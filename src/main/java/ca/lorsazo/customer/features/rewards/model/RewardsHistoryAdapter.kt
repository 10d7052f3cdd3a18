/*
 * Moshi first reads the JSON shape, where balance may be null, and then fromJson turns a null
 * balance into None and a present one into Some. The entries list is passed through as it was
 * read.
 */
package ca.lorsazo.customer.features.rewards.model

import arrow.core.toOption

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object RewardsHistoryAdapter {
    @FromJson
    fun fromJson(json: RewardsHistoryJson): RewardsHistory {
        return RewardsHistory(
            entries = json.entries,
            balance = json.balance.toOption(),
        )
    }
    @ToJson
    fun toJson(value: RewardsHistory): RewardsHistoryJson = throw NotImplementedError()

    @JsonClass(generateAdapter = true)
    data class RewardsHistoryJson(
        val entries: List<RewardsHistoryEntry>,
        val balance: RewardsPoints?
    )
}
