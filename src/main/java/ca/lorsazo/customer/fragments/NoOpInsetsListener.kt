package ca.lorsazo.customer.fragments

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Provide an OnApplyWindowInsetsListener that doesn't do anything and returns the insets unchanged
 */
internal object NoOpInsetsListener : OnApplyWindowInsetsListener {
    /**
     * Returns the insets as given, so nothing is consumed here.
     */
    override fun onApplyWindowInsets(p0: View, p1: WindowInsetsCompat): WindowInsetsCompat {
        return p1
    }
}
