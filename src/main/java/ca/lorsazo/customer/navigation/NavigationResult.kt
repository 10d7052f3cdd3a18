package ca.lorsazo.customer.navigation

import android.os.Bundle

/**
 * Interface that will allow to handle navigation results
 */
interface NavigationResult {

    /**
     * The result arrives as a Bundle, the type popBackStackWithResult takes.
     */
    fun onNavigationResult(result: Bundle)
}
