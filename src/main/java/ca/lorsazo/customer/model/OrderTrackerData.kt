/*
 * Holds everything an order-tracking view needs as one immutable, Parcelable value: the detailed
 * order, its restaurant, optional delivery and courier info, timing figures, flags and review
 * state. Parcelling is done by hand. writeToParcel writes every field in a fixed sequence, and the
 * secondary constructor reads them back in that same sequence. The two derived properties read
 * through to the nested order and review status.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import arrow.core.Option

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeOption

data class OrderTrackerData(
    val order: OrderDetailed,
    val restaurant: OrderTrackerRestaurant,
    val delivery: Option<DeliverySummary>,
    val courier: Option<Courier>,
    val estimatedTime: Long,
    val showIntro: Boolean,
    val shouldShowRAFTile: Boolean,
    val isLateConfirmation: Boolean,
    val restaurantIsBusy: Boolean,
    val hazardMessage: Option<String>,
    val nonDelcoDeliveryStartedDrivingTime: Option<Long>,
    val referrerBonus: Int,
    val estimatedTimePadding: EstimatedTimePadding,
    val mapSettings: MapSettings,
    val reviewStatus: ReviewStatus,
    val disableSelfCancellation: Boolean
) : KParcelable {

    override fun describeContents() = super.describeContents()

    /**
     * Field order here must match the constructor below exactly, because a Parcel has no field
     * names. Adding, removing or moving a field in only one place shifts every later read onto the
     * wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            order.writeToParcel(this, flags)
            restaurant.writeToParcel(this, flags)
            // Optional values go through writeOption, and each one is paired with readOption at
            // the same position when reading. The lambda writes only the contained value.
            writeOption(delivery) { it.writeToParcel(this, flags) }
            writeOption(courier) { it.writeToParcel(this, flags) }
            writeLong(estimatedTime)
            writeBooleanCompat(showIntro)
            writeBooleanCompat(shouldShowRAFTile)
            writeBooleanCompat(isLateConfirmation)
            writeBooleanCompat(restaurantIsBusy)
            writeOption(hazardMessage) {
                writeString(it)
            }
            writeOption(nonDelcoDeliveryStartedDrivingTime) {
                writeLong(it)
            }
            writeInt(referrerBonus)
            // Nested Parcelables are written inline with the same flags, so their own write and
            // read order must stay paired as well.
            estimatedTimePadding.writeToParcel(this, flags)
            mapSettings.writeToParcel(this, flags)
            reviewStatus.writeToParcel(this, flags)
            writeBooleanCompat(disableSelfCancellation)
        }
    }

    /**
     * This is true only when the order is COMPLETED and both reviews are submitted. For example, a
     * completed order with only the restaurant review gives false.
     */
    val wasReviewed
        get() = order.status == OrderStatus.COMPLETED && reviewStatus.courierSubmittedReview && reviewStatus.restaurantSubmittedReview

    val restaurantId get() = order.restaurant.id

    /**
     * This reads back what writeToParcel wrote, one read per field, in the same order.
     */
    constructor(parcel: Parcel) : this(
        OrderDetailed.CREATOR.createFromParcel(parcel),
        OrderTrackerRestaurant.CREATOR.createFromParcel(parcel),
        parcel.readOption { DeliverySummary.CREATOR.createFromParcel(parcel) },
        parcel.readOption { Courier.CREATOR.createFromParcel(parcel) },
        parcel.readLong(),
        parcel.readBooleanCompat(),
        parcel.readBooleanCompat(),
        parcel.readBooleanCompat(),
        parcel.readBooleanCompat(),
        parcel.readOption { readNonNullString() },
        parcel.readOption { readLong() },
        parcel.readInt(),
        EstimatedTimePadding.CREATOR.createFromParcel(parcel),
        MapSettings.CREATOR.createFromParcel(parcel),
        ReviewStatus.CREATOR.createFromParcel(parcel),
        parcel.readBooleanCompat()
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which the Android Parcelable machinery
        // looks up by name.
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTrackerData> = object : Parcelable.Creator<OrderTrackerData> {
            override fun createFromParcel(source: Parcel): OrderTrackerData = OrderTrackerData(source)
            override fun newArray(size: Int): Array<OrderTrackerData?> = arrayOfNulls(size)
        }
    }
}
