/*
 * Keeps session data in a ConcurrentHashMap, so add, remove, clear and copy calls can come from
 * different threads without outside locking.
 */
package ca.lorsazo.customer.services.analytics.tools

import android.os.Bundle

import java.util.concurrent.ConcurrentHashMap

class FirebaseSessionServiceImpl : FirebaseSessionService {
  private val sessionData = ConcurrentHashMap<String, String>()

  override fun resetSessionData() = sessionData.clear()

  override fun addData(data: Map<String, String>) {
    // Keys that are already present are overwritten with the new values.
    sessionData.putAll(data)
  }

  override fun removeData(data: Set<String>) {
    data.forEach {
      sessionData.remove(it)
    }
  }

  override fun appendSessionData(bundle: Bundle) : Bundle {
    // Keys already in the bundle take priority, because session entries are copied only for absent
    // keys. The caller's bundle is changed and then returned.
    sessionData.filterKeys { !bundle.containsKey(it) }.forEach {
      bundle.putString(it.key, it.value)
    }
    return bundle
  }
}
