/*
 * One change in the rewards history: a timestamp, a ChangeType, a PointsDelta, and an optional
 * description and tier held as Option values.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import arrow.core.Option
import ca.lorsazo.customer.shim.payment.ChangeType
import ca.lorsazo.customer.shim.profile.PointsDelta
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsHistoryEntry(
    val changeTime: Long,

    val changeType: ChangeType, // enum

    val description: Option<String>,

    val pointsDelta: PointsDelta,

    val tier: Option<Int>
)
