/*
 * Parcelable tax line pairing a tax type label with its total.
 */
package ca.lorsazo.customer.shim.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Taxes(val type: String, val total: Long) : Parcelable
