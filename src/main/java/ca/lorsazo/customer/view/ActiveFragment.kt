/*
 * Four singleton cases, so a when over them needs no else branch.
 */
package ca.lorsazo.customer.view

sealed class ActiveFragment {
  object OrderTracker : ActiveFragment()
  object Home : ActiveFragment()
  object Other : ActiveFragment()
  object None : ActiveFragment()
}
