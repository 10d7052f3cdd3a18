/*
 * Passes the arguments for opening one menu item between Android components by flattening them
 * into a Parcel and rebuilding them. The Parcel constructor reads fields in the same order
 * writeToParcel writes them: restaurant id, optional menu, optional order, then two booleans.
 * Changing the order on only one side shifts every later read. Nested MenuParams and OrderItem
 * values write themselves and are read back through their own CREATORs.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeOption

data class MenuItemParams(
    val restaurantId: String,
    val menu: Option<MenuParams> = None,
    val order: Option<OrderItem> = None,
    val menuShowSpecialInstructions: Boolean,
    val comingFromCart: Boolean = false
) : KParcelable {
    constructor(parcel: Parcel) : this(
        restaurantId = parcel.readNonNullString(),
        menu = parcel.readOption { MenuParams.CREATOR.createFromParcel(parcel) },
        order = parcel.readOption { OrderItem.CREATOR.createFromParcel(parcel) },
        menuShowSpecialInstructions = parcel.readBooleanCompat(),
        comingFromCart = parcel.readBooleanCompat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(restaurantId)
            // The lambda gets the wrapped MenuParams, which the constructor rebuilds with
            // MenuParams.CREATOR, so the two blocks must stay in step.
            writeOption(menu) { it.writeToParcel(parcel, flags) }
            writeOption(order) { it.writeToParcel(parcel, flags) }
            writeBooleanCompat(menuShowSpecialInstructions)
            writeBooleanCompat(comingFromCart)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItemParams> = object : Parcelable.Creator<MenuItemParams> {
            override fun createFromParcel(source: Parcel): MenuItemParams {
                return MenuItemParams(source)
            }

            override fun newArray(size: Int): Array<MenuItemParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
