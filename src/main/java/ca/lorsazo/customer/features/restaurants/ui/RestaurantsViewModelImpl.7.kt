package ca.lorsazo.customer.features.restaurants.ui

class RestaurantsViewModelImpl(
) : RestaurantsViewModel(
) {

    companion object {

        /**
         * Returns its argument unchanged, including null.
         */
        val restaurantView: (Any?) -> Any? = { it }

    }

    /**
     * Compared by value across all five fields.
     */
    data class Heights(
        val mapCollapsed: Int,
        val listCollapsed: Int,
        val headerExpanded: Int,
        val headerCollapsed: Int,
        val mTiles: Int
    )

}
