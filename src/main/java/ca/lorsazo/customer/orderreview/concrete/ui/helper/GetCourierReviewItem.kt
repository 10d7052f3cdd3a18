/*
 * Turns an order's courier review tags into adapter rows for the thumbs state the user picked.
 * invoke chooses the tag groups: the group keyed exactly "POSITIVE" for thumbs up, and every other
 * group otherwise. loadReviewItems flattens those groups into one ReviewTagsListItem per tag id,
 * looks up each tag's label and comment prompt, and attaches a listener that forwards row events
 * to the caller's OnReviewItemClickEvents. Each call returns a newly built list.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.helper

import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.api.domain.interactors.OnReviewItemClickEvents
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewStatus
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetCourierReviewItemsHelper
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.AdapterReviewItems
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.ReviewTagsListHolder

class GetCourierReviewItem() : IGetCourierReviewItemsHelper {
    /**
     * Flattens every group's tag ids into rows in the map's iteration order. Duplicate ids yield
     * duplicate rows.
     */
    private fun loadReviewItems(
        restaurantTags: Map<String, List<String>>,
        selectedThumbState: ThumbsHeaderState,
        tagResources: Map<String, String>,
        commentPrompt: Map<String, String>?,
        onReviewItemClickEvents: OnReviewItemClickEvents
    ): List<AdapterReviewItems> {
        val adapterReviewItemsList = mutableListOf<AdapterReviewItems>()
        // map is used only to run the add below, and its own result is discarded.
        restaurantTags.values.map { tagList ->
            tagList.map { tagId ->
                val tag = tagResources[tagId] ?: ""
                // Like the label above, a missing prompt or a null prompt map becomes an empty
                // string, so the row is still added.
                val commentPrompts = commentPrompt?.get(tagId) ?: ""
                adapterReviewItemsList.add(
                    AdapterReviewItems.ReviewTagsListItem(
                        tagId,
                        tag,
                        selectedThumbState,
                        commentPrompts,
                        object : ReviewTagsListHolder.OnRowClickedListener {
                            // Check, uncheck and text events are forwarded unchanged, keyed by the
                            // tag name the holder supplies.
                            override fun onRowChecked(tagName: String) {
                                onReviewItemClickEvents.onRowChecked(tagName)
                            }

                            override fun onRowUnchecked(tagName: String) {
                                onReviewItemClickEvents.onRowUnchecked(tagName)
                            }

                            override fun onTextChanged(text: String, tagName: String) {
                                onReviewItemClickEvents.onTextChanged(text, tagName)
                            }
                        }
                    )
                )
            }
        }
        return adapterReviewItemsList
    }

    /**
     * Suspends only by signature, because the rows are built synchronously.
     */
    override suspend operator fun invoke(
        selectedThumbState: ThumbsHeaderState,
        reviewStatus: OrderReviewStatus?,
        onReviewItemClickEvents: OnReviewItemClickEvents
    ): List<AdapterReviewItems> {
        val adapterReviewListItems = mutableListOf<AdapterReviewItems>()

        // With no review status there are no tags, so an empty list is returned rather than an
        // error.
        if (reviewStatus == null)
            return adapterReviewListItems
        else {
            // Thumbs up shows only the positive tags, thumbs down all others
            if (selectedThumbState == ThumbsHeaderState.THUMBS_UP) {
                // Worked example: if courierTags is {"POSITIVE": [a, b], "NEGATIVE": [c]}, thumbs
                // up yields rows a and b. The key match is exact and case-sensitive.
                adapterReviewListItems.addAll(
                    loadReviewItems(
                        reviewStatus.courierTags.filter { tags ->
                            tags.key == "POSITIVE"
                        },
                        ThumbsHeaderState.THUMBS_UP,
                        reviewStatus.courierTagResources,
                        reviewStatus.restaurantTagCommentPrompts,
                        onReviewItemClickEvents
                    )
                )
            } else {
                // Reached for every state other than THUMBS_UP, and the rows are always marked
                // THUMBS_DOWN. All non-"POSITIVE" groups are merged, so the example above yields
                // only c.
                adapterReviewListItems.addAll(
                    loadReviewItems(
                        reviewStatus.courierTags.filter { tags ->
                            tags.key != "POSITIVE"
                        },
                        ThumbsHeaderState.THUMBS_DOWN,
                        reviewStatus.courierTagResources,
                        reviewStatus.restaurantTagCommentPrompts,
                        onReviewItemClickEvents
                    )
                )
            }
            return adapterReviewListItems

        }
    }

}
