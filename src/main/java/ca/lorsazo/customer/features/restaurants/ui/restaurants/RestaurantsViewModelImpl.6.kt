package ca.lorsazo.customer.features.restaurants.ui.restaurants

class RestaurantsViewModelImpl : RestaurantsViewModel() {

    companion object {
        /**
         * Identity mapping that returns its argument unchanged, null included.
         */
        val restaurantView: (Any?) -> Any? = { it }
    }

    data class Heights(
        val mapCollapsed: Int,
        val listCollapsed: Int,
        val headerExpanded: Int,
        val headerCollapsed: Int,
        val mTiles: Int
    )
}
