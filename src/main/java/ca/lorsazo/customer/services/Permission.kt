/*
 * Closed set of permissions the app checks or requests.
 */
package ca.lorsazo.customer.services

sealed class Permission {
    object UseNetwork : Permission()
    object AccessLocation: Permission()
}
