/*
 * Window-insets listener that passes the incoming insets straight back without changing the view.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal object PassThroughInsetsListener : OnApplyWindowInsetsListener {

    /**
     * The view is ignored.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets

}
