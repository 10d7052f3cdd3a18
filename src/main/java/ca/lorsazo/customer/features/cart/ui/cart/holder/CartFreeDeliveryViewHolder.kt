/*
 * Colours and fills the free-delivery banner in a cart list row from the cents still needed for
 * free delivery and from whether the customer has a delivery pass. bind reads all the theme
 * colours from attributes first. One branch then picks the text, icon, text colour and background,
 * and the final block applies them to the views together.
 */
package ca.lorsazo.customer.features.cart.ui.cart.holder

import android.graphics.PorterDuff
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.features.cart.ui.cart.model.CartFreeDeliveryModel
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.databinding.ViewCartFreeDeliveryBinding
import ca.lorsazo.customer.uikit.text.centsToStringDollars

public class CartFreeDeliveryViewHolder(
    private val binding: ViewCartFreeDeliveryBinding,
) : RecyclerView.ViewHolder(binding.root) {

    public fun bind(item: CartFreeDeliveryModel) {
        // color and background start as the light content and positive support colours, which stay
        // for the reached-without-pass case; the branches overwrite them only for the pass case
        // and the not-yet-reached case.
        var color = itemView.context.getColorFromAttr(R.attr.content_light)
        val colorDark = itemView.context.getColorFromAttr(R.attr.content_interactive_dark)
        var background = itemView.context.getColorFromAttr(R.attr.support_positive)
        val backgroundInvalid = itemView.context.getColorFromAttr(R.attr.support_info)
        val backgroundSavingsPass = itemView.context.getColorFromAttr(R.attr.support_brand_05)

        // Only exactly 0L counts as reached; any other value, negative included, takes the invalid
        // branch. For example, 1500L is formatted by centsToStringDollars into
        // ca_free_deliver_invalid.
        val (text, drawableIntId) = if (item.amountAwayFromFreeDelivery == 0L) {
            // With a pass, the row uses the brand background, the dark content colour and the
            // savings-pass icon, but the same valid string as without a pass.
            if (item.hasDeliveryPass) {
                background = backgroundSavingsPass
                color = colorDark
                itemView.context.getString(com.lorretor.lorsazo_android.R.string.ca_free_deliver_valid) to R.drawable.ic_savings_pass_black
            } else {
                itemView.context.getString(com.lorretor.lorsazo_android.R.string.ca_free_deliver_valid) to ca.lorsazo.customer.cart.concrete.R.drawable.icon_message_car
            }
        } else {
            // Not yet reached changes only the background and keeps the light content colour.
            background = backgroundInvalid
            itemView.context.getString(com.lorretor.lorsazo_android.R.string.ca_free_deliver_invalid, item.amountAwayFromFreeDelivery.centsToStringDollars()) to ca.lorsazo.customer.cart.concrete.R.drawable.icon_message_car
        }

        with(binding) {
            // SRC_IN tints the icon with the same colour given to the text, so icon and text
            // always match.
            vcfdImageCheckout.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            vcfdImageCheckout.setImageResource(drawableIntId)
            vcfdText.setTextColor(color)
            vcfdBanner.setBackgroundColor(background)
            vcfdText.text = text
        }
    }
}
