/*
 * Binds one review tag row, made of a label, a checkbox that matches the thumbs direction and an
 * optional comment box. Tapping the row first reports the check or uncheck to the listener. It
 * then shows or hides the comment box and keyboard and flips the checkbox. Last, it writes the new
 * state back into the item, so a later bind restores it.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.adapter

import android.view.View
import android.widget.CheckBox
import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.concrete.databinding.ReviewTagsHolderViewBinding
import ca.lorsazo.customer.uikit.extensions.showHideKeyBoard

class ReviewTagsListHolder(private val binding: ReviewTagsHolderViewBinding)
    : ReviewViewHolder(binding.root) {
    private var onRowClickedListener: OnRowClickedListener? = null
    override fun bind(data: AdapterReviewItems) {
        val reviewTagsListItem = data as AdapterReviewItems.ReviewTagsListItem
        onRowClickedListener = reviewTagsListItem.clickListener
        binding.reviewTagName.setText(reviewTagsListItem.tagNameResources)
        binding.tagEditText.hint = reviewTagsListItem.commentPrompt
        // The comment box starts empty, and shows only on a ticked row that has a prompt.
        binding.tagEditText.setText("")
        binding.editTextWrapper.visibility = if (reviewTagsListItem.isChecked &&
            reviewTagsListItem.commentPrompt.isNotEmpty()) View.VISIBLE else View.GONE
        handleSelectionState(reviewTagsListItem)
    }

    private fun handleSelectionState(reviewTagsListItem: AdapterReviewItems.ReviewTagsListItem) {
        binding.apply {
            // Every bind restores the row's tick and shows only the checkbox that matches the
            // thumbs direction.
            when (reviewTagsListItem.reviewSelection) {
                ThumbsHeaderState.THUMBS_UP -> {
                    goodReviewCheckbox.isChecked = reviewTagsListItem.isChecked
                    badReviewCheckbox.visibility = View.GONE
                    goodReviewCheckbox.visibility = View.VISIBLE
                    root.setOnClickListener {
                        // This call and the next both read the checkbox before it is flipped, so
                        // they must run first. An unticked row reports onRowChecked and a ticked
                        // one reports onRowUnchecked.
                        setOnRowClickEvent(goodReviewCheckbox, reviewTagsListItem.tags)
                        manageViewState(goodReviewCheckbox, reviewTagsListItem.commentPrompt)
                        // Saving the tick into the item lets the next bind of this row restore it,
                        // for example after the row scrolls away and back.
                        reviewTagsListItem.isChecked = goodReviewCheckbox.isChecked
                    }
                }
                ThumbsHeaderState.THUMBS_DOWN -> {
                    badReviewCheckbox.isChecked = reviewTagsListItem.isChecked
                    badReviewCheckbox.visibility = View.VISIBLE
                    goodReviewCheckbox.visibility = View.GONE
                    root.setOnClickListener {
                        setOnRowClickEvent(badReviewCheckbox, reviewTagsListItem.tags)
                        manageViewState(badReviewCheckbox, reviewTagsListItem.commentPrompt)
                        reviewTagsListItem.isChecked = badReviewCheckbox.isChecked
                    }
                }
                // With no thumbs choice the row gets no click handler, and its checkbox visibility
                // is left as it is.
                ThumbsHeaderState.THUMBS_UNSELECTED -> {}
            }
        }
    }

    /**
     * Example: for an unticked row with a prompt, this calls showHideEditText(false), which opens
     * the box and keyboard, and then the checkbox becomes ticked. For a row without a prompt it
     * only flips the tick.
     */
    private fun manageViewState(reviewCheckBox: CheckBox, commentPrompt: String?) {
        if (commentPrompt!!.isNotEmpty()) {
            showHideEditText(reviewCheckBox.isChecked)
        }
        reviewCheckBox.isChecked = reviewCheckBox.isChecked.not()
    }

    private fun setOnRowClickEvent(reviewCheckBox: CheckBox, tags: String) {
        if (reviewCheckBox.isChecked) onRowClickedListener?.onRowUnchecked(tags)
        else onRowClickedListener?.onRowChecked(tags)
    }

    /**
     * The argument is the state before the flip, so true means the row is being unticked and the
     * box and keyboard close.
     */
    private fun showHideEditText(isChecked: Boolean) {
        binding.apply {
            when {
                isChecked -> {
                    editTextWrapper.visibility = View.GONE
                    root.context.showHideKeyBoard(tagEditText, false)
                }
                else -> {
                    editTextWrapper.visibility = View.VISIBLE
                    // Focus is requested before the keyboard is shown so the keyboard targets this
                    // field.
                    tagEditText.requestFocus()
                    root.context.showHideKeyBoard(tagEditText, true)
                }
            }
        }
    }

    interface OnRowClickedListener {
        fun onRowChecked(tagName: String)
        fun onRowUnchecked(tagName: String)
        fun onTextChanged(text: String, tagName: String)
    }
}
