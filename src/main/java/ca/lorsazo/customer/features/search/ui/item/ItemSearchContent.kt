/*
 * Describes what the item search result holds: a non-empty list of restaurants with an optional
 * top placement, a query that found nothing with its message resource, or nothing at all.
 */
package ca.lorsazo.customer.features.search.ui.item

import arrow.core.Option
import ca.lorsazo.customer.features.search.model.ItemSearchRestaurant
import com.lorretor.lorsazo_android.R
import types.NonEmptyList

sealed class ItemSearchContent {

    data class Result(val items: NonEmptyList<ItemSearchRestaurant>, val topPlacement: Option<ItemSearchRestaurant>) : ItemSearchContent()

    data class NoContent(val query: String, val messageId: Int = R.string.message_empty_search_item_result) : ItemSearchContent()

    object Empty : ItemSearchContent()
}
