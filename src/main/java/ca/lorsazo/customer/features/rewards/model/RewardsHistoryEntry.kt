/*
 * One history entry: a Long change time, a typed change kind and point delta, plus an optional
 * description and tier held as Option.
 */
package ca.lorsazo.customer.features.rewards.model

import arrow.core.Option

import ca.lorsazo.customer.features.address.model.PointsDelta
import ca.lorsazo.customer.features.payment.model.ChangeType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsHistoryEntry(
    val changeTime: Long,
    val changeType: ChangeType,
    val description: Option<String>,
    val pointsDelta: PointsDelta,
    val tier: Option<Int>,
)
