/*
 * Fills the order-details subtotal block from one SubtotalOTDetailsModel. bind writes the
 * subtotal, then passes the order to separate steps for the delivery fee, taxes and fees, combo
 * discount, vouchers and offers, and the credits row. Each step either shows and fills its
 * container or hides it, so values from a previously bound order are overwritten or hidden. The
 * context field is set at the start of bind and read by later steps, so those steps only work
 * after bind has set it. Taps on the taxes-and-fees row go to every listener registered through
 * the Listeners delegate.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.extras.extensions.isDiscountDisplayed
import ca.lorsazo.customer.features.checkout.model.Voucher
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
import ca.lorsazo.customer.uikit.text.centsToStringDollars
import ca.lorsazo.customer.uikit.text.centsToStringNegativeDollars
import java.util.Locale

class SubtotalOTDetailsViewHolder(private val binding: ViewOrderDetailsBinding) :
    RecyclerView.ViewHolder(binding.root), Listeners<TaxesAndFeesItemClickListener> by ListenerDelegate() {

    /**
     * Taken from the root view on each bind. The handle steps read it for strings, colors and
     * inflation, so it must be set before they run.
     */
    private lateinit var context: Context

    fun bind(item: SubtotalOTDetailsModel) {
        context = binding.root.context

        binding.orderDetailsSubtotal.text = item.order.centsSubtotal.centsToStringDollars()

        handleDeliveryState(item.order)
        handleTaxes(item.order)
        handleCombos(item.order)
        handleVouchersAndReferrals(item.order)
        handleSkipRow(item.isSkipRowOn, item.order, item.paymentType)
    }

    /**
     * Shows the fee row only for delivery orders. A zero fee shows the uppercased free-delivery
     * string in the positive color, and any other fee shows its amount in the subdued color. Both
     * branches set the label and value colors, since a recycled row could otherwise keep the other
     * branch's color.
     */
    private fun handleDeliveryState(order: OrderDetailed) = with(binding) {
        if (order.type != OrderType.DELIVERY) {
            orderDetailsDeliveryFeeContainer.hide()
        } else {
            orderDetailsDeliveryFeeContainer.show()
            if (order.deliveryFee == 0L) {
                val freeDeliveryColor = context.getColorFromAttr(R.attr.content_positive)
                orderDetailsDeliveryFee.text = context.getString(com.lorretor.lorsazo_android.R.string.order_details_free_delivery).uppercase(Locale.getDefault())
                orderDetailsDeliveryFee.setTextColor(freeDeliveryColor)
                orderDetailsDeliveryFeeLabel.setTextColor(freeDeliveryColor)
            } else {
                val noDeliveryFeeColor = context.getColorFromAttr(R.attr.content_subdued)
                orderDetailsDeliveryFee.text = order.deliveryFee.centsToStringDollars()
                orderDetailsDeliveryFee.setTextColor(noDeliveryFeeColor)
                orderDetailsDeliveryFeeLabel.setTextColor(noDeliveryFeeColor)
            }
        }
    }

    /**
     * Shows the credits row only when the skip row is on, the order is not cash and credits
     * changed the amount; every other case hides it. Example: a subtotal of 2500 and a
     * centsTotalAfterCredits of 2000 give 500 cents, which is passed to
     * centsToStringNegativeDollars.
     */
    private fun handleSkipRow(
        isSkipRowOn: Boolean,
        order: OrderDetailed,
        paymentType: PaymentType
    ) = with(binding) {
        if (isSkipRowOn) {
            val hasCreditsApplied = order.centsTotalAfterCredits != order.centsSubtotal
            val isCashOrder = paymentType == PaymentType.CASH

            if (hasCreditsApplied) {
                if (!isCashOrder) {
                    val skipCredits = (order.centsSubtotal - order.centsTotalAfterCredits).centsToStringNegativeDollars()
                    orderDetailsSkipCreditsContainer.show()
                    orderDetailsSkipCredits.text = skipCredits
                } else {
                    orderDetailsSkipCreditsContainer.hide()
                }
            } else {
                orderDetailsSkipCreditsContainer.hide()
            }
        } else {
            orderDetailsSkipCreditsContainer.hide()
        }
    }

    /**
     * Hides the row when the order has no taxesAndFeesDetails. Otherwise it fills the title and
     * total, shows the info icon and installs a new debounced click listener (argument 300). That
     * listener captures this bind's details and passes them to each registered listener.
     */
    private fun handleTaxes(order: OrderDetailed) = with(binding) {
        with(taxesAndFeesContainer) {
            val taxesAndFeesDetails = order.taxesAndFeesDetails
            if (taxesAndFeesDetails == null) {
                root.hide()
            } else {
                root.show()
                textLabel.text = taxesAndFeesDetails.title
                textValue2.text = taxesAndFeesDetails.taxAndFeeTotal.centsToStringDollars()
                iconInfo.show()
                root.setOnClickListener(object : DebounceOnClickListener(300) {
                    override fun doClick(view: View) {
                        helper.listeners.forEach {
                            it.onTaxesAndFeesClicked(taxesAndFeesDetails)
                        }
                    }
                })
            }
        }
    }

    private fun handleCombos(order: OrderDetailed) = with(binding) {
        // Savings are checked for emptiness first, so isDiscountDisplayed is only called with a
        // non-empty list. The row shows only when it returns true for COMBO_DISCOUNT.
        if (order.savings.isNotEmpty() && orderDetailsComboDiscount.isDiscountDisplayed(
                order.savings,
                SavingType.COMBO_DISCOUNT
            )
        ) {
            orderDetailsComboDiscountContainer.show()
        } else {
            orderDetailsComboDiscountContainer.hide()
        }
    }

    private fun handleVouchersAndReferrals(order: OrderDetailed) = with(binding) {
        // Invalid vouchers are dropped before the split, so neither the referral total nor the
        // voucher rows include them.
        val vouchers = order.vouchers.filter(Voucher::isValid)
        val referrals = vouchers.filter(Voucher::isReferral)
        val offersVouchers = vouchers
            .filterNot(Voucher::isReferral)
            .map { voucher -> OfferStub(voucher.code, voucher.savings.centsToStringNegativeDollars()) }
        // Offers with a zero or negative discount are skipped. Retention-credit offers keep their
        // own name, and all others use the make-good string.
        val allValidOffers = order.offers.filter { offer ->
            offer.discountAmount > 0
        }.map { offer ->
            OfferStub(
                name = (if (offer.origin != OffersOrigin.RETENTION_CREDITS) {
                    context.getString(com.lorretor.lorsazo_android.R.string.offers_make_good_offer)
                } else {
                    offer.name
                })!!,
                savings = offer.discountAmount.centsToStringNegativeDollars()
            )
        }
        // Offers come first, then non-referral vouchers, and rows are added in that order.
        val allVouchersAndOffers = allValidOffers.let { offers ->
            offers + offersVouchers
        }
        if (allVouchersAndOffers.isEmpty()) {
            orderDetailsVoucherDiscountContainer.hide()
        } else {
            orderDetailsVoucherDiscountContainer.show()
            // Clears the rows from a previous bind so they don't pile up when the holder is
            // reused.
            orderDetailsVoucherDiscountContainer.removeAllViews()
            allVouchersAndOffers.forEach { item ->
                ItemOrderDetailsSavingsViewBinding.inflate(LayoutInflater.from(context)).apply {
                    this.textLabel.text = item.name
                    this.textValue.text = item.savings
                }.root.also {
                    orderDetailsVoucherDiscountContainer.addView(it)
                }
            }
        }
        if (referrals.isNotEmpty()) {
            orderDetailsReferralContainer.show()
            // Referrals show as one summed line; for example, savings of 500 and 300 give 800
            // cents.
            orderDetailsReferralDiscount.text = referrals.sumOf(Voucher::savings).centsToStringNegativeDollars()
        } else {
            orderDetailsReferralContainer.hide()
        }
    }
}
