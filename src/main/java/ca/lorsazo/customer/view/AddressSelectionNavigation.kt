/*
 * Three singleton navigation targets, so a when over them needs no else.
 */
package ca.lorsazo.customer.view

sealed class AddressSelectionNavigation {
  object Restaurants : AddressSelectionNavigation()
  object Return : AddressSelectionNavigation()
  object Back : AddressSelectionNavigation()
}
