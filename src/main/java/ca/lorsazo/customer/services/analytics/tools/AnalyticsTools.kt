/*
 * Builds a map from each tag tool's name to the tool; with one constructor argument, the map holds
 * one entry.
 */
package ca.lorsazo.customer.services.analytics.tools

class AnalyticsTools(
        firebaseAnalyticsTool : FirebaseAnalyticsTool
) {
  val tools = setUpTools(
          firebaseAnalyticsTool
  )

  /**
   * If two tools share a name, toMap keeps the last one.
   */
  private fun setUpTools(vararg tools: AnalyticsTagTool): Map<String, AnalyticsTagTool> = tools.map { it.name to it }.toMap()
}
