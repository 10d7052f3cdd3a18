/*
 * Forwards three combined Boolean flags to the fragment's favourite-icon handling, unpacking the
 * triple into separate arguments.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

internal class MotionLayoutFavouriteIconHandler(
    private val fragment: RestaurantDetailsFragment
) : (Triple<Boolean, Boolean, Boolean>) -> Unit {

    override fun invoke(params: Triple<Boolean, Boolean, Boolean>) {
        // The order matches the combineLatest sources: button visibility, loading, then
        // connectivity.
        val (isFavouriteButtonVisible, isProgressLoading, isConnected) = params

        fragment.handleFavoriteIcon(isFavouriteButtonVisible, isProgressLoading, isConnected)
    }
}
