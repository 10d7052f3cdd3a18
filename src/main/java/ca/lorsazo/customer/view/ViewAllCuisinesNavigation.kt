/*
 * Has a single navigation target: search with the given cuisine parameters.
 */
package ca.lorsazo.customer.view

sealed class ViewAllCuisinesNavigation {
    data class SearchCuisine(val params: CuisineParams) : ViewAllCuisinesNavigation()
}
