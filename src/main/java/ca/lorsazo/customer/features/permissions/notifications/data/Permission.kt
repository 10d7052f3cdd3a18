/*
 * Closed set of permissions, each mapped to an Android permission string by
 * PermissionsImpl.translate.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

sealed class Permission {
    object Notification : Permission()
    object AccessLocation : Permission()
    object UseNetwork : Permission()
}
