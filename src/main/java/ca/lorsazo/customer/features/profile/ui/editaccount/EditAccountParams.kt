/*
 * Parcelable holder of name, phone and email, passable through Android Bundles.
 */
package ca.lorsazo.customer.features.profile.ui.editaccount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditAccountParams(
    val name: String,
    val phone: String,
    val email: String
) : Parcelable
