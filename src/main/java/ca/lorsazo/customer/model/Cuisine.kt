/*
 * Holds one cuisine's display data and serializes it through an Android Parcel. The secondary
 * constructor and CREATOR rebuild an instance from a parcel that writeToParcel filled.
 * isDisplayable combines the enabled flag with the occurrence count.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeOption

data class Cuisine(val id: String,
        val title: String,
        val spotlight: Boolean,
        val enabled: Boolean,
        val backgroundUrl: Option<String>,
        val occurrences: Int = 0) : KParcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them (id, title, backgroundUrl,
     * enabled, spotlight, occurrences); reordering either side shifts every later field.
     */
    constructor(p: Parcel) : this(
            id = p.readNonNullString(),
            title = p.readNonNullString(),
            backgroundUrl = p.readOption { readNonNullString() },
            enabled = p.readBooleanCompat(),
            spotlight = p.readBooleanCompat(),
            occurrences = p.readInt()
    )

    /**
     * Needs at least two occurrences, so a count of 1, or the default 0, yields false even when
     * enabled.
     */
    val isDisplayable get() = enabled && occurrences > 1

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(id)
        p.writeString(title)
        p.writeOption(backgroundUrl) { s -> writeString(s) }
        p.writeBooleanCompat(enabled)
        p.writeBooleanCompat(spotlight)
        p.writeInt(occurrences)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cuisine> = object : Parcelable.Creator<Cuisine> {
            override fun createFromParcel(source: Parcel): Cuisine = Cuisine(source)

            override fun newArray(size: Int): Array<Cuisine?> = arrayOfNulls(size)
        }
    }
}
