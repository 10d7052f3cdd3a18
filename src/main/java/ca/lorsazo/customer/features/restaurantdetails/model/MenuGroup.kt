/*
 * Moves one menu group and its items between Android components by writing its fields to a Parcel
 * and reading them back in the same fixed order. The order is id, name, description, the item
 * count, each item, and then the two flags as 1 or 0 ints.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcel
import android.os.Parcelable

data class MenuGroup(val id: String, val name: String, val description: String?, val menuItems: List<MenuItem>, val allowPickup: Boolean, val allowDelivery: Boolean) : Parcelable {
    class Creator: Parcelable.Creator<MenuGroup> {
        override fun createFromParcel(parcel: Parcel): MenuGroup {
            return MenuGroup(
                parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                mutableListOf<MenuItem>().apply {
                    // The count written by writeToParcel tells how many MenuItem records follow. A
                    // count of 0 leaves the list empty.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(MenuItem.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MenuGroup?> {
            return Array<MenuGroup?>(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuGroup> = Creator()
    }

    /**
     * Parcel reads by position, so each write here must match createFromParcel's read order.
     * Moving one write would shift every read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(menuItems.size)
        for (menuItem in menuItems) {
            menuItem.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (allowPickup) 1 else 0)
        parcel.writeInt(if (allowDelivery) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

}
