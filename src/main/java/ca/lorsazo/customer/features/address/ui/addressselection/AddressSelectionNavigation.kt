/*
 * Sealed set of three singleton navigation targets, so a when over Back, Restaurants and Return
 * can be exhaustive.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

sealed class AddressSelectionNavigation {
    object Back : AddressSelectionNavigation()
    object Restaurants : AddressSelectionNavigation()
    object Return : AddressSelectionNavigation()
}
