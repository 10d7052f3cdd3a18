/*
 * Routes analytics tag events to Firebase user properties or session data, choosing the target by
 * event name. logEvent drops null parameters, turns the remaining values into strings and passes
 * them to processEvent. processEvent matches the name exactly against the callback constants.
 * Property callbacks go through the wrapper and session callbacks go through the session service.
 * Remove callbacks use only the map keys, reset ignores the parameters entirely, and names that
 * match no constant are only logged as errors.
 */
package ca.lorsazo.customer.analytics.firebase

import ca.lorsazo.customer.analytics.tools.AnalyticsTagTool
import ca.lorsazo.customer.core_android.extensions.filterNullValues
import ca.lorsazo.customer.logging.logs.Timber

class FirebaseAnalyticsTool(
    private val firebaseWrapper: FirebaseWrapper,
    private val firebaseSessionService: FirebaseSessionService
) : AnalyticsTagTool {
    override val name: String = "FirebaseAnalytics"

    private fun addUserProperties(properties: Map<String, String>) {
        firebaseWrapper.addUserProperties(properties)
    }

    private fun removeUserProperties(properties: Map<String, String>) {
        firebaseWrapper.removeUserProperties(properties.keys)
    }

    private fun addSessionData(data: Map<String, String>) {
        firebaseSessionService.addData(data)
    }

    private fun removeSessionData(data: Map<String, String>) {
        firebaseSessionService.removeData(data.keys)
    }

    private fun resetSessionData() {
        firebaseSessionService.resetSessionData()
    }

    override fun logEvent(
        name: String,
        parameters: Map<String, Any?>
    ) {
        // toString turns each non-null value into text, so an Int 3 is stored as "3", and every
        // callback receives only strings.
        parameters.filterNullValues()
            .mapValues { it.value.toString() }
            .also { processEvent(name, it) }
    }

    // The event name selects which callback handles the parameters
    private fun processEvent(
        eventName: String,
        params: Map<String, String>
    ) {
        when (GtmFirebaseCallback.safeGet(eventName)) {
            GtmFirebaseCallback.FC_ADD_USER_PROPERTIES -> addUserProperties(params)
            GtmFirebaseCallback.FC_REMOVE_USER_PROPERTIES -> removeUserProperties(params)

            GtmFirebaseCallback.FC_ADD_SESSION_DATA -> addSessionData(params)
            GtmFirebaseCallback.FC_REMOVE_SESSION_DATA -> removeSessionData(params)
            GtmFirebaseCallback.FC_RESET_SESSION_DATA -> resetSessionData()
            GtmFirebaseCallback.UNKNOWN -> Timber.e("eventName: $eventName is not supported")
        }
    }

    enum class GtmFirebaseCallback(val eventName: String) {
        FC_ADD_USER_PROPERTIES("addUserProperties"),
        FC_REMOVE_USER_PROPERTIES("removeUserProperties"),

        FC_ADD_SESSION_DATA("addSessionData"),
        FC_REMOVE_SESSION_DATA("removeSessionData"),
        FC_RESET_SESSION_DATA("resetSessionData"),
        UNKNOWN("");

        companion object {
            fun safeGet(eventName: String): GtmFirebaseCallback {
                // This is a linear search over all constants. A name with no match falls back to
                // UNKNOWN instead of throwing, which lets processEvent handle every outcome in one
                // exhaustive when.
                return values().firstOrNull { it.eventName == eventName } ?: UNKNOWN
            }
        }
    }
}
