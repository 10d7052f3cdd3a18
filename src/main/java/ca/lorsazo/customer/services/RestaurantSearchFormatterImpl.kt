/*
 * Turns search data into the flat list of SearchStub rows a search list shows.
 * formatContentAsStubs picks a layout for each SearchContent state and puts a separator and header
 * above suggestion, preview and result rows. formatContentAsErrorMessage supplies the text for the
 * error and not-found states. formatRestaurants builds restaurant rows through
 * RestaurantTileFormatter, and previews cap both cuisines and restaurants at PREVIEW_COUNT.
 */
package ca.lorsazo.customer.services

import arrow.core.None
import arrow.core.Option
import arrow.core.some

import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.ui.adapters.SearchStub
import ca.lorsazo.customer.view.search.SearchContent

import com.lorretor.lorsazo_android.R

class RestaurantSearchFormatterImpl(
        private val restaurantTileFormatter: RestaurantTileFormatter,
        private val resources: Resources
): RestaurantSearchFormatter {

    override fun formatRestaurants(restaurants: Pair<List<RestaurantSummary>, List<RestaurantSummary>>, orderType: OrderType, isResult: Boolean, highlight: Option<String>): List<SearchStub> {

        // The pair's first list is read as closed restaurants and the second as open ones.
        val (closedList, openList) = restaurants

        // The closed header is built only for full results that have at least one open restaurant.
        val closedRestaurantList =  if(isResult && openList.isNotEmpty()){
            val title = when(orderType){
                OrderType.DELIVERY -> resources.getString(R.string.dc_closed_for_delivery)
                OrderType.PICKUP -> resources.getString(R.string.dc_closed_for_pickup)
            }
            val header = SearchStub.ClosedRestaurantHeader(title, R.color.greyBackgroundLight, R.color.greyText)
            listOf(header)
        } else emptyList()

        val closed = closedList.map { closedRestaurant ->
            val restaurantFormatted = restaurantTileFormatter.formatForUI(closedRestaurant,false, closedRestaurant.promotionId.isDefined(), highlight)
            SearchStub.RestaurantStub(restaurantFormatted, !isResult) }
        // When present, the header follows the closed tiles, so rows run closed tiles, then
        // header, then open tiles.
        val allClosed = closed + closedRestaurantList

        val open = openList.map { openRestaurant ->
            val restaurantFormatted = restaurantTileFormatter.formatForUI(openRestaurant) //do not desplay promoID in an output filtered restaurants
            SearchStub.RestaurantStub(restaurantFormatted, !isResult) }

        return allClosed + open
    }

    override fun formatCuisines(cuisines: List<String>, highlight: Option<String>): List<SearchStub.CuisineStub> =
        cuisines.map { cuisine ->
            SearchStub.CuisineStub(cuisine, highlight)
        }

    override fun formatSuggestions(suggestions: List<String>): List<SearchStub.SuggestionStub> =
            suggestions.map { search -> SearchStub.SuggestionStub(search) }

    /**
     * Empty, Error and NotFound give no rows; any text for them comes from
     * formatContentAsErrorMessage.
     */
    override fun formatContentAsStubs(content: SearchContent): List<SearchStub> =
            when(content) {
                is SearchContent.Empty, is SearchContent.Error, is SearchContent.NotFound -> emptyList()
                is SearchContent.Suggestions -> formatSuggestions(content)
                is SearchContent.Preview -> formatSearchPreview(content)
                is SearchContent.Result -> formatSearchResult(content)
            }

    override fun formatContentAsErrorMessage(content: SearchContent): Option<String> =
            if (content is SearchContent.Error) {
                content.message.some()
            } else if (content is SearchContent.NotFound) {
                content.noResultMessage.some()
            } else {
                None
            }

    /**
     * The call above resolves to this private overload because its argument is a
     * SearchContent.Suggestions.
     */
    private fun formatSuggestions(suggestions: SearchContent.Suggestions): List<SearchStub> {
        return listOf(SearchStub.LargeSeparator, SearchStub.Header.SuggestionsHeader) +
                suggestions.nonEmptySuggestions.all
    }

    private fun formatSearchPreview(preview: SearchContent.Preview): List<SearchStub> {
        val cuisines = preview.cuisines.take(PREVIEW_COUNT)
        val restaurants = preview.restaurants.take(PREVIEW_COUNT)
        // With five matched restaurants, three are shown and showAll is true; with exactly three,
        // showAll is false.
        val showAll = preview.restaurants.size > PREVIEW_COUNT

        val isCuisinesList = cuisines.isNotEmpty()
        val isRestaurantsList = restaurants.isNotEmpty()

        // A section with no items gets neither separator nor header, and with both empty no rows
        // are returned.
        return when (isCuisinesList to isRestaurantsList) {
            true to true ->
                listOf(SearchStub.LargeSeparator, SearchStub.Header.CuisinesPreviewHeader) +
                        cuisines +
                        listOf(SearchStub.ExtraLargeSeparator, SearchStub.Header.RestaurantsPreviewHeader(showAll)) +
                        restaurants
            true to false ->
                listOf(SearchStub.LargeSeparator, SearchStub.Header.CuisinesPreviewHeader) +
                        cuisines
            false to true ->
                listOf(SearchStub.LargeSeparator, SearchStub.Header.RestaurantsPreviewHeader(showAll)) +
                        restaurants
            else -> emptyList()
        }
    }

    private fun formatSearchResult(result: SearchContent.Result): List<SearchStub> {
        return when {
            // An empty result yields no rows at all, not even the separator.
            result.restaurants.isEmpty() -> emptyList()
            else -> listOf(SearchStub.LargeSeparator) + result.restaurants.all
        }
    }

    companion object {
        /**
         * Most cuisines, and most restaurants, a preview shows.
         */
        const val PREVIEW_COUNT = 3
    }
}
