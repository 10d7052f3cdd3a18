/*
 * Fills a cart message row from two model values passed into ca_free_item_valid: the remaining
 * amount, formatted by the injected ICurrencyFormatter's formatCentsToSmartDollars instead of
 * centsToStringDollars, and freeItemName.
 */
package ca.lorsazo.customer.features.cart.ui.cart.holder

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.features.cart.ui.cart.model.CartFreeItemMessageModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewCartFreeItemMessageBinding

public class CartFreeItemMessageViewHolder(
    private val binding: ViewCartFreeItemMessageBinding,
    private val formatter: ICurrencyFormatter,
) : RecyclerView.ViewHolder(binding.root) {

    public fun bind(item: CartFreeItemMessageModel) {
        with(binding) {
            vcfdText.text = root.context.getString(R.string.ca_free_item_valid, formatter.formatCentsToSmartDollars(item.amountAwayFromFreeItem), item.freeItemName)
        }
    }
}
