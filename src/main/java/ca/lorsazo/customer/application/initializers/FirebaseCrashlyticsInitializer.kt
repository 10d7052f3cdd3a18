/*
 * Runs the startup work needed for Crashlytics logging on the main-thread initializer path. It
 * checks the crash-loop state for the application, then installs a CrashlyticsLogTree so later
 * Timber calls reach Crashlytics.
 */
package ca.lorsazo.customer.application.initializers

import android.app.Application
import ca.lorsazo.customer.kotlin.result.Result

import ca.lorsazo.customer.application.CrashLoopStateHandler
import ca.lorsazo.customer.application.base.IMainThreadInitializer
import ca.lorsazo.customer.logging.CrashlyticsLogTree
import ca.lorsazo.customer.logging.Timber

class FirebaseCrashlyticsInitializer : IMainThreadInitializer {
    override fun initialize(context: Application, resultCallback: (Result<String, Unit>) -> Unit) {
        // The crash-loop check runs before the tree is planted.
        CrashLoopStateHandler(context).checkCrashLoopState()
        Timber.plant(CrashlyticsLogTree())
    }
}
