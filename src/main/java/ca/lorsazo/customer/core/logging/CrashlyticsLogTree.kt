/*
 * Sends Timber log calls above INFO to Crashlytics. Each passing message is formatted by
 * LogMessageHelper and added to the Crashlytics log. A throwable passed with it is also handed,
 * with the current time and thread, to the controller's background worker. Calls at INFO or below
 * are dropped, throwable included.
 */
package ca.lorsazo.customer.core.logging

import android.util.Log.INFO
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.`CrashlyticsBackgroundWorker$2`
import com.google.firebase.crashlytics.internal.common.`CrashlyticsController$6`

class CrashlyticsLogTree : Timber.Tree() {
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?
    ) {

        // The check is strictly greater than INFO (4), so WARN (5), ERROR (6) and ASSERT (7) pass,
        // while INFO, DEBUG and VERBOSE do not.
        if (priority > MIN_PRIORITY) {
            FirebaseCrashlytics.getInstance().log(LogMessageHelper.format(priority, tag, message))

            if (throwable != null) {
                val controller = FirebaseCrashlytics.getInstance().core.controller

                // Records the throwable as a non-fatal on the Crashlytics background worker
                controller.run {
                    backgroundWorker.submit(
                        `CrashlyticsBackgroundWorker$2`(
                            `CrashlyticsController$6`(
                                this,
                                System.currentTimeMillis(),
                                throwable,
                                Thread.currentThread(),
                            )
                        )
                    )

                }
            }
        }
    }

    companion object {
        private const val MIN_PRIORITY = INFO
    }
}
