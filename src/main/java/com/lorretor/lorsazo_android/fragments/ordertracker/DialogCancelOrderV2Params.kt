/*
 * Parcelable texts for the cancel dialog, passed as a navigation argument or pushed through
 * dialogUpdated.
 */
package com.lorretor.lorsazo_android.fragments.ordertracker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogCancelOrderV2Params(
    val title: String,
    val message: String,
    val cancelText: String,
    val dismissText: String,
) : Parcelable
