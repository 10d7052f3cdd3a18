/*
 * Models each row of a search results list as one case of a sealed hierarchy, and each case passes
 * an integer view type to the base class. That view type is the ordinal of a ViewTypes constant,
 * so code can branch on it to pick a row layout. All Header cases share HEADER and differ only by
 * their title string resource.
 */
package ca.lorsazo.customer.ui.adapters

import arrow.core.Option
import ca.lorsazo.customer.services.RestaurantViewItem
import com.lorretor.lorsazo_android.R

sealed class SearchStub(val viewType: Int) {

    object LargeSeparator : SearchStub(ViewTypes.LARGE_SEPARATOR.ordinal)

    object ExtraLargeSeparator : SearchStub(ViewTypes.EXTRA_LARGE_SEPARATOR.ordinal)

    sealed class Header(val headerTitle: Int) : SearchStub(ViewTypes.HEADER.ordinal) {
        object SuggestionsHeader : Header(R.string.frl_suggested_searches)

        object CuisinesPreviewHeader : Header(R.string.frl_search_cuisines_preview_header)

        data class RestaurantsPreviewHeader(
            val showViewAll: Boolean,
            val actionText: Int = R.string.ct_view_all
        ) : Header(R.string.frl_search_restaurants_preview_header)
    }

    data class SuggestionStub(val term: String) : SearchStub(ViewTypes.DATA.ordinal)

    data class ClosedRestaurantHeader(val title: String, val backgroundColor: Int, val textColor: Int) :
        SearchStub(ViewTypes.CLOSED_HEADER.ordinal)

    data class RestaurantStub(val restaurant: RestaurantViewItem, val preview: Boolean) :
        SearchStub(if (preview) ViewTypes.MINI_RESTAURANT.ordinal else ViewTypes.RESTAURANT.ordinal)

    data class CuisineStub(val name: String, val highlight: Option<String>) : SearchStub(ViewTypes.CUISINE.ordinal)

    /**
     * View types are ordinals, so reordering or inserting constants changes every stub's viewType
     * value.
     */
    enum class ViewTypes {
        LARGE_SEPARATOR,
        CLOSED_HEADER,
        EXTRA_LARGE_SEPARATOR,
        RESTAURANT,
        HEADER,
        DATA,
        MINI_RESTAURANT,
        CUISINE
    }
}
