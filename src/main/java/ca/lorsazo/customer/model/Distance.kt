/*
 * Holds a distance value with its unit, KM or MI, and lets it be written to and read from a
 * Parcel.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import arrow.core.Try
import arrow.core.getOrDefault

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.writeEnum

import kotlin.jvm.JvmField

data class Distance(
        val value: Double,
        val unit: Unit
) : KParcelable {
    // The unit is read back by its ordinal
    constructor(parcel: Parcel) : this(parcel.readDouble(), Unit.values()[parcel.readInt()])

    /**
     * Write order must match the Parcel constructor: the double first, then the unit in a form
     * that readInt reads back as an index into Unit.values().
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeEnum(unit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Distance> = object : Parcelable.Creator<Distance> {
            override fun createFromParcel(source: Parcel): Distance = Distance(source)

            override fun newArray(size: Int): Array<Distance?> = arrayOfNulls(size)
        }
    }

    enum class Unit {
        KM, MI;

        companion object {
            /**
             * valueOf is case-sensitive, so "MI" gives MI while "mi" or any unknown name falls
             * back to KM.
             */
            fun fromString(value: String) = Try { valueOf(value) }.getOrDefault { KM }
        }
    }
}
