/*
 * Holds one menu item as an immutable value that can be passed between Android components through
 * a Parcel and converted into the Java-side MenuItem model. The Parcel constructor reads fields in
 * exactly the sequence writeToParcel writes them, and CREATOR hands that constructor to Android's
 * Parcelable machinery. Optional text fields travel as Arrow Option values through readOption and
 * writeOption.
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

data class MenuItem(
    val id: String,
    val name: String,
    val description: Option<String>,
    val centsPrice: Long,
    val available: Boolean,
    val options: List<MenuItemOption> = listOf(),
    val imageUrl: Option<String>,
    val mediumImageUrl: Option<String>,
    val isPrimary: Boolean
) : KParcelable {

    // Field order must match writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readOption { readNonNullString() },
        parcel.readLong(),
        parcel.readBooleanCompat(),
        parcel.readListOf(MenuItemOption.CREATOR),
        parcel.readOption { readNonNullString() },
        parcel.readOption { readNonNullString() },
        parcel.readBooleanCompat()
    )

    /**
     * The options list is written with writeTypedList and read back with
     * readListOf(MenuItemOption.CREATOR), so the element type on both sides must be
     * MenuItemOption.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeOption(description) { writeString(it) }
        parcel.writeLong(centsPrice)
        parcel.writeBooleanCompat(available)
        parcel.writeTypedList(options)
        parcel.writeOption(imageUrl) { writeString(it) }
        parcel.writeOption(mediumImageUrl) { writeString(it) }
        parcel.writeBooleanCompat(isPrimary)
    }

    /**
     * Each Option field becomes a nullable value through orNull, with None becoming null.
     * centsPrice is narrowed with toInt, which keeps the low 32 bits, so for example 1299 passes
     * through unchanged.
     */
    fun toJava(): com.lorretor.lorsazo_android.model.menu.MenuItem =
        com.lorretor.lorsazo_android.model.menu.MenuItem(
            id,
            name,
            description.orNull(),
            centsPrice.toInt(),
            available,
            options.map { it.toJava() },
            imageUrl.orNull(),
            mediumImageUrl.orNull(),
            isPrimary
        )

    companion object {

        // @JvmField exposes CREATOR as a plain static field, which is where the Android framework
        // looks for a Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItem> = object : Parcelable.Creator<MenuItem> {
            override fun createFromParcel(source: Parcel): MenuItem = MenuItem(source)

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<MenuItem?> = arrayOfNulls(size)
        }

    }

}
