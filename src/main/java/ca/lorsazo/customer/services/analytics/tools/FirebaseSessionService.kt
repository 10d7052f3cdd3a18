/*
 * Declares a store of session key-value pairs that can be merged into event bundles.
 */
package ca.lorsazo.customer.services.analytics.tools

import android.os.Bundle

interface FirebaseSessionService {
  fun resetSessionData()
  fun addData(data: Map<String, String>)
  fun removeData(data: Set<String>)
  fun appendSessionData(bundle: Bundle) : Bundle
}
