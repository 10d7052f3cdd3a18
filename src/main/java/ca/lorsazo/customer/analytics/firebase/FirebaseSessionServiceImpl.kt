/*
 * Keeps session key-value pairs in a concurrent map that callers add to, remove from or clear, and
 * copies them into event bundles without overwriting keys the bundle already has.
 */
package ca.lorsazo.customer.analytics.firebase

import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class FirebaseSessionServiceImpl : FirebaseSessionService {
    private val sessionData: ConcurrentMap<String, String> = ConcurrentHashMap()

    override fun appendSessionData(bundle: Bundle): Bundle {
        sessionData
            .filterKeys { !bundle.containsKey(it) }
            .forEach { (key, value) -> bundle.putString(key, value) }
        return bundle
    }

    override fun addData(data: Map<String, String>) {
        sessionData.putAll(data)
    }

    override fun removeData(data: Set<String>) {
        data.forEach { sessionData.remove(it) }
    }

    override fun resetSessionData() {
        sessionData.clear()
    }
}
