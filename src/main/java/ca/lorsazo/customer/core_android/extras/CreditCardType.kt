/*
 * Maps card brands to their payment icons and resolves a brand from a name or a card number,
 * falling back to OTHER when nothing fits.
 */
package ca.lorsazo.customer.core_android.extras

import androidx.annotation.DrawableRes

import ca.lorsazo.customer.core_android.R

enum class CreditCardType(@get:DrawableRes val resourceId: Int) {

    DINERS(R.drawable.ic_payment_dci),
    UNIONPAY(R.drawable.ic_payment_unionpay),
    DISCOVER(R.drawable.ic_payment_discover),
    MASTERCARD(R.drawable.ic_payment_mastercard),
    VISA(R.drawable.ic_payment_visa),
    AMEX(R.drawable.ic_payment_amex),
    OTHER(R.drawable.ic_payment_other);

    companion object {

        /**
         * Name lookup ignores case, so "visa" gives VISA.
         */
        fun fromString(value: String): CreditCardType = values().firstOrNull { value.equals(it.name, ignoreCase = true) } ?: OTHER

        fun fromNumber(cardNumber: String): CreditCardType {
            // Patterns are tried in order and the first whole-string match wins, so a 16-digit
            // number starting 622126 is UNIONPAY even though DISCOVER also fits; spaces or dashes
            // in the number yield OTHER.
            val regexesByType = sequenceOf(
                DINERS to Regex("^30[0-5][0-9]{11}|36[0-9]{12}|38[0-9]{12}|39[0-9]{12}$"),
                UNIONPAY to Regex("^(62[0-9]{14,17}|603601[0-9]{10}|603265[0-9]{10}|621977[0-9]{10}|603708[0-9]{10}|602969[0-9]{10}|601428[0-9]{10}|603367[0-9]{10}|603694[0-9]{10})$"),
                DISCOVER to Regex("^(6011|65|64[4-9]|62212[6-9]|6221[3-9]|622[2-8]|6229[01]|62292[0-5])[0-9]{0,}$"),
                MASTERCARD to Regex("^(5[1-5][0-9]{14}|222[1-9][0-9]{12}|22[3-9][0-9]{13}|2[3-6][0-9]{14}|27[01][0-9]{13}|2720[0-9]{12})$"),
                VISA to Regex("^4[0-9]{15}|4[0-9]{11}$"),
                AMEX to Regex("^3[47][0-9]{13}$")
            )
            return regexesByType.firstOrNull { (_, regex) -> regex.matches(cardNumber) }?.first ?: OTHER
        }
    }
}
