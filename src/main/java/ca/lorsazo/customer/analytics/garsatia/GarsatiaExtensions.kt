/*
 * Wraps the Garsatia SDK companion so callers can fetch the shared instance, read its device ID,
 * and send fingerprint, log-in and log-out tracking calls. Each tracking function looks up the
 * shared instance and passes a request callback. That callback logs the outcome through Timber and
 * stores a GoogleTagManager event in a local variable, which the function then returns. A null
 * shared instance skips the request and yields null.
 */
package ca.lorsazo.customer.analytics.garsatia

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.logging.logs.Timber
import com.garsatia.core.GarsatiaSDK
import com.garsatia.core.callback.GarsatiaCallback
import com.garsatia.core.callback.GarsatiaRequestCallback
import com.garsatia.core.model.GarsatiaError

/**
 * Returns null when the shared instance is unavailable or has no device ID, and logs both cases as
 * an error instead of throwing.
 */
fun GarsatiaSDK.Companion.getNullableDeviceId(): String? {
    val nullableSDK = GarsatiaSDK.getNullableSharedInstance()
    val deviceId = nullableSDK?.deviceId
    if (deviceId == null) {
        Timber.e(Exception("Garsatia init failed"), "has Empty device ID")
    }
    return deviceId
}

/**
 * The JvmName gives this getter its own JVM name, so it does not clash with getNullableDeviceId
 * above, which has the same signature.
 */
val GarsatiaSDK.Companion.nullableDeviceId: String? @JvmName("nullableDeviceIdOf") get() = getNullableDeviceId()

fun GarsatiaSDK.Companion.getNullableSharedInstance(): GarsatiaSDK? {
    // The result comes from the return value of getSharedInstance; the callback only logs failures
    // and ignores success.
    return GarsatiaSDK.getSharedInstance(object: GarsatiaCallback<GarsatiaSDK> {
        override fun failure(error: GarsatiaError) {
            Timber.e(Exception("Garsatia getSharedInstance failed"), error.message.toString())
        }

        override fun success(result: GarsatiaSDK) {

        }
    })
}

private fun GarsatiaSDK.Companion.logFingerprintEvent(customerId: String): GoogleTagManager? {
    var gtmEvent: GoogleTagManager? = null
    // Sets the customer ID on the instance before the fingerprint request is sent.
    getNullableSharedInstance()?.customerId = customerId
    getNullableSharedInstance()?.trackFingerprint(object : GarsatiaRequestCallback() {
        override fun success() {
            Timber.d("Garsatia trackFingerprint success")
            gtmEvent = GoogleTagManager.GarsatiaTracking.FingerprintSucceeded
        }

        override fun failure(error: GarsatiaError) {
            Timber.e(Exception("Garsatia trackFingerprint failed: ${error.message}"))
            gtmEvent = GoogleTagManager.GarsatiaTracking.FingerprintFailed(message = error.message)
        }
    })

    // Null unless a callback has assigned gtmEvent by the time this returns.
    return gtmEvent
}

fun GarsatiaSDK.Companion.trackFingerprint(customerId: String?): GoogleTagManager? {
    // A null customerId skips tracking and returns null.
    return customerId?.let {
        logFingerprintEvent(it)
    }
}

fun GarsatiaSDK.Companion.trackLogIn(customerId: String): GoogleTagManager? {
    // Tracks the fingerprint first; its event is discarded and only the log-in event is returned.
    logFingerprintEvent(customerId)
    var gtmEvent: GoogleTagManager? = null
    getNullableSharedInstance()?.trackLogIn(
        customerId = customerId,
        callback = object : GarsatiaRequestCallback() {
            override fun success() {
                Timber.d("Garsatia trackLogIn success")
                gtmEvent = GoogleTagManager.GarsatiaTracking.LogInSucceeded
            }

            override fun failure(error: GarsatiaError) {
                Timber.e(Exception("Garsatia trackLogIn failed: ${error.message}"))
                gtmEvent = GoogleTagManager.GarsatiaTracking.LogInFailed(message = error.message)
            }
        }
    )
    return gtmEvent
}

fun GarsatiaSDK.Companion.trackLogout(): GoogleTagManager? {
    var gtmEvent: GoogleTagManager? = null
    getNullableSharedInstance()?.trackLogOut(callback = object :
        GarsatiaRequestCallback() {
        override fun success() {
            Timber.d("Garsatia trackLogout success")
            gtmEvent = GoogleTagManager.GarsatiaTracking.LogoutSucceeded
        }

        override fun failure(error: GarsatiaError) {
            Timber.e(Exception("Garsatia trackLogout failed: ${error.message}"))
            gtmEvent = GoogleTagManager.GarsatiaTracking.LogoutFailed(message = error.message)
        }
    })
    return gtmEvent
}
