/*
 * Defines a tool that receives named events with parameter maps.
 */
package ca.lorsazo.customer.services.analytics.tools

interface AnalyticsTagTool : AnalyticsTool{
  fun logEvent(name: String, parameters: Map<String, Any>)
}
