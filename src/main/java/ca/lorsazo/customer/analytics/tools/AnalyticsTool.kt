/*
 * Base for analytics tools; the name is the key a tool is registered and looked up under.
 */
package ca.lorsazo.customer.analytics.tools

interface AnalyticsTool {
    val name: String
}
