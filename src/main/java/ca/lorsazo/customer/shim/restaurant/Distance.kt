/*
 * A Parcelable numeric distance paired with a KM or MI unit, where the unit is stored by its name.
 */
package ca.lorsazo.customer.shim.restaurant

import android.os.Parcel
import android.os.Parcelable

data class Distance(
    val value: Double,
    val unit: Unit
) : Parcelable {

    enum class Unit {
        KM,
        MI;

        companion object {
            /**
             * Any string that is not exactly KM or MI, such as "km", falls back to KM instead of
             * throwing.
             */
            fun fromString(value: String): Unit =
                try {
                    Unit.valueOf(value)
                } catch (e: Throwable) {
                    KM
                }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(value)
        out.writeString(unit.name)
    }

    class Creator : Parcelable.Creator<Distance> {

        override fun createFromParcel(parcel: Parcel): Distance {
            return Distance(
                    value = parcel.readDouble(),
                    unit = Unit.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Distance?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
