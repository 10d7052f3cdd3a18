/*
 * Fills the subtotal section of an order-details list with the subtotal, delivery fee, taxes and
 * fees, combo discount, offer and voucher savings, referral total and credits rows. Each row is
 * shown or hidden according to the order. bind must run first, because it stores the context that
 * the handlers read, and then calls each handler in turn. A tap on the taxes row is forwarded to
 * every registered TaxesAndFeesItemClickListener with the order's tax details. Views are rebuilt
 * or reset on every bind, so a recycled holder holds nothing from its last order.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.extras.extensions.isDiscountDisplayed
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.payment.model.SavingType
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.kotlin.ListenerDelegate
import ca.lorsazo.customer.kotlin.Listeners
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.OffersOrigin
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.databinding.ItemOrderDetailsSavingsViewBinding
import com.lorretor.lorsazo_android.databinding.ViewOrderDetailsBinding
import java.util.Locale
import ca.lorsazo.customer.uikit.text.centsToStringDollars
import ca.lorsazo.customer.uikit.text.centsToStringNegativeDollars

class SubtotalOTDetailsViewHolder(
    private val binding: ViewOrderDetailsBinding
) :
    RecyclerView.ViewHolder(binding.root),
    Listeners<TaxesAndFeesItemClickListener> by ListenerDelegate() {

    /**
     * Set at the start of bind; a handler that ran before any bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    private fun handleCombos(order: OrderDetailed) {
        val container = binding.orderDetailsComboDiscountContainer
        val label = binding.orderDetailsComboDiscount

        // The row appears only when the order has savings and isDiscountDisplayed returns true for
        // SavingType.COMBO_DISCOUNT; otherwise it is hidden.
        if (order.savings.isNotEmpty() && label.isDiscountDisplayed(order.savings, SavingType.COMBO_DISCOUNT))
            container.show()
        else
            container.hide()
    }

    private fun handleDeliveryState(order: OrderDetailed) {
        val container = binding.orderDetailsDeliveryFeeContainer
        val label = binding.orderDetailsDeliveryFee
        val labelText = binding.orderDetailsDeliveryFeeLabel

        if (order.type != OrderType.DELIVERY)
            container.hide()
        else {
            container.show()
            // A fee of exactly zero shows the free-delivery text in upper case and in the positive
            // color. Any other fee shows its dollar amount in the subdued color. Both branches set
            // the color of the value and of its label, so a recycled row keeps no color from an
            // earlier order.
            if (order.deliveryFee == 0L) {
                val color = context.getColorFromAttr(R.attr.content_positive)
                label.text = context.getString(com.lorretor.lorsazo_android.R.string.order_details_free_delivery)
                    .uppercase(Locale.getDefault())
                label.setTextColor(color)
                labelText.setTextColor(color)
            } else {
                val color = context.getColorFromAttr(R.attr.content_subdued)
                label.text = order.deliveryFee.centsToStringDollars()
                label.setTextColor(color)
                labelText.setTextColor(color)
            }
        }
    }

    private fun handleSkipRow(isSkipRowOn: Boolean, order: OrderDetailed, paymentType: PaymentType) {
        val container = binding.orderDetailsSkipCreditsContainer
        val label = binding.orderDetailsSkipCredits
        if (isSkipRowOn) {
            // Hidden when credits leave the subtotal unchanged or when payment is cash. For
            // example, subtotal 2500 and total after credits 2000 give 500 cents, shown as a
            // negative amount.
            if (order.centsTotalAfterCredits != order.centsSubtotal && paymentType != PaymentType.CASH) {
                val value = (order.centsSubtotal - order.centsTotalAfterCredits).centsToStringNegativeDollars()
                container.show()
                label.text = value
            } else
                container.hide()
        } else {
            container.hide()
        }
    }

    private fun handleTaxes(order: OrderDetailed) {
        val taxesBinding = binding.taxesAndFeesContainer
        val textLabel = taxesBinding.textLabel
        val textValue2 = taxesBinding.textValue2
        val iconInfo = taxesBinding.iconInfo

        val taxesAndFeesDetails = order.taxesAndFeesDetails

        if (taxesAndFeesDetails == null)
            taxesBinding.root.hide()
        else {
            taxesBinding.root.show()

            textLabel.text = taxesAndFeesDetails.title
            textValue2.text = taxesAndFeesDetails.taxAndFeeTotal.centsToStringDollars()
            iconInfo.show()
            // Replaces any earlier listener on each bind and captures this order's details. Taps
            // closer together than 300 ms are dropped.
            taxesBinding.root.setOnClickListener(object : DebounceOnClickListener(300L) {
                override fun doClick(view: View) {
                    helper.listeners.forEach { it.onTaxesAndFeesClicked(taxesAndFeesDetails) }
                }
            })
        }
    }

    private fun handleVouchersAndReferrals(order: OrderDetailed) {
        val containerReferral = binding.orderDetailsReferralContainer
        val labelReferral = binding.orderDetailsReferralDiscount
        val containerPromo = binding.orderDetailsVoucherDiscountContainer

        // Only valid vouchers count. Referral vouchers are merged into a single row: two referrals
        // worth 300 and 200 give one row of 500 cents with a count of 2. Every other valid voucher
        // gets its own row, keyed by its code.
        var referralValue = 0L
        var referralCount = 0
        val vouchers = ArrayList<OfferStub>()
        order.vouchers.asSequence().filter { it.isValid }.forEach { voucher ->
            if (voucher.isReferral) {
                referralValue += voucher.savings
                referralCount++
            } else {
                vouchers += OfferStub(
                        voucher.code,
                    voucher.savings.centsToStringNegativeDollars(),
                    )
            }
        }
        // Offers are listed before the non-referral vouchers
        val offers = order.offers.filter { it.discountAmount > 0 }.map {
            // Offers from RETENTION_CREDITS show their own name, and the rest share one generic
            // string. Only offers with a positive discount are listed. The !! throws if the chosen
            // name is null.
            OfferStub(
                (if (it.origin == OffersOrigin.RETENTION_CREDITS)
                    it.name
                else
                    context.getString(com.lorretor.lorsazo_android.R.string.offers_make_good_offer))!!,
                it.discountAmount.centsToStringNegativeDollars(),
            )
        } + vouchers
        if (offers.isNotEmpty()) {
            containerPromo.show()
            // Clears the rows left from an earlier bind; without this a recycled holder would pile
            // up duplicate rows.
            containerPromo.removeAllViews()
            for (offer in offers) {
                // Each row is inflated without a parent and then added to the promo container by
                // hand.
                ItemOrderDetailsSavingsViewBinding.inflate(LayoutInflater.from(context)).apply {
                    textValue.text = offer.savings
                    textLabel.text = offer.name

                    containerPromo.addView(root)
                }
            }
        } else {
            containerPromo.hide()
        }

        // Counting referrals, not summing them, decides visibility, so a referral worth zero still
        // shows its row.
        if (referralCount > 0) {
            containerReferral.show()
            labelReferral.text = referralValue.centsToStringNegativeDollars()
        } else
            containerReferral.hide()
    }

    fun bind(order: OrderDetailed, paymentType: PaymentType, isSkipRowOn: Boolean) {
        context = binding.root.context
        binding.orderDetailsSubtotal.text = order.centsSubtotal.centsToStringDollars()

        // The order does not matter for the result, because each handler touches only its own
        // views.
        handleDeliveryState(order)
        handleTaxes(order)
        handleCombos(order)
        handleVouchersAndReferrals(order)
        handleSkipRow(isSkipRowOn, order, paymentType)
    }
}
