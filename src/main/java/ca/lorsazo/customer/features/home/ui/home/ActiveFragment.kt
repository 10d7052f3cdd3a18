/*
 * Closed set of states naming which home fragment is active, or none.
 */
package ca.lorsazo.customer.features.home.ui.home

sealed class ActiveFragment {
    object None : ActiveFragment()
    object Home : ActiveFragment()
    object OrderTracker : ActiveFragment()
    object Other : ActiveFragment()
}
