package ca.lorsazo.customer.analytics.tools

/**
 * Tools are picked by name from the GTM providerName parameter.
 */
interface AnalyticsTagTool : AnalyticsTool {

    /**
     * @param eventName is a unique identifier for tracking analytics
     * @param parameters is the data associated with the event
     **/
    fun logEvent(eventName: String, parameters: Map<String, Any?>)
}
