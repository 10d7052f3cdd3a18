/*
 * Closed set of navigation targets, with GoBack as its only case.
 */
package ca.lorsazo.customer.features.profile.ui.editaccount

sealed class EditAccountViewNavigation {
    object GoBack : EditAccountViewNavigation()
}
