/*
 * Holds one checkout credit card row: its reference id, icon, masked number, CVV and selection
 * relay.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Option
import ca.lorsazo.customer.components.CvvComponentViewModel
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.R

data class PaymentCreditCardRow(
    val isNewCreditCard: Boolean,
    val referenceId: String,
    val iconId: Int,
    val maskedNumber: String,
    var cvvNumber: Option<String>,
    val cvvViewModel: CvvComponentViewModel,
    val selected: Relay<Boolean>,
    val isDisabled: Boolean = false,
    val iconAlpha: Float = 1f,
    val numberTextColor: Int = R.color.primaryBlack
)
