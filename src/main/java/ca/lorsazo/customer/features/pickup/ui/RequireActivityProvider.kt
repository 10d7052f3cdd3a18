/*
 * Supplies the fragment's host activity each time it is invoked.
 */
package ca.lorsazo.customer.features.pickup.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

public class RequireActivityProvider(val `receiver`: Fragment) : () -> FragmentActivity {
  override fun invoke(): FragmentActivity {
    // requireActivity throws IllegalStateException if the fragment is not attached.
    return `receiver`.requireActivity()
  }
}
