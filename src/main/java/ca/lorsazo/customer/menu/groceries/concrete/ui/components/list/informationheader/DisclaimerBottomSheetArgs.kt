/*
 * A Parcelable title and description pair that can be stored in a Bundle.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.informationheader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisclaimerBottomSheetArgs(
    val title: String,
    val description: String
) : Parcelable
