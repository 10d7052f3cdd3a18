/*
 * Binds the thumbs header row by filling the name, the header title from a string resource id and
 * the image resource. It then registers a selection listener on the thumbs control and finally
 * selects the button stored in the item. On each selection the listener reports selectedPosition
 * to the item's ThumbsClickListener and then stores a formatted string on the control's tag that
 * combines the chosen state with the item's name.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.adapter

import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.databinding.ReviewViewThumbsHolderBinding

class ThumbsHeaderViewHolder(private val binding: ReviewViewThumbsHolderBinding) :
    ReviewViewHolder(binding.root) {

    override fun bind(data: AdapterReviewItems) {
        (data as AdapterReviewItems.ThumbsHeaderItem).also { headerItem ->

            val context = binding.root.context

            binding.apply {
                vthName.text = headerItem.name
                vthHeaderTitle.text = binding.root.context.getString(headerItem.headerText)
                vthRestoImage.setImageResource(headerItem.image)

                // The listener is set on every bind, so it always refers to the item currently
                // shown.
                vthCourierThumbs.setOnSelectedListener {
                    headerItem.clickListener.thumbsClick(vthCourierThumbs.selectedPosition)
                    // selectedPosition is matched against ThumbsHeaderState ordinals, so positions
                    // must follow the enum's declaration order.
                    vthCourierThumbs.tag = when (vthCourierThumbs.selectedPosition) {
                        ThumbsHeaderState.THUMBS_UNSELECTED.ordinal -> context.resources.getString(
                            R.string.thumbs_unselected_tag,
                            headerItem.name
                        )
                        ThumbsHeaderState.THUMBS_UP.ordinal -> context.resources.getString(
                            R.string.thumbs_up,
                            headerItem.name
                        )
                        ThumbsHeaderState.THUMBS_DOWN.ordinal -> context.resources.getString(
                            R.string.thumbs_down,
                            headerItem.name
                        )
                        else -> Unit
                    }

                }
                // Restores the selection from the item's stored state through its pos value, so a
                // rebind shows the saved choice.
                vthCourierThumbs.setSelectedButton(headerItem.currentSelectedPosition.pos)

            }
        }
    }

    interface ThumbsClickListener {
        fun thumbsClick(position: Int)
    }
}
