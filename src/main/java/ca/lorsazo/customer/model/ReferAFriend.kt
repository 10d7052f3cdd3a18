/*
 * Holds a customer id, a minimum subtotal and a savings amount, and makes them Parcelable.
 * writeToParcel writes the three fields, the Parcel constructor reads them back, and CREATOR calls
 * that constructor. toJava copies the same three fields into the like-named class in another
 * package.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString

data class ReferAFriend(
    var customerId: String,
    var minimumSubtotal: Long,
    var savings: Long
) : KParcelable {

    /**
     * Reads must follow the order that writeToParcel writes: the string first, then
     * minimumSubtotal, then savings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeLong(minimumSubtotal)
        parcel.writeLong(savings)
    }

    fun toJava() =
        com.lorretor.lorsazo_android.model.ReferAFriend(customerId, minimumSubtotal, savings)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferAFriend> {
            override fun createFromParcel(source: Parcel): ReferAFriend {
                return ReferAFriend(source)
            }

            override fun newArray(size: Int): Array<ReferAFriend?> {
                return arrayOfNulls(size)
            }
        }
    }

}
