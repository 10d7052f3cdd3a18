/*
 * Holds one menu group with its items and pickup and delivery flags, and moves it between three
 * forms: an Android Parcel, through the Parcel constructor and writeToParcel, and the Java
 * JMenuGroup model, through toJava. A Parcel is read back strictly in the order it was written, so
 * the constructor and writeToParcel must list the six fields in the same sequence.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import arrow.core.Option

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeOption

import com.lorretor.lorsazo_android.model.menu.MenuGroup as JMenuGroup

data class MenuGroup(
    val id: String,
    val name: String,
    val description: Option<String>,
    val menuItems: List<MenuItem>,
    val allowPickup: Boolean,
    val allowDelivery: Boolean
) : KParcelable {

    /**
     * Each read takes the next value written, so adding or moving a field means making the same
     * change in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readOption { readNonNullString() },
        parcel.readListOf(MenuItem.CREATOR),
        parcel.readBooleanCompat(),
        parcel.readBooleanCompat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeOption(description) { writeString(it) }
        parcel.writeTypedList(menuItems)
        parcel.writeBooleanCompat(allowPickup)
        parcel.writeBooleanCompat(allowDelivery)
    }

    /**
     * An empty description becomes null for the Java model, and each item is converted by its own
     * toJava.
     */
    fun toJava(): JMenuGroup {
        return JMenuGroup(
            id,
            name,
            description.orNull(),
            menuItems.map { it.toJava() },
            allowPickup,
            allowDelivery
        )
    }

    override fun describeContents(): Int = super.describeContents()

    companion object {
        // @JvmField exposes CREATOR as a static field, which Android looks up by name when it
        // rebuilds MenuGroup instances from a Parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<MenuGroup> = object : Parcelable.Creator<MenuGroup> {
            override fun createFromParcel(source: Parcel): MenuGroup {
                return MenuGroup(source)
            }

            override fun newArray(size: Int): Array<MenuGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
