/*
 * Sealed navigation type whose only case is returning to details.
 */
package ca.lorsazo.customer.features.selfserve.ui.order

sealed class MissingItemsOptionSelectionNavigation {
    object BackToDetails : MissingItemsOptionSelectionNavigation()
}
