/*
 * Values emitted on favouriteToastFlow: one success and one failure for each of add and remove.
 */
package ca.lorsazo.customer.features.favourites.ui

enum class FavouritesState {
    FAV_ADD_SUCCEEDED,
    FAV_REMOVE_SUCCEEDED,
    FAV_ADD_FAILED,
    FAV_REMOVE_FAILED
}
