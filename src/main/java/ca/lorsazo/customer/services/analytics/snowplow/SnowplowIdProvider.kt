package ca.lorsazo.customer.services.analytics.snowplow

import ca.lorsazo.customer.analytics.snowplow.ISnowplowIdProvider
import ca.lorsazo.customer.preferences.GlobalSharedPreferences
import java.util.UUID

class SnowplowIdProvider : ISnowplowIdProvider {

  /**
   * Returns the snowplow ID from [GlobalSharedPreferences].
   *
   * If there is no snowplow ID in global preferences, generate a new UUID, set it in global
   * preferences, and return the new UUID.
   */
  override val snowplowId: String get() =
    GlobalSharedPreferences.getString(SHARED_PREFERENCES_KEY_SNOWPLOW_ID)?.takeUnless { it.isEmpty() }
      ?: UUID.randomUUID().toString().apply {
        // An empty stored value counts as missing and is replaced. Once an id is stored, every
        // later call returns that same id.
        GlobalSharedPreferences.Editor.set(SHARED_PREFERENCES_KEY_SNOWPLOW_ID, this).apply()
      }

  companion object {
    const val SHARED_PREFERENCES_KEY_SNOWPLOW_ID = "snowplow_id"
  }
}
