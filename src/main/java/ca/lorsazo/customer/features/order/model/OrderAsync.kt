/*
 * OrderAsync holds a payment request's type, status, order id, isVBV flag and an optional
 * D3SecureResponse form, and it implements Parcelable by hand. writeToParcel and CREATOR must read
 * and write the same fields in the same order, because the parcel stores no field names. The toKt
 * extension copies the four form fields from another class that is also named D3SecureResponse.
 */
package ca.lorsazo.customer.features.order.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import common.model.PaymentStatus

data class OrderAsync(
    val type: String,
    val status: PaymentStatus,
    val orderId: String,
    val isVBV: Boolean,
    val form: D3SecureResponse?,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // The status is stored by its enum name and read back with valueOf, which throws if the
        // name is no longer a PaymentStatus constant.
        dest.writeString(status.name)
        dest.writeString(orderId)
        dest.writeInt(if(isVBV) 1 else 0)
        // A 0 or 1 marker comes before the form, so the reader knows whether form data follows.
        if(form == null)
        {
            dest.writeInt(0)
        }
        else
        {
            dest.writeInt(1)
            form.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderAsync> {
            // Reads values in exactly the order writeToParcel wrote them. The !! checks hold
            // because writeToParcel only writes non-null strings.
            override fun createFromParcel(source: Parcel) = OrderAsync(
                source.readString()!!,
                PaymentStatus.valueOf(source.readString()!!),
                source.readString()!!,
                source.readInt() != 0,
          when(source.readInt()) {
                // A marker of 0 means no form. Any other value reads a D3SecureResponse through
                // its parcelize creator, which must consume exactly what form.writeToParcel wrote.
                0 -> null
                else -> parcelableCreator<D3SecureResponse>().createFromParcel(source)
            }
            )

            override fun newArray(size: Int): Array<OrderAsync?> {
                return arrayOfNulls(size)
            }
        }
    }

}

fun com.lorretor.lorsazo_android.api.response.D3SecureResponse.toKt(): D3SecureResponse = D3SecureResponse(
    paReq = paReq,
    md = md,
    termUrl = termUrl,
    postUrl = postUrl
)
