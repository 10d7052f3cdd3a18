package ca.lorsazo.customer.core_android.service

import androidx.fragment.app.FragmentActivity

/**
 * A service that always provides the current Activity on top of the stack.
 */
interface ActivityProvider {
    /**
     * Gets the current Activity in the foreground.
     */
    fun get(): FragmentActivity
}
