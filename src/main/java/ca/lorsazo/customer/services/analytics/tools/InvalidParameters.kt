/*
 * Error whose message embeds the custom tag parameters that failed validation.
 */
package ca.lorsazo.customer.services.analytics.tools

class InvalidParameters(parameters: Map<String, Any?>) :
  Throwable("Unable to validate custom tag with parameters: $parameters")
