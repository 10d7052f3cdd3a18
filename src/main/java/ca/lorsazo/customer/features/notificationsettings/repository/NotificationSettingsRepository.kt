/*
 * Sends notification preferences through the shared API client without blocking the caller. The
 * request is subscribed on the IO scheduler, and its outcome is only logged on the main thread, so
 * callers get no success or failure signal back.
 */
package ca.lorsazo.customer.features.notificationsettings.repository

import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.logging.logs.Timber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NotificationSettingsRepository : INotificationSettingsRepository {

    override fun updateNotificationPreferences(notificationPreferences: NotificationPreferences?) {
        // A null argument is ignored, and no request is made.
        notificationPreferences?.let { preferences ->
            SkipApi.getApi().postNotificationPreferences(preferences)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { Timber.d("Notification preferences updated") },
                    { e -> Timber.e(e, "Error setting notifications preferences") }
                )
        }
    }
}
