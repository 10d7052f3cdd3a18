/*
 * Hides each home tab fragment it is given inside one shared FragmentTransaction, which only
 * records the hide; the caller must still commit that transaction.
 */
package ca.lorsazo.customer.fragments

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction

internal class HideTabAction(
  private val transaction: FragmentTransaction
) : (HomeTabFragment<out ViewDataBinding>) -> Unit {
  override fun invoke(
    fragment: HomeTabFragment<out ViewDataBinding>
  ) {
    transaction.hide(fragment)
  }
}
