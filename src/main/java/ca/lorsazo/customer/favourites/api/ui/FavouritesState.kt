/*
 * Lists the outcomes of adding or removing a favourite: success or failure for each.
 */
package ca.lorsazo.customer.favourites.api.ui

enum class FavouritesState {
    FAV_ADD_SUCCEEDED,
    FAV_REMOVE_SUCCEEDED,
    FAV_ADD_FAILED,
    FAV_REMOVE_FAILED
}
