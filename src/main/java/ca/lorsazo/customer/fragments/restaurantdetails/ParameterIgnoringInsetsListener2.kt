/*
 * Window-insets listener that gives back the received insets as they are and does nothing to the
 * view.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal object ParameterIgnoringInsetsListener2 : OnApplyWindowInsetsListener {
    /**
     * Neither argument is changed.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
}
