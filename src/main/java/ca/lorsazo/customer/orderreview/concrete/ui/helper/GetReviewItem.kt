package ca.lorsazo.customer.orderreview.concrete.ui.helper

import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.api.domain.interactors.OnReviewItemClickEvents
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewStatus
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetReviewItemsHelper
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.AdapterReviewItems
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.ReviewTagsListHolder

/**
 * Turns an order's restaurant review tags into adapter rows for the selected thumbs state. invoke
 * picks the groups to show: the one keyed exactly "POSITIVE" for thumbs up, and all remaining
 * groups for any other state. loadReviewItems then creates one ReviewTagsListItem per tag id, with
 * its label and comment prompt looked up by id. Each row gets a listener that relays check,
 * uncheck and text-change events to the shared OnReviewItemClickEvents. A fresh list is built on
 * every call.
 */
class GetReviewItem() : IGetReviewItemsHelper {
    /**
     * Every tag id across the given groups becomes a row, in the order the map yields its values.
     * An id listed twice produces two rows.
     */
    private fun loadReviewItems(
        restaurantTags: Map<String, List<String>>,
        selectedThumbState: ThumbsHeaderState,
        tagResources: Map<String, String>,
        commentPrompt: Map<String, String>?,
        onReviewItemClickEvents: OnReviewItemClickEvents
    ): List<AdapterReviewItems> {
        val adapterReviewItemsList = mutableListOf<AdapterReviewItems>()
        // The mapped result is thrown away, and only the adds into the list matter.
        restaurantTags.values.map { tagList ->
            tagList.map { tagId ->
                val tag = tagResources[tagId] ?: ""
                // A tag missing from the label map or the prompt map, or a null prompt map, gets
                // an empty string instead of being dropped.
                val commentPrompts = commentPrompt?.get(tagId) ?: ""
                adapterReviewItemsList.add(
                    AdapterReviewItems.ReviewTagsListItem(
                        tagId,
                        tag,
                        selectedThumbState,
                        commentPrompts,
                        object : ReviewTagsListHolder.OnRowClickedListener {
                            // The row listener passes each event straight to
                            // OnReviewItemClickEvents, keyed by the tag name the holder reports.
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
     * The work here is synchronous despite the suspend modifier.
     */
    override suspend operator fun invoke(
        selectedThumbState: ThumbsHeaderState,
        reviewStatus: OrderReviewStatus?,
        onReviewItemClickEvents: OnReviewItemClickEvents
    ): List<AdapterReviewItems> {
        val adapterReviewListItems = mutableListOf<AdapterReviewItems>()

        // A null status has nothing to show, so the caller gets an empty list.
        if (reviewStatus == null)
            return adapterReviewListItems
        else {
            // Thumbs up shows only the positive tags, thumbs down all others
            if (selectedThumbState == ThumbsHeaderState.THUMBS_UP) {
                // Worked example: with restaurantTags {"POSITIVE": [p], "LATE": [x], "COLD": [y]},
                // thumbs up gives only row p. The key comparison is exact and case-sensitive.
                adapterReviewListItems.addAll(
                    loadReviewItems(
                        reviewStatus.restaurantTags.filter { tags ->
                            tags.key == "POSITIVE"
                        },
                        ThumbsHeaderState.THUMBS_UP,
                        reviewStatus.restaurantTagResources,
                        reviewStatus.restaurantTagCommentPrompts,
                        onReviewItemClickEvents
                    )
                )
            } else {
                // Any state other than THUMBS_UP lands here, and the rows are labelled
                // THUMBS_DOWN. In the example above, this branch gives rows x and y.
                adapterReviewListItems.addAll(
                    loadReviewItems(
                        reviewStatus.restaurantTags.filter { tags ->
                            tags.key != "POSITIVE"
                        },
                        ThumbsHeaderState.THUMBS_DOWN,
                        reviewStatus.restaurantTagResources,
                        reviewStatus.restaurantTagCommentPrompts,
                        onReviewItemClickEvents
                    )
                )
            }
            return adapterReviewListItems

        }
    }

}
