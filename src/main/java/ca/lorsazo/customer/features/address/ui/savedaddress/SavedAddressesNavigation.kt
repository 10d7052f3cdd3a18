/*
 * Screen destinations: go back, or open the add-address flow.
 */
package ca.lorsazo.customer.features.address.ui.savedaddress

sealed class SavedAddressesNavigation {
    object GoBack : SavedAddressesNavigation()

    object AddAddress : SavedAddressesNavigation()
}
