/*
 * Holds the order and payment state given to an order-tracking screen, packed into an Android
 * Parcel so it can be passed between components. The secondary constructor reads fields back in
 * the same order that writeToParcel writes them, and CREATOR sends unparcelling through that
 * constructor.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeOption
import com.lorretor.lorsazo_android.api.response.OrderBasic

/**
 * With the defaults, callers need to give only order and customerId; paymentSucceeded and
 * paymentFinished stay None until a payment result is passed in.
 */
data class OrderTrackerParams(
    val order: OrderBasic,
    val customerId: String,
    val comingFromSplash: Boolean = false,
    val isVBVPayment: Boolean = false,
    val paymentSucceeded: Option<Boolean> = None,
    val paymentFinished: Option<Boolean> = None,
    val isFromHistory: Boolean = false
) : KParcelable {

    /**
     * Each read must match writeToParcel one for one, so a new field has to go at the same
     * position in both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(OrderBasic::class.java.classLoader)!!,
        parcel.readNonNullString(),
        parcel.readBooleanCompat(),
        parcel.readBooleanCompat(),
        parcel.readOption { readBooleanCompat() },
        parcel.readOption { readBooleanCompat() },
        parcel.readBooleanCompat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(order, flags)
        parcel.writeString(customerId)
        parcel.writeBooleanCompat(comingFromSplash)
        parcel.writeBooleanCompat(isVBVPayment)
        // The lambda writes a present value; the constructor reads it back with readBooleanCompat
        // inside readOption.
        parcel.writeOption(paymentSucceeded) { item ->
            writeBooleanCompat(item)
        }
        parcel.writeOption(paymentFinished) { item ->
            writeBooleanCompat(item)
        }
        parcel.writeBooleanCompat(isFromHistory)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTrackerParams> = object : Parcelable.Creator<OrderTrackerParams> {
            override fun createFromParcel(source: Parcel): OrderTrackerParams = OrderTrackerParams(source)

            override fun newArray(size: Int): Array<OrderTrackerParams?> = arrayOfNulls(size)
        }
    }
}
