/*
 * Returns the captured fragment itself; a Fragment is a ViewModelStoreOwner, so this can act as an
 * owner supplier.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class ViewModelFragmentLambda(
  private val `$this_viewModel`: Fragment,
) : Lambda<Fragment>(0),
  Function0<Fragment> {
  public override fun invoke(): Fragment {
    return `$this_viewModel`
  }
}
