/*
 * Function object that passes each NavDirections it receives to the captured NavController's
 * navigate call.
 */
package ca.lorsazo.customer.fragments

import androidx.navigation.NavController
import androidx.navigation.NavDirections

internal class NavigateAction(
  private val controller: NavController
) : (NavDirections) -> Unit {
  override fun invoke(p1: NavDirections) {
    controller.navigate(p1)
  }
}
