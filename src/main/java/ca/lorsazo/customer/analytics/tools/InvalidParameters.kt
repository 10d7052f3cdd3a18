/*
 * Error logged when a tag call lacks the provider or event name.
 */
package ca.lorsazo.customer.analytics.tools

class InvalidParameters(parameters: Map<String, Any>): Throwable(
    message="Unable to validate custom tag with parameters: ${parameters}"
)
