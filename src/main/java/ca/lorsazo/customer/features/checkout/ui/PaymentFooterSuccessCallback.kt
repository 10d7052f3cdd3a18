/*
 * Runs after a gift card credit is applied. It reloads the payment footer's details, then shows a
 * success snackbar whose message contains the credited amount in bold.
 */
package ca.lorsazo.customer.features.checkout.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan

import ca.lorsazo.customer.core_android.extensions.SnackBarFlagState
import ca.lorsazo.customer.core_android.extensions.showSnackbarWithDismiss
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentFooterFragment
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.text.formatCentsToDollars

internal class PaymentFooterSuccessCallback(
    private val paymentFooterFragment: CheckoutPaymentFooterFragment,
    private val fragment: CheckoutFragment
) : Function1<Long?, Unit> {
    /**
     * Payment details are reinitialised before the amount is read, so a null creditAmount throws
     * at the !! after that reload.
     */
    override fun invoke(creditAmount: Long?) {
        paymentFooterFragment.vm.initPaymentDetails()
        val creditAmountString = creditAmount!!.formatCentsToDollars()
        val messageText = String.format(fragment.resources.getString(R.string.gift_card_snackbar_body), creditAmountString)
        // Bold the credited amount inside the message
        val message = SpannableString(messageText)
        // The span covers the amount's first match in the message; for a message "Added $15.00"
        // with amount "$15.00", start is 6 and end is 12.
        val start = messageText.indexOf(creditAmountString)
        val end = creditAmountString.length + start
        message.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
        fragment.showSnackbarWithDismiss(message, messageDuration = 10000, flag = SnackBarFlagState.SUCCESS)
    }
}
