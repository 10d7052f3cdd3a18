package ca.lorsazo.customer.analytics.firebase

import android.app.Activity
import android.os.Bundle
import ca.lorsazo.customer.analytics.bridge.IAnalyticsFirebaseProvider
import ca.lorsazo.customer.logging.logs.Timber
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseWrapperImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val sessionService: FirebaseSessionService,
    private val firebaseWrapperBridge: IAnalyticsFirebaseProvider
) : FirebaseWrapper {
    /**
     * Appends the given event info to the analytics module.
     *
     * @param name The name of the event
     * @param bundle The custom values related to the event
     */
    override fun logEvent(name: String, bundle: Bundle) {
        // Session data is only merged for event names listed in sessionDataEvents. Other events
        // keep their bundle unchanged.
        val resultParams =
            if (firebaseWrapperBridge.getSessionDataEvents().contains(name)) {
                sessionService.appendSessionData(bundle)
            } else {
                bundle
            }

        // The debug log lists every parameter sent, one "key: value" line each.
        val logMessage = resultParams.keySet()
            .map { it to resultParams[it] }
            .joinToString("\n") { (key, value) -> "$key: $value" }

        Timber.d("Tracking Event: $name\n" + logMessage)
        // Hands the event straight to the Firebase measurement client
        firebaseAnalytics.logEvent(name, resultParams)
    }

    /**
     * Adds user properties.
     *
     * @param properties The properties of the user
     */
    override fun addUserProperties(properties: Map<String, String>) {
        // Each entry is truncated separately, so two keys that share their first 24 characters end
        // up writing the same property.
        properties.forEach { addUserProperty(it.key to it.value) }
    }

    /**
     * Adds user property, will override any existing value of the key.
     *
     * @param property A key-value pair
     */
    override fun addUserProperty(property: Pair<String, String?>) {
        val key = formatKey(property.first)
        // A null value stays null here, which is the same value removeUserProperty sends.
        val value = formatValue(property.second)

        firebaseAnalytics.setUserProperty(key, value)
    }

    /**
     * Remove given properties of the user
     *
     * @param keys The properties to remove
     */
    override fun removeUserProperties(keys: Set<String>) {
        keys.forEach { removeUserProperty(it) }
    }

    /**
     * Remove a user property by setting its value to null.
     *
     * @param key A key to remove
     */
    override fun removeUserProperty(key: String) {
        val formattedKey = formatKey(key)

        // The value argument is null, unlike addUserProperty, which passes the formatted
        // value.
        firebaseAnalytics.setUserProperty(formattedKey, null)
    }

    override fun setCurrentScreen(activity: Activity, name: String) {
        firebaseAnalytics.setCurrentScreen(activity, name, null)
    }

    /**
     * Stops and starts collection behavior for Firebase
     *
     * @param enabled Whether data collection should be turned on or not
     */
    override fun setFirebaseAnalyticsCollectionEnabled(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }

    /**
     * This truncates without error. A 30-character key keeps its first 24 characters, and a
     * 40-character value keeps its first 36.
     */
    private fun formatKey(key: String): String = key.take(USER_PROPERTY_NAME_MAX_LENGTH)

    private fun formatValue(value: String?): String? =
        value?.take(USER_PROPERTY_VALUE_MAX_LENGTH)

    companion object {
        const val FIREBASE_NAME_MAX_LENGTH = 40
        const val FIREBASE_VALUE_MAX_LENGTH = 100
        const val USER_PROPERTY_NAME_MAX_LENGTH = 24
        const val USER_PROPERTY_VALUE_MAX_LENGTH = 36
    }
}
