/*
 * Closed set of singleton failure values that location results carry instead of thrown errors.
 */
package ca.lorsazo.customer.extras.utilities.location

sealed class LocationError {
    object Disabled : LocationError()
    object NotPermitted : LocationError()
    object Unknown : LocationError()
}
