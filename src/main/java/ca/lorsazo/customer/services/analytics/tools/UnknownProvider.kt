/*
 * Error whose message names the analytics tool that could not be found.
 */
package ca.lorsazo.customer.services.analytics.tools

class UnknownProvider(provider: String) :
  Throwable("Unable to find analytics tool: $provider")
