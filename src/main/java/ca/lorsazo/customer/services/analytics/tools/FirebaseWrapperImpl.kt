/*
 * Implements FirebaseWrapper on a FirebaseAnalytics instance and turns collection on when
 * constructed. Events named in sessionDataEvents have session data merged into their bundle, and
 * then every event is debug-logged and sent. User-property names and values are cut to 24 and 36
 * characters. Removal sets the cut name to null, which clears that property in Firebase.
 */
package ca.lorsazo.customer.services.analytics.tools

import android.app.Activity
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

class FirebaseWrapperImpl(private val firebaseAnalytics: FirebaseAnalytics, private val sessionService: FirebaseSessionService): FirebaseWrapper {
  companion object {
    const val FIREBASE_VALUE_MAX_LENGTH = 100
    const val FIREBASE_NAME_MAX_LENGTH = 40
    const val USER_PROPERTY_VALUE_MAX_LENGTH = 36
    const val USER_PROPERTY_NAME_MAX_LENGTH = 24
    /**
     * These are exact, case-sensitive event names that receive session data; "checkout" in lower
     * case would not receive it.
     */
    internal val sessionDataEvents =
      setOf(
        "CartInteraction",
        "Checkout",
        "RestaurantClick",
        "Transaction",
        "ViewMenu",
        "ViewSearch"
      )
  }

  init {
    firebaseAnalytics.setAnalyticsCollectionEnabled(true)
  }

  override fun logEvent(name: String, bundle: Bundle) {
    // For session events, the bundle passed in is the one that gets changed.
    val bundleWithSessionData = if(sessionDataEvents.contains(name)){ sessionService.appendSessionData(bundle) } else bundle
    // Logs each bundle key and its value on a separate line under the event name.
    Timber.d(("Tracking Event: $name").plus("\n").plus(bundleWithSessionData.keySet().map {
      it to bundleWithSessionData.get(it)
    }.joinToString(separator = "\n") { "${it.first}: ${it.second}" }))

    firebaseAnalytics.logEvent(name, bundleWithSessionData)
  }

  override fun setCurrentScreen(activity: Activity, name: String) {
    firebaseAnalytics.setCurrentScreen(activity, name, null)
  }

  override fun addUserProperty(property: Pair<String, String>) =
    firebaseAnalytics.setUserProperty(formatKey(property.first), formatValue(property.second))

  override fun addUserProperties(properties: Map<String, String>) = properties.forEach {
    addUserProperty(it.toPair())
  }

  override fun removeUserProperty(key: String) = firebaseAnalytics.setUserProperty(formatKey(key), null)

  override fun removeUserProperties(keys: Set<String>) = keys.forEach {
    removeUserProperty(it)
  }

  /**
   * take truncates, so a 30-character key keeps its first 24 characters. Two keys that share those
   * 24 characters write the same property.
   */
  private fun formatKey(key: String) = key.take(USER_PROPERTY_NAME_MAX_LENGTH)

  /**
   * A null value stays null, and a 50-character value keeps its first 36 characters.
   */
  private fun formatValue(value: String?) = value?.take(USER_PROPERTY_VALUE_MAX_LENGTH)

}
