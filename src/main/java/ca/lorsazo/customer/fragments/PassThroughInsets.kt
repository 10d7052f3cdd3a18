/*
 * Window insets listener that returns the insets it receives unchanged, neither consuming nor
 * altering them.
 */
package ca.lorsazo.customer.fragments

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal object PassThroughInsets : OnApplyWindowInsetsListener {
  override fun onApplyWindowInsets(
    v: View,
    insets: WindowInsetsCompat
  ) = insets
}
