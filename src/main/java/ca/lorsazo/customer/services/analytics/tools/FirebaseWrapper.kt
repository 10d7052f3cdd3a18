/*
 * Wraps Firebase Analytics calls for event logging with a bundle, screen tracking, and setting or
 * clearing user properties one at a time or in bulk.
 */
package ca.lorsazo.customer.services.analytics.tools

import android.app.Activity
import android.os.Bundle

import androidx.annotation.Size

interface FirebaseWrapper {

  /**
   * The event name is annotated as 1 to 40 characters long.
   */
  fun logEvent(@Size(min = 1, max = 40) name: String, bundle: Bundle)

  fun setCurrentScreen(activity: Activity, name: String)

  fun addUserProperty(property: Pair<String, String>)
  fun addUserProperties(properties: Map<String, String>)
  fun removeUserProperty(key: String)
  fun removeUserProperties(keys: Set<String>)
}
