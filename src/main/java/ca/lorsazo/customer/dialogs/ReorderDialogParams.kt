/*
 * Parcelable navigation arguments giving the reorder dialog its title, secondary label and case.
 */
package ca.lorsazo.customer.dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReorderDialogParams(
    val title: String,
    val secondaryAction: String,
    val reorderDialogType: ReorderDialogType
) : Parcelable
