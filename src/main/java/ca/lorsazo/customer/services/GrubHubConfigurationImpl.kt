/*
 * Supplies a fixed redirect URL that does not depend on the wrapped configuration.
 */
package ca.lorsazo.customer.services

data class GrubHubConfigurationImpl(
  val configuration: Configuration
) : GrubHubConfiguration {
  override val redirectUrl: String get() = "https://www.grubhub.com/help/lorsazo-appdownload?contentOnly=1"
}
