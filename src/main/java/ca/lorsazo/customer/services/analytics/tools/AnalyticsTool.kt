/*
 * Gives each analytics tool a name, which AnalyticsTools uses as its lookup key.
 */
package ca.lorsazo.customer.services.analytics.tools

interface AnalyticsTool {
  val name: String
}
