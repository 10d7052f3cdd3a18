/*
 * Binds one payment of an order into a recycled list row. bind stores the row's context, sets
 * string tags on each view, then fills in the payment type, amount, processed time and transaction
 * fields. The private helpers read the context that bind assigns, so bind must set it before
 * calling either of them. Views that may be hidden are reset on every bind, because the holder is
 * reused across rows.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.ui.text.intl.Locale
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.features.payment.model.Payment
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.payment.api.model.TransactionType
import ca.lorsazo.customer.skippay.concrete.R
import com.lorretor.lorsazo_android.databinding.ViewPaymentDetailBinding
import java.time.Instant
import java.time.ZonedDateTime
import kotlin.math.abs

class PaymentDetailViewHolder(
    private val binding: ViewPaymentDetailBinding,
    private val dateFormatter: IDateFormatter,
    private val currencyFormatter: ICurrencyFormatter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned at the start of bind; because it is lateinit, reading it before the first bind
     * throws.
     */
    private lateinit var context: Context

    private fun getFormattedPaymentType(payment:Payment): String{
        // Google Pay overrides the stored type when paidByAndroidPay is set. CORPORATE uses a
        // string resource, and any other name is split on underscores and title-cased, so
        // CREDIT_CARD becomes Credit Card.
        val paymentType = if (payment.paidByAndroidPay) PaymentType.GOOGLE_PAY
        else payment.paymentType
        return if (paymentType == PaymentType.CORPORATE) {
            context.getString(R.string.skip_pay_title)
        } else {
            paymentType.name.split("_").joinToString(" ") { word ->
                word.lowercase().replaceFirstChar { it.titlecase() }
            }
        }
    }

    /**
     * Tags come from the sign of the amount and the stored payment type, not the Google Pay
     * override. For example, amount 500 with CREDIT_CARD gives paid_credit_card_amount on the
     * amount view.
     */
    private fun setTags(payment: Payment) {
        // Only strictly positive amounts count, so a zero amount is tagged as refund.
        val isPayment = payment.amount > 0
        val paymentTag = "${if (isPayment) "paid" else "refund"}" +
                "_${payment.paymentType.name.lowercase(Locale.current.platformLocale)}"

        binding.vpdPaidType.tag = "${paymentTag}_type"
        binding.vpdPaidWith.tag = "${paymentTag}_with"
        binding.vpdAmount.tag = "${paymentTag}_amount"
        binding.vpdDateFormat.tag = "${paymentTag}_date"
        binding.vpdTransactionType.tag = "${paymentTag}_transaction_type"
        binding.vpdReferenceNumber.tag = "${paymentTag}_transaction_number"
        binding.vpdAuthorizationCode.tag = "${paymentTag}_transaction_auth"
        binding.vpdMessage.tag = "${paymentTag}_transaction_message"

    }

    @SuppressLint("SetTextI18n")
    fun bind(item: PaymentModel) {
        with(binding) {
            context = root.context
            setTags(item.payment)
            vpdPaidType.text = getFormattedPaymentType(item.payment)
            vpdPaidWith.text = context.getString(com.lorretor.lorsazo_android.R.string.vpd_paid_with)
            // Refunds arrive as negative cents, and abs drops the sign, so -1250 is formatted the
            // same as 1250.
            vpdAmount.text = currencyFormatter.formatCentsToDollars(abs(item.payment.amount.toDouble()).toLong())
            // processedTime is in epoch milliseconds and is shown in the restaurant's time zone,
            // not the device's.
            vpdDateFormat.text = dateFormatter.formatLongDateTime(
                ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(item.payment.processedTime), item.order.restaurant.timeZone
                )
            )

            // Hidden first because a recycled holder may still show details from an earlier
            // payment. Only the block below shows it again.
            vpdTransactionDetail.hide()
            vpdPaidWith.text =
                context.getString(
                    if (item.payment.amount > 0) com.lorretor.lorsazo_android.R.string.vpd_paid_with
                    else com.lorretor.lorsazo_android.R.string.vpd_refunded_with
                )
            // this checks, for credit cards, whether we're in completion mode or refund mode
            if (item.payment.paymentType == PaymentType.CREDIT_CARD && item.payment.amount >= 0) {
                transactionRowNonCredit.hide()
            } else {
                // Shown for every non-credit type and for credit card amounts below zero. For
                // example, a cash payment of 0 gets the refund label, because only amounts above
                // zero count as a purchase.
                transactionRowNonCredit.show()
                vpdTransactionTypeNonCredit.text =
                    context.getString(
                        if (item.payment.amount > 0) com.lorretor.lorsazo_android.R.string.vpd_transaction_purchase
                        else com.lorretor.lorsazo_android.R.string.vpd_transaction_refund
                    )
            }
            // When this is null, the detail section stays hidden from the reset above.
            item.payment.getCompletedTransactionInformation()?.let {
                vpdTransactionDetail.show()
                vpdTransactionType.text = context.getString(
                    if (it.transactionType == TransactionType.COMPLETION) com.lorretor.lorsazo_android.R.string.vpd_transaction_purchase
                    else com.lorretor.lorsazo_android.R.string.vpd_transaction_refund
                )
                vpdReferenceNumber.text = it.referenceNumber
                vpdAuthorizationCode.text = it.authCode
                vpdResponseCode.text = "${it.responseCode}/${it.isoCode}"
                // Each pair of spaces is removed, so three spaces between words collapse to one
                // and two spaces collapse to none.
                vpdMessage.text = it.message.replace("  ", "")
            }

        }
    }
}
