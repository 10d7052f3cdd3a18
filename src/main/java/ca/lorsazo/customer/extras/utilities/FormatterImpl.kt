/*
 * Builds user-facing text from domain values, taking localized strings from the injected Resources
 * and the current SupportedLocale. Card numbers are cut down to digits before being grouped or
 * masked. Scores are rescaled from 0–100 to one decimal on a 0–10 scale, and distances are rounded
 * to one decimal with their unit name lowercased. The class keeps no mutable state, so its methods
 * can be called in any order.
 */
package ca.lorsazo.customer.extras.utilities

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse

import ca.lorsazo.customer.core_android.formatters.date.DateFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.Distance
import ca.lorsazo.customer.shim.restaurant.Offers
import ca.lorsazo.customer.shim.restaurant.OffersOrigin

import com.lorretor.lorsazo_android.R

import java.text.DecimalFormat
import java.time.Clock

class FormatterImpl(
    private val resources: Resources,
) : Formatter {
    companion object {
        const val MAX_SCORE = 100
        private const val DISTANCE_PATTERN = "0.0"
        /**
         * Matches every non-digit, so replacing its matches with an empty string keeps only 0-9.
         */
        val onlyNumberRegExp = "[^0-9]".toRegex()
        const val CREDIT_CARD_NUMBER_LENGTH = 16
        /**
         * These are output lengths at which the next digit gets a leading space: 4 digits, then 8
         * digits plus one space (9), then 12 digits plus two spaces (14).
         */
        const val CREDIT_CARD_NUMBER_FIRST_SPACE = 4
        const val CREDIT_CARD_NUMBER_SECONDS_SPACE = 9
        const val CREDIT_CARD_NUMBER_THIRD_SPACE = 14
        const val CENTS_IN_A_DOLLAR = 100
    }

    override fun formatCreditCardNumber(number: String): String {
        val cleanedUpNumber = number.replace(onlyNumberRegExp, "")
        val cleanedUpNumberEditable = cleanedUpNumber.take(CREDIT_CARD_NUMBER_LENGTH)

        // Digits are grouped in blocks of four separated by a space
        return buildString {
            for (char in cleanedUpNumberEditable) {
                // length is the builder's current length including inserted spaces, so the fifth
                // digit arrives at length 4 and is written as " d". Input beyond 16 digits has
                // already been dropped.
                if (length == CREDIT_CARD_NUMBER_FIRST_SPACE || length == CREDIT_CARD_NUMBER_SECONDS_SPACE || length == CREDIT_CARD_NUMBER_THIRD_SPACE) {
                    append(" $char")
                } else {
                    append(char)
                }
            }
        }
    }

    override fun formatDistanceToString(distance: Distance): String {
        // The pattern "0.0" always prints one decimal, so 3 prints as "3.0", and it uses the
        // default locale's decimal separator.
        val roundedDist = DecimalFormat(DISTANCE_PATTERN).format(distance.value)
        val unit = distance.unit.name.lowercase(SupportedLocale.getDefault().locale)
        return "$roundedDist $unit"
    }

    override fun formatEstimatedTimeToString(min: Int, max: Int): String {
        // Equal bounds use the single-value string, and otherwise the range string is filled with
        // min, then max.
        return if (min == max) {
            resources.getString(R.string.rvm_estimated_time).format(min)
        } else {
            resources.getString(R.string.rvm_estimated_time_range).format(min, max)
        }
    }

    /**
     * The localized number symbol comes directly before the integer with no space.
     */
    override fun formatNumber(number: Int) =
        "%s%d".format(resources.getString(R.string.number_symbol), number)

    override fun formatScore(score: Int): String {
        val formattedScore = when {
            // Out-of-range scores are clamped to "0" or "10" with no decimal, while 75 becomes
            // "7.5" (the format uses the default locale, so a comma may appear).
            score <= 0 -> "0"
            score >= MAX_SCORE -> "10"
            else -> {
                // Scores from 0 to 100 are shown on a 0 to 10 scale with one decimal
                val floatScore = score / 10f
                "%.1f".format(floatScore)
            }
        }
        return formattedScore
    }

    override fun formatLineItems(items: List<String>): Option<String> =
        if (items.isEmpty()) {
            None
        } else {
            // Each item gets a bullet prefix, and items are separated by newlines.
            Some(items.joinToString("\n") { "\u2022 $it" })
        }

    override fun formatOrderType(orderType: OrderType): String {
        return when (orderType) {
            OrderType.DELIVERY -> resources.getString(R.string.order_type_delivery)
            OrderType.PICKUP -> resources.getString(R.string.order_type_pickup)
        }
    }

    override fun formatPossession(name: String): String {
        // French locales return the name unchanged. Other locales add "'" after a trailing s or S
        // ("James" gives "James'") and "'s" otherwise ("Ana" gives "Ana's"), and an empty name
        // becomes "'s".
        return when (SupportedLocale.getDefault()) {
            SupportedLocale.CANADA_FRENCH,
            SupportedLocale.FRENCH,
            SupportedLocale.FRANCE,
            -> name
            else -> {
                val endsWithS = name.lastOrNull()?.lowercaseChar() == 's'
                if (endsWithS) "$name'" else "$name's"
            }
        }
    }

    override fun maskCreditCardNumber(number: String, prepend: Option<String>): String {
        val cleanedUpNumber = number.replace(onlyNumberRegExp, "")
        // Only the last four digits follow three masked groups. A Some label is followed by a
        // space, so Some("Card") with "1234" gives "Card •••• •••• •••• 1234", and fewer than four
        // digits shows all of them.
        val maskedContent = prepend.map { "$it " }.getOrElse { "" } + "•••• •••• •••• " + cleanedUpNumber.takeLast(4)
        return maskedContent
    }

    override fun getOfferName(offer: Offers): String {
        // Retention-credit offers get a fixed localized name instead of their own name.
        return if (offer.origin == OffersOrigin.RETENTION_CREDITS) {
            resources.getString(R.string.offers_make_good_offer)
        } else {
            offer.name
        }
    }

    // The app's short date (DateFormatter's), for example on the savings pass expiry line.
    override fun formatTimeStampToShortDate(epochTimeStamp: Long): String =
        DateFormatter(Clock.systemDefaultZone()).formatTimeStampToShortDate(epochTimeStamp)
}
