/*
 * Decides whether to show the notification permission prompt and sends notification preferences to
 * the backend. The prompt check combines login state, device SDK level, the stored seen flag and
 * the current permission result. Calling markNotificationPermissionAsSeen sets the seen flag, so
 * every later check returns false. updateNotificationType posts preferences on an IO thread and,
 * on success, tracks the chosen order-update method on the main thread.
 */
package ca.lorsazo.customer.features.permissions.notifications.data.repository

import android.Manifest
import android.content.Context

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.features.authentication.data.user.IUserSharedPreferences
import ca.lorsazo.customer.features.permissions.notifications.data.preferences.INotificationSharedPreferences
import ca.lorsazo.customer.features.permissions.notifications.helper.NotificationBuildWrapper
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationType
import ca.lorsazo.customer.helpers.permissions.checkPermission
import ca.lorsazo.customer.logging.logs.Timber

import org.koin.java.KoinJavaComponent.inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Android 13 is API level 33, where POST_NOTIFICATIONS became a runtime permission; older devices
 * never get the prompt from this check.
 */
private const val android13SDKVersion = 33

internal class NotificationRepository(
    private val iNotificationSharedPreferences: INotificationSharedPreferences,
    private val iUserSharedPreferences: IUserSharedPreferences,
) : INotificationRepository {

    override fun markNotificationPermissionAsSeen() =
        iNotificationSharedPreferences.markNotificationPermissionAsSeen()

    override fun shouldRequestNotificationPermission(context: Context): Boolean {
        // Evaluated before the short-circuiting chain, so the permission lookup runs even for a
        // logged-out user.
        val permissionResult = context.checkPermission(Manifest.permission.POST_NOTIFICATIONS)
        // All four conditions must hold: for example a logged-in user on API 32 gets false no
        // matter what the seen flag says.
        return iUserSharedPreferences.isUserLogged() &&
                NotificationBuildWrapper.getSdkVersion() >= android13SDKVersion &&
                !iNotificationSharedPreferences.isPermissionNotificationSeen() &&
                permissionResult != 0
    }

    override fun updateNotificationType(
        preferences: NotificationPreferences,
    ) {
        // `by inject` is lazy, so Koin resolves Analytics only when the success callback first
        // touches it, i.e. for SMS or MOBILE_PUSH.
        val analytics: Analytics by inject<Analytics>(Analytics::class.java)

        // Returns before the request completes; the error callback only logs, so a failed
        // request tracks no event.
        SkipApi.getApi().postNotificationPreferences(preferences)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // NONE and NOT_SPECIFIED track nothing; MOBILE_PUSH, for example, sends the
                    // label "Mobile Push".
                    when (preferences.receiveOrderUpdates) {
                        NotificationType.SMS -> analytics.trackEvent(GoogleTagManager.NotificationToggle.OrderUpdatesMethod(
                            "SMS"
                        ))

                        NotificationType.MOBILE_PUSH -> analytics.trackEvent(GoogleTagManager.NotificationToggle.OrderUpdatesMethod(
                            "Mobile Push"
                        ))
                        else -> Unit
                    }
                },
                { error ->
                    Timber.e(error, "Failed to post notification preferences")
                })
    }
}
