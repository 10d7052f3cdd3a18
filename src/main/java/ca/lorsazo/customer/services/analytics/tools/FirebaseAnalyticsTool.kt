/*
 * Turns tag events into Firebase user-property and session-data updates. logEvent turns every
 * parameter value into a string, and processEvent then matches the event name to a
 * GtmFirebaseCallback. User-property callbacks go to FirebaseWrapper, and session callbacks go to
 * FirebaseSessionService. Remove callbacks use only the keys of the data, and reset ignores the
 * data. An unrecognised name is logged as an error and changes nothing.
 */
package ca.lorsazo.customer.services.analytics.tools

import arrow.core.getOrElse
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.extras.extensions.filterNullValues

import timber.log.Timber

class FirebaseAnalyticsTool(private val firebaseWrapper: FirebaseWrapper,
  private val firebaseSessionService: FirebaseSessionService) : AnalyticsTagTool {

  override val name = "FirebaseAnalytics"

  override fun logEvent(name: String, parameters: Map<String, Any>) {
    // Values become strings through toString, so an Int 3 is passed on as "3".
    processEvent (name, parameters.filterNullValues().mapValues { it.value.toString() })
  }

  private fun processEvent(name: String, data: Map<String, String>) {
    // safeGet maps every unmatched name to UNKNOWN, so this when covers all cases without an else
    // branch.
    when (GtmFirebaseCallback.safeGet(name)) {
      GtmFirebaseCallback.UNKNOWN -> Timber.e("eventName: $name is not supported")
      GtmFirebaseCallback.FC_ADD_USER_PROPERTIES -> addUserProperties(data)
      GtmFirebaseCallback.FC_REMOVE_USER_PROPERTIES -> removeUserProperties(data)
      GtmFirebaseCallback.FC_ADD_SESSION_DATA -> addSessionData(data)
      GtmFirebaseCallback.FC_REMOVE_SESSION_DATA -> removeSessionData(data)
      GtmFirebaseCallback.FC_RESET_SESSION_DATA -> resetSessionData()
    }
  }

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

  enum class GtmFirebaseCallback (val eventName: String) {
    FC_ADD_USER_PROPERTIES("addUserProperties"),
    FC_REMOVE_USER_PROPERTIES("removeUserProperties"),
    FC_ADD_SESSION_DATA("addSessionData"),
    FC_REMOVE_SESSION_DATA("removeSessionData"),
    FC_RESET_SESSION_DATA("resetSessionData"),
    UNKNOWN("");

    companion object {
      /**
       * Scans the values in declaration order and returns the first exact, case-sensitive match.
       * For example, "AddUserProperties" differs in case from "addUserProperties", so it resolves
       * to UNKNOWN.
       */
      fun safeGet(eventName: String) =
        values().firstOption { it.eventName == eventName }.getOrElse { UNKNOWN }
    }
  }
}
