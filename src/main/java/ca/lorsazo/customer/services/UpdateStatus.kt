/*
 * Outcomes of an update check: not required, undetermined, or required as either a regular update
 * (forced or not) or an in-app update holding Play's info.
 */
package ca.lorsazo.customer.services

import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class UpdateStatus {

    object NotRequired : UpdateStatus()

    object Undetermined : UpdateStatus()

    sealed class UpdateRequired : UpdateStatus() {
        data class Regular(val isForced: Boolean) : UpdateRequired()
        data class InApp(val appUpdateInfo: AppUpdateInfo) : UpdateRequired()

    }
}
