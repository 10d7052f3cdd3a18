package ca.lorsazo.customer.features.taxesfees

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFees
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.text.formatCentsToDollars
import com.lorretor.lorsazo_android.databinding.ItemTaxesAndFeesBinding

class TaxesAndFeesItemViewHolder(var binding: ItemTaxesAndFeesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Views are recycled, so every field is reset on each bind. A null description must hide the
     * view, or a previous item's text would stay visible.
     */
    fun bind(item: TaxesAndFees) {
        binding.apply {
            itemTaxAndFeesTitleText.text = item.name
            item.description.let { holder ->
                if (holder == null) {
                    itemTaxAndFeesDescriptionText.hide()
                } else {
                    itemTaxAndFeesDescriptionText.show()
                    itemTaxAndFeesDescriptionText.text = holder
                }
            }
            itemTaxAndFeesAmountText.text = getMoneyString(item.appliedValue, item.regularValue)
        }
    }

    /**
     * With applied 500 and regular 750, the text is the bold, positive-coloured applied amount, a
     * space, then the struck-through regular amount. With regular null or regular at or below
     * applied, such as 750 and 500, only the plain applied amount appears.
     */
    private fun getMoneyString(appliedValue: Long, regularValue: Long? = null): SpannedString {
        val builder = SpannableStringBuilder()
        // If the regular value is null or is equal to or less than the applied value
        if (regularValue == null || regularValue <= appliedValue) {
            builder.append(formatCentsToDollars(appliedValue))
        } else {
            // If the regular value is greater than the applied value, it means that
            // the final applied value is functioning as a discount.
            // Here we create a [SpannedString] builder that will style the final applied
            // value with the positive content color and bold font, as well as add the
            // regular value with a strikethrough style right after the applied value
            binding.root.context.apply {
                val positiveColor = ForegroundColorSpan(getColorFromAttr(R.attr.content_positive))
                val startPositiveColor = builder.length
                // getFont can return null, and then the default typeface's style is used.
                val boldFont = StyleSpan(
                    ResourcesCompat.getFont(this, R.font.jet_sans_digital_bold)?.style
                        ?: Typeface.DEFAULT.style
                )
                // Both starts equal the builder length here, so color and bold cover the same
                // range.
                val startBoldFont = builder.length
                // Apply the positive color for the applied value
                builder.append(formatCentsToDollars(appliedValue)).apply {
                    // INCLUSIVE_EXCLUSIVE keeps text appended at the end out of the span, so the
                    // space and regular amount stay unbolded and uncoloured.
                    setSpan(boldFont, startBoldFont, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(positiveColor, startPositiveColor, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // Add an empty space
                builder.append(" ")
                // Instantiate a strike through to be applied for the regular value
                val strikeThroughSpan = StrikethroughSpan()
                // Taken after the space so the strikethrough covers only the regular amount.
                val firstSpanStart = builder.length
                builder.append(formatCentsToDollars(regularValue))
                    .setSpan(strikeThroughSpan, firstSpanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        // Returns an immutable copy of the built text.
        return SpannedString(builder)
    }
}
