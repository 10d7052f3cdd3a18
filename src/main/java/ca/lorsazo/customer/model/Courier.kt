/*
 * Holds a courier's record and passes it between Android components as a Parcelable. The parcel
 * constructor reads the fields in the same order that writeToParcel writes them, so the two must
 * always change together. The name getter cuts the stored name down to its first word. Both
 * writeToParcel and equals go through that getter, so a parcel round trip and an equality check
 * only ever see the first word.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeOption

class Courier(
    val id: String,
    val totalDeliveries: Int,
    val joinDate: Long,
    val location: Option<Location>,
    val jobs: List<Job>,
    val deliveryZoneIds: Set<String>,
    name: String
) : KParcelable {

    // Only the first word of the stored name is exposed
    val name: String = name
        get() =
            if (field.isEmpty()) {
                ""
            } else {
                // Splits on single spaces and keeps the first piece: "Ana Maria" gives "Ana",
                // while a name with a leading space, such as " Ana", gives an empty string.
                field.split(Regex(" ")).first()
            }

    /**
     * If the parcel holds a null string list, it becomes an empty zone set instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readOption { Location.CREATOR.createFromParcel(parcel) },
        parcel.readListOf(Job.CREATOR),
        parcel.createStringArrayList()
            .toOption()
            .map { it.toSet() }
            .getOrElse { setOf() },
        parcel.readNonNullString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeInt(totalDeliveries)
        writeLong(joinDate)
        writeOption(location) { it.writeToParcel(parcel, flags) }
        writeTypedList(jobs)
        // The set is written as a list, so the order in the parcel follows the set's iteration
        // order; the list can never hold duplicates.
        writeStringList(deliveryZoneIds.toList())
        writeString(name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Courier

        if (id != other.id) return false
        if (totalDeliveries != other.totalDeliveries) return false
        if (joinDate != other.joinDate) return false
        if (location != other.location) return false
        if (jobs != other.jobs) return false
        if (deliveryZoneIds != other.deliveryZoneIds) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Every instance returns the same value, which keeps hashCode consistent with equals no
        // matter which fields differ.
        return javaClass.hashCode()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Courier> = object : Parcelable.Creator<Courier> {
            override fun createFromParcel(source: Parcel): Courier = Courier(source)
            override fun newArray(size: Int): Array<Courier?> = arrayOfNulls(size)
        }
    }
}
