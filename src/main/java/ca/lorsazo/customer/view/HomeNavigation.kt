/*
 * Destinations the home screen can navigate to; only cuisine detail carries parameters.
 */
package ca.lorsazo.customer.view

sealed class HomeNavigation {
    data class CuisineDetail(val cuisineParams: CuisineParams) : HomeNavigation()
    object ViewAllCuisines : HomeNavigation()
    object ReferScreen : HomeNavigation()
}
