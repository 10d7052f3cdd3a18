/*
 * Holds a name, an optional description, a centsPriceModifier and an available flag for one entry
 * in a MenuItemOption's list. It carries them across Android Parcels and converts them to the Java
 * MenuItemOptionChoice. The Parcel constructor and writeToParcel must handle the four fields in
 * the same order.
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
import com.lorretor.lorsazo_android.model.menu.MenuItemOptionChoice as JavaMenuItemOptionChoice

data class MenuItemOptionChoice(
        val name: String,
        val description: Option<String>,
        val centsPriceModifier: Int,
        val available: Boolean) : KParcelable {
    /**
     * The description goes through readOption with a non-null string reader, which mirrors
     * writeOption in writeToParcel. The two calls must stay paired, or every field read after the
     * description shifts.
     */
    constructor(parcel: Parcel) : this(
            parcel.readNonNullString(),
            parcel.readOption { readNonNullString() },
            parcel.readInt(),
            parcel.readBooleanCompat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeOption(description) { writeString(it) }
            writeInt(centsPriceModifier)
            writeBooleanCompat(available)
        }
    }

    /**
     * orNull passes a None description to the Java constructor as null and a Some as its string.
     */
    fun toJava(): JavaMenuItemOptionChoice = JavaMenuItemOptionChoice(
            name,
            description.orNull(),
            centsPriceModifier,
            available)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItemOptionChoice> = object : Parcelable.Creator<MenuItemOptionChoice> {
            override fun createFromParcel(source: Parcel): MenuItemOptionChoice = MenuItemOptionChoice(source)

            override fun newArray(size: Int): Array<MenuItemOptionChoice?> = arrayOfNulls(size)
        }
    }
}
