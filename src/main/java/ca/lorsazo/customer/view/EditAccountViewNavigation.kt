/*
 * Lists the navigation events the edit account screen can emit, and its only case is GoBack.
 */
package ca.lorsazo.customer.view

sealed class EditAccountViewNavigation {
    object GoBack : EditAccountViewNavigation()
}
