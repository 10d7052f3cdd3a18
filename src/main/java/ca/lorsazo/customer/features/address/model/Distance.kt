/*
 * Holds a numeric distance and its unit as a Parcelable, writing the value then the unit and
 * reading them back in that order. The nested unit enum also parses strings, defaulting to
 * kilometres.
 */
package ca.lorsazo.customer.features.address.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Try
import ca.lorsazo.customer.core_android.extensions.KParcelable
import ca.lorsazo.customer.core_android.extensions.writeEnum

data class Distance(val value: Double, val unit: Unit) : KParcelable {

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        Unit.values()[parcel.readInt()]
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ): kotlin.Unit = parcel.run {
        writeDouble(value)
        writeEnum(unit)
    }

    enum class Unit {
        KM,
        MI;

        companion object {
            /**
             * valueOf is case-sensitive, so anything other than exactly KM or MI, such as km,
             * falls back to KM.
             */
            fun fromString(value: String): Unit =
                Try {
                    Unit.valueOf(value)
                }.fold({ KM }, { it })
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Distance> =
            object : Parcelable.Creator<Distance> {
                override fun createFromParcel(source: Parcel): Distance =
                    Distance(source)

                override fun newArray(size: Int): Array<Distance?> =
                    arrayOfNulls(size)
            }
    }
}
