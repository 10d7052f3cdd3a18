/*
 * Holds a required placed count and a nullable upgradeAt, read and written as JSON through Moshi.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsOrders(
    val placed: Int,
    val upgradeAt: Int?
)
