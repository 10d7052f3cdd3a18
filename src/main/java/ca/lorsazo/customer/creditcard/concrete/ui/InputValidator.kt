/*
 * Checks credit-card form fields, returning a string resource id for the first failed rule or null
 * when the value passes. Each check is a when block read top to bottom, so earlier branches win;
 * length limits depend on CreditCardType and expiry checks use the current Calendar date.
 */
package ca.lorsazo.customer.creditcard.concrete.ui

import ca.lorsazo.customer.concrete.creditcard.R
import ca.lorsazo.customer.core_android.extras.CreditCardType
import java.util.Calendar

object InputValidator {

    fun getCVVErrorResIdOrNull(
        cvv: String,
        cardScheme: CreditCardType
    ): Int? {
        return when {
            // With a maximum of 4, Amex needs 4 digits and other schemes need 3, so a 3-digit Amex
            // CVV fails.
            cardScheme == CreditCardType.AMEX && cvv.length < CREDIT_CARD_CVV_MAX_LENGTH -> R.string.cvv_too_short
            cvv.length < CREDIT_CARD_CVV_MAX_LENGTH - 1 -> R.string.cvv_too_short
            else -> null
        }
    }

    fun getCardNumberErrorResIdOrNull(
        number: String,
        cardScheme: CreditCardType
    ): Int? {
        return when {
            // Minimum lengths from 19: Amex 15, Diners 14, others 16; only numbers that are long
            // enough reach the Luhn check.
            cardScheme == CreditCardType.AMEX && number.length < CREDIT_CARD_MAX_LENGTH - 4 -> R.string.card_number_too_short
            cardScheme == CreditCardType.DINERS && number.length < CREDIT_CARD_MAX_LENGTH - 5 -> R.string.card_number_too_short
            cardScheme != CreditCardType.AMEX && cardScheme != CreditCardType.DINERS && number.length < CREDIT_CARD_MAX_LENGTH - 3 -> R.string.card_number_too_short
            !isValidCardNumber(number) -> R.string.invalid_card_number
            else -> null
        }
    }

    // Expects the date as MMYYYY
    fun getExpiryDateErrorResIdOrNull(date: String): Int? {
        return when {
            // Non-numeric input is rejected before any substring is parsed; length under 6 is
            // checked next.
            doesNotContainInteger(date) -> R.string.invalid_expiry_date
            date.length < 6 -> R.string.invalid_expiry_date
            date.substring(2..CREDIT_CARD_EXPIRY_DATE_MAX_LENGTH - 1).toInt() < Calendar
                .getInstance().get(Calendar.YEAR) -> R.string.invalid_expiry_date
            // Calendar.MONTH counts from zero, hence the +1 below; an earlier month fails only in
            // the current year.
            date.substring(0..1).toInt() !in 1..12 -> R.string.invalid_expiry_date
            (date.substring(0..1).toInt() < Calendar.getInstance()
                .get(Calendar.MONTH) + 1 && date.substring(
                2..CREDIT_CARD_EXPIRY_DATE_MAX_LENGTH - 1
            ).toInt() == Calendar.getInstance().get(
                Calendar.YEAR
            )) -> R.string.invalid_expiry_date
            else -> null
        }
    }

    fun getPostalCodeErrorRedIdOrNull(postalCode: String?): Int? {
        return when {
            // Blank input passes; otherwise 3 to 10 trimmed characters, with groups of letters,
            // digits or hyphens separated by whitespace.
            postalCode.isNullOrBlank() -> null
            postalCode.trim().length in (POSTAL_CODE_MIN_LENGTH..POSTAL_CODE_MAX_LENGTH) &&
                    postalCode.contains(Regex("^([a-zA-Z0-9-]+\\s)*[a-zA-Z0-9-]*$")) -> null
            else -> R.string.invalid_postal_code
        }

    }

    // Luhn checksum
    fun isValidCardNumber(number: String): Boolean {

        // Adds every second digit from the right as is, then doubles the others, subtracting 9
        // when above 9; 79927398713 sums to 70, so it passes.
        var sum = 0
        for (i in number.length - 1 downTo 0 step 2) {
            sum += number[i] - '0'
        }
        for (i in number.length - 2 downTo 0 step 2) {
            var doubled = (number[i] - '0') * 2
            if (doubled > 9) {
                doubled -= 9
            }
            sum += doubled
        }

        return (sum % 10 == 0)

    }

    /**
     * Values beyond Int range also throw and count as non-integer.
     */
    private fun doesNotContainInteger(input: String): Boolean {
        return try {
            input.toInt()
            false
        } catch (e: NumberFormatException) {
            true
        }
    }
}
