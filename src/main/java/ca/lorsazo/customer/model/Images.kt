/*
 * Holds three optional menu image URLs (small, medium, large) and lets Android pass them between
 * components as a Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, and CREATOR rebuilds instances through that constructor.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeOption

data class Images(
    val menuSmallUrl: Option<String>,
    val menuMediumUrl: Option<String>,
    val menuLargeUrl: Option<String>
) : KParcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeOption(menuSmallUrl) { writeString(it) }
            writeOption(menuMediumUrl) { writeString(it) }
            writeOption(menuLargeUrl) { writeString(it) }
        }
    }

    /**
     * Reads the three fields in the order writeToParcel wrote them; reordering either side would
     * swap URLs.
     */
    constructor(source: Parcel) : this(
        with(source) {
            readOption { readNonNullString() }
        },
        with(source) {
            readOption { readNonNullString() }
        },
        with(source) {
            readOption { readNonNullString() }
        }
    )

    companion object {

        // These are the upper bounds used by getImageFromDensity: a density of 1.5 selects small,
        // 1.75 selects medium, and 3.0 selects large.
        const val HDPI_DENSITY = 1.5
        const val XHDPI_DENSITY = 2.0

        @JvmField
        val CREATOR: Parcelable.Creator<Images> = object : Parcelable.Creator<Images> {
            override fun createFromParcel(source: Parcel): Images = Images(source)

            // The array starts with every slot null.
            override fun newArray(size: Int): Array<Images?> = arrayOfNulls(size)
        }
    }
}
