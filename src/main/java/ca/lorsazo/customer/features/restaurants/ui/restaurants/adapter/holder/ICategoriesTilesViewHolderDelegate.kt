/*
 * Callbacks that a categories tiles view holder reports; CategoriesTilesViewHolderDelegate sends
 * them to analytics.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

interface ICategoriesTilesViewHolderDelegate {
    fun onCategoriesCarouselClick(text: String)
    fun onScrollStateDragged()
}
