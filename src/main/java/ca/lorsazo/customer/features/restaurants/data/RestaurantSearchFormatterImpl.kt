/*
 * Maps search content into ordered lists of search stubs, putting separators and section headers
 * between groups. formatContentAsStubs dispatches on the content variant to one private builder
 * per case. The preview and item-search layouts depend on the remote config item-search flag, and
 * the preview and suggestion layouts depend on which lists are empty. formatRestaurants turns
 * restaurant summaries into tiles through the tile formatter and, for results, places a localized
 * header between open and closed restaurants. The public list formatters map plain strings
 * one-to-one into stubs.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.search.ui.SearchContent
import ca.lorsazo.customer.features.search.ui.SearchStub
import ca.lorsazo.customer.features.search.ui.SearchStub.ClosedRestaurantHeader
import ca.lorsazo.customer.features.search.ui.SearchStub.CuisineStub
import ca.lorsazo.customer.features.search.ui.SearchStub.ExtraLargeSeparator
import ca.lorsazo.customer.features.search.ui.SearchStub.Header.CuisinesPreviewHeader
import ca.lorsazo.customer.features.search.ui.SearchStub.Header.RecentSearchesHeader
import ca.lorsazo.customer.features.search.ui.SearchStub.Header.RestaurantsPreviewHeader
import ca.lorsazo.customer.features.search.ui.SearchStub.Header.SuggestionsHeader
import ca.lorsazo.customer.features.search.ui.SearchStub.LargeSeparator
import ca.lorsazo.customer.features.search.ui.SearchStub.RecentSearchStub
import ca.lorsazo.customer.features.search.ui.SearchStub.RestaurantStub
import ca.lorsazo.customer.features.search.ui.SearchStub.SearchForItemStub
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.R.attr
import com.lorretor.lorsazo_android.R

internal class RestaurantSearchFormatterImpl(
    private val restaurantTileFormatter: RestaurantTileFormatter,
    private val resources: Resources,
    private val remoteConfigService: RemoteConfigService
) : RestaurantSearchFormatter {

    /**
     * Format SearchContent.SearchForItem.
     */
    private fun formatSearchForItem(content: SearchContent.SearchForItem): List<SearchStub> =
        if (remoteConfigService.isItemSearchEnabled()) {
            // A separator followed by one stub carrying the query; with the flag off this variant
            // contributes an empty list.
            listOf(
                LargeSeparator,
                SearchForItemStub(content.query)
            )
        } else {
            emptyList()
        }

    /**
     * Format SearchContent.Preview.
     */
    private fun formatSearchPreview(preview: SearchContent.Preview): List<SearchStub> {
        // Only the first PREVIEW_COUNT cuisines and restaurants are shown, but the flag below uses
        // the full list. For example, 5 restaurants give 3 stubs and a header told more are
        // available, while exactly 3 give false.
        val cuisines = preview.cuisines.take(PREVIEW_COUNT)
        val restaurants = preview.restaurants.take(PREVIEW_COUNT)
        val moreRestaurantsAvailable = preview.restaurants.size > PREVIEW_COUNT

        // Every preview starts with a large separator; the item-search row and an extra-large
        // separator follow it only when item search is enabled.
        var stubs = if (remoteConfigService.isItemSearchEnabled()) {
            listOf(
                LargeSeparator,
                SearchForItemStub(preview.query),
                ExtraLargeSeparator
            )
        } else {
            listOf(LargeSeparator)
        }

        // Branches on the pair (restaurants empty, cuisines empty), checked on the full lists
        // rather than the truncated ones.
        when (Pair(preview.restaurants.isEmpty(), preview.cuisines.isEmpty())) {
            // Both present: the cuisines section comes first, then an extra-large separator and
            // the restaurants section.
            Pair(false, false) -> {
                stubs = stubs + listOf(CuisinesPreviewHeader) + cuisines
                stubs = stubs + listOf(
                    ExtraLargeSeparator, RestaurantsPreviewHeader(moreRestaurantsAvailable)
                )

                stubs = stubs + restaurants
            }
            Pair(false, true) -> {
                stubs = stubs + listOf(RestaurantsPreviewHeader(moreRestaurantsAvailable))
                stubs = stubs + restaurants
            }
            Pair(true, false) -> {
                stubs = stubs + listOf(CuisinesPreviewHeader)
                stubs = stubs + cuisines
            }
            Pair(true, true) -> {
                // Return the original list
            }
        }

        return stubs
    }

    /**
     * Format SearchContent.Result.
     */
    private fun formatSearchResult(result: SearchContent.Result): List<SearchStub> =
        listOf(LargeSeparator) + result.restaurants.all

    /**
     * Only the Error variant yields a message; every other variant gives None.
     */
    override fun formatContentAsErrorMessage(content: SearchContent): Option<String> =
        if (content is SearchContent.Error) Some(content.message)
        else None

    /**
     * Empty and Error produce no stubs. The Suggestions case resolves to the private overload
     * taking SearchContent.Suggestions, not to the public list-of-strings one.
     */
    override fun formatContentAsStubs(content: SearchContent): List<SearchStub> =
        when (content) {
            is SearchContent.Empty -> emptyList()
            is SearchContent.Error -> emptyList()
            is SearchContent.Preview -> formatSearchPreview(content)
            is SearchContent.Result -> formatSearchResult(content)
            is SearchContent.Suggestions -> formatSuggestions(content)
            is SearchContent.SearchForItem -> formatSearchForItem(content)
        }

    override fun formatCuisines(cuisines: List<String>, highlight: Option<String>) =
        cuisines.map { CuisineStub(it, highlight) }

    override fun formatRecentSearch(recentSearches: List<String>) =
        recentSearches.map { RecentSearchStub(it) }

    override fun formatRestaurants(
        restaurants: Pair<List<RestaurantSummary>, List<RestaurantSummary>>,
        orderType: OrderType,
        isResult: Boolean,
        highlight: Option<String>
    ): List<SearchStub> {
        // Destructured by position: the first list is the open restaurants, the second the closed
        // ones.
        val (openRestaurants, closedRestaurants) = restaurants

        // This list holds the closed-restaurants header. It is added only for search results that
        // have at least one closed restaurant; otherwise it is empty and the closed tiles follow
        // the open ones directly.
        val openHeader =
            if (isResult && closedRestaurants.isNotEmpty()) {
                 // The header text comes from string resources and is chosen by order type,
                 // delivery or pickup.
                 val header: String = when (orderType) {
                            OrderType.DELIVERY -> resources.getString(R.string.dc_closed_for_delivery)
                            OrderType.PICKUP -> resources.getString(R.string.dc_closed_for_pickup)
                        }
                listOf(ClosedRestaurantHeader(header, attr.background_default, attr.content_subdued))
            } else {
                emptyList()
            }

        // Open tiles come first, then the header list, then the closed tiles, and each stub
        // receives the negation of isResult. Example: with isResult true, two open restaurants and
        // one closed, the order is open, open, header, closed.
        return openRestaurants.map {
            // Open restaurants are marked promotional when they have a promotion id; the
            // closed-restaurant call below omits that argument.
            val tile = restaurantTileFormatter.formatForUI(
                restaurant = it,
                isPromotional = it.promotionId != null,
                highlight = highlight,
                showTagHighlights = false,
                showDeliveryFee = false,
                showStarRating = true
            )
            RestaurantStub(tile, !isResult)
        } + openHeader + closedRestaurants.map {
            val tile = restaurantTileFormatter.formatForUI(
                restaurant = it,
                highlight = highlight,
                showTagHighlights = false,
                showDeliveryFee = false,
                showStarRating = true
            )
            RestaurantStub(tile, !isResult)
        }
    }

    override fun formatSuggestions(suggestions: List<String>): List<SearchStub.SuggestionStub> =
        suggestions.map { SearchStub.SuggestionStub(it) }

    /**
     * Format SearchContent.Suggestions.
     */
    private fun formatSuggestions(suggestions: SearchContent.Suggestions): List<SearchStub> {
        // Recent searches come before cuisine suggestions. Each group is added only when
        // non-empty, behind a large separator and its own header, so when both are empty the list
        // is empty.
        val list = mutableListOf<SearchStub>()

        val recentSearches = suggestions.recentSearches
        if (recentSearches.isNotEmpty()) {
            list += listOf(
                LargeSeparator, RecentSearchesHeader
            ) + recentSearches
        }

        // Cuisines from the content are listed under the suggestions header.
        val suggestionItems = suggestions.cuisines
        if (suggestionItems.isNotEmpty()) {
            list += listOf(
                LargeSeparator, SuggestionsHeader
            ) + suggestionItems
        }

        return list
    }

    companion object {
        /**
         * Maximum number of cuisines and of restaurants shown in a preview.
         */
        const val PREVIEW_COUNT = 3
    }
}
