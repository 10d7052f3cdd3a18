/*
 * Carries the result of an order (type, status, id, an isVBV flag and an optional D3SecureResponse
 * form) and lets Android move it between components as a Parcelable. The Parcel constructor reads
 * the fields in the same order that writeToParcel writes them, and CREATOR rebuilds instances from
 * that constructor. An extension function also copies the API-layer D3SecureResponse into this
 * package's D3SecureResponse.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import arrow.core.Option

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeOption

data class OrderAsync(
    val type: String,
    val status: String,
    val orderId: String,
    val isVBV: Boolean,
    val form: Option<D3SecureResponse>) : KParcelable {
    /**
     * The reads must follow the write order in writeToParcel; otherwise values would land in the
     * wrong fields. The nested form is read from the same parcel through D3SecureResponse's
     * CREATOR.
     */
    constructor(source: Parcel) : this(
            type = source.readNonNullString(),
            status = source.readNonNullString(),
            orderId = source.readNonNullString(),
            isVBV = source.readBooleanCompat(),
            form = source.readOption { D3SecureResponse.CREATOR.createFromParcel(source) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeString(orderId)
        parcel.writeBooleanCompat(isVBV)
        // The nested response writes itself into the same parcel with the same flags.
        parcel.writeOption(form) { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderAsync> = object : Parcelable.Creator<OrderAsync> {
            override fun createFromParcel(source: Parcel): OrderAsync = OrderAsync(source)

            override fun newArray(size: Int): Array<OrderAsync?> = arrayOfNulls(size)
        }
    }
}

/**
 * Values are passed by position, so they must match the order of the D3SecureResponse constructor
 * parameters.
 */
fun com.lorretor.lorsazo_android.api.response.D3SecureResponse.toKt(): D3SecureResponse {
    return D3SecureResponse(
        this.paReq,
        this.md,
        termUrl,
        this.postUrl
    )
}
