/*
 * Keeps both notification flags as booleans in the injected SharedPreferences. Each read supplies
 * a default for a missing key, and each mark method writes the opposite of that default through
 * apply(), so these methods only ever move a flag away from its default.
 */
package ca.lorsazo.customer.features.permissions.notifications.data.preferences

import android.content.SharedPreferences

private const val SHARED_PREFERENCES_KEY_NOTIFICATION_MODAL = "displayNotificationModal"
private const val SHARED_PREFERENCES_KEY_NOTIFICATION_UPDATED_NEEDED = "D69641EF-9DEB-4D5E-ACA2-98983219B379"

class NotificationSharedPreferences(
    private val sharedPreferences: SharedPreferences,
) :
    INotificationSharedPreferences {

    /**
     * A missing key reads as true, so an update counts as needed until
     * notificationUpdateNeededChecked stores false.
     */
    override fun isNotificationUpdateNeeded(): Boolean =
        sharedPreferences.getBoolean(SHARED_PREFERENCES_KEY_NOTIFICATION_UPDATED_NEEDED, true)

    override fun notificationUpdateNeededChecked() {
        sharedPreferences.edit()
            .putBoolean(SHARED_PREFERENCES_KEY_NOTIFICATION_UPDATED_NEEDED, false)
            .apply()
    }

    /**
     * A missing key reads as false, so the prompt counts as unseen until
     * markNotificationPermissionAsSeen stores true.
     */
    override fun isPermissionNotificationSeen() =
        sharedPreferences.getBoolean(SHARED_PREFERENCES_KEY_NOTIFICATION_MODAL, false)

    override fun markNotificationPermissionAsSeen() {
        sharedPreferences.edit()
            .putBoolean(SHARED_PREFERENCES_KEY_NOTIFICATION_MODAL, true)
            .apply()
    }
}
