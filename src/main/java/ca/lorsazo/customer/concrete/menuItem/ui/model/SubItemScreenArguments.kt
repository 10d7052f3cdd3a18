/*
 * Carries an option id, the current flow state and a nesting depth through an Android Parcel. The
 * secondary constructor reads the fields in exactly the order writeToParcel writes them: string,
 * parcelable, then int.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel.MenuItemCategoriesState

@Keep
data class SubItemScreenArguments(
    val optionId: String,
    val flowState: MenuItemCategoriesState,
    val nestingLevel: Int
) : Parcelable {
    /**
     * The !! assertions throw a NullPointerException if the string or flow state comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable<MenuItemCategoriesState>(SubItemScreenArguments::class.java.classLoader)!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionId)
        parcel.writeParcelable(flowState, flags)
        parcel.writeInt(nestingLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR because the Android framework needs that name to
     * recreate instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SubItemScreenArguments> {
        override fun createFromParcel(parcel: Parcel): SubItemScreenArguments {
            return SubItemScreenArguments(parcel)
        }

        override fun newArray(size: Int): Array<SubItemScreenArguments?> {
            return arrayOfNulls(size)
        }
    }

}
