package ca.lorsazo.customer.navigation

import android.os.Bundle

/**
 * Interface that will allow to specify if current fragment will close with a specific result
 */
interface BackstackPoppingHandler {

    /**
     * The result is a Bundle, the same type onNavigationResult takes.
     */
    fun popBackStackWithResult(result: Bundle)
}
