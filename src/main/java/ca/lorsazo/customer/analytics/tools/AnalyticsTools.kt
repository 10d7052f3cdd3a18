/*
 * Registers tag tools in a map keyed by each tool's name; here that is just the Firebase tool.
 */
package ca.lorsazo.customer.analytics.tools

import ca.lorsazo.customer.analytics.firebase.FirebaseAnalyticsTool

class AnalyticsTools(
    firebaseAnalyticsTool: FirebaseAnalyticsTool,
) {
    val tools: Map<String, AnalyticsTagTool> = setUpTools(firebaseAnalyticsTool)

    /**
     * If two tools share a name, toMap keeps the last one.
     */
    private fun setUpTools(
        vararg tools: AnalyticsTagTool
    ): Map<String, AnalyticsTagTool> = tools.map { Pair(it.name, it) }.toMap()
}
