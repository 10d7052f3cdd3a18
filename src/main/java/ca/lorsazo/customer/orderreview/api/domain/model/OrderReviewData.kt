/*
 * Bundles an order review's order, status, restaurant and three optional parts into one Parcelable
 * written as a single flat parcel. writeToParcel writes the three required children in a fixed
 * order. It then writes each optional child as an int marker (0 for absent, 1 for present)
 * followed by that child's own fields. Creator.createFromParcel reads everything back in exactly
 * that order, so both methods must change together.
 */
package ca.lorsazo.customer.orderreview.api.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OrderReviewData(
    val order: OrderDetail,
    val reviewStatus: OrderReviewStatus,
    val restaurant: OrderReviewRestaurant,
    val courier: OrderReviewCourier?,
    val deliverySummary: OrderReviewDeliverySummary?,
    val rewardsDetails: RewardsDetails?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderReviewData> = Creator()
    }

    class Creator : Parcelable.Creator<OrderReviewData> {
        override fun createFromParcel(source: Parcel): OrderReviewData = OrderReviewData(
            order = OrderDetail.CREATOR.createFromParcel(source),
            reviewStatus = OrderReviewStatus.CREATOR.createFromParcel(source),
            restaurant = OrderReviewRestaurant.CREATOR.createFromParcel(source),
            courier = if (source.readInt() == 0) null else OrderReviewCourier.CREATOR.createFromParcel(source),
            deliverySummary = if (source.readInt() == 0) null else OrderReviewDeliverySummary.CREATOR.createFromParcel(source),
            rewardsDetails = if (source.readInt() == 0) null else RewardsDetails.CREATOR.createFromParcel(source),
        )

        override fun newArray(size: Int): Array<OrderReviewData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        order.writeToParcel(dest, flags)
        reviewStatus.writeToParcel(dest, flags)
        restaurant.writeToParcel(dest, flags)
        // For example, a null courier writes only a single int 0, so the next value in the parcel
        // starts the deliverySummary marker.
        if (courier == null) dest.writeInt(0) else {
            dest.writeInt(1)
            courier.writeToParcel(dest, flags)
        }
        if (deliverySummary == null) dest.writeInt(0) else {
            dest.writeInt(1)
            deliverySummary.writeToParcel(dest, flags)
        }
        if (rewardsDetails == null) dest.writeInt(0) else {
            dest.writeInt(1)
            rewardsDetails.writeToParcel(dest, flags)
        }
    }
}
