/*
 * Window-insets listener that returns the insets it receives unchanged and leaves the view alone.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal object ParameterIgnoringInsetsListener : OnApplyWindowInsetsListener {
    /**
     * The view argument is never read.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
}
