/*
 * Carries the data for one marketing card and makes it Parcelable. writeToParcel writes the six
 * fields in declaration order, using helper extensions for the enum, the two Option fields and the
 * boolean. The Parcel constructor, reached through CREATOR, reads the same six fields in the same
 * order with the matching read helpers.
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
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption

data class MarketingTile(val cardId: String, val action: Action, val extra: Option<String>,
                         val backgroundUrl: String, val skipScore: Option<Int>,
                         val showSkipScore: Boolean) : KParcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(cardId)
            writeEnum(action)
            // A present extra is read back with readNonNullString, so the string it holds must not
            // be null.
            writeOption(extra) { writeString(it) }
            writeString(backgroundUrl)
            writeOption(skipScore) { writeInt(it) }
            writeBooleanCompat(showSkipScore)
        }
    }

    /**
     * Action is rebuilt from an int index into Action.values(). Reordering Action's constants
     * changes which action a parcel decodes to, and an out-of-range index throws.
     */
    constructor(parcel: Parcel) : this(parcel.readNonNullString(),
            Action.values()[parcel.readInt()],
            parcel.readOption { readNonNullString() },
            parcel.readNonNullString(),
            parcel.readOption { readInt() },
            parcel.readBooleanCompat()) {
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingTile> = object : Parcelable.Creator<MarketingTile> {
            override fun createFromParcel(parcel: Parcel): MarketingTile {
                return MarketingTile(parcel)
            }

            override fun newArray(size: Int): Array<MarketingTile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
