/*
 * The only navigation target from option selection leads back to the order details.
 */
package ca.lorsazo.customer.view.selfserve

sealed class MissingItemsOptionSelectionNavigation {
    object BackToDetails : MissingItemsOptionSelectionNavigation()
}
