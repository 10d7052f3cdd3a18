/*
 * Wraps a single nullable image URL, so an image's parcel holds just one string.
 */
package ca.lorsazo.customer.orderreview.api.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OrderReviewImage(
    val menuMediumUrl: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderReviewImage> = Creator()
    }

    class Creator : Parcelable.Creator<OrderReviewImage> {
        /**
         * readString returns null where a null was written, so a missing URL round-trips as null.
         */
        override fun createFromParcel(source: Parcel): OrderReviewImage = OrderReviewImage(source.readString())
        override fun newArray(size: Int): Array<OrderReviewImage?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(menuMediumUrl)
    }
}
