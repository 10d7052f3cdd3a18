/*
 * Defines what the categories screen binds to: observable carousel items and click events, a
 * synchronous snapshot of the raw categories, and calls to set the order mode, refresh with search
 * parameters and record that the carousel was viewed.
 */
package ca.lorsazo.customer.features.restaurants.ui.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.features.restaurants.data.RestaurantsSearchParameters
import ca.lorsazo.customer.features.restaurants.model.CategoriesCarouselItem
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.shim.order.OrderType

abstract class ICategoriesViewModel : ViewModel() {
    abstract val items: LiveData<List<CategoriesViewItem>>
    abstract val categoryClick: MutableLiveData<Event<CategoriesViewItem>>

    abstract val categories: List<CategoriesCarouselItem>

    abstract fun onItemClick(categoryItem: CategoriesViewItem)

    abstract fun setRestaurantMode(mode: OrderType)

    abstract fun refreshCategories(params: RestaurantsSearchParameters)

    abstract fun trackCategoryCarouselViewed()
}
