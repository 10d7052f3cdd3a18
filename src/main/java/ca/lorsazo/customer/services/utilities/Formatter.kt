/*
 * Contract for turning numbers, money in cents, dates, phone numbers, distances, offers and reward
 * tiers into display text. Most members return a plain String. Phone formatting returns an
 * Observable, the rewards and earning-rate members return lists of TextPart, and formatLineItems
 * returns an Option. Default argument values are declared here, and overriding implementations
 * inherit them without being allowed to redeclare them.
 */
package ca.lorsazo.customer.services.utilities

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.features.address.model.Distance
import ca.lorsazo.customer.features.checkout.model.DeliveryFee
import ca.lorsazo.customer.features.order.model.OrderType
import ca.lorsazo.customer.features.payment.model.Currency
import ca.lorsazo.customer.shim.profile.Tiers
import ca.lorsazo.customer.features.profile.ui.progress.ProgressionCardType
import ca.lorsazo.customer.features.restaurantdetails.model.ItemOption
import ca.lorsazo.customer.features.restaurantoffers.model.Offers
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTier
import io.reactivex.Observable
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

interface Formatter {
    fun formatNumber(number: Int): String
    fun formatScore(score: Int): String
    fun formatCreditCardNumber(number: String): String

    fun formatDay(dateTime: ZonedDateTime): String

    /**
     * This is the only member that returns an asynchronous Observable instead of a value.
     */
    fun formatPhoneNumber(phoneNumber: String): Observable<String>

    fun removeCountryCode(phoneNumber: String): String

    fun formatPhoneNumberAndRemoveCountryCode(phoneNumber: String): String

    fun currencyToCountry(currency: Currency): String

    fun formatShortMonth(month: Int): String

    fun formatShortTime(dateTime: ZonedDateTime): String
    fun formatShortDate(dateTime: ZonedDateTime): String

    fun formatShortDate(timestamp: Long): String

    fun formatLongDateTime(dateTime: ZonedDateTime): String

    /**
     * This overload takes the zone separately from a LocalDateTime, which carries no zone of its
     * own.
     */
    fun formatLongDateTime(dateTime: LocalDateTime, timezone: ZoneId): String

    /**
     * The zone arrives as a String, so an implementation must parse it into a zone itself.
     */
    fun formatLongDateTime(timestamp: Long, zoneId: String): String

    fun formatOrderType(orderType: OrderType): String

    fun getOfferName(offer: Offers): String

    fun getRewardsTierIcon(tier: Tiers): Int

    fun formatCentsToDollars(cents: Long): String

    fun formatCentsToDollarsWithoutSymbol(cents: Long): String

    fun formatCentsToSmartDollars(cents: Long): String

    fun formatCentsToDollarsGooglePay(cents: Long): String

    /**
     * When decimals is omitted it is 2.
     */
    fun formatCentsToNegativeDollars(cents: Long, decimals: Int = 2): String
    fun formatFreeDelivery(fee: DeliveryFee): String

    /**
     * When prepend is omitted it is None.
     */
    fun maskCreditCardNumber(number: String, prepend: Option<String> = None): String

    fun formatDistanceToString(distance: Distance): String

    fun formatRequestedTimeToString(
        requestedTime: ZonedDateTime,
        padding: Long
    ): String

    fun formatEstimatedTimeToString(min: Int, max: Int): String
    /**
     * When addPlusSign is omitted it is false.
     */
    fun formatInteger(value: Int, addPlusSign: Boolean = false): String

    fun buildItemOptionDisplayName(option: ItemOption): String
    val currencySymbol: String

    /**
     * The type is fully qualified because the imported name Offers already refers to the
     * restaurantoffers model type.
     */
    fun formatBonusRewards(bonus: ca.lorsazo.customer.shim.restaurant.Offers): List<TextPart>

    fun formatPossession(name: String): String

    fun formatTextRewards(
        textLeft: TextPart,
        textRight: TextPart,
        icon: TextPart.Icon
    ): List<TextPart>

    fun formatEarningRateForLevelUp(pointsPerDollar: Int): List<TextPart>
    fun formatEarningRateForProgressionCard(
        tier: RewardsTier,
        cardType: ProgressionCardType
    ): List<TextPart>
    fun formatEarningRateForRewardsTierInfo(tier: RewardsTier): List<TextPart>

    /**
     * The result is an Option, so callers must handle the case where it is None.
     */
    fun formatLineItems(items: List<String>): Option<String>

    /**
     * These tip helpers work on amounts as Long cents.
     */
    fun checkoutTipValidateInputFormat(source: String): Boolean
    fun checkoutTipStringToCents(formattedValue: String): Long
    fun checkoutMaxTipValue(tip: Long): Long
    fun formatClaimCode(code: String): String
}
