package ca.lorsazo.customer.analytics.firebase

import android.os.Bundle

/**
 * Session data is a key-value store that gets merged into selected event bundles. Values already
 * in a bundle take precedence over it.
 */
interface FirebaseSessionService {
    /**
     * Append the session data to the bundle.
     * If a session data is already in the bundle, the old value will be kept.
     *
     * @param bundle The Bundle where the session data will be appended to
     * @return The bundle with the session data appended
     */
    fun appendSessionData(bundle: Bundle): Bundle

    /**
     * Add more data to the already existing session
     *
     * @param data The data to add
     */
    fun addData(data: Map<String, String>)

    /**
     * Remove given data from the session
     *
     * @param data The keys to remove
     */
    fun removeData(data: Set<String>)

    /**
     * Resets the session data
     */
    fun resetSessionData()
}
