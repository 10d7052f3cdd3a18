/*
 * Parcelable title and body text passed to the responsibility dialog as a navigation argument.
 */
package com.lorretor.lorsazo_android.fragments.ordertracker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogResponsibilityV2Params(
    val title: String,
    val body: String,
) : Parcelable
