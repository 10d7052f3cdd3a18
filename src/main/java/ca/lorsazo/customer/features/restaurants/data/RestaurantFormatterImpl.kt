/*
 * Turns a restaurant's delivery fee tiers, distance and address into display text for delivery and
 * pickup, as styled text parts, RichText items or a plain string. DeliveryFeeService picks the
 * basic, free, min, max and fee-over-min tiers out of the fee list. Formatter formats currency and
 * distance, and Resources supplies the localized templates. In every delivery branch, the fee text
 * from getDeliveryInfoText comes before the free-delivery text and ends in " / " when both exist.
 * Pickup branches show the formatted distance, sometimes followed by the address.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.DeliveryFee
import ca.lorsazo.customer.shim.restaurant.Distance
import ca.lorsazo.customer.uikit.R
import com.lorretor.lorsazo_android.R as AppR

import common.model.RichText
import common.services.ColorId
import common.services.FontId

import arrow.core.Some

import kotlin.math.floor

internal class RestaurantFormatterImpl(
    private val formatter: Formatter,
    private val deliveryFeeService: DeliveryFeeService,
    private val platformFormatter: PlatformFormatter,
    private val resources: Resources
) : RestaurantFormatter {

    companion object {
        /**
         * Divisor that turns the cent amounts in DeliveryFee into dollars for formatCurrencySmart.
         */
        const val CENTS_IN_A_DOLLAR = 100
    }

    /**
     * Drops the cents part for whole-dollar amounts: 500 becomes 5.0, which equals its floor, so
     * it goes to formatDollars, while 550 becomes 5.5 and goes to formatDollarsAndCents. Only
     * getDeliveryFeeInfo uses it; the other methods go through formatter.formatCurrency.
     */
    private fun formatCurrencySmart(cents: Long): String {
        val dollars = cents.toDouble() / CENTS_IN_A_DOLLAR
        return if (dollars == floor(dollars)) {
            // if the number is a whole dollar
            platformFormatter.formatDollars(dollars)
        } else {
            platformFormatter.formatDollarsAndCents(dollars)
        }
    }

    /**
     * For delivery, builds the regular fee text, then an optional pass icon padded by spaces, then
     * the bold free-delivery text. Each part is added only when present, so the list may be empty.
     * For pickup, it returns exactly one part holding the distance.
     */
    override fun getDeliveryInfo(
        distance: Distance?,
        address: String,
        fees: List<DeliveryFee>,
        orderType: OrderType,
        hasDeliveryPass: Boolean
    ): List<TextPart> = when (orderType) {
        OrderType.DELIVERY -> {
            val basicFee = deliveryFeeService.getBasicFee(fees)
            val basicFeeAmount = basicFee?.fee
            val freeDelivery = deliveryFeeService.getFreeDelivery(fees)
            val freeInfo = freeDelivery?.formatFreeDelivery()
            // Null when there is no basic fee and no fee-over-min tier; the list then starts with
            // the pass icon or the free text.
            val text = getDeliveryInfoText(basicFeeAmount, freeInfo, fees)

            buildList {
                if (text != null) {
                    add(
                        TextPart.Text(
                            text = text,
                            fontId = Some(R.font.jet_sans_digital_regular),
                            attrId = Some(R.attr.content_subdued)
                        )
                    )
                }

                // Placed after the fee text and before the free text, so the icon sits between the
                // fee's " / " and the free-delivery wording.
                if (hasDeliveryPass) {
                    add(TextPart.TextResource(AppR.string.unicode_space))
                    add(TextPart.Icon(resourceId = R.drawable.ic_savings_pass))
                    add(TextPart.TextResource(AppR.string.unicode_space))
                }

                if (freeInfo != null) {
                    add(
                        TextPart.Text(
                            text = freeInfo,
                            fontId = Some(R.font.jet_sans_digital_extra_bold),
                            attrId = Some(R.attr.content_default)
                        )
                    )
                }
            }
        }
        OrderType.PICKUP -> {
            // A null distance still yields one part, with empty text, rather than an empty list.
            val pickupDistance = if (distance != null) formatter.formatDistance(distance) else ""

            listOf(
                TextPart.Text(
                    text = pickupDistance,
                    fontId = Some(R.font.jet_sans_digital_regular),
                    attrId = Some(R.attr.content_subdued)
                )
            )
        }
    }

    /**
     * Gives the same delivery content as getDeliveryInfo but as RichText and without the pass
     * icon. Pickup joins distance and address with a bullet, so a null distance leaves the text
     * starting with a space.
     */
    override fun getDeliveryFeeAndFreeDeliveryInfo(
        distance: Distance?,
        address: String,
        fees: List<DeliveryFee>,
        orderType: OrderType
    ): List<RichText> = when (orderType) {
        OrderType.DELIVERY -> {
            val basicFee = deliveryFeeService.getBasicFee(fees)
            val basicFeeAmount = basicFee?.fee
            val freeDelivery = deliveryFeeService.getFreeDelivery(fees)
            val freeInfo = freeDelivery?.formatFreeDelivery()
            val text = getDeliveryInfoText(basicFeeAmount, freeInfo, fees)

            // As in getDeliveryInfo, the fee text comes first and the bold free-delivery text
            // second, so the fee's " / " sits between them.
            listOfNotNull(text).map { RichText(it, ColorId.ContentSubdued) }
                .plus(listOfNotNull(freeInfo).map {
                    RichText(
                        it,
                        ColorId.ContentDefault,
                        fontId = FontId.CoreSansA65Bold
                    )
                })
        }

        OrderType.PICKUP -> {
            val pickupDistance = if (distance != null) formatter.formatDistance(distance) else ""

            listOf(
                RichText(
                    text = "$pickupDistance \u2022 $address",
                    colorId = ColorId.ContentSubdued,
                )
            )
        }
    }

    /**
     * Returns null for pickup or when the fee list has no free-delivery tier. Otherwise it returns
     * the free-delivery wording in the default colour.
     */
    override fun getFreeDeliveryInfo(fees: List<DeliveryFee>, orderType: OrderType): RichText? = when (orderType) {
        OrderType.DELIVERY -> {
            val freeDelivery = deliveryFeeService.getFreeDelivery(fees)
            val freeInfo = freeDelivery?.formatFreeDeliveryForStep2()

            if (freeInfo != null) {
                RichText(freeInfo, ColorId.ContentDefault)
            } else {
                null
            }
        }

        OrderType.PICKUP -> null
    }

    /**
     * Fills the over-minimum template with the tier's fee and its minimum spend, or returns null
     * when the service finds no such tier.
     */
    private fun getFeeOverMinInfo(fees: List<DeliveryFee>): String? {
        return deliveryFeeService.getFeeOverMin(fees)?.let {
            resources.getString(
                R.string.delivery_fee_over_minimum,
                formatter.formatCurrency(it.fee),
                formatter.formatCurrency(it.minSpend)
            )
        }
    }

    /**
     * Has three cases. With a basic fee and no usable free text, it fills the full fee template.
     * With a basic fee and free text, it gives only the amount plus " / ", for example 299 and
     * "Free over $15" give "$2.99 / ". With no basic fee, it falls back to the over-minimum text
     * and adds " / " whenever freeDeliveryInfo is non-null, even when that text is blank.
     */
    private fun getDeliveryInfoText(basicFee: Long?, freeDeliveryInfo: String?, fees: List<DeliveryFee>): String? {
        return if (basicFee != null && freeDeliveryInfo.isNullOrBlank()) {
            resources.getString(R.string.delivery_fee, formatter.formatCurrency(basicFee))
        } else if (basicFee != null && !freeDeliveryInfo.isNullOrBlank()) {
            "${formatter.formatCurrency(basicFee)} / "
        } else {
            getFeeOverMinInfo(fees)?.plus(if (freeDeliveryInfo == null) "" else " / ")
        }
    }

    /**
     * A zero minimum spend picks the no-minimum wording. Any other value is formatted into the
     * free-over template.
     */
    private fun DeliveryFee.formatFreeDeliveryForStep2(): String {
        return if (minSpend == 0L) {
            resources.getString(R.string.free_delivery_no_min)
        } else {
            resources.getString(R.string.free_over, formatter.formatCurrency(minSpend))
        }
    }

    /**
     * Uses the same rule as formatFreeDeliveryForStep2: zero minimum spend gives the no-minimum
     * string, otherwise the minimum is formatted into the free-over template.
     */
    private fun DeliveryFee.formatFreeDelivery(): String {
        return if (minSpend == 0L) {
            resources.getString(R.string.free_delivery_no_min)
        } else {
            resources.getString(R.string.free_over, formatter.formatCurrency(minSpend))
        }
    }

    /**
     * Builds one summary sentence for the fee tiers. The delivery ladder is checked top to bottom
     * and the first matching condition wins, so moving a branch changes which template applies.
     * Amounts go through formatCurrencySmart.
     */
    override fun getDeliveryFeeInfo(
        fees: List<DeliveryFee>,
        orderType: OrderType,
        acceptsPickup: Boolean
    ): String {
        var info = ""

        val max = deliveryFeeService.getMax(fees)
        val min = deliveryFeeService.getMin(fees)
        // Keeps the over-minimum tier only when there is no min tier, or when both its fee and its
        // minimum spend are greater than the min tier's.
        val feeOverMin = deliveryFeeService.getFeeOverMin(fees)?.takeIf {
            (min == null) || (it.fee > min.fee && it.minSpend > min.minSpend)
        }

        when (orderType) {
            OrderType.DELIVERY -> {
                // Having neither a max nor a min tier counts as out of zone.
                if (max == null && min == null) {
                    info = resources.getString(AppR.string.delivery_info_out_of_zone)
                } else if (max?.fee == 0L && max.minSpend == 0L) {
                    info = resources.getString(AppR.string.delivery_info_free)
                } else if (max?.fee == 0L && max.minSpend != 0L) {
                    info = resources.getString(AppR.string.delivery_info_free_order_minimum).format(
                        formatCurrencySmart(max.minSpend)
                    )
                } else if ((min ?: max)?.fee == max?.fee && min?.minSpend == 0L) {
                    info = resources.getString(AppR.string.delivery_info_regular).format(
                        formatCurrencySmart(min.fee)
                    )
                } else if ((min ?: max)?.fee == max?.fee && max?.minSpend != 0L) {
                    info = resources.getString(AppR.string.delivery_info_order_minimum_regular).format(
                        formatCurrencySmart(min?.fee ?: 0),
                        formatCurrencySmart(min?.minSpend ?: 0)
                    )
                } else if ((min ?: max)?.fee == 0L && max != null && max.minSpend == 0L) {
                    info = resources.getString(AppR.string.delivery_info_free_over_delivery_minimum).format(
                        formatCurrencySmart(max.fee),
                        formatCurrencySmart(min?.minSpend ?: 0)
                    )
                } else if (fees.isNotEmpty() && max?.minSpend == 0L) {
                    info = resources.getString(AppR.string.delivery_info_reduced_over_delivery_minimum).format(
                        formatCurrencySmart(max.fee),
                        formatCurrencySmart(min?.fee ?: 0),
                        formatCurrencySmart(min?.minSpend ?: 0)
                    )
                } else if ((min ?: max)?.fee == 0L && max?.minSpend != 0L && feeOverMin == null) {
                    info =
                        resources.getString(AppR.string.delivery_info_free_over_order_minimum).format(
                            formatCurrencySmart(max?.fee ?: 0),
                            formatCurrencySmart(max?.minSpend ?: 0),
                            formatCurrencySmart(min?.minSpend ?: 0)
                        )
                } else if (fees.isNotEmpty() && max?.minSpend != 0L && feeOverMin == null) {
                    info =
                        resources.getString(AppR.string.delivery_info_reduced_over_order_minimum).format(
                            formatCurrencySmart(max?.fee ?: 0),
                            formatCurrencySmart(max?.minSpend ?: 0),
                            formatCurrencySmart((min ?: max)?.fee ?: 0),
                            formatCurrencySmart((min ?: max)?.minSpend ?: 0)
                        )
                } else if (feeOverMin != null) {
                    // Shows the spend just below the threshold. A minSpend of 2000 becomes 1999,
                    // which formatCurrencySmart renders as 19.99 dollars.
                    info = resources.getString(AppR.string.delivery_info_fee_over_limit).format(
                        formatCurrencySmart(feeOverMin.minSpend - 1),
                        formatCurrencySmart(feeOverMin.fee),
                        formatCurrencySmart(feeOverMin.minSpend)
                    )
                } else {
                    // Reached when fees exist but no earlier branch matched.
                    info = resources.getString(AppR.string.delivery_info_out_of_zone)
                }
            }
            OrderType.PICKUP -> {
                info = if (acceptsPickup) {
                    resources.getString(AppR.string.delivery_info_pickup)
                } else {
                    resources.getString(AppR.string.delivery_info_pickup_unavailable)
                }
            }
        }

        return info
    }

    /**
     * For delivery, prefers the basic fee text and falls back to the over-minimum text. It returns
     * null when neither tier exists.
     */
    override fun getDeliveryFeeValue(
        distance: Distance?,
        address: String,
        fees: List<DeliveryFee>,
        orderType: OrderType,
        isFromSearch: Boolean
    ): RichText? = when (orderType) {
        OrderType.DELIVERY -> (
            deliveryFeeService.getBasicFee(fees)?.fee
                ?.let { resources.getString(R.string.delivery_fee, formatter.formatCurrency(it)) }
                ?: deliveryFeeService.getFeeOverMin(fees)?.let {
                    resources.getString(R.string.delivery_fee_over_minimum, formatter.formatCurrency(it.fee), formatter.formatCurrency(it.minSpend))
                }
        )?.let {
            RichText(it, ColorId.ContentSubdued)
        }
        OrderType.PICKUP -> {
            val pickupDistance = if (distance != null) formatter.formatDistance(distance) else ""

            // In search, the address is dropped, but the space in the template below stays, so the
            // text ends with a trailing space.
            val addressWithDistance = if (isFromSearch) "" else "\u2022 $address"
            RichText(
                text = "$pickupDistance $addressWithDistance",
                colorId = ColorId.ContentSubdued,
            )
        }
    }
}
