/*
 * Carries the arguments for an order tracking screen so they can travel inside an Android Parcel.
 * The secondary constructor reads the fields in exactly the order writeToParcel writes them, and
 * CREATOR sends every unparceling call through that constructor. The two nullable flags take one
 * int when null and two ints otherwise.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable

import com.lorretor.lorsazo_android.api.response.OrderBasic

data class OrderTrackerParams(
    val order: OrderBasic,
    val customerId: String,
    val comingFromSplash: Boolean = false,
    val isVBVPayment: Boolean = false,
    val paymentSucceeded: Boolean? = null,
    val paymentFinished: Boolean? = null,
    val isFromHistory: Boolean = false,
    val isFromCheckout: Boolean = false,
    val isFreeItemApplied: Boolean = false
) : Parcelable {

    /**
     * Reads must stay in step with writeToParcel; reordering or adding a field on only one side
     * shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(OrderTrackerParams::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(order, flags)
        parcel.writeString(customerId)
        parcel.writeInt(if (comingFromSplash) 1 else 0)
        parcel.writeInt(if (isVBVPayment) 1 else 0)
        // Nullable flags are written as a presence marker followed by the value
        if (paymentSucceeded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (paymentSucceeded) 1 else 0)
        }
        if (paymentFinished == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (paymentFinished) 1 else 0)
        }
        parcel.writeInt(if (isFromHistory) 1 else 0)
        parcel.writeInt(if (isFromCheckout) 1 else 0)
        parcel.writeInt(if (isFreeItemApplied) 1 else 0)
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when recreating it.
     */
    companion object CREATOR : Parcelable.Creator<OrderTrackerParams> {
        override fun createFromParcel(parcel: Parcel): OrderTrackerParams {
            return OrderTrackerParams(parcel)
        }

        override fun newArray(size: Int): Array<OrderTrackerParams?> {
            return arrayOfNulls(size)
        }
    }
}
