/*
 * Forwards each window-insets dispatch for a view to CheckoutFragment.applyWindowInsets and
 * returns its result as the insets passed on.
 */
package ca.lorsazo.customer.features.checkout.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class CheckoutFragmentInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return CheckoutFragment.applyWindowInsets(v, insets)
    }
}
