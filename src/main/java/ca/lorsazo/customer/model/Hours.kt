/*
 * Carries an open and close time as longs that can pass through an Android Parcel and convert to
 * RestaurantWithMenu.Hours; CREATOR rebuilds instances through the Parcel constructor.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import com.lorretor.lorsazo_android.model.RestaurantWithMenu

data class Hours(
    val openTime: Long,
    val closeTime: Long
) : KParcelable {

    /**
     * Reads must follow the order writeToParcel uses, openTime then closeTime, or the two values
     * swap.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(openTime)
        parcel.writeLong(closeTime)
    }

    fun toJava() = RestaurantWithMenu.Hours(openTime, closeTime)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hours> = object : Parcelable.Creator<Hours> {
            override fun createFromParcel(source: Parcel): Hours = Hours(source)

            override fun newArray(size: Int): Array<Hours?> = arrayOfNulls(size)
        }
    }
}
