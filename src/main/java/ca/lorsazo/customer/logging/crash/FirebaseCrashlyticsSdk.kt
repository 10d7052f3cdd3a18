/*
 * Adapts a FirebaseCrashlytics instance to ICrashlyticsSdk. Most calls pass straight through,
 * except that custom key values are turned into strings and blank user ids are replaced.
 */
package ca.lorsazo.customer.logging.crash

import ca.lorsazo.customer.logging.logs.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The [FirebaseCrashlytics] SDK interface.
 *
 * @property firebaseCrashlytics The Firebase crashlytics object.
 */
class FirebaseCrashlyticsSdk(private val firebaseCrashlytics: FirebaseCrashlytics) : ICrashlyticsSdk {

    override fun didCrashOnPreviousExecution(): Boolean {
        return firebaseCrashlytics.didCrashOnPreviousExecution()
    }

    override fun log(message: String) {
        firebaseCrashlytics.log(message)
    }

    override fun logNonFatal(exception: Throwable) {
        firebaseCrashlytics.recordException(exception)
    }

    override fun setCollectionEnabled(enabled: Boolean) {
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(enabled)
    }

    /**
     * String, Int, Boolean, Float and Long values are sent as strings, so 42 becomes "42". Any
     * other type, such as Double, is not sent; only a debug log is written.
     */
    override fun setCustomKey(key: String, value: Any) {
        when (value) {
            is String -> firebaseCrashlytics.setCustomKey(key, value)
            is Int -> firebaseCrashlytics.setCustomKey(key, value.toString())
            is Boolean -> firebaseCrashlytics.setCustomKey(key, value.toString())
            is Float -> firebaseCrashlytics.setCustomKey(key, value.toString())
            is Long -> firebaseCrashlytics.setCustomKey(key, value.toString())
            else -> Timber.d("Firebase does not support this type")
        }
    }

    override fun setUserId(id: String) {
        // A blank id such as "" or "  " is sent as UNDEFINED_USER_ID instead of the blank text.
        val userId = if (id.isBlank()) UNDEFINED_USER_ID else id
        firebaseCrashlytics.setUserId(userId)
    }
}
