/*
 * Turns raw values such as cents, phone numbers, card numbers, claim codes, timestamps and reward
 * tiers into display strings or lists of styled TextPart pieces. Number and currency formats are
 * rebuilt from SupportedLocale on each call, so locale changes apply right away and settings
 * changed on one format do not carry over to the next call. All date output goes through
 * formatDateTime, which picks a French or English formatter from the companion object. The rewards
 * helpers build their lists through formatTextRewards, which puts number, space, icon and label in
 * a locale-dependent order. Phone formatting can run off the caller's thread through the injected
 * scheduler.
 */
package ca.lorsazo.customer.services.utilities

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_rx.orEmpty
import ca.lorsazo.customer.features.address.model.Distance
import ca.lorsazo.customer.features.checkout.model.DeliveryFee
import ca.lorsazo.customer.features.order.model.OrderType
import ca.lorsazo.customer.features.payment.model.Currency
import ca.lorsazo.customer.shim.profile.Tiers
import ca.lorsazo.customer.features.profile.ui.progress.ProgressionCardType
import ca.lorsazo.customer.features.restaurantdetails.model.ItemOption
import ca.lorsazo.customer.features.restaurantoffers.model.Offers
import ca.lorsazo.customer.features.restaurantoffers.model.OffersOrigin
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTier
import ca.lorsazo.customer.locale.SupportedLocale
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.ui.R as UiR
import ca.lorsazo.customer.analytics.R as AnalyticsR

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.floor
import kotlin.math.roundToLong

import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField

import timber.log.Timber

@Suppress("TooManyFunctions")
class FormatterImpl(
    private val resources: Resources,
    private val clock: Clock,
    private val scheduler: Scheduler
) : Formatter {

    /**
     * Picks the French formatter for any of the three French locales and the English one for every
     * other locale, then binds it to fr-CA or en-CA. The French formatters therefore need no
     * locale of their own to print French.
     */
    private fun formatDateTime(
        dateTime: ZonedDateTime,
        english: DateTimeFormatter,
        french: DateTimeFormatter
    ): String {
        return when (SupportedLocale.getDefault()) {
            SupportedLocale.CANADA_FRENCH,
            SupportedLocale.FRENCH,
            SupportedLocale.FRANCE -> french.withLocale(SupportedLocale.CANADA_FRENCH.locale)
            else -> english.withLocale(SupportedLocale.CANADA_ENGLISH.locale)
        }.format(dateTime)
    }

    override fun buildItemOptionDisplayName(option: ItemOption): String = option.run {
        // Line total in cents, e.g. priceEach 150 with quantity 2 gives 300, shown as "2x Cheese -
        // $3.00"; the quantity prefix appears only above 1 and the price suffix only when the
        // total is not zero.
        val formattedPricePerQuantity = (priceEach.toLong() * quantity).toLong()
        StringBuilder().apply {
            if (quantity > 1) append("$quantity", "x ")
            append(optionItem)
            if (formattedPricePerQuantity != 0.toLong()) {
                append(" - ", formatCentsToDollars(formattedPricePerQuantity))
            }
        }.toString()
    }

    /**
     * Parses user-typed tip text into cents and returns 0 on empty or unparsable input instead of
     * throwing.
     */
    override fun checkoutTipStringToCents(formattedValue: String): Long {
        return try {
            // Every '.' or ',' becomes the locale's decimal separator so the parse works whichever
            // one the user typed, e.g. "5,5" on an English locale becomes "5.5".
            val replacedSeparator = checkoutTipSeparatorRegex.replace(
                formattedValue,
                getDecimalSeparator().toString()
            )

            if (replacedSeparator.isNotEmpty()) {
                (getNumberInstance().apply {
                    // BigDecimal parsing keeps the exact decimal value, so rounding happens once
                    // at two places: 5.5 becomes 5.50, then 550 cents.
                    isParseBigDecimal = true
                }.parse(
                    checkoutTipStringToCentsRegex.replace(replacedSeparator, "")
                ) as BigDecimal)
                    .setScale(DECIMAL_DIGITS, BigDecimal.ROUND_HALF_UP)
                    .toDouble()
                    .times(CENTS_IN_A_DOLLAR)
                    .roundToLong()
            } else 0L
        } catch (exception: ParseException) {
            // A bad input is logged and becomes 0, so callers get zero cents rather than an error.
            Timber.w(exception, "Failed to convert string '%s' to cents", formattedValue)
            0L
        }
    }

    /**
     * The when is exhaustive over the three Currency values, so a new currency value will not
     * compile until it is mapped here.
     */
    override fun currencyToCountry(currency: Currency) = when (currency) {
        Currency.CAD -> resources.getString(R.string.country_canada)
        Currency.USD -> resources.getString(R.string.country_usa)
        Currency.OTHER -> resources.getString(R.string.country_not_found)
    }

    /**
     * A null points value leaves only the surrounding spaces in the middle text part.
     */
    override fun formatBonusRewards(bonus: ca.lorsazo.customer.shim.restaurant.Offers): List<TextPart> {
        val leftText = listOfNotNull(
            TextPart.TextResource(R.string.bonus_rewards_start),
            TextPart.Text(" ${bonus.points?.toString().orEmpty()} ")
        )

        val rightText = listOf(
            TextPart.TextResource(R.string.bonus_rewards_before_icon),
            TextPart.TextResource(R.string.bonus_rewards_end)
        )

        // The points count and the start text lead, then the remaining text resources and the
        // inverse icon are arranged for the locale by formatTextRewards.
        return leftText +
              formatTextRewards(
                  textLeft = rightText.first(),
                  textRight = rightText.last(),
                  icon = TextPart.Icon(
                      drawable = R.drawable.ic_skip_point_inverse_white,
                      imageSize = Some(R.dimen.rewards_points_size),
                      verticalAlignment = 3
                  )
              )
    }

    override fun formatCentsToDollars(cents: Long): String =
        getCurrencyInstance().let { format ->
            format.maximumFractionDigits = DECIMAL_DIGITS
            // Cents become dollars as a double, e.g. 1234 becomes 12.34 and then "$12.34" in
            // en-CA, with at most two fraction digits.
            format.format(cents.toDouble() / CENTS_IN_A_DOLLAR)
        }

    /**
     * Always uses English separators and no symbol, whatever the app locale; the number instance
     * has no minimum fraction digits, so 1550 prints "15.5" and 123456 prints "1,234.56".
     */
    override fun formatCentsToDollarsGooglePay(cents: Long): String =
        NumberFormat.getNumberInstance(Locale.ENGLISH).let { format ->
            format.maximumFractionDigits = DECIMAL_DIGITS
            format.format(cents.toDouble() / CENTS_IN_A_DOLLAR)
        }

    /**
     * Same as formatCentsToDollars but with a plain number format, so the locale's separators
     * appear without a currency symbol.
     */
    override fun formatCentsToDollarsWithoutSymbol(cents: Long): String =
        getNumberInstance().let { format ->
            format.maximumFractionDigits = DECIMAL_DIGITS
            format.format(cents.toDouble() / CENTS_IN_A_DOLLAR)
        }

    override fun formatCentsToNegativeDollars(cents: Long, decimals: Int) =
        getCurrencyInstance().let { format ->
            format.maximumFractionDigits = decimals
            // Zero and positive amounts are negated and negative ones kept, so 250 and -250 both
            // format as minus 2.50; decimals caps the fraction digits.
            format.format((if (cents >= 0) cents * -1 else cents).toDouble() / CENTS_IN_A_DOLLAR)
        }

    override fun formatCentsToSmartDollars(cents: Long) =
        (cents.toDouble() / CENTS_IN_A_DOLLAR).let { dollars ->
            getCurrencyInstance().apply {
                // Whole amounts drop the cents: 1500 gives "$15", while 1550 keeps two digits and
                // gives "$15.50".
                maximumFractionDigits = if (dollars == floor(dollars)) 0 else DECIMAL_DIGITS
            }.format(dollars)
        }

    override fun formatClaimCode(code: String) = buildString {
        // Strips non-alphanumerics, uppercases and keeps at most 16 characters; the dash checks
        // use the built length, which already counts earlier dashes, so "abcd1234efgh5678" becomes
        // "ABCD-1234-EFGH-5678".
        for (i in claimCodeRegExp.replace(code, "").uppercase(SupportedLocale.getDefault().locale).take(CLAIM_CODE_LENGTH)) {
            if (length == CLAIM_CODE_FIRST_DASH || length == CLAIM_CODE_SECONDS_DASH || length == CLAIM_CODE_THIRD_DASH) {
                append("-").append(i)
            }
            else {
                append(i)
            }
        }
    }

    override fun formatCreditCardNumber(number: String) = buildString {
        // Digits only, capped at 16, with a space before the 5th, 9th and 13th digits because
        // lengths 4, 9 and 14 already count earlier spaces: "4111111111111111" becomes "4111 1111
        // 1111 1111".
        for (i in onlyNumberRegExp.replace(number, "").take(CREDIT_CARD_NUMBER_LENGTH)) {
            if (length == CREDIT_CARD_NUMBER_FIRST_SPACE || length == CREDIT_CARD_NUMBER_SECONDS_SPACE || length == CREDIT_CARD_NUMBER_THIRD_SPACE) {
                append(" ").append(i)
            }
            else {
                append(i)
            }
        }
    }

    /**
     * The "0.0" pattern always shows one decimal, e.g. 3.46 becomes "3.5", followed by the unit
     * enum's name in lower case.
     */
    override fun formatDistanceToString(distance: Distance) =
        distance.run {
            "${DecimalFormat(DISTANCE_PATTERN).format(value)} ${unit.name.lowercase(
                SupportedLocale.getDefault().locale
            )}"
        }

    /**
     * Builds intro text, a space, the points number with its icon and label, a space, then the
     * closing text.
     */
    override fun formatEarningRateForLevelUp(pointsPerDollar: Int): List<TextPart> {
        val leftPart = listOf(
            TextPart.TextResource(
                placeholderComplexRes = R.string.rewards_level_up_earning_rate_info_sub1,
                color = Some(AnalyticsR.attr.content_light),
                fontRes = Some(AnalyticsR.font.core_sans_45)
            ),
            TextPart.TextResource(
                placeholderComplexRes = R.string.unicode_space
            )
        )

        val centerPart = formatTextRewards(
            textLeft = TextPart.Text(
                text = pointsPerDollar.toString()
            ),
            textRight = TextPart.TextResource(
                placeholderComplexRes = R.string.points
            ),
            icon = TextPart.Icon(
                drawable = R.drawable.ic_skip_point_white,
                imageSize = Some(R.dimen.rewards_points_size),
                verticalAlignment = 3
            )
        )

        val rightPart = listOf(
            TextPart.TextResource(
                placeholderComplexRes = R.string.unicode_space
            ),
            TextPart.TextResource(
                placeholderComplexRes = R.string.rewards_level_up_earning_rate_info_sub2
            )
        )

        return leftPart + centerPart + rightPart
    }

    override fun formatEarningRateForProgressionCard(
        tier: RewardsTier,
        cardType: ProgressionCardType): List<TextPart> {

        // This branch replaces the points-and-icon sentence with a single text part holding the
        // tier name, its wording chosen by card type.
        if (tier.ordinal == Tiers.TIER_3) {
            val infoText = if (cardType == ProgressionCardType.KEEP_TIER)
                R.string.message_rewards_progression_card_keep_tier_exclusive
            else
                R.string.message_rewards_progression_card_locked_exclusive

            return listOf(TextPart.Text(
                text = resources.getString(infoText).format(tier.name),
                color = Some(cardType.earningRateInfoColor),
                fontRes = Some(AnalyticsR.font.core_sans_45)
            ))
        } else {
            // Other tiers get card-type text, the tier's points-per-dollar with a tinted icon, and
            // a second card-type string filled with the tier name.
            val leftPart = listOf(
                TextPart.TextResource(
                    placeholderComplexRes = cardType.earningRatePart1,
                    color = Some(cardType.earningRateInfoColor),
                    fontRes = Some(AnalyticsR.font.core_sans_45)
                ),
                TextPart.TextResource(R.string.unicode_space)
            )

            val centerPart = formatSkipPoints(tier.pointsPerDollar,
                                              color = Some(cardType.earningRateInfoColor),
                                              skipPointsIconColor = Some(cardType.skipPointsIconColor))


            val rightPart = listOf(
                TextPart.TextResource(R.string.unicode_space),
                TextPart.Text(
                    text = resources.getString(cardType.earningRatePart2).format(tier.name),
                    color = Some(cardType.earningRateInfoColor),
                    fontRes = Some(AnalyticsR.font.core_sans_45)
                )
            )

            return leftPart + centerPart + rightPart
        }
    }

    /**
     * Same three-part shape as the level-up rate, but the points come from formatSkipPoints, so
     * they use its font and icon.
     */
    override fun formatEarningRateForRewardsTierInfo(tier: RewardsTier): List<TextPart> {
        val leftPart = listOf(
            TextPart.TextResource(
                placeholderComplexRes = R.string.profile_rewards_tier_info_sub1,
                fontRes = Some(AnalyticsR.font.core_sans_45)
            ),
            TextPart.TextResource(
                placeholderComplexRes = R.string.unicode_space
            )
        )

        val centerPart = formatSkipPoints(tier.pointsPerDollar)

        val rightPart = listOf(
            TextPart.TextResource(
                placeholderComplexRes = R.string.unicode_space
            ),
            TextPart.TextResource(
                placeholderComplexRes = R.string.profile_rewards_tier_info_sub2,
                fontRes = Some(AnalyticsR.font.core_sans_45)
            )
        )


        return leftPart + centerPart + rightPart
    }

    /**
     * Equal bounds use the single-value string; otherwise the range string gets both, min first.
     */
    override fun formatEstimatedTimeToString(min: Int, max: Int) =
        if (min == max) resources.getString(R.string.rvm_estimated_time).format(min)
        else resources.getString(R.string.rvm_estimated_time_range).format(min, max)

    /**
     * A zero minimum spend picks the no-minimum text; any other amount is shown through
     * formatCentsToSmartDollars, so 1500 reads "$15".
     */
    override fun formatFreeDelivery(fee: DeliveryFee) =
        if (fee.minSpend == (0).toLong()) resources.getString(R.string.rvm_free_delivery_no_min)
        else resources.getString(R.string.rvm_free_delivery_with_order_min).format(
            formatCentsToSmartDollars(fee.minSpend)
        )

    override fun formatInteger(value: Int, addPlusSign: Boolean) =
        getIntegerInstance().apply {
            // The plus sign is added only for positive values when asked: 5 gives "+5", while 0
            // and negatives never get one.
            positivePrefix = if (addPlusSign && value > 0) "+" else ""
        }.format(value)

    override fun formatLineItems(items: List<String>) = when {
        // An empty list gives None; otherwise each item becomes a bullet line, e.g. ["A","B"]
        // gives "• A\n• B".
        items.isNullOrEmpty() -> None
        else -> items.joinToString(separator = "\n", transform = { "\u2022 $it" }).toOption()
    }

    /**
     * The epoch-millisecond timestamp is placed in the named zone, then formatLongDateTime moves
     * it to the device zone before formatting.
     */
    override fun formatLongDateTime(timestamp: Long, zoneId: String): String =
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.of(zoneId)).let(::formatLongDateTime)

    /**
     * Prefixes the number with the localized number symbol string.
     */
    override fun formatNumber(number: Int) = "%s%d".format(resources.getString(R.string.number_symbol), number)

    override fun formatOrderType(orderType: OrderType) =
        when (orderType) {
            OrderType.DELIVERY -> resources.getString(R.string.order_type_delivery)
            OrderType.PICKUP -> resources.getString(R.string.order_type_pickup)
        }

    /**
     * Formatting runs on the injected scheduler, and any exception emits the unchanged input
     * instead of an error.
     */
    override fun formatPhoneNumber(phoneNumber: String) =
        Observable.fromCallable { formatPhoneNumberAndRemoveCountryCode(phoneNumber) }
            .onErrorReturnItem(phoneNumber)
            .subscribeOn(scheduler)!!

    /**
     * Keeps at most ten digits and groups them North-American style, e.g. "+15145551234" becomes
     * "(514) 555-1234".
     */
    override fun formatPhoneNumberAndRemoveCountryCode(phoneNumber: String): String {
        val phoneWithoutCountryCode = removeCountryCode(phoneNumber)
        val finalPhone = when {
            // A leading '+' on more than ten characters means a country code, so only the last ten
            // characters are kept.
            phoneWithoutCountryCode.length > 10 && phoneWithoutCountryCode[0] == '+' -> {
                phoneWithoutCountryCode.subSequence(
                    phoneWithoutCountryCode.length - 10,
                    phoneWithoutCountryCode.length
                )
            }
            else -> phoneWithoutCountryCode
        }
        // Drops every non-digit, including spaces, brackets and dashes, before regrouping.
        val phoneNumberWithoutWhitespace = finalPhone.replace("[^0-9]".toRegex(), "")
        val chars = phoneNumberWithoutWhitespace.toCharArray()

        // highestPhase records how many of the three groups got at least one digit; it picks the
        // output shape below.
        var highestPhase = 0
        val phoneValues = arrayOf(StringBuilder(""), StringBuilder(""), StringBuilder(""))
        var i = 0
        var d = 0


        // The first group takes up to three digits, the second up to three and the third up to
        // four, so digits after the tenth are ignored.
        while (i < chars.size && d < 3) {
            phoneValues[0].append(chars[i])
            i++
            d++

            highestPhase = 1
        }

        phoneValues[1] = StringBuilder("")

        d = 0
        while (i < chars.size && d < 3) {
            phoneValues[1].append(chars[i])
            i++
            d++

            highestPhase = 2
        }

        phoneValues[2] = StringBuilder("")

        d = 0
        while (i < chars.size && d < 4) {
            phoneValues[2].append(chars[i])
            i++
            d++

            highestPhase = 3
        }

        val phone = StringBuilder("")
        // Partial input formats in stages: "51" stays "51", "51455" gives "(514) 55", and no
        // digits gives the empty digit string.
        when (highestPhase) {
            1 -> phone.append(phoneValues[0])
            2 -> phone.append("(").append(phoneValues[0]).append(")").append(" ").append(phoneValues[1])
            3 -> phone.append("(").append(phoneValues[0]).append(")").append(" ").append(phoneValues[1]).append("-").append(phoneValues[2])
            else -> phone.append(phoneNumberWithoutWhitespace)
        }
        return phone.toString()
    }

    /**
     * French locales return the name unchanged; in English, a name ending in s or S gets only an
     * apostrophe ("James'"), otherwise "'s" ("Anna's").
     */
    override fun formatPossession(name: String) = when (SupportedLocale.getDefault()) {
        SupportedLocale.CANADA_FRENCH,
        SupportedLocale.FRENCH,
        SupportedLocale.FRANCE -> name
        else -> "$name${if (name.lastOrNull()?.equals('s', ignoreCase = true) == true) "'" else "'s"}"
    }

    /**
     * Shows the full start date and time, an en dash, then only the end time, which is the start
     * plus padding minutes.
     */
    override fun formatRequestedTimeToString(requestedTime: ZonedDateTime, padding: Long) = "${
        formatDateTime(
            requestedTime,
            mediumDateFormatEnglishPattern,
            mediumDateFormatFrenchPattern
        )
    } \u2013 ${
        formatDateTime(
            requestedTime.plusMinutes(padding),
            timeFormatEnglishPattern,
            timeFormatFrenchPattern
        )
    }"

    /**
     * Scores are tenths of a 0–10 scale: 87 gives "8.7", 0 or less gives "0", and 100 or more
     * gives "10".
     */
    override fun formatScore(score: Int) = if (score <= 0) "0" else if (score >= MAX_SCORE) "10" else "%.1f".format(score / 10f)

    /**
     * The timestamp is read in the device's default zone.
     */
    override fun formatShortDate(timestamp: Long): String =
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
            .let(::formatShortDate)

    override fun formatDay(dateTime: ZonedDateTime) =
        formatDateTime(dateTime, dayFormatPattern, dayFormatPattern)

    /**
     * The current date is set to day 1 before the month changes; only the month is printed, as "02
     * - FEB" or "02 - FÉV". A month outside 1–12 makes withMonth throw.
     */
    override fun formatShortMonth(month: Int): String {
        val now = ZonedDateTime.ofInstant(clock.instant(), ZoneId.systemDefault())
        val zonedDateTime = now.withDayOfMonth(1)

        return formatDateTime(
            zonedDateTime.withMonth(month),
            shortMonthEnglishFormatPattern,
            shortMonthFrenchFormatPattern
        )
    }

    override fun formatShortTime(dateTime: ZonedDateTime) =
        formatDateTime(dateTime, timeFormatEnglishPattern, timeFormatFrenchPattern)

    override fun formatTextRewards(
        textLeft: TextPart,
        textRight: TextPart,
        icon: TextPart.Icon
    ): List<TextPart> {

        val textEndValue = TextPart.TextResource(
            placeholderComplexRes = R.string.unicode_space,
        )

        // Only CANADA_FRENCH puts the label before the icon; FRENCH, FRANCE and all other locales
        // place the icon between the number and the label. Spaces are unicode space resources.
        return when(SupportedLocale.getDefault()) {
            SupportedLocale.CANADA_FRENCH -> listOf(textLeft, textEndValue, textRight, textEndValue, icon)
            else -> listOf(textLeft,textEndValue, icon, textEndValue, textRight)
        }
    }

    /**
     * The symbol comes from the currency of the current locale's format, e.g. "$" for en-CA.
     */
    override fun getCurrencySymbol() =
        getCurrencyInstance().currency.symbol

    /**
     * Retention-credit offers show a fixed localized name instead of their own.
     */
    override fun getOfferName(offer: Offers): String = when(offer.origin) {
        OffersOrigin.RETENTION_CREDITS -> resources.getString(R.string.offers_make_good_offer)
        else ->  offer.name
    }

    override fun getRewardsTierIcon(tier: Tiers) = tier.let {
        when (it) {
            Tiers.TIER_1 -> R.drawable.ic_rewards_tier1
            Tiers.TIER_2 -> R.drawable.ic_rewards_tier2
            Tiers.TIER_3 -> R.drawable.ic_rewards_tier3
        }
    }

    /**
     * Keeps only the last four digits after four bullets, with an optional prefix and a space:
     * Some("Visa") gives "Visa ••••1111", None gives "••••1111".
     */
    override fun maskCreditCardNumber(number: String, prepend: Option<String>) =
        "${prepend.map { "$it " }.fold({ "" }, { it })}\u2022\u2022\u2022\u2022${onlyNumberRegExp.replace(number, "").takeLast(4)}"

    override fun removeCountryCode(phoneNumber: String): String {
        // Only a whole-string match of digit, optional space, "(ddd) ddd-dddd" is changed; the
        // last group drops the leading digit, so "1 (514) 555-1234" becomes "(514) 555-1234".
        return if (phoneNumberRegex.matches(phoneNumber)) {
            phoneNumberRegex.find(phoneNumber)?.groups?.last()?.value ?: phoneNumber
        } else {
            phoneNumber
        }
    }

    /**
     * Caps the tip at 2500 cents; smaller and negative values pass through unchanged.
     */
    override fun checkoutMaxTipValue(tip: Long): Long =
        if (tip > CUSTOMER_TIP_MAX_CENTS) CUSTOMER_TIP_MAX_CENTS else tip

    /**
     * Both checks must pass: the text must be digits with an optional separator and up to two
     * decimals, and its value must not exceed 2500 cents, so "25.01" is rejected.
     */
    override fun checkoutTipValidateInputFormat(source: String): Boolean {
        return checkoutTipPattern.matcher(source).matches()
            && checkoutTipStringToCents(source) <= CUSTOMER_TIP_MAX_CENTS
    }

    /**
     * Colour and icon tint default to None so callers can leave the theme's styling in place; the
     * number and the points label share one colour and font.
     */
    private fun formatSkipPoints(
        points: Int,
        color: Option<Int> = None,
        skipPointsIconColor: Option<Int> = None): List<TextPart> {

        val leftPart = TextPart.Text(
            text = points.toString(),
            color = color,
            fontRes = Some(UiR.font.core_sans_55)
        )

        val rightPart = TextPart.TextResource(
            placeholderComplexRes = R.string.points,
            color = color,
            fontRes = Some(UiR.font.core_sans_55)
        )

        return formatTextRewards(
            textLeft = leftPart,
            textRight = rightPart,
            icon = TextPart.Icon(
                drawable = UiR.drawable.ic_skip_point,
                imageTint = skipPointsIconColor,
                imageSize = Some(R.dimen.rewards_points_size),
                verticalAlignment = 3
            )
        )
    }

    /**
     * Converts to the device zone first, so the same instant prints the same local time however
     * the caller zoned it.
     */
    override fun formatLongDateTime(dateTime: ZonedDateTime): String =
        formatDateTime(
            dateTime.withZoneSameInstant(ZoneId.systemDefault()),
            longDateFormatEnglishPattern,
            longDateFormatFrenchPattern
        )

    override fun formatShortDate(dateTime: ZonedDateTime): String =
        formatDateTime(
            dateTime.withZoneSameInstant(ZoneId.systemDefault()),
            shortDateEnglishFormatPattern,
            shortDateFrenchFormatPattern
        )


    /**
     * A null preferred offset lets ZonedDateTime.ofLocal resolve gaps and overlaps by its own
     * rules.
     */
    override fun formatLongDateTime(dateTime: LocalDateTime, timezone: ZoneId): String {
        return ZonedDateTime.ofLocal(dateTime, timezone, null).let(::formatLongDateTime)
    }

    /**
     * The decimal separator follows the current locale's currency format, e.g. '.' for en-CA and
     * ',' for fr-CA.
     */
    private fun getDecimalSeparator() = getCurrencyInstance().decimalFormatSymbols.decimalSeparator
    /**
     * Each call returns a new format, so changes such as maximumFractionDigits in one method never
     * leak into another.
     */
    private fun getCurrencyInstance(): DecimalFormat = NumberFormat.getCurrencyInstance(SupportedLocale.getDefault().locale) as DecimalFormat
    private fun getIntegerInstance(): DecimalFormat = NumberFormat.getIntegerInstance(SupportedLocale.getDefault().locale) as DecimalFormat
    private fun getNumberInstance(): DecimalFormat = NumberFormat.getNumberInstance(SupportedLocale.getDefault().locale) as DecimalFormat

    @Suppress("MagicNumber", "ComplexCondition")
    companion object {
        // Checkout
        private const val CUSTOMER_TIP_MAX_CENTS = 2500L
        /**
         * Divisor for all cent and dollar conversions in this class.
         */
        const val CENTS_IN_A_DOLLAR = 100
        const val DECIMAL_DIGITS = 2
        /**
         * The two decimal places in the pattern match the two-place rounding in
         * checkoutTipStringToCents.
         */
        private val checkoutTipPattern =
            Pattern.compile("[0-9]+([.,][0-9]{0,2})?") // matches things like 1, 1. and 1.0
        private val checkoutTipSeparatorRegex = "[.,]".toRegex()
        /**
         * Removes everything but digits and separators, such as a currency symbol or spaces,
         * before parsing.
         */
        private val checkoutTipStringToCentsRegex = "[^\\d.,]".toRegex()

        // Claim code
        const val CLAIM_CODE_LENGTH = 16
        /**
         * Dash positions are string lengths that already count earlier dashes, giving groups of
         * four characters.
         */
        const val CLAIM_CODE_FIRST_DASH = 4
        const val CLAIM_CODE_SECONDS_DASH = 9
        const val CLAIM_CODE_THIRD_DASH = 14

        val claimCodeRegExp = "[^0-9a-zA-Z]".toRegex()

        // Credit card
        const val CREDIT_CARD_NUMBER_LENGTH = 16
        /**
         * Space positions count the spaces already appended, giving groups of four digits.
         */
        const val CREDIT_CARD_NUMBER_FIRST_SPACE = 4
        const val CREDIT_CARD_NUMBER_SECONDS_SPACE = 9
        const val CREDIT_CARD_NUMBER_THIRD_SPACE = 14

        val onlyNumberRegExp = "[^0-9]".toRegex()

        // Distance
        private const val DISTANCE_PATTERN = "0.0"

        // Formatting
        const val MAX_SCORE = 100

        // Phone number
        private val phoneNumberRegex =
            "(\\d\\s?)(\\(\\d{3}\\)\\s?\\d{3}-\\d{4})".toRegex()

        // Dates
        private const val MEDIUM_DATE_FORMAT_ENGLISH = "MMM dd, h:mm a"
        /**
         * Month name, day and 24-hour time pattern; the French medium formatter below is built
         * separately.
         */
        private const val MEDIUM_DATE_FORMAT_FRENCH = "dd LLLL, H:mm"
        private const val LONG_DATE_FORMAT_ENGLISH = "MMM dd, yyyy 'at' h:mm a"
        private const val LONG_DATE_FORMAT_FRENCH = "dd LLL yyyy 'à' H:mm"
        private const val SHORT_DATE_ENGLISH_FORMAT = "MMM dd, yyyy"
        private const val TIME_AM_PM = "h:mm a"
        private const val TIME_24 = "HH:mm"
        private const val DAY_FORMAT = "EEEE"

        /**
         * Fixed uppercase month abbreviations indexed January first; zipped with 1..12 to replace
         * locale month text.
         */
        private val frenchMonths = listOf("JAN", "FÉV", "MAR", "AVR", "MAI", "JUN", "JUL", "AOÛ", "SEP", "OCT", "NOV", "DÉC")
        private val englishMonths = listOf("JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC")
        /**
         * Prints the two-digit month, a dash, then the abbreviation from the map, e.g. month 2
         * gives "02 - FEB".
         */
        val shortMonthEnglishFormatPattern = DateTimeFormatterBuilder().apply {
            appendPattern("MM")
            appendLiteral(" - ")
            appendText(ChronoField.MONTH_OF_YEAR, (1L..12).zip(englishMonths).toMap())
        }.toFormatter().withLocale(SupportedLocale.CANADA_ENGLISH.locale)

        val shortMonthFrenchFormatPattern = DateTimeFormatterBuilder().apply {
            appendPattern("MM")
            appendLiteral(" - ")
            appendText(ChronoField.MONTH_OF_YEAR, (1L..12).zip(frenchMonths).toMap())
        }.toFormatter().withLocale(SupportedLocale.CANADA_FRENCH.locale)

        val shortDateEnglishFormatPattern =
            DateTimeFormatter.ofPattern(SHORT_DATE_ENGLISH_FORMAT, SupportedLocale.CANADA_ENGLISH.locale)

        /**
         * Prints the day, the fixed French abbreviation and the year, e.g. "05 FÉV" followed by
         * the year.
         */
        val shortDateFrenchFormatPattern = DateTimeFormatterBuilder().apply {
            appendPattern("dd")
            appendLiteral(" ")
            appendText(ChronoField.MONTH_OF_YEAR, (1L..12).zip(frenchMonths).toMap())
            appendLiteral(" ")
            appendPattern("yyyy")
        }.toFormatter().withLocale(Locale.CANADA_FRENCH)

        val longDateFormatEnglishPattern = DateTimeFormatter.ofPattern(LONG_DATE_FORMAT_ENGLISH, SupportedLocale.CANADA_ENGLISH.locale)
        /**
         * Same as the short French date plus " à " and the hour without a leading zero.
         */
        val longDateFormatFrenchPattern = DateTimeFormatterBuilder().apply {
            appendPattern("dd")
            appendLiteral(" ")
            appendText(ChronoField.MONTH_OF_YEAR, (1L..12).zip(frenchMonths).toMap())
            appendLiteral(" ")
            appendPattern("yyyy")
            appendLiteral(" à ")
            appendPattern("H:mm")
        }.toFormatter().withLocale(Locale.CANADA_FRENCH)

        val mediumDateFormatEnglishPattern =
            DateTimeFormatter.ofPattern(MEDIUM_DATE_FORMAT_ENGLISH, SupportedLocale.CANADA_ENGLISH.locale)
        /**
         * Prints the day, the month abbreviation and a 24-hour time, with no year.
         */
        val mediumDateFormatFrenchPattern = DateTimeFormatterBuilder().apply {
            appendPattern("dd")
            appendLiteral(" ")
            appendText(ChronoField.MONTH_OF_YEAR, (1L..12).zip(frenchMonths).toMap())
            appendLiteral(", ")
            appendPattern("H:mm")
        }.toFormatter().withLocale(Locale.CANADA_FRENCH)

        /**
         * The English time uses a 12-hour clock with AM/PM; the French one uses a 24-hour clock
         * with a leading zero.
         */
        val timeFormatEnglishPattern = DateTimeFormatter.ofPattern(TIME_AM_PM, SupportedLocale.CANADA_ENGLISH.locale)
        val timeFormatFrenchPattern =
            DateTimeFormatter.ofPattern(TIME_24, SupportedLocale.CANADA_FRENCH.locale)

        /**
         * Built without a locale, but formatDateTime always rebinds it to fr-CA or en-CA, so the
         * full day name follows the app locale.
         */
        val dayFormatPattern =
            DateTimeFormatter.ofPattern(DAY_FORMAT)
    }
}
