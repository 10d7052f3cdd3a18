/*
 * Immutable Parcelable record of four strings; @Parcelize supplies its parcel code.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class D3SecureResponse(
    val paReq:String,
    val md:String,
    val termUrl:String,
    val postUrl:String
): Parcelable
