/*
 * Holds a user's notification choices and lets them cross Android Parcels. writeToParcel stores
 * the boolean and then the enum, and the Parcel constructor reads them back in that same order.
 * CREATOR exposes that constructor to the framework. toJava copies the values into the
 * features.permissions model type of the same name.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeEnum
import kotlin.jvm.JvmField

data class NotificationPreferences(
    val receivePushMarketing: Boolean,
    val receiveOrderUpdates: NotificationType
) : KParcelable {

    /**
     * The stored int is used as an index into NotificationType.values(), so a value outside the
     * enum's range throws ArrayIndexOutOfBoundsException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readBooleanCompat(),
        NotificationType.values()[parcel.readInt()]
    )

    /**
     * Field order must match the Parcel constructor; swapping these writes would make it read the
     * enum's data as the boolean.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBooleanCompat(receivePushMarketing)
        parcel.writeEnum(receiveOrderUpdates)
    }

    /**
     * The enum is matched by constant name through valueOf, so both enums must share names; a name
     * missing from the target enum throws IllegalArgumentException.
     */
    fun toJava(): ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences {
        return ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences(
            receivePushMarketing,
            ca.lorsazo.customer.features.permissions.notifications.model.NotificationType.valueOf(
                receiveOrderUpdates.name
            )
        )
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPreferences> =
            object : Parcelable.Creator<NotificationPreferences> {
                override fun createFromParcel(source: Parcel): NotificationPreferences =
                    NotificationPreferences(source)

                override fun newArray(size: Int): Array<NotificationPreferences?> =
                    arrayOfNulls(size)
            }
    }
}
