/*
 * Order counts for the rewards tier: orders placed, and optional upgrade threshold.
 */
package ca.lorsazo.customer.features.rewards.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsOrders(
    val placed: Int,
    val upgradeAt: Int?
)
