/*
 * Lists the three outcomes a permission request can report.
 */
package ca.lorsazo.customer.helpers.permissions

enum class PermissionResult {
    GRANTED,
    RATIONAL,
    REJECTED
}
