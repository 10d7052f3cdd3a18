/*
 * Returns the activity hosting the captured fragment at the time of the call.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class SharedActivityLambda(
  private val `$this_sharedViewModel`: Fragment,
) : Lambda<FragmentActivity>(0),
  Function0<FragmentActivity> {
  public override fun invoke(): FragmentActivity {
    // requireActivity throws IllegalStateException when the fragment is not attached, so invoke
    // only after attachment.
    return `$this_sharedViewModel`.requireActivity()
  }
}
