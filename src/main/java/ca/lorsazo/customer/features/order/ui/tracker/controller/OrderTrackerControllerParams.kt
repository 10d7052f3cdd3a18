/*
 * Parcelable arguments for the tracker controller screen. By default, back press returns, no
 * rating is preselected, and the screen is not marked as opened from the tracker.
 */
package ca.lorsazo.customer.features.order.ui.tracker.controller

import android.os.Parcelable

import ca.lorsazo.customer.activities.MainActivity

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderTrackerControllerParams(
    val orderNumber: Int,
    val destination: MainActivity.Destination,
    val shouldReturnOnBackPressed: Boolean = true,
    val ratingSelection: String? = null,
    val isFromOrderTracker: Boolean = false
) : Parcelable
