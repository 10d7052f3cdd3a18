/*
 * Parcelable bundle of a tier-upgrade notification's id, the new tier and that tier's earning
 * rate, points per dollar and minimum orders.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.levelup

import android.os.Parcelable

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsLevelUpAcceptableTier

import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardsLevelUpData(
    val notificationId: String,
    val newTier: RewardsLevelUpAcceptableTier,
    val earningRate: Double,
    val pointsPerDollar: Int,
    val minimumOrders: Int
) : Parcelable
