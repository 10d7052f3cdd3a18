/*
 * Wraps a list of menu groups, parcels it as a typed list that is read back with
 * MenuGroup.CREATOR, and converts it to the Java Menu model group by group.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readListOf

data class Menu(
        val menuGroups: List<MenuGroup> = emptyList()
) : KParcelable {

    constructor(parcel: Parcel) : this(
            parcel.readListOf(MenuGroup.CREATOR))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(menuGroups)
    }

    /**
     * Each MenuGroup is mapped through its own toJava, in order; the second constructor argument
     * is always null.
     */
    fun toJava(): com.lorretor.lorsazo_android.model.Menu {
        return com.lorretor.lorsazo_android.model.Menu(
                menuGroups.map(MenuGroup::toJava), null)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Menu> = object : Parcelable.Creator<Menu> {

            override fun createFromParcel(source: Parcel) = Menu(source)

            override fun newArray(size: Int): Array<Menu?> = arrayOfNulls(size)
        }
    }
}
