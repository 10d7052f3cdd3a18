/*
 * Parcelable point counts, plus optional limit status and optional points left before the maximum.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardsPoints(
    val total: Int,
    val pending: Int,
    val confirmed: Int,
    val limitType: RewardsPointsLimitType?,
    val pointsToMax: Int?
) : Parcelable
