/*
 * Timber tree that sends log calls above INFO to Firebase Crashlytics as log lines, and records
 * any attached throwable as a non-fatal exception. Each line is built as a priority prefix, an
 * optional bracketed tag, and then the message. Constructing the tree switches Crashlytics
 * collection on.
 */
package ca.lorsazo.customer.logging

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogTree : Timber.Tree() {
    companion object {
        // Only priorities above INFO are sent to Crashlytics.
        private const val MIN_PRIORITY = Log.INFO
    }

    /**
     * Runs each time a tree is constructed, so collection is enabled before the first log call.
     */
    init {
        getCrashlytics().setCrashlyticsCollectionEnabled(true)
    }

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?
    ) {
        // Log.INFO is 4, so VERBOSE (2), DEBUG (3) and INFO return here, while WARN (5), ERROR (6)
        // and ASSERT (7) go on.
        if (priority <= MIN_PRIORITY) {
            return
        }

        val formattedMessage = format(priority, tag, message)
        getCrashlytics().log(formattedMessage)
        // The message is logged even when a throwable is present, so the exception report follows
        // its log line.
        throwable?.let { getCrashlytics().recordException(it) }
    }

    private fun prefixForPriority(priority: Int): String {
        return when (priority) {
            Log.VERBOSE -> "[VERBOSE] "
            Log.DEBUG -> "[DEBUG] "
            Log.INFO -> "[INFO] "
            Log.WARN -> "[WARN] "
            Log.ERROR -> "[ERROR] "
            Log.ASSERT -> "[BREAD_CRUMB] "
            else -> "[UNKNOWN($priority)] "
        }
    }

    private fun format(
        priority: Int,
        tag: String?,
        message: String
    ): String {
        // With tag "Net", priority WARN and message "timeout", the result is "[WARN] [Net]
        // timeout"; a null tag gives "[WARN] timeout".
        val formattedMessage = tag?.let {
            "[$it] $message"
        } ?: message
        return "${prefixForPriority(priority)}$formattedMessage"
    }

    private fun getCrashlytics(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }
}
