/*
 * Turns a search screen state into the flat, ordered list of SearchStub rows the UI renders.
 * formatContentAsStubs picks a private builder by SearchContent variant; the public helpers wrap
 * plain strings and restaurants into single stubs. Rows that offer searching for an item depend on
 * a remote config flag, which is read again on every format call. Restaurant lists follow a fixed
 * order: open restaurants, then an optional closed header, then closed restaurants.
 */
package ca.lorsazo.customer.features.search.data.formatter

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.search.data.config.ISearchRemoteConfigProvider
import ca.lorsazo.customer.features.search.ui.SearchContent
import ca.lorsazo.customer.features.search.ui.SearchStub
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.lorretor.lorsazo_android.R

class RestaurantSearchFormatterImpl(
    private val restaurantTileFormatter: RestaurantTileFormatter,
    private val resources: Resources,
    private val remoteConfigProvider: ISearchRemoteConfigProvider,
) : RestaurantSearchFormatter {

    companion object {
        /**
         * Caps how many cuisines and restaurants a preview shows; with five restaurants, three are
         * shown and the header is told more exist.
         */
        const val PREVIEW_COUNT = 3
    }

    override fun formatContentAsErrorMessage(
        content: SearchContent,
    ): Option<String> {
        // Only Error carries text; every other state gives None, so an error message exists only
        // for that variant.
        return when (content) {
            is SearchContent.Error -> Some(content.message)
            else -> None
        }
    }

    override fun formatContentAsStubs(content: SearchContent): List<SearchStub> {
        // The when has no else, so a new SearchContent variant will not compile until it gets a
        // branch here. Empty and Error give no rows.
        return when (content) {
            is SearchContent.Empty -> listOf()
            is SearchContent.Error -> listOf()
            is SearchContent.Suggestions -> formatSuggestions(content)
            is SearchContent.Preview -> formatSearchPreview(content)
            is SearchContent.Result -> formatSearchResult(content)
            is SearchContent.SearchForItem -> formatSearchForItem(content)
        }
    }

    override fun formatCuisines(
        cuisines: List<String>,
        highlight: Option<String>,
    ): List<SearchStub.CuisineStub> {
        // Every cuisine gets the same highlight option.
        return cuisines.map { cuisine ->
            SearchStub.CuisineStub(cuisine, highlight)
        }
    }

    override fun formatRecentSearch(
        recentSearches: List<String>,
    ): List<SearchStub.RecentSearchStub> {
        return recentSearches.map { query ->
            SearchStub.RecentSearchStub(query)
        }
    }

    override fun formatRestaurants(
        restaurants: Pair<List<RestaurantSummary>, List<RestaurantSummary>>,
        orderType: OrderType,
        isResult: Boolean,
        highlight: Option<String>,
    ): List<SearchStub> {
        // The first list is treated as open restaurants and the second as closed.
        val (openRestaurants, closedRestaurants) = restaurants

        // The closed header appears only for full results that have at least one closed
        // restaurant; previews never get one.
        val closedSection: List<SearchStub> =
            if (isResult && closedRestaurants.isNotEmpty()) {
                val closedSectionTitle =
                    when (orderType) {
                        OrderType.DELIVERY -> resources.getString(R.string.dc_closed_for_delivery)
                        OrderType.PICKUP -> resources.getString(R.string.dc_closed_for_pickup)
                    }
                listOf(
                    SearchStub.ClosedRestaurantHeader(
                        title = closedSectionTitle,
                        backgroundColor = ca.lorsazo.customer.uikit.R.attr.background_default,
                        textColor = ca.lorsazo.customer.uikit.R.attr.content_subdued
                    )
                )
            } else {
                listOf()
            }

        // Open restaurants come first, followed by the closed section header
        val openRestaurantsStubs =
            openRestaurants.map { restaurant ->
                SearchStub.RestaurantStub(
                    restaurantTileFormatter.formatForUI(
                        restaurant = restaurant,
                        showSponsoredBadge = restaurant.promotionId != null,
                        highlight = highlight,
                        favouriteVisibility = false,
                        isFromSearch = true,
                    ),
                    !isResult,
                )
            } +
                closedSection

        // These calls omit showSponsoredBadge, so closed tiles use formatForUI's default, while
        // open tiles show it whenever promotionId is set. Both groups pass !isResult, which is
        // true in previews.
        val closedRestaurantStubs =
            closedRestaurants.map { restaurant ->
                SearchStub.RestaurantStub(
                    restaurantTileFormatter.formatForUI(
                        restaurant = restaurant,
                        highlight = highlight,
                        favouriteVisibility = false,
                        isFromSearch = true,
                    ),
                    !isResult,
                )
            }

        // Example: two open, one closed and isResult true gives open, open, header, closed: four
        // rows.
        return openRestaurantsStubs + closedRestaurantStubs
    }

    override fun formatSuggestions(
        suggestions: List<String>,
    ): List<SearchStub.SuggestionStub> {
        return suggestions.map { suggestion ->
            SearchStub.SuggestionStub(suggestion)
        }
    }

    /**
     * Recent searches come before cuisines, and each starts with a LargeSeparator and its header.
     * An empty section is left out entirely, so if both are empty the list is empty.
     */
    private fun formatSuggestions(suggestions: SearchContent.Suggestions): List<SearchStub> {
        return buildList {
            val recentSearches = suggestions.recentSearches
            if (recentSearches.isNotEmpty()) {
                addAll(
                    listOf(
                        SearchStub.LargeSeparator,
                        SearchStub.Header.RecentSearchesHeader
                    ) + recentSearches
                )
            }

            val cuisines = suggestions.cuisines
            if (cuisines.isNotEmpty()) {
                addAll(listOf(SearchStub.LargeSeparator, SearchStub.Header.SuggestionsHeader) + cuisines)
            }
        }
    }

    private fun formatSearchForItem(content: SearchContent.SearchForItem): List<SearchStub> {
        // The flag is read on each call, so a config change shows up on the next format.
        return if (remoteConfigProvider.isItemSearchEnabled()) {
            listOf(
                SearchStub.LargeSeparator,
                SearchStub.SearchForItemStub(
                    content.query,
                ),
            )
        }else {
            emptyList()
        }
    }

    private fun formatSearchPreview(preview: SearchContent.Preview): List<SearchStub> {
        val cuisines =
            preview.cuisines.take(PREVIEW_COUNT)
        val restaurants =
            preview.restaurants.take(PREVIEW_COUNT)

        // When item search is off, only a LargeSeparator leads. When it is on, an item-search row
        // and an ExtraLargeSeparator follow it.
        val skipSearchItem: List<SearchStub> = if (remoteConfigProvider.isItemSearchEnabled().not()) {
            listOf(SearchStub.LargeSeparator)
        } else {
            listOf(
                SearchStub.LargeSeparator,
                SearchStub.SearchForItemStub(
                    preview.query,
                ),
                SearchStub.ExtraLargeSeparator
            )
        }

        // Checked against the full list before truncation, so the header knows rows were hidden.
        val moreRestaurant = preview.restaurants.size > PREVIEW_COUNT

        // Matches on the pair (no restaurants, no cuisines). Example: zero restaurants and four
        // cuisines give true to false, so the leading rows, the cuisine header and the first three
        // cuisines. If both are empty, only the leading rows remain.
        return when (preview.restaurants.isEmpty() to preview.cuisines.isEmpty()) {
            false to true -> {
                skipSearchItem + SearchStub.Header.RestaurantsPreviewHeader(moreRestaurant) + restaurants
            }
            true to false -> {
                skipSearchItem +
                    SearchStub.Header.CuisinesPreviewHeader + cuisines
            }
            false to false -> {
                skipSearchItem +
                    SearchStub.Header.CuisinesPreviewHeader + cuisines +
                    listOf(
                        SearchStub.ExtraLargeSeparator,
                        SearchStub.Header.RestaurantsPreviewHeader(moreRestaurant),
                    ) +
                    restaurants
            }
            else -> {
                skipSearchItem
            }
        }
    }

    private fun formatSearchResult(result: SearchContent.Result): List<SearchStub> {
        // Unlike previews, results are not capped: every stub in result.restaurants.all follows a
        // single LargeSeparator.
        return listOf<SearchStub>(SearchStub.LargeSeparator) + result.restaurants.all
    }
}
