package ca.lorsazo.customer.navigation

import androidx.navigation.NavController

/**
 * Gives access to a NavController, the receiver type of navigateTo.
 */
interface INavigatorProvider {

    /**
     * Returns the [NavController] to navigate with
     *
     * @return [NavController]
     */
    val controller: NavController
}
