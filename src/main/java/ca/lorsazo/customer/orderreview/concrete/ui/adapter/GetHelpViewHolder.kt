/*
 * Binds the get-help footer. It picks the message by whether items were reported missing and
 * routes the chat button's click to the item's own listener.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.adapter

import android.view.View
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.databinding.GetHelpViewItemBinding

class GetHelpViewHolder(private val binding: GetHelpViewItemBinding)
    : ReviewViewHolder(binding.root) {

    override fun bind(data: AdapterReviewItems) {
        // The cast throws if the adapter hands this holder any other item type.
        val getHelpItem = data as AdapterReviewItems.GetHelpItem

        val messageText: Int = when {
            getHelpItem.missingItem -> R.string.aor_missing_items_message
            else -> R.string.aor_default_message
        }

        binding.footerMessage.text = binding.root.context.getString(messageText)

        binding.chatWithSupport.setOnClickListener { bindChatWithSupportClick(getHelpItem, it) }
    }

    companion object {
        /**
         * The clicked view is not used; only the item's listener is called.
         */
        private fun bindChatWithSupportClick(item: AdapterReviewItems.GetHelpItem, view: View) {
            item.clickListener.onGetHelpClicked()
        }
    }

    interface GetHelpListener {
        fun onGetHelpClicked()
    }
}
