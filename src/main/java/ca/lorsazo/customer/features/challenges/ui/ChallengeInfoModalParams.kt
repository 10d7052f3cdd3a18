/*
 * Packs a challenge's points, icon, texts and order counts into one Parcelable value that can
 * travel in an Android Bundle.
 */
package ca.lorsazo.customer.features.challenges.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChallengeInfoModalParams(
    val pointsEarning: Int,
    val challengeIconUrl: String?,
    val shortDescription: String,
    val completedOrders: Int,
    val pendingOrders: Int,
    val totalOrders: Int,
    val termsAndConditions: String,
    val timeStatus: String,
) : Parcelable
