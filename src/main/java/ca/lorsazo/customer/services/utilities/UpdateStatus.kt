/*
 * Models update-check outcomes. In-app updates carry Play update info, and regular updates say
 * whether they are forced.
 */
package ca.lorsazo.customer.services.utilities

import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class UpdateStatus {
    sealed class UpdateRequired : UpdateStatus() {
        data class InApp(val appUpdateInfo: AppUpdateInfo) : UpdateRequired()
        data class Regular(val isForced: Boolean) : UpdateRequired()
    }

    object NotRequired : UpdateStatus()
    object Undetermined : UpdateStatus()
}
