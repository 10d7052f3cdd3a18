/*
 * Holds a restaurant's open and close times as two longs, writes them to a Parcel and converts
 * them to the RestaurantWithMenu.Hours model.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.core_android.extensions.KParcelable
import com.lorretor.lorsazo_android.model.RestaurantWithMenu

data class Hours(val openTime: Long, val closeTime: Long) : KParcelable {

    /**
     * Reads the longs in the order writeToParcel writes them, open then close; changing one order
     * without the other swaps the two times.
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
