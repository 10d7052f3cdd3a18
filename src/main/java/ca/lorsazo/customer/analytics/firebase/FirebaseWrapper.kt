package ca.lorsazo.customer.analytics.firebase

import android.app.Activity
import android.os.Bundle

/**
 * Maps go through addUserProperty and removeUserProperty one key at a time. In
 * FirebaseWrapperImpl, keys and values are truncated before they are sent.
 */
interface FirebaseWrapper {
    /**
     * Appends the given event information to the analytics module.
     *
     * @param name The name of the event
     * @param bundle The custom values related to the event
     */
    fun logEvent(name: String, bundle: Bundle)

    /**
     * Adds user properties.
     *
     * @param properties The properties of the user
     */
    fun addUserProperties(properties: Map<String, String>)

    /**
     * Adds user property, will override any existing value of the key.
     *
     * @param property A key-value pair
     */
    fun addUserProperty(property: Pair<String, String?>)

    /**
     * Remove given properties of the user
     *
     * @param keys The properties to remove
     */
    fun removeUserProperties(keys: Set<String>)

    /**
     * Remove a user property.
     *
     * @param key A key to remove
     */
    fun removeUserProperty(key: String)

    /**
     * Enables current screen data to be available.
     *
     * @param activity The current activity
     * @param name The name of the screen
     */
    fun setCurrentScreen(activity: Activity, name: String)

    /**
     * Stops and starts collection behavior for Firebase
     *
     * @param enabled Whether data collection should be turned on or not
     */
    fun setFirebaseAnalyticsCollectionEnabled(enabled: Boolean)
}
