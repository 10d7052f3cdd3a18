/*
 * Bundles an order, its restaurant, an optional delivery and courier, timing values and display
 * flags into one Parcelable value. The private Parcel constructor reads fields in exactly the
 * order writeToParcel writes them. CREATOR exposes that constructor to the Android framework.
 * Nullable nested objects and the nullable long are each preceded by a 0/1 presence int. Two
 * helpers derive the restaurant id and whether both reviews were submitted.
 */
package ca.lorsazo.customer.features.order.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.review.ReviewStatus

data class OrderTrackerData(
	val order: OrderDetailed,
	val restaurant: OrderTrackerRestaurant,
	val delivery: DeliverySummary?,
	val courier: Courier?,
	val estimatedTime: Long,
	val showIntro: Boolean,
	val shouldShowRAFTile: Boolean,
	val isLateConfirmation: Boolean,
	val restaurantIsBusy: Boolean,
	val hazardMessage: String?,
	val nonDelcoDeliveryStartedDrivingTime: Long?,
	val referrerBonus: Int,
	val estimatedTimePadding: EstimatedTimePadding,
	val mapSettings: MapSettings,
	val reviewStatus: ReviewStatus,
	val disableSelfCancellation: Boolean,
	val orderRewardsDetails: OrderRewardsDetails?,
) : Parcelable {

	/**
	 * Each read must mirror writeToParcel field for field, because swapping any two reads shifts
	 * every later value. Non-null nested objects are read directly through their CREATORs with no
	 * flag. For the optional long, a 0 flag consumes only the int, while a 1 flag is followed by
	 * an eight-byte long.
	 */
	private constructor(
		parcel: Parcel
		):
		this(
		order = OrderDetailed.CREATOR.createFromParcel(parcel),
		restaurant = OrderTrackerRestaurant.CREATOR.createFromParcel(parcel),
		delivery = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<DeliverySummary>().createFromParcel(parcel) },
		courier = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Courier>().createFromParcel(parcel) },
		estimatedTime = parcel.readLong(),
		showIntro = parcel.readInt() != 0,
		shouldShowRAFTile = parcel.readInt() != 0,
		isLateConfirmation = parcel.readInt() != 0,
		restaurantIsBusy = parcel.readInt() != 0,
		hazardMessage = parcel.readString(),
		nonDelcoDeliveryStartedDrivingTime = parcel.takeIf { it.readInt() != 0 }?.readLong(),
		referrerBonus = parcel.readInt(),
		estimatedTimePadding = EstimatedTimePadding.CREATOR.createFromParcel(parcel),
		mapSettings = MapSettings.CREATOR.createFromParcel(parcel),
		reviewStatus = parcel.readParcelable<ReviewStatus>(OrderTrackerData::class.java.classLoader)!!,
		disableSelfCancellation = parcel.readInt() != 0,
		orderRewardsDetails = parcel.takeIf { it.readInt() != 0 }
			?.let { OrderRewardsDetails.CREATOR.createFromParcel(it) },
	)

	override fun writeToParcel(
		parcel: Parcel,
		flags: Int
		) {
		order.writeToParcel(
			parcel,
			flags
			)
		restaurant.writeToParcel(
			parcel,
			flags
			)

		// Each nullable value is preceded by a presence flag (0 = null, 1 = present).
		parcel.writeInt(if (delivery == null) 0 else 1)

		delivery?.writeToParcel(
			parcel,
			flags
			)

		parcel.writeInt(if (courier == null) 0 else 1)

		courier?.writeToParcel(
			parcel,
			flags
			)

		parcel.writeLong(estimatedTime)
		parcel.writeInt(if (showIntro) 1 else 0)
		parcel.writeInt(if (shouldShowRAFTile) 1 else 0)
		parcel.writeInt(if (isLateConfirmation) 1 else 0)
		parcel.writeInt(if (restaurantIsBusy) 1 else 0)
		// writeString records null by itself, so hazardMessage needs no separate presence flag.
		parcel.writeString(hazardMessage)
		if (nonDelcoDeliveryStartedDrivingTime == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(nonDelcoDeliveryStartedDrivingTime)
		}
		parcel.writeInt(referrerBonus)
		estimatedTimePadding.writeToParcel(
			parcel,
			flags
			)
		mapSettings.writeToParcel(
			parcel,
			flags
			)
		// writeParcelable stores the class name along with the contents. The reader resolves that
		// name with this class's classloader, unlike the other nested objects, which are written
		// raw.
		parcel.writeParcelable(
			reviewStatus,
			flags
			)
		parcel.writeInt(if (disableSelfCancellation) 1 else 0)
		parcel.writeInt(if (orderRewardsDetails == null) 0 else 1)
		orderRewardsDetails?.writeToParcel(
			parcel,
			flags
			)
	}

	/**
	 * A result of 0 declares that the contents hold no file descriptors.
	 */
	override fun describeContents() = 0

	/**
	 * The id comes from the order's nested restaurant, not from the restaurant property.
	 */
	fun getRestaurantId() = order.restaurant.id

	/**
	 * True only for a COMPLETED order where both reviews were submitted. A completed order with
	 * only a restaurant review gives false.
	 */
	fun getWasReviewed() = order.status == OrderStatus.COMPLETED
			&& reviewStatus.courierSubmittedReview && reviewStatus.restaurantSubmittedReview

	companion object {

		@JvmField
        val CREATOR = object : Parcelable.Creator<OrderTrackerData> {
            override fun createFromParcel(parcel: Parcel) = OrderTrackerData(parcel)
            override fun newArray(size: Int): Array<OrderTrackerData?> = arrayOfNulls(size)
        }
	}
}
