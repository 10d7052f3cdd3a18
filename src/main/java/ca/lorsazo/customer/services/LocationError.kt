/*
 * Closed set of location failures: disabled, not permitted, or unknown.
 */
package ca.lorsazo.customer.services

sealed class LocationError {
  object Disabled : LocationError()
  object NotPermitted : LocationError()
  object Unknown : LocationError()
}
