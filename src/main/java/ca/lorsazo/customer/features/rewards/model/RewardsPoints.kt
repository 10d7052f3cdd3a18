/*
 * Holds a points balance split into total, pending and confirmed, plus optional limit type and
 * points-to-max.
 */
package ca.lorsazo.customer.features.rewards.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsPointsLimitType

@Parcelize
data class RewardsPoints(
    val total: Int,
    val pending: Int,
    val confirmed: Int,
    val limitType: RewardsPointsLimitType?,
    val pointsToMax: Int?
) : Parcelable
