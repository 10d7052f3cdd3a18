/*
 * Renders the order review screen as a RecyclerView list of AdapterReviewItems, giving each item
 * subtype its own layout binding and holder class. getItemViewType maps an item's subtype to an
 * integer constant, onCreateViewHolder inflates the binding for that constant and wraps it in the
 * matching holder, and onBindViewHolder casts the holder back and hands it the item. All three
 * methods must agree on that mapping: a constant with no branch in onCreateViewHolder throws, and
 * a holder of the wrong class fails its cast. New lists reach the adapter through ListAdapter's
 * submitList, which compares them with DIFF_CALLBACK to decide which rows to insert, remove or
 * rebind.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.orderreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.orderreview.concrete.databinding.DeliveryImageItemViewBinding
import ca.lorsazo.customer.orderreview.concrete.databinding.GetHelpViewItemBinding
import ca.lorsazo.customer.orderreview.concrete.databinding.OrderReviewExtraTextBinding
import ca.lorsazo.customer.orderreview.concrete.databinding.ReviewTagsHolderViewBinding
import ca.lorsazo.customer.orderreview.concrete.databinding.ReviewViewResponsibilityTextBinding
import ca.lorsazo.customer.orderreview.concrete.databinding.ReviewViewThumbsHolderBinding
import ca.lorsazo.customer.orderreview.concrete.databinding.ReviewViewTitleDescHolderBinding
import ca.lorsazo.customer.orderreview.concrete.databinding.SubmitReviewItemViewBinding
import ca.lorsazo.customer.orderreview.concrete.databinding.ViewSkipToOrderReviewBinding
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.AdapterReviewItems
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.DeliveryImageHolder
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.GetHelpViewHolder
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.OrderReviewTitleDescViewHolder
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.ResponsibilityTextViewHolder
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.ReviewExtraText
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.ReviewTagsListHolder
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.ReviewViewHolder
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.SkipToOrderReviewHolder
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.SubmitReviewHolder
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.ThumbsHeaderViewHolder

/**
 * The list is owned by ListAdapter, so items are read only through getItem and replaced only by
 * submitting a whole new list.
 */
class OrderReviewAdapter : ListAdapter<AdapterReviewItems, ReviewViewHolder>(DIFF_CALLBACK) {

    /**
     * A subtype missing from this when falls to UNKNOWN (-1), and onCreateViewHolder has no branch
     * for -1, so it throws NoSuchFieldException. Adding a subtype therefore needs a constant here,
     * a branch in onCreateViewHolder and a branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is AdapterReviewItems.ThumbsHeaderItem -> VIEW_TYPE_THUMBS_HEADER
        is AdapterReviewItems.ReviewTitleDescItem -> VIEW_TYPE_REVIEW_TITLE
        is AdapterReviewItems.ResponsibilityTextItem -> VIEW_TYPE_REVIEW_RESPONSIBILITY
        is AdapterReviewItems.SkipToReviewItem -> VIEW_TYPE_SKIP
        is AdapterReviewItems.ReviewTagsListItem -> VIEW_TYPE_REVIEW_TAGS
        is AdapterReviewItems.ReviewExtraTextItem -> VIEW_TYPE_REVIEW_EXTRA_ITEM
        is AdapterReviewItems.GetHelpItem -> VIEW_TYPE_GET_HELP_ITEM
        is AdapterReviewItems.ReviewSubmitItem -> VIEW_TYPE_SUBMIT_REVIEW_ITEM
        is AdapterReviewItems.DeliveryImageItem -> VIEW_TYPE_DELIVERY_IMAGE
        else -> UNKNOWN
    }

    /**
     * Each cast relies on RecyclerView supplying a holder that was created for this position's
     * view type, which is why the subtype-to-holder pairs here must mirror those in
     * getItemViewType and onCreateViewHolder. An item whose subtype has no branch leaves the
     * holder untouched.
     */
    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is AdapterReviewItems.ThumbsHeaderItem -> {
                (holder as ThumbsHeaderViewHolder).bind(item)
            }
            is AdapterReviewItems.ReviewTitleDescItem -> {
                (holder as OrderReviewTitleDescViewHolder).bind(item)
            }
            is AdapterReviewItems.SkipToReviewItem -> {
                (holder as SkipToOrderReviewHolder).bind(item)
            }
            is AdapterReviewItems.ReviewTagsListItem -> {
                (holder as ReviewTagsListHolder).bind(item)
            }
            is AdapterReviewItems.ResponsibilityTextItem -> {
                (holder as ResponsibilityTextViewHolder).bind(item)
            }
            is AdapterReviewItems.ReviewExtraTextItem -> {
                (holder as ReviewExtraText).bind(item)
            }
            is AdapterReviewItems.GetHelpItem -> {
                (holder as GetHelpViewHolder).bind(item)
            }
            is AdapterReviewItems.ReviewSubmitItem -> {
                (holder as SubmitReviewHolder).bind(item)
            }
            is AdapterReviewItems.DeliveryImageItem -> {
                (holder as DeliveryImageHolder).bind(item)
            }
        }
    }

    /**
     * Every branch inflates with attachToRoot set to false because RecyclerView attaches item
     * views itself, while passing parent lets the layout's root parameters be resolved against the
     * list. The when's inferred result is the holders' common supertype, which satisfies the
     * ReviewViewHolder return type. Any other value, including UNKNOWN, throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            VIEW_TYPE_THUMBS_HEADER -> {
                val binding =
                    ReviewViewThumbsHolderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ThumbsHeaderViewHolder(binding)
            }
            VIEW_TYPE_REVIEW_TITLE -> {
                val binding =
                    ReviewViewTitleDescHolderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                OrderReviewTitleDescViewHolder(binding)
            }
            VIEW_TYPE_SKIP -> {
                val binding =
                    ViewSkipToOrderReviewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                SkipToOrderReviewHolder(binding)
            }
            VIEW_TYPE_REVIEW_TAGS -> {
                val binding =
                    ReviewTagsHolderViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                ReviewTagsListHolder(binding)
            }
            VIEW_TYPE_REVIEW_RESPONSIBILITY -> {
                val binding =
                    ReviewViewResponsibilityTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                ResponsibilityTextViewHolder(binding)
            }
            VIEW_TYPE_REVIEW_EXTRA_ITEM -> {
                val binding = OrderReviewExtraTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                ReviewExtraText(binding)
            }
            VIEW_TYPE_GET_HELP_ITEM -> {
                val binding = GetHelpViewItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                GetHelpViewHolder(binding)
            }
            VIEW_TYPE_SUBMIT_REVIEW_ITEM -> {
                val binding = SubmitReviewItemViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                SubmitReviewHolder(binding)
            }
                VIEW_TYPE_DELIVERY_IMAGE -> {
                    val binding = DeliveryImageItemViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                // Only holders created here are recycled and reused for later items with the same
                // view type, so a holder must not keep state from one item that a later bind fails
                // to reset.
                DeliveryImageHolder(binding)
            }
            else -> throw NoSuchFieldException("Wrong View")

        }

    /**
     * RecyclerView keeps a separate pool of recycled holders for each view type value, so the
     * values only need to be distinct from one another; they need not be consecutive.
     */
    companion object {
        const val VIEW_TYPE_THUMBS_HEADER = 1
        const val VIEW_TYPE_REVIEW_TITLE = 2
        const val VIEW_TYPE_SKIP = 3
        const val VIEW_TYPE_REVIEW_TAGS = 4
        const val VIEW_TYPE_REVIEW_RESPONSIBILITY = 5
        const val VIEW_TYPE_REVIEW_EXTRA_ITEM = 6
        const val VIEW_TYPE_SUBMIT_REVIEW_ITEM = 7
        const val VIEW_TYPE_GET_HELP_ITEM = 9
        const val VIEW_TYPE_DELIVERY_IMAGE = 10
        /**
         * Returned by getItemViewType for unlisted subtypes; it matches no branch of
         * onCreateViewHolder.
         */
        const val UNKNOWN = -1

        /**
         * ListAdapter calls areItemsTheSame to pair old and new positions, and calls
         * areContentsTheSame only for pairs it accepted. For example, old [Header, Title "A"] and
         * new [Header, Title "B"]: the headers pair and their contents count as equal, so that row
         * is kept as is. Title "A" and Title "B" are not equal, so Title "A" is removed and Title
         * "B" is inserted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AdapterReviewItems>() {
            // Each branch first checks newItem's subtype, so items of two different subtypes never
            // pair.
            override fun areItemsTheSame(
                oldItem: AdapterReviewItems,
                newItem: AdapterReviewItems
            ): Boolean {
                // Identity is decided by full equality, so an item whose values change counts as a
                // removal plus an insertion rather than an in-place change. ThumbsHeaderItem
                // matches any other header, so a header that stays in the list is never rebound by a diff.
                // ReviewSubmitItem has no branch and reaches else, so it never matches and is
                // rebound whenever a new list is submitted.
                return when (oldItem) {
                    is AdapterReviewItems.ReviewExtraTextItem -> newItem is AdapterReviewItems.ReviewExtraTextItem && oldItem == newItem
                    is AdapterReviewItems.ThumbsHeaderItem -> newItem is AdapterReviewItems.ThumbsHeaderItem
                    is AdapterReviewItems.SkipToReviewItem -> newItem is AdapterReviewItems.SkipToReviewItem && oldItem == newItem
                    is AdapterReviewItems.ReviewTitleDescItem -> newItem is AdapterReviewItems.ReviewTitleDescItem && oldItem == newItem
                    is AdapterReviewItems.ReviewTagsListItem -> newItem is AdapterReviewItems.ReviewTagsListItem && oldItem == newItem
                    is AdapterReviewItems.ResponsibilityTextItem -> newItem is AdapterReviewItems.ResponsibilityTextItem && oldItem == newItem
                    is AdapterReviewItems.GetHelpItem -> newItem is AdapterReviewItems.GetHelpItem && oldItem == newItem
                    is AdapterReviewItems.DeliveryImageItem -> newItem is AdapterReviewItems.DeliveryImageItem && oldItem == newItem
                    else -> false
                }

            }

            // This is reached only for pairs that areItemsTheSame accepted, and every such pair
            // except headers has already passed ==. A false here would therefore need an equals
            // that ignores the compared field. A false result makes the list report a change, and
            // the row is rebound in place.
            override fun areContentsTheSame(
                oldItem: AdapterReviewItems,
                newItem: AdapterReviewItems
            ): Boolean {
                // The header branch returns true without checking newItem, which matches the
                // header rule in areItemsTheSame. ReviewSubmitItem falls to else, but it never
                // arrives here, because areItemsTheSame never pairs it.
                return when (oldItem) {
                    is AdapterReviewItems.ReviewExtraTextItem -> newItem is AdapterReviewItems.ReviewExtraTextItem && oldItem.text == newItem.text
                    is AdapterReviewItems.ThumbsHeaderItem -> true
                    is AdapterReviewItems.SkipToReviewItem -> newItem is AdapterReviewItems.SkipToReviewItem && oldItem.buttonText == newItem.buttonText
                    is AdapterReviewItems.ReviewTitleDescItem -> newItem is AdapterReviewItems.ReviewTitleDescItem && oldItem.titleText == newItem.titleText
                    is AdapterReviewItems.ReviewTagsListItem -> newItem is AdapterReviewItems.ReviewTagsListItem && oldItem.tags == newItem.tags
                    is AdapterReviewItems.ResponsibilityTextItem -> newItem is AdapterReviewItems.ResponsibilityTextItem && oldItem.responsibilityText == newItem.responsibilityText
                    is AdapterReviewItems.GetHelpItem -> newItem is AdapterReviewItems.GetHelpItem && oldItem.missingItem == newItem.missingItem
                    is AdapterReviewItems.DeliveryImageItem -> newItem is AdapterReviewItems.DeliveryImageItem && oldItem.orderNumber == newItem.orderNumber
                    else -> false
                }

            }
        }
    }
}
