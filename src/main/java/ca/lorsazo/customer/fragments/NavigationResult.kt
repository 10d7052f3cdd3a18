package ca.lorsazo.customer.fragments

import android.os.Bundle

/**
 * Lets a destination receive a result Bundle from a screen it navigates with.
 */
interface NavigationResult {

    /**
     * Invoked when a previous destination passes result to its listener.
     *
     * @param result non-null Bundle returned from the previous destination
     */
    fun onNavigationResult(result: Bundle)
}
