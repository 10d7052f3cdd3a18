/*
 * Returns the captured fragment's arguments Bundle on each call and throws IllegalStateException
 * if the fragment has no arguments set.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class NavArgsLambda(
  private val `$this_navArgs`: Fragment,
) : Lambda<Bundle>(0),
  Function0<Bundle> {
  public override fun invoke(): Bundle {
    val result: Bundle? = `$this_navArgs`.getArguments()
    // Failing here keeps the non-null Bundle return type honest instead of passing null on.
    if (result == null) throw IllegalStateException("Fragment ${`$this_navArgs`} has null arguments")
    return result
  }
}
