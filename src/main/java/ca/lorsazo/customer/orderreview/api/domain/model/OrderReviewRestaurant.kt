/*
 * Parcels a restaurant name, a boolean flag, a nested address and an optional image. The flag
 * travels as an int, and the image is preceded by a presence marker. createFromParcel reads the
 * fields in the same order that writeToParcel writes them.
 */
package ca.lorsazo.customer.orderreview.api.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OrderReviewRestaurant(
    val name: String,
    val isOrderDelco: Boolean,
    val address: OrderReviewAddress,
    val image: OrderReviewImage?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderReviewRestaurant> = Creator()
    }

    class Creator : Parcelable.Creator<OrderReviewRestaurant> {
        override fun createFromParcel(source: Parcel): OrderReviewRestaurant = OrderReviewRestaurant(
            name = source.readString()!!,
            isOrderDelco = source.readInt() != 0,
            address = OrderReviewAddress.CREATOR.createFromParcel(source),
            image = if (source.readInt() == 0) null else OrderReviewImage.CREATOR.createFromParcel(source),
        )

        override fun newArray(size: Int): Array<OrderReviewRestaurant?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(if (isOrderDelco) 1 else 0)
        address.writeToParcel(dest, flags)
        // Writes 0 when there is no image, otherwise 1 followed by the image's URL string,
        // matching the marker check in createFromParcel.
        if (image == null) dest.writeInt(0) else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
    }
}
