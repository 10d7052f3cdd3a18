/*
 * Models each row the search list can show as a sealed subtype that passes a fixed viewType Int to
 * the base class, so a list adapter can switch on that Int and on the subtype. The Int is the
 * ordinal of a ViewTypes constant, so it follows the enum's declaration order, and reordering the
 * constants changes every row's viewType.
 */
package ca.lorsazo.customer.features.search.ui

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import arrow.core.Option
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import com.lorretor.lorsazo_android.R

sealed class SearchStub(val viewType: Int) {

    /**
     * Ordinals run from LARGE_SEPARATOR = 0 to RECENT_SEARCH = 9.
     */
    enum class ViewTypes {
        LARGE_SEPARATOR,
        CLOSED_HEADER,
        EXTRA_LARGE_SEPARATOR,
        RESTAURANT,
        HEADER,
        DATA,
        MINI_RESTAURANT,
        CUISINE,
        SEARCH_FOR_ITEM,
        RECENT_SEARCH
    }

    /**
     * All four headers share viewType 4 (HEADER) and differ only by the string resource passed as
     * headerTitle.
     */
    sealed class Header(@StringRes val headerTitle: Int) : SearchStub(ViewTypes.HEADER.ordinal) {
        data object CuisinesPreviewHeader : Header(R.string.frl_search_categories_preview_header)
        data class RestaurantsPreviewHeader(val showViewAll: Boolean, @StringRes val actionText: Int = R.string.ct_view_all) : Header(R.string.title_nearby_places)
        data object SuggestionsHeader : Header(R.string.frl_suggested_searches)
        data object RecentSearchesHeader : Header(R.string.frl_recent_searches)
    }

    data object LargeSeparator : SearchStub(ViewTypes.LARGE_SEPARATOR.ordinal)

    data class ClosedRestaurantHeader(val title: String, @ColorInt val backgroundColor: Int, @ColorInt val textColor: Int) : SearchStub(ViewTypes.CLOSED_HEADER.ordinal)
    data object ExtraLargeSeparator : SearchStub(ViewTypes.EXTRA_LARGE_SEPARATOR.ordinal)

    /**
     * The view type is chosen per instance: preview = true gives MINI_RESTAURANT (6), and false
     * gives RESTAURANT (3).
     */
    data class RestaurantStub(val restaurant: RestaurantViewItem, val preview: Boolean) : SearchStub(if (preview) ViewTypes.MINI_RESTAURANT.ordinal else ViewTypes.RESTAURANT.ordinal)

    /**
     * A generic (data) textual item for views that only support text like suggestions.
     * @param term The text to be displayed on the view
     */
    data class SuggestionStub(val term: String) : SearchStub(ViewTypes.DATA.ordinal)
    data class CuisineStub(val name: String, val highlight: Option<String>) : SearchStub(ViewTypes.CUISINE.ordinal)
    data class SearchForItemStub(val term: String, @StringRes val textId: Int = R.string.search_for_items) : SearchStub(ViewTypes.SEARCH_FOR_ITEM.ordinal)
    data class RecentSearchStub(val term: String) : SearchStub(ViewTypes.RECENT_SEARCH.ordinal)
}
