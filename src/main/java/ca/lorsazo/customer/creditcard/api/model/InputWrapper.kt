/*
 * Parcelable value of one form field, holding its text plus optional error and icon resource ids.
 */
package ca.lorsazo.customer.creditcard.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class InputWrapper(val value: String = "", val errorId: Int? = null, val iconResID: Int? = null) : Parcelable
