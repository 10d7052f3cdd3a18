/*
 * Parcelable pair of minimum and maximum estimated times, with a converter to the cart feature's
 * FoodEstimate class. CREATOR rebuilds an instance through the Parcel constructor, which reads the
 * two ints in the order writeToParcel wrote them.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.features.cart.model.FoodEstimate as JFoodEstimate

data class FoodEstimate(val minEstimatedTime: Int, val maxEstimatedTime: Int): KParcelable {
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minEstimatedTime)
        parcel.writeInt(maxEstimatedTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoodEstimate> =
            object : Parcelable.Creator<FoodEstimate> {
                override fun createFromParcel(parcel: Parcel): FoodEstimate {
                    return FoodEstimate(parcel)
                }

                override fun newArray(size: Int): Array<FoodEstimate?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Passes min then max by position into the cart model's constructor.
     */
    fun toJava(): JFoodEstimate = JFoodEstimate(minEstimatedTime, maxEstimatedTime)
}
