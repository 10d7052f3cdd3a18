/*
 * Forwards Timber log calls to Firebase Crashlytics as log messages, and records any attached
 * throwable as a non-fatal exception. Each call enters log, which filters by priority, then format
 * builds the text with the prefix from prefixForPriority.
 */
package ca.lorsazo.customer.logging.crash

import android.util.Log
import ca.lorsazo.customer.logging.logs.Timber
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogTree : Timber.Tree() {
    /**
     * Resolved from the default FirebaseApp on every access, not cached, so FirebaseApp must be
     * initialized before this tree is built; a missing component throws.
     */
    private val crashlytics: FirebaseCrashlytics get() = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

    init {
        crashlytics.setCrashlyticsCollectionEnabled(true)
    }

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // With Android's Log constants, INFO, DEBUG and VERBOSE are dropped here along with their
        // throwable, so only WARN, ERROR and higher reach Crashlytics.
        if (priority <= MIN_PRIORITY) return
        crashlytics.log(format(priority, tag, message))
        if (throwable != null) {
            crashlytics.recordException(throwable)
        }
    }

    private fun format(priority: Int, tag: String?, message: String): String {
        // For example, Log.WARN with tag "Net" and message "timeout" gives "[WARN] [Net] timeout";
        // a null tag gives "[WARN] timeout".
        val formattedMessage = tag?.let { "[$tag] $message" } ?: message
        return prefixForPriority(priority).plus(formattedMessage)
    }

    private fun prefixForPriority(priority: Int): String {
        val prefix = when (priority) {
            Log.INFO -> "INFO"
            Log.DEBUG -> "DEBUG"
            Log.ERROR -> "ERROR"
            Log.WARN -> "WARN"
            Log.VERBOSE -> "VERBOSE"
            7 -> "BREAD_CRUMB"
            else -> "UNKNOWN($priority)"
        }
        return "[$prefix] "
    }

    companion object {
        // Messages at or below this priority are not sent to Crashlytics
        private const val MIN_PRIORITY = 4
    }
}
