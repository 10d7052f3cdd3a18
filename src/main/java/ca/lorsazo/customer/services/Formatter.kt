/*
 * Declares the contract for formatting values for display and for parsing tip input. Money is
 * passed as Long cents and comes back as dollar strings; dates and times use threeten types, with
 * epoch-long overloads for Java callers. Phone formatting is the only method that returns an
 * Observable. The toZoneId extension is the only code with a body here.
 */
package ca.lorsazo.customer.services

import arrow.core.getOrElse
import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.features.payment.model.Currency
import ca.lorsazo.customer.model.DeliveryFee
import ca.lorsazo.customer.model.Distance
import ca.lorsazo.customer.model.Offers
import ca.lorsazo.customer.model.OrderType
import io.reactivex.Observable
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import arrow.core.Try

interface Formatter {
    fun formatOrderType(orderType: OrderType): String
    fun formatCentsToDollars(cents: Long): String
    fun formatCentsToDollarsGooglePay(cents: Long): String
    fun formatCentsToDollarsWithoutSymbol(cents: Long): String
    @Deprecated(
        "Kept for compatibility with Java code. Use formatLongDateTime(LocalDateTime, ZoneId) instead"
    )
    fun formatLongDateTime(timestamp: Long, zoneId: String): String

    fun formatLongDateTime(dateTime: ZonedDateTime): String
    fun formatLongDateTime(dateTime: LocalDateTime, timezone: ZoneId): String
    fun formatShortDate(dateTime: ZonedDateTime): String
    @Deprecated(
        "Kept for compatibility with Java code. Use formatShortDate(ZonedDateTime) instead"
    )
    fun formatShortDate(timestamp: Long): String
    fun formatShortTime(dateTime: ZonedDateTime): String
    fun formatShortMonth(month: Int): String
    fun formatScore(score: Int): String
    fun formatDay(dateTime: ZonedDateTime): String
    fun formatNumber(number: Int): String
    fun formatRequestedTimeToString(requestedTime: ZonedDateTime, padding: Long): String
    fun formatEstimatedTimeToString(min: Int, max: Int): String
    fun formatDistanceToString(distance: Distance): String
    fun formatLineItems(items: List<String>): Option<String>
    /**
     * Tip entry is split into three steps: checking the input format, converting the text to
     * cents, and bounding a tip value. The interface itself fixes no call order.
     */
    fun checkoutTipValidateInputFormat(source: String): Boolean
    fun checkoutTipStringToCents(formattedValue: String): Long
    fun checkoutMaxTipValue(tip: Long): Long
    fun formatClaimCode(code: String): String
    fun getOfferName(offer: Offers): String
    fun formatCreditCardNumber(number: String): String
    /**
     * prepend defaults to None, so callers may leave it out.
     */
    fun maskCreditCardNumber(number: String, prepend: Option<String> = None): String
    fun currencyToCountry(currency: Currency): String
    fun formatPhoneNumber(phoneNumber: String): Observable<String>
    fun formatPossession(name: String): String
    fun formatFreeDelivery(fee: DeliveryFee): String
    /**
     * A property rather than a method, so implementations supply it as a stored value or a getter.
     */
    val currencySymbol: String

    /**
     * decimals defaults to 2, which matches cents precision.
     */
    fun formatCentsToNegativeDollars(cents: Long, decimals: Int = 2): String
    fun formatCentsToSmartDollars(cents: Long): String
}

/**
 * ZoneId.of throws for a null or malformed id, such as "Nowhere/City", and Try catches the error,
 * so any bad input returns the system default zone instead of failing.
 */
fun String?.toZoneId(): ZoneId = Try { ZoneId.of(this) }.getOrElse { ZoneId.systemDefault() }
