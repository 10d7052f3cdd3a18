/*
 * Holds a named set of MenuItemChoice entries together with a required flag, three integer limits
 * and a selected flag. It carries them across Android Parcels and converts them to the Java
 * MenuItemOption. The Parcel constructor and writeToParcel must handle the seven fields in the
 * same order, and CREATOR is what the platform calls to rebuild instances.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import com.lorretor.lorsazo_android.model.menu.MenuItemOption as JavaMenuItemOption

data class MenuItemOption(
        val name: String,
        val required: Boolean = true,
        val minimum: Int,
        val maximum: Int,
        val maximumEach: Int,
        val options: List<MenuItemOptionChoice>,
        val selected: Boolean) : KParcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The default of true for
     * required never applies here, because the parcel always supplies a value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readNonNullString(),
            parcel.readBooleanCompat(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readListOf(MenuItemOptionChoice.CREATOR),
            parcel.readBooleanCompat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeBooleanCompat(required)
            writeInt(minimum)
            writeInt(maximum)
            writeInt(maximumEach)
            // Paired with readListOf(MenuItemOptionChoice.CREATOR) in the constructor, which
            // rebuilds each choice through that CREATOR.
            writeTypedList(options)
            writeBooleanCompat(selected)
        }
    }

    /**
     * Converts each choice with its own toJava, so the result holds Java choice objects rather
     * than these Kotlin ones.
     */
    fun toJava(): JavaMenuItemOption = JavaMenuItemOption(
            name,
            required,
            minimum,
            maximum,
            maximumEach,
            options.map(MenuItemOptionChoice::toJava),
            selected)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItemOption> = object : Parcelable.Creator<MenuItemOption> {
            override fun createFromParcel(source: Parcel): MenuItemOption = MenuItemOption(source)

            override fun newArray(size: Int): Array<MenuItemOption?> = arrayOfNulls(size)
        }
    }
}
