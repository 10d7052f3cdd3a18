/*
 * Exposes the device API level through a function instead of reading Build.VERSION directly.
 */
package ca.lorsazo.customer.features.permissions.notifications.helper

import android.os.Build

internal object NotificationBuildWrapper {
    fun getSdkVersion() = Build.VERSION.SDK_INT
}
