/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException that names the
 * fragment if no arguments were set.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class NavArgsLookup(
  private val fragment: Fragment
) : Function0<Bundle> {
  override fun invoke(): Bundle {
    return fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments")
  }
}
