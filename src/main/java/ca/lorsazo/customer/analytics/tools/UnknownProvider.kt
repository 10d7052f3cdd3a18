/*
 * Error logged when no registered tool matches the requested provider name.
 */
package ca.lorsazo.customer.analytics.tools

class UnknownProvider(provider: String): Throwable(
    message="Unable to find analytics tool: ${provider}"
)
