/*
 * Binds the free-text review box and reports each edit to the item's listener. The holder is its
 * own text watcher and watches only while the field has focus. Because of that, loading the saved
 * text in bind sends no change back to the listener.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import ca.lorsazo.customer.orderreview.concrete.databinding.OrderReviewExtraTextBinding

class ReviewExtraText(private val binding: OrderReviewExtraTextBinding)
    : ReviewViewHolder(binding.root), TextWatcher {
    private var onExtraTextListener: ExtraTextListener? = null

    override fun bind(data: AdapterReviewItems) {
        val item = data as AdapterReviewItems.ReviewExtraTextItem
        onExtraTextListener = item.clickListener
        binding.apply {
            extraText.editText.setText(data.text)
            extraText.editText.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        when (hasFocus) {
                            true -> {
                                // The watcher is added when the field gains focus and removed when
                                // it loses focus, so focus gain and loss in turn keep at most one
                                // registration.
                                extraText.editText.addTextChangedListener(this@ReviewExtraText)
                            }
                            false -> {
                                extraText.editText.removeTextChangedListener(this@ReviewExtraText)
                            }
                        }
                    }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Sends the whole current text after each edit, not just the part that changed.
        onExtraTextListener?.onTextChange(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No impl
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No impl
    }

    interface ExtraTextListener {
        fun onTextChange(text: String)
    }
}
