/*
 * Lists the location failures as a closed set: disabled, not permitted, or unknown.
 */
package ca.lorsazo.customer.services.utilities.location

sealed class LocationError {
    object Disabled : LocationError()
    object NotPermitted : LocationError()
    object Unknown : LocationError()
}
