/*
 * Shows one payment of an order as a receipt-style row in a RecyclerView. `bind` fills the amount,
 * the date in the restaurant's time zone, the paid/refunded wording, the transaction rows and the
 * view tags from a `Payment`. The private helpers use the `context` field, so `bind` must set that
 * field before it calls them. Views are shown or hidden on every bind, so a recycled holder drops
 * state left over from its previous payment.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.payment.model.Payment
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.payment.api.model.TransactionType
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewPaymentDetailBinding
import java.time.Instant
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.math.abs

class PaymentDetailViewHolder(
    private val binding: ViewPaymentDetailBinding,
    private val dateFormatter: IDateFormatter,
    private val currencyFormatter: ICurrencyFormatter
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set at the start of each `bind`; the helpers below read it, so calling them before any bind
     * would throw.
     */
    private lateinit var context: Context

    @SuppressLint("SetTextI18n")
    fun bind(payment: Payment, order: OrderDetailed) {
        context = binding.root.context
        setTags(payment)
        binding.vpdPaidType.text = getFormattedPaymentType(payment)
        binding.vpdPaidWith.text = context.getString(R.string.vpd_paid_with)
        // The sign is dropped, so a refund of -1250 cents is shown the same as a purchase of 1250
        // cents; the paid/refunded wording carries the direction.
        binding.vpdAmount.text = currencyFormatter.formatCentsToDollars(abs(payment.amount.toDouble()).toLong())
        // `processedTime` is epoch milliseconds and is shown in the restaurant's zone, not the
        // device's.
        binding.vpdDateFormat.text = dateFormatter.formatLongDateTime(
            ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(payment.processedTime), order.restaurant.timeZone
            )
        )
        // Hidden first so a recycled holder does not keep the previous payment's details; it is
        // shown again only when completed information exists.
        binding.vpdTransactionDetail.hide()
        // Only a positive amount counts as paid, so a zero amount gets the refunded wording.
        binding.vpdPaidWith.text = context.getString(
                if (payment.amount > 0) R.string.vpd_paid_with else R.string.vpd_refunded_with
        )

        // The non-credit row is hidden only for non-negative credit card payments; every other
        // type, and credit card refunds, show it.
        if (payment.paymentType === PaymentType.CREDIT_CARD && payment.amount >= 0) {
            binding.transactionRowNonCredit.hide()
        } else {
            binding.transactionRowNonCredit.show()
            binding.vpdTransactionTypeNonCredit.text =
                context.getString(
                    if (payment.amount > 0) R.string.vpd_transaction_purchase else R.string.vpd_transaction_refund
                )
        }

        payment.completedTransactionInformation?.let { info ->
            binding.vpdTransactionDetail.show()
            binding.vpdTransactionType.text = context.getString(
                if (info.transactionType === TransactionType.COMPLETION) R.string.vpd_transaction_purchase
                else R.string.vpd_transaction_refund
            )
            binding.vpdReferenceNumber.text = info.referenceNumber
            binding.vpdAuthorizationCode.text = info.authCode
            // For example, a response code "A" and an ISO code "B" give "A/B".
            binding.vpdResponseCode.text = info.responseCode + "/" + info.isoCode
            // Each pair of spaces is removed, so three spaces shrink to one.
            binding.vpdMessage.text = info.message.replace("  ", "")
        }
    }

    private fun getFormattedPaymentType(payment: Payment): String {
        // The Google Pay flag overrides the stored type.
        val paymentType: PaymentType = if (payment.paidByAndroidPay) PaymentType.GOOGLE_PAY else payment.paymentType
        val formattedString: String
        // CORPORATE takes a string resource; other types are title-cased from the enum name, so
        // CREDIT_CARD becomes "Credit Card".
        formattedString = if (paymentType == PaymentType.CORPORATE) context.getString(ca.lorsazo.customer.skippay.concrete.R.string.skip_pay_title) else paymentType.name
            .split("_")
            .joinToString(separator = " ") { str ->
                str.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase() }
            }
        return formattedString
    }

    private fun setTags(payment: Payment) {
        // For example, -500 with CREDIT_CARD gives "refund_credit_card"; a zero amount also takes
        // the "refund" prefix.
        val transactionType = (if (payment.amount > 0) "paid" else "refund") + "_" + payment.paymentType.name.lowercase(Locale.getDefault())
        binding.vpdPaidType.tag = transactionType + "_type"
        binding.vpdPaidWith.tag = transactionType + "_with"
        binding.vpdAmount.tag = transactionType + "_amount"
        binding.vpdDateFormat.tag = transactionType + "_date"
        binding.vpdTransactionType.tag = transactionType + "_transaction_type"
        binding.vpdReferenceNumber.tag = transactionType + "_transaction_number"
        binding.vpdAuthorizationCode.tag = transactionType + "_transaction_auth"
        binding.vpdMessage.tag = transactionType + "_transaction_message"
    }
}
