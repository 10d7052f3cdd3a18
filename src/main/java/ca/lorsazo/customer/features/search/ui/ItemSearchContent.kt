/*
 * Describes what the results area shows: nothing yet, a no-results message tied to the query, or
 * at least one result with an optional top ad placement.
 */
package ca.lorsazo.customer.features.search.ui

import androidx.annotation.StringRes
import arrow.core.Option
import com.lorretor.lorsazo_android.R
import types.NonEmptyList

internal sealed class ItemSearchContent {

    object Empty: ItemSearchContent()

    data class NoContent(val query: String, @StringRes val messageId: Int = R.string.message_empty_search_item_result): ItemSearchContent()

    data class Result(val items: NonEmptyList<ItemSearchResult>, val topPlacement: Option<AdPlacementDTO>): ItemSearchContent()

}
