/*
 * Carries the arguments for opening a menu screen across an Android Parcel. Parcel reads are
 * positional, so createFromParcel must read the fields in exactly the order writeToParcel writes
 * them.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ca.lorsazo.customer.menu.core.models.offers.FreeItemModalParams

@Keep
data class MenuScreenArguments(
    val partnerId: String,
    val menuId: String,
    val cartId: String?,
    val cartItemId: String?,
    val requestedTime: Long?,
    val orderType: String,
    val freeItemModel: FreeItemModalParams?,
    val showSpecialInstructions: Boolean,
): Parcelable {
    class Creator : Parcelable.Creator<MenuScreenArguments> {
        /**
         * partnerId, menuId and orderType are asserted non-null, so a parcel without them throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = MenuScreenArguments(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) { null } else { parcel.readLong() },
            parcel.readString()!!,
            parcel.readParcelable(MenuScreenArguments::class.java.classLoader),
            parcel.readInt() != 0,
        )
        override fun newArray(size: Int): Array<MenuScreenArguments?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuScreenArguments> = Creator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(partnerId)
        dest.writeString(menuId)
        // cartId and cartItemId may be null; writeString records the null and readString returns
        // it.
        dest.writeString(cartId)
        dest.writeString(cartItemId)
        // Presence flag followed by the value
        if (requestedTime == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(requestedTime) }
        dest.writeString(orderType)
        // Written as a nested Parcelable that may be null, and read back with this class's class
        // loader.
        dest.writeParcelable(freeItemModel, flags)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (showSpecialInstructions) 1 else 0)
    }
}
