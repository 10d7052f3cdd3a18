/*
 * Turns raw values such as cents, epoch timestamps, zoned date-times, claim codes, card numbers,
 * tip text, distances and scores into display strings for the two supported Canadian locales, and
 * parses tip text back into cents. The date methods first convert their input to a ZonedDateTime,
 * then pass it to formatDateTime, which picks the English or French formatter from the companion
 * object by SupportedLocale.default. Currency and number formats are built fresh on each property
 * read, so the maximumFractionDigits each method sets does not carry into other calls. Phone
 * formatting alone runs asynchronously on the injected scheduler. The clock supplies the current
 * instant for formatShortMonth, and resources supplies the localized strings.
 */
package ca.lorsazo.customer.services

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse

import ca.lorsazo.customer.features.payment.model.Currency
import ca.lorsazo.customer.model.DeliveryFee
import ca.lorsazo.customer.model.Distance
import ca.lorsazo.customer.model.Offers
import ca.lorsazo.customer.model.OffersOrigin
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.services.utilities.SupportedLocale
import ca.lorsazo.customer.services.utilities.SupportedLocale.CANADA_ENGLISH
import ca.lorsazo.customer.services.utilities.SupportedLocale.CANADA_FRENCH

import com.lorretor.lorsazo_android.R
import com.lorsazo.android.utilities.helpers.LocaleUtilities
import com.lorsazo.android.utilities.helpers.PhoneNumberUtilities

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.floor

import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField

import timber.log.Timber

class FormatterImpl(
    private val resources: Resources,
    private val clock: Clock,
    private val scheduler: Scheduler
) : Formatter {

    /**
     * Each read builds a new formatter for SupportedLocale.default, so a caller's apply block
     * changes only its own instance.
     */
    private val currencyInstance: NumberFormat
        get() = DecimalFormat.getCurrencyInstance(SupportedLocale.default.locale)

    /**
     * Uses LocaleUtilities.getCurrentSupportedLocale rather than SupportedLocale.default, so
     * output without a symbol and tip parsing follow a locale that can differ from the one
     * currency output uses.
     */
    private val numberInstance: NumberFormat
        get() = DecimalFormat.getNumberInstance(LocaleUtilities.getCurrentSupportedLocale())

    /**
     * Taken from the currency formatter, so it is the same symbol that formatCentsToDollars
     * prints.
     */
    override val currencySymbol: String
        get() = (currencyInstance as DecimalFormat).currency.symbol

    /**
     * checkoutTipStringToCents rewrites both '.' and ',' to this character before parsing. For
     * example, "3,50" becomes "3.50" where this separator is '.'.
     */
    private val decimalSeparator: Char
        get() = (numberInstance as DecimalFormat).decimalFormatSymbols.decimalSeparator

    /**
     * Strips non-digits, then formats on the scheduler. If formatting throws, the stream emits the
     * caller's unmodified input instead of an error.
     */
    override fun formatPhoneNumber(phoneNumber: String): Observable<String> {
        return Observable.fromCallable {
            PhoneNumberUtilities.formatPhoneNumber(PhoneNumberUtilities.removeNonNumberCharacters(phoneNumber))
        }
            .onErrorReturnItem(phoneNumber)
            .subscribeOn(scheduler)
    }

    /**
     * Divides by 100 as a double and allows at most two fraction digits, so 1234 cents becomes
     * 12.34 in the default locale's currency layout.
     */
    override fun formatCentsToDollars(cents: Long): String {
        return currencyInstance.apply {
            maximumFractionDigits = DECIMAL_DIGITS
        }.format(cents.toDouble() / CENTS_IN_A_DOLLAR)

    }

    /**
     * The result is always negative: 500 and -500 both give -5.00. decimals sets only the maximum
     * fraction digits, so passing 0 rounds the cents away.
     */
    override fun formatCentsToNegativeDollars(cents: Long, decimals: Int): String {
        val negativeAmount = if (cents >= 0) -cents else cents
        return currencyInstance.apply {
            maximumFractionDigits = decimals
        }.format(negativeAmount.toDouble() / CENTS_IN_A_DOLLAR)
    }

    /**
     * Uses the same scaling as formatCentsToDollars but no symbol, in the number locale. Grouping
     * still applies, so 123456 gives 1,234.56 in an English locale.
     */
    override fun formatCentsToDollarsWithoutSymbol(cents: Long): String {
        return numberInstance.apply {
            maximumFractionDigits = DECIMAL_DIGITS
        }.format(cents.toDouble() / CENTS_IN_A_DOLLAR)

    }

    /**
     * Fixes the English locale so the decimal mark is always '.'. A number instance has no minimum
     * fraction digits, so 1050 cents gives "10.5".
     */
    override fun formatCentsToDollarsGooglePay(cents: Long): String {
        return DecimalFormat.getNumberInstance(Locale.ENGLISH).apply {
            maximumFractionDigits = DECIMAL_DIGITS
        }.format(cents.toDouble() / CENTS_IN_A_DOLLAR)
    }

    /**
     * Whole-dollar amounts drop the fraction: 500 cents shows 5 with no decimals, while 550 allows
     * two digits and shows 5.50 in the locale's currency layout.
     */
    override fun formatCentsToSmartDollars(cents: Long): String {
        val amountInDollars = cents.toDouble() / CENTS_IN_A_DOLLAR
        return currencyInstance.apply {
            maximumFractionDigits = if (amountInDollars != floor(amountInDollars)) {
                DECIMAL_DIGITS
            } else 0
        }.format(amountInDollars)
    }

    /**
     * Reads the epoch milliseconds in the device's default zone, so near midnight the printed day
     * can differ from the day in another zone.
     */
    override fun formatShortDate(timestamp: Long): String {
        val zonedDateTime = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(timestamp),
            ZoneId.systemDefault()
        )
        return formatShortDate(zonedDateTime)
    }

    /**
     * ZoneId.of throws for an id it cannot resolve.
     */
    override fun formatLongDateTime(
        timestamp: Long,
        zoneId: String
    ): String {
        val zonedDateTime = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(timestamp),
            ZoneId.of(zoneId)
        )
        return formatLongDateTime(zonedDateTime)
    }

    /**
     * Only the month field reaches the output, so the clock's year and day do not change the
     * result. month must be 1 to 12 or withMonth throws. For example, 8 gives "08 - AUG" in
     * English and "08 - AOÛ" in French.
     */
    override fun formatShortMonth(month: Int): String {
        val zonedDateTime = ZonedDateTime
            .ofInstant(Instant.now(clock), ZoneId.systemDefault()).let { dateTime ->
                dateTime.withDayOfMonth(1).withMonth(month)
            }

        return formatDateTime(
            zonedDateTime,
            shortMonthEnglishFormatPattern,
            shortMonthFrenchFormatPattern
        )
    }

    /**
     * English uses "MMM dd, yyyy". French prints the day, the fixed upper-case abbreviation from
     * frenchMonths, then the year.
     */
    override fun formatShortDate(dateTime: ZonedDateTime): String {

        return formatDateTime(
            dateTime,
            shortDateEnglishFormatPattern,
            shortDateFrenchFormatPattern
        )
    }

    /**
     * Attaches the zone to the wall-clock time without converting it. For a time inside a
     * daylight-saving gap, ZonedDateTime.of moves it forward.
     */
    override fun formatLongDateTime(
        dateTime: LocalDateTime,
        timezone: ZoneId
    ): String {
        val zonedDateTime = ZonedDateTime.of(dateTime, timezone)
        return formatLongDateTime(zonedDateTime)
    }

    override fun formatLongDateTime(dateTime: ZonedDateTime): String {
        return formatDateTime(
            dateTime,
            longDateFormatEnglishPattern,
            longDateFormatFrenchPattern
        )
    }

    /**
     * The when covers both SupportedLocale values, so adding a locale stops compilation until a
     * formatter pair is supplied here.
     */
    private fun formatDateTime(
        dateTime: ZonedDateTime,
        englishFormatter: DateTimeFormatter,
        frenchFormatter: DateTimeFormatter
    ) = when (SupportedLocale.default) {
        SupportedLocale.CANADA_ENGLISH -> englishFormatter.format(dateTime)
        SupportedLocale.CANADA_FRENCH -> frenchFormatter.format(dateTime)
    }

    /**
     * English prints 12-hour time with an AM/PM marker; French prints 24-hour time.
     */
    override fun formatShortTime(dateTime: ZonedDateTime): String {
        return formatDateTime(
            dateTime,
            timeFormatEnglishPattern,
            timeFormatFrenchPattern
        )
    }

    /**
     * Both locales share one formatter that was built without a locale, so day names follow the
     * JVM default locale.
     */
    override fun formatDay(dateTime: ZonedDateTime): String {
        return formatDateTime(
            dateTime,
            dayFormatPattern,
            dayFormatPattern
        )
    }

    /**
     * Keeps only letters and digits, upper-cases them and takes the first 16. A dash goes before
     * each character that arrives when the built string is 4, 9 or 14 characters long, counting
     * dashes already added, which gives groups of four: "abcd efgh.ijkl mnop" becomes
     * "ABCD-EFGH-IJKL-MNOP", and "abcde" becomes "ABCD-E".
     */
    override fun formatClaimCode(code: String): String {
        var formattedCode = ""

        code
            .replace(claimCodeRegExp, "")
            .uppercase()
            .take(CLAIM_CODE_LENGTH)
            .forEach { char ->
                formattedCode += when (formattedCode.length) {
                    CLAIM_CODE_FIRST_DASH -> {
                        "-$char"
                    }
                    CLAIM_CODE_SECONDS_DASH -> {
                        "-$char"
                    }
                    CLAIM_CODE_THIRD_DASH -> {
                        "-$char"
                    }
                    else -> "$char"
                }
            }

        return formattedCode
    }

    override fun currencyToCountry(currency: Currency): String {
        val country: String
        country = when (currency) {
            Currency.CAD -> resources.getString(R.string.country_canada)
            Currency.USD -> resources.getString(R.string.country_usa)
            Currency.OTHER -> resources.getString(R.string.country_not_found)
        }

        return country
    }

    /**
     * Puts the localized number-symbol string directly before the decimal number, with no space.
     */
    override fun formatNumber(number: Int): String {
        return String.format(
            "%s%d",
            resources.getString(R.string.number_symbol),
            number
        )
    }

    /**
     * Returns None for an empty list. Otherwise every item gets a bullet prefix on its own line,
     * with no trailing newline.
     */
    override fun formatLineItems(items: List<String>): Option<String> {
        return if (items.isEmpty()) {
            None
        } else {
            val text = items.joinToString("\n") { lineItem ->
                "\u2022 $lineItem"
            }
            Some(text)
        }
    }

    /**
     * Groups like formatClaimCode but keeps digits only and uses spaces. "4111-1111 1111 1111 99"
     * becomes "4111 1111 1111 1111" because digits past the 16th are dropped.
     */
    override fun formatCreditCardNumber(number: String): String {
        var formattedNumber = ""

        number
            .replace(onlyNumberRegExp, "")
            .take(CREDIT_CARD_NUMBER_LENGTH)
            .forEach { char ->
                formattedNumber += when (formattedNumber.length) {
                    CREDIT_CARD_NUMBER_FIRST_SPACE -> {
                        " $char"
                    }
                    CREDIT_CARD_NUMBER_SECONDS_SPACE -> {
                        " $char"
                    }
                    CREDIT_CARD_NUMBER_THIRD_SPACE -> {
                        " $char"
                    }
                    else -> "$char"
                }
            }

        return formattedNumber
    }

    /**
     * Builds the optional prefix plus a space, four bullets, then the last four digits.
     * "1234567890123456" with None gives "••••3456", and input with fewer than four digits keeps
     * all of them.
     */
    override fun maskCreditCardNumber(number: String, prepend: Option<String>): String {
        val mask = "\u2022".repeat(4)

        return prepend.map { digit ->
            "$digit "
        }.getOrElse { "" } + mask + number.replace(onlyNumberRegExp, "").takeLast(4)
    }

    companion object {
        private const val DAY_FORMAT = "EEEE"
        private const val LONG_DATE_FORMAT_ENGLISH = "MMM dd, yyyy 'at' h:mm a"
        private const val LONG_DATE_FORMAT_FRENCH = "dd LLLL, yyyy 'à' H:mm"
        private const val MEDIUM_DATE_FORMAT_ENGLISH = "MMM dd, h:mm a"
        private const val MEDIUM_DATE_FORMAT_FRENCH = "dd LLLL, H:mm"
        private const val SHORT_DATE_ENGLISH_FORMAT = "MMM dd, yyyy"
        private const val TIME_AM_PM = "h:mm a"
        private const val TIME_24 = "H:mm"
        private const val DISTANCE_PATTERN = "0.0"

        /**
         * These fixed upper-case abbreviations replace the locale's own month names in the
         * short-month and French short-date formatters.
         */
        private val frenchMonths =
            listOf("JAN", "FÉV", "MAR", "AVR", "MAI", "JUN", "JUL", "AOÛ", "SEP", "OCT", "NOV", "DÉC")
        private val englishMonths =
            listOf("JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC")

        /**
         * Prints the two-digit month, " - ", then the abbreviation mapped from month numbers 1 to
         * 12.
         */
        val shortMonthEnglishFormatPattern: DateTimeFormatter = DateTimeFormatterBuilder()
            .appendPattern("MM")
            .appendLiteral(" - ")
            .appendText(ChronoField.MONTH_OF_YEAR, (1L..12L).zip(englishMonths).toMap())
            .toFormatter()
            .withLocale(SupportedLocale.CANADA_ENGLISH.locale)

        val shortMonthFrenchFormatPattern: DateTimeFormatter = DateTimeFormatterBuilder()
            .appendPattern("MM")
            .appendLiteral(" - ")
            .appendText(ChronoField.MONTH_OF_YEAR, (1L..12L).zip(frenchMonths).toMap())
            .toFormatter()
            .withLocale(SupportedLocale.CANADA_FRENCH.locale)

        val shortDateEnglishFormatPattern: DateTimeFormatter =
            DateTimeFormatter.ofPattern(SHORT_DATE_ENGLISH_FORMAT, CANADA_ENGLISH.locale)
        val shortDateFrenchFormatPattern: DateTimeFormatter = DateTimeFormatterBuilder()
            .appendPattern("dd")
            .appendLiteral(" ")
            .appendText(ChronoField.MONTH_OF_YEAR, (1L..12L).zip(frenchMonths).toMap())
            .appendLiteral(" ")
            .appendPattern("yyyy")
            .toFormatter()
            .withLocale(Locale.CANADA_FRENCH)

        val longDateFormatEnglishPattern: DateTimeFormatter =
            DateTimeFormatter.ofPattern(LONG_DATE_FORMAT_ENGLISH, CANADA_ENGLISH.locale)
        val longDateFormatFrenchPattern: DateTimeFormatter =
            DateTimeFormatter.ofPattern(LONG_DATE_FORMAT_FRENCH, CANADA_FRENCH.locale)

        val mediumDateFormatEnglishPattern: DateTimeFormatter =
            DateTimeFormatter.ofPattern(MEDIUM_DATE_FORMAT_ENGLISH, CANADA_ENGLISH.locale)
        val mediumDateFormatFrenchPattern: DateTimeFormatter =
            DateTimeFormatter.ofPattern(MEDIUM_DATE_FORMAT_FRENCH, CANADA_FRENCH.locale)

        val timeFormatEnglishPattern: DateTimeFormatter =
            DateTimeFormatter.ofPattern(TIME_AM_PM, CANADA_ENGLISH.locale)
        val timeFormatFrenchPattern: DateTimeFormatter =
            DateTimeFormatter.ofPattern(TIME_24, CANADA_FRENCH.locale)
        val dayFormatPattern = DateTimeFormatter.ofPattern(DAY_FORMAT)

        val claimCodeRegExp = "[^0-9a-zA-Z]".toRegex()

        /**
         * These are lengths of the partly built code, counting earlier dashes, at which the next
         * character gets a dash; 4, 9 and 14 split 16 characters into four groups.
         */
        const val CLAIM_CODE_FIRST_DASH = 4
        const val CLAIM_CODE_SECONDS_DASH = 9
        const val CLAIM_CODE_THIRD_DASH = 14
        const val CLAIM_CODE_LENGTH = 16

        const val CREDIT_CARD_NUMBER_FIRST_SPACE = 4
        const val CREDIT_CARD_NUMBER_SECONDS_SPACE = 9
        const val CREDIT_CARD_NUMBER_THIRD_SPACE = 14
        const val CREDIT_CARD_NUMBER_LENGTH = 16

        val onlyNumberRegExp = "[^0-9]".toRegex()

        const val CENTS_IN_A_DOLLAR = 100
        const val DECIMAL_DIGITS = 2

        /**
         * Requires digits, then optionally one '.' or ',' with up to two digits. "12", "12." and
         * "12,5" match; ".5" and "1.234" do not.
         */
        private val checkoutTipPattern = Pattern.compile("[0-9]+([.,][0-9]{0,2})?")
        private val checkoutTipSeparatorRegex = "[.,]".toRegex()
        /**
         * Removes everything except digits and separators before parsing.
         */
        private val checkoutTipStringToCentsRegex = "[^\\d.,]".toRegex()
        private const val CUSTOMER_TIP_MAX_CENTS = 2500L

        const val MAX_SCORE = 100
    }

    /**
     * Both checks must pass, so "25" is accepted and "25.01" is rejected because it parses to 2501
     * cents. An empty string fails the pattern.
     */
    override fun checkoutTipValidateInputFormat(source: String) =
        checkoutTipPattern.matcher(source).matches() &&
                checkoutTipStringToCents(source) <= CUSTOMER_TIP_MAX_CENTS

    /**
     * Returns 0 for empty input or when parsing throws a ParseException.
     */
    override fun checkoutTipStringToCents(formattedValue: String): Long {
        try {
            // Converts all separators to DecimalSeparator. That allows using both dot and comma in any case, even if
            // the current locale does not match
            val valueWithNormalizedSeparator =
                formattedValue.replace(checkoutTipSeparatorRegex, decimalSeparator.toString())

            if (valueWithNormalizedSeparator.isNotEmpty()) {
                val currencyInstance = numberInstance
                // With isParseBigDecimal set, parse returns a BigDecimal, which the cast below
                // relies on.
                if (currencyInstance is DecimalFormat) {
                    currencyInstance.isParseBigDecimal = true
                }

                // Rounds half up to two places, then scales by 100. For example, "3,5" in a '.'
                // locale becomes "3.5", then 3.50, then 350, and "2.345" becomes 2.35, then 235.
                return (currencyInstance.parse(
                    valueWithNormalizedSeparator.replace(
                        checkoutTipStringToCentsRegex, ""
                    )
                ) as BigDecimal)
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .let { Math.round(it.toDouble() * 100) }
            }

        } catch (e: ParseException) {
            // Logs the input and falls through to return 0.
            Timber.w("Failed to convert string '%s' to cents: %s", formattedValue, e.message)
        }

        return 0L
    }

    /**
     * Prints the start date and time in the medium format, an en dash, then only the time padding
     * minutes later. The end therefore shows no date, even when it falls on the next day.
     */
    override fun formatRequestedTimeToString(requestedTime: ZonedDateTime, padding: Long): String {

        return String.format(
            "%s – %s",
            formatDateTime(
                requestedTime,
                mediumDateFormatEnglishPattern,
                mediumDateFormatFrenchPattern
            ),
            formatDateTime(requestedTime.plusMinutes(padding), timeFormatEnglishPattern, timeFormatFrenchPattern)

        )
    }

    /**
     * Offers from retention credits get a fixed localized name; all other offers keep their own
     * name.
     */
    override fun getOfferName(offer: Offers): String {
        val name = if (offer.origin == OffersOrigin.RETENTION_CREDITS) {
            resources.getString(R.string.offers_make_good_offer)
        } else {
            offer.name
        }
        return name
    }

    override fun formatOrderType(orderType: OrderType): String {
        return when (orderType) {
            OrderType.DELIVERY -> resources.getString(R.string.order_type_delivery)
            OrderType.PICKUP -> resources.getString(R.string.order_type_pickup)
        }
    }

    /**
     * The "0.0" pattern always prints exactly one decimal, followed by a space and the unit
     * constant's name in lower case.
     */
    override fun formatDistanceToString(distance: Distance): String {
        return StringBuilder().append(
            DecimalFormat(DISTANCE_PATTERN).format(distance.value),
            ' ',
            distance.unit.name.lowercase(SupportedLocale.default.locale)
        ).toString()
    }

    /**
     * Equal bounds use the single-value string with min. Otherwise the range string receives min,
     * then max.
     */
    override fun formatEstimatedTimeToString(min: Int, max: Int): String =
        if (min == max) String.format(
            resources.getString(
                R.string.rvm_estimated_time
            ), min
        )
        else String.format(
            resources.getString(
                R.string.rvm_estimated_time_range
            ), min, max
        )

    /**
     * A zero minimum uses the no-minimum string. Otherwise the minimum goes through
     * formatCentsToSmartDollars, so 2000 cents shows without decimals.
     */
    override fun formatFreeDelivery(fee: DeliveryFee): String {
        return if (fee.minSpend == 0L) { // no order minimum
            resources.getString(R.string.rvm_free_delivery_no_min)
        } else {
            String.format(
                resources.getString(R.string.rvm_free_delivery_with_order_min),
                formatCentsToSmartDollars(fee.minSpend)
            )
        }
    }

    /**
     * In English, a name ending in 's' of either case gets only an apostrophe ("James" becomes
     * "James'", "Ana" becomes "Ana's"), and an empty name gives "'s". French returns the name
     * unchanged.
     */
    override fun formatPossession(name: String): String {
        return when (SupportedLocale.default) {
            SupportedLocale.CANADA_ENGLISH -> {
                if (name.lastOrNull()?.lowercaseChar() == 's') {
                    "$name'"
                } else {
                    "$name's"
                }
            }
            SupportedLocale.CANADA_FRENCH -> name
        }
    }

    /**
     * Maps 0 to 100 onto 0 to 10 with one decimal, so 85 gives "8.5" and 7 gives "0.7".
     * String.format uses the default locale, so the decimal mark can be a comma. Scores at or
     * below 0 give "0", and scores at or above 100 give "10".
     */
    override fun formatScore(score: Int): String {
        return when {
            score <= 0 -> "0"
            score >= MAX_SCORE -> "10"
            else -> String.format("%.1f", score / 10.0f)
        }
    }

    /**
     * Caps the tip at the 2500-cent maximum and returns smaller values unchanged.
     */
    override fun checkoutMaxTipValue(tip: Long) =
        if (tip > CUSTOMER_TIP_MAX_CENTS) CUSTOMER_TIP_MAX_CENTS else tip
}
