/*
 * Turns the repository's category carousel stream into the list the screen shows, filtered by the
 * current order mode. The repository flow becomes LiveData and is merged with restaurantMode
 * through combineLatest, so the list is rebuilt whenever either source changes. refreshCategories
 * returns nothing; fresh data reaches items only through the observed stream. Clicks are posted as
 * Event-wrapped items on categoryClick.
 */
package ca.lorsazo.customer.features.restaurants.ui.categories

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.extensions.combineLatest
import ca.lorsazo.customer.features.restaurants.data.RestaurantsSearchParameters
import ca.lorsazo.customer.features.restaurants.data.network.repositories.ICategoriesRepository
import ca.lorsazo.customer.features.restaurants.model.CategoriesCarouselItem
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.shim.order.OrderType
import kotlinx.coroutines.launch

class CategoriesViewModel(
    private val categoriesRepository: ICategoriesRepository,
    private val analytics: Analytics
) : ICategoriesViewModel() {

    private val restaurantMode = MutableLiveData<OrderType>()
    private val categoriesItems = categoriesRepository.observeCategoriesCarousel().asLiveData()
    override val categoryClick = MutableLiveData<Event<CategoriesViewItem>>()
    override val items: MediatorLiveData<List<CategoriesViewItem>> =
        categoriesItems.combineLatest(restaurantMode) { carouselItems, type ->
            if (type == OrderType.DELIVERY) {
                // In delivery mode, carousels are sorted by pinnedPosition and any carousel with
                // no open and no closed restaurants is dropped. For example, positions 3 and 1
                // where the second is empty leave only the first.
                carouselItems
                    .sortedBy { it.pinnedPosition }
                    .filterNot { it.openRestaurants.isEmpty() && it.closedRestaurants.isEmpty() }
                    .toViewItemList()
                    .toMutableList()
            } else {
                // Any mode other than DELIVERY hides the carousel by emitting an empty list.
                listOf()
            }
        }


    /**
     * Returns the raw carousel snapshot, or an empty list while the LiveData has no value yet.
     */
    override val categories: List<CategoriesCarouselItem>
        get() = categoriesItems.value ?: listOf()

    /**
     * postValue lets callers on any thread report a click.
     */
    override fun onItemClick(categoryItem: CategoriesViewItem) =
        categoryClick.postValue(Event(categoryItem))

    override fun refreshCategories(params: RestaurantsSearchParameters) {
        // The launch is tied to viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            categoriesRepository.refreshCategoriesCarousel(params)
        }
    }

    /**
     * postValue applies the mode on the main thread later, and items is recomputed after that.
     */
    override fun setRestaurantMode(mode: OrderType) = restaurantMode.postValue(mode)

    override fun trackCategoryCarouselViewed() {
        analytics.trackEvent(
            GoogleTagManager.View.CategoryCarousel
        )
    }

    /**
     * Maps each carousel to a view item with its localized name, keeping the sorted order.
     */
    private fun List<CategoriesCarouselItem>.toViewItemList(): List<CategoriesViewItem> =
        this.map { item ->
            CategoriesViewItem(
                item.carouselId,
                item.navigateToCatalog,
                item.renderAsTemplate,
                item.imageUrl,
                item.name.localizedName,
                item.openRestaurants,
                item.closedRestaurants
            )
        }
}
