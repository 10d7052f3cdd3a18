/*
 * Picks a card brand and its drawable, either by number prefix or by enum name, and falls back to
 * OTHER when nothing matches.
 */
package ca.lorsazo.customer.features.payment.model

import arrow.core.getOrElse
import arrow.core.toOption
import com.lorretor.lorsazo_android.R
import java.util.Locale

enum class CreditCardType(val resourceId: Int, val matchers: List<String>) {
    DINERS(R.drawable.ic_payment_dci, listOf("30", "36", "38", "39")),
    UNIONPAY(R.drawable.ic_payment_unionpay, listOf("62")),
    DISCOVER(R.drawable.ic_payment_discover, listOf("65", "6011")),
    MASTERCARD(R.drawable.ic_payment_mastercard, listOf("5")),
    VISA(R.drawable.ic_payment_visa, listOf("4")),
    AMEX(R.drawable.ic_payment_amex, listOf("37", "34")),
    OTHER(R.drawable.ic_google_pay, listOf("-"));

    companion object {
        /**
         * Returns the first entry in declaration order whose prefix starts the number, so an
         * earlier entry wins over a later one with an overlapping prefix. For example, "6011…"
         * misses DINERS and UNIONPAY, then matches DISCOVER. An empty number matches nothing and
         * gives OTHER.
         */
        fun fromNumber(number: String): CreditCardType {
            return CreditCardType.values().find { type ->
                return@find type.matchers.any {
                    number.startsWith(it)
                }
            } ?: OTHER
        }

        /**
         * Compares names case-insensitively under Locale.ROOT, so "visa" and "VISA" both give
         * VISA. Unknown text gives OTHER.
         */
        fun fromString(value: String): CreditCardType {
            return CreditCardType.values().find {
                it.name.lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT)
            }.toOption().getOrElse { OTHER }
        }
    }
}
