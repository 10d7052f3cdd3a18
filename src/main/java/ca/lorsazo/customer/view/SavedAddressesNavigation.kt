/*
 * Closed set of places the saved-addresses screen can navigate to: back, or adding an address.
 */
package ca.lorsazo.customer.view

sealed class SavedAddressesNavigation {
    object GoBack : SavedAddressesNavigation()
    object AddAddress : SavedAddressesNavigation()
}
