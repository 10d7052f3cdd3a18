/*
 * Shows a referral voucher banner that reads as valid when referralAmountLeft is 0L and otherwise
 * shows how much is still needed. The colour is picked as an attribute id and resolved only when
 * it is applied.
 */
package ca.lorsazo.customer.features.cart.ui.cart.holder

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.features.cart.ui.cart.model.CartOfferValidModel
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.databinding.ViewCartOfferValidBinding
import ca.lorsazo.customer.uikit.text.centsToStringDollars

public class CartOfferValidViewHolder(
    private val binding: ViewCartOfferValidBinding,
) : RecyclerView.ViewHolder(binding.root) {

    public fun bind(item: CartOfferValidModel) {
        val context = binding.root.context
        // For example, 2000L left and a 1000L value give the invalid string with both amounts
        // formatted by centsToStringDollars, on the support_info colour.
        val (colorFromAttr, text) = if (item.referralAmountLeft == 0L) {
            R.attr.support_positive to context.getString(com.lorretor.lorsazo_android.R.string.ca_referral_voucher_valid, item.referralValue.centsToStringDollars())
        } else {
            R.attr.support_info to context.getString(com.lorretor.lorsazo_android.R.string.ca_referral_voucher_invalid, item.referralAmountLeft.centsToStringDollars(), item.referralValue.centsToStringDollars())
        }

        with(binding) {
            vcovBanner.setBackgroundColor(context.getColorFromAttr(colorFromAttr))
            vcovText.text = text
        }
    }
}
