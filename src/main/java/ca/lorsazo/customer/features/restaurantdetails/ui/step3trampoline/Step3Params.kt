/*
 * Parcelable arguments for step 3, made of an optional restaurant summary, a top-placement flag
 * and an optional query.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

data class Step3Params (
    val restaurantSummary: RestaurantSummary? = null,
    val isTopPlacement: Boolean = false,
    val query: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(restaurantSummary, flags)
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if(isTopPlacement) 1 else 0)
        parcel.writeString(query)
    }

    companion object CREATOR : Parcelable.Creator<Step3Params> {
        /**
         * Fields must be read in the exact order writeToParcel writes them, because the parcel
         * holds no names; reordering either side misaligns every value.
         */
        override fun createFromParcel(parcel: Parcel): Step3Params {
            return Step3Params(
                parcel.readParcelable(Step3Params::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Step3Params?> {
            return arrayOfNulls(size)
        }
    }
}
