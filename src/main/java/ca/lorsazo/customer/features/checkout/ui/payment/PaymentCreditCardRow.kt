/*
 * Holds the display data for one credit card row; styling fields default to enabled, fully opaque
 * and the default content colour, and bin defaults to null.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import arrow.core.Option
import ca.lorsazo.customer.uikit.R
import com.jakewharton.rxrelay2.Relay

data class PaymentCreditCardRow(
    val isNewCreditCard: Boolean,
    val referenceId: String,
    @DrawableRes val iconId: Int,
    val maskedNumber: String,
    var cvvNumber: Option<String>,
    val selected: Relay<Boolean>,
    val isDisabled: Boolean = false,
    val iconAlpha: Float = 1.0f,
    @AttrRes val numberTextColor: Int = R.attr.content_default,
    val bin: String? = null
)
