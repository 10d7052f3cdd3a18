/*
 * Sets up crash and log reporting at startup: a crash-loop state check runs first, and then a
 * Timber tree is planted that forwards logs to Crashlytics.
 */
package ca.lorsazo.customer.application.initializers

import ca.lorsazo.customer.kotlin.result.Result
import android.app.Application

import ca.lorsazo.customer.application.CrashLoopStateHandler
import ca.lorsazo.customer.application.base.IMainThreadInitializer
import ca.lorsazo.customer.logging.crash.CrashlyticsLogTree
import ca.lorsazo.customer.logging.logs.Timber

internal class ObservabilityInitializer : IMainThreadInitializer {
    override fun initialize(context: Application, resultCallback: (Result<String, Unit>) -> Unit) {
        // Runs before the tree is planted, so any Timber logging inside this check is not sent
        // through CrashlyticsLogTree.
        CrashLoopStateHandler(context).checkCrashLoopState()

        Timber.plant(CrashlyticsLogTree())
    }
}
