package ca.lorsazo.customer.services.analytics.snowplow

/**
 * Checked by the interceptor, together with analytics consent, before tracking.
 */
interface ISnowplowRemoteConfig {

  /**
   * Gets the remote config value for enabling/disabling Snowplow
   *
   * @return Boolean
   */
  fun isSnowplowEnabled(): Boolean
}
