/*
 * Maps a card number to a card type by prefix, and a type name to its constant,
 * case-insensitively. Each constant carries a drawable resource id, and unmatched input falls back
 * to OTHER.
 */
package ca.lorsazo.customer.payment.api.model

import ca.lorsazo.customer.payment.api.R

enum class CreditCardType(val resourceId: Int, val matchers: List<String>) {
    DINERS(
        R.drawable.ic_payment_dci,
        listOf(
            "30",
            "36",
            "38",
            "39"
        )
    ),
    UNIONPAY(
        R.drawable.ic_payment_unionpay,
        listOf(
            "62"
        )
    ),
    DISCOVER(
        R.drawable.ic_payment_discover,
        listOf(
            "65",
            "6011"
        )
    ),
    MASTERCARD(
        R.drawable.ic_payment_mastercard,
        listOf(
            "5",
            "2"
        )
    ),
    VISA(
        R.drawable.ic_payment_visa,
        listOf(
            "4"
        )
    ),
    AMEX(
        R.drawable.ic_payment_amex,
        listOf(
            "37",
            "34"
        )
    ),
    OTHER(
        R.drawable.ic_google_pay,
        listOf(
            "-"
        )
    );

    companion object {
        /**
         * Constants are tried in declaration order and the first prefix hit wins. For example,
         * 6011… reaches DISCOVER only after UNIONPAY's 62 fails, and an empty number matches
         * nothing and yields OTHER.
         */
        fun fromNumber(number: String) = values().find {
            it.matchers.any { m ->
                number.startsWith(m)
            }
        } ?: OTHER

        fun fromString(value: String) =
            values().find { it.name.lowercase() == value.lowercase() } ?: OTHER
    }
}
