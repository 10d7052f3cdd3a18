/*
 * Turns restaurant models into RestaurantViewItem tiles. It reads the selected order type and
 * requested time from OrderManager on every access. createStubs formats each restaurant through
 * formatForUI and splits the results into open and closed lists, with an optional sponsored
 * placement placed first among the open ones. formatForUI picks colours, alpha and sizes from the
 * open state and image flags, and takes its text from getRestaurantTimeInfo, Formatter and
 * RestaurantFormatter. Since the order settings are read live, the same restaurant can format
 * differently once the selection changes.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.or
import arrow.instances.list.applicative.map
import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.extras.extensions.highlightTerm
import ca.lorsazo.customer.extras.extensions.orEmpty
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RequestTime
import ca.lorsazo.customer.model.Restaurant
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.getImageFromDensity
import ca.lorsazo.customer.model.bridge.common.toCommon

import com.lorretor.lorsazo_android.R

import common.services.RestaurantFormatter

class RestaurantTileFormatterImpl(
    val orderManager: OrderManager,
    val formatter: Formatter,
    val resources: Resources,
    val restaurantFormatter: RestaurantFormatter,
) : RestaurantTileFormatter {

    /**
     * This is read from orderManager on each access, so every format call uses the order type
     * selected at that moment rather than one captured at construction.
     */
    private val orderType: OrderType
        get() = orderManager.selectedOrderType

    /**
     * Left means ASAP and Right a scheduled RequestTime, and the value is fetched again on each
     * read.
     */
    private val requestedTime: Either<ASAP, RequestTime>
        get() = orderManager.selectedRequestedTime

    override fun createStubs(
        restaurants: List<Restaurant>,
        topPlacement: Option<Restaurant>,
        isSerpImages: Boolean
    ): Pair<List<RestaurantViewItem>, List<RestaurantViewItem>> {
        // Both branches return open tiles as first and closed tiles as second, and partition keeps
        // the input order within each list.
        return when (topPlacement) {
            is None -> {
                // Without a top placement, every restaurant is formatted with the default flags,
                // so no tile shows the sponsored badge.
                restaurants.map { formatForUI(it as RestaurantSummary) }.partition { it.reference.isOpen }
            }
            is Some -> {
                // The top placement gets the sponsored badge and always leads the first list, even
                // when that restaurant is closed.
                val topStub = formatForUI(topPlacement.t as RestaurantSummary, isSerpImages, true)

                // The placement is removed by id so it is not listed twice, and the remaining
                // restaurants have their highlight cleared before formatting.
                val allOthers =
                    restaurants
                        .filter { it.id != topPlacement.t.id }
                        .map { formatForUI((it as RestaurantSummary).copy(highlight = None)) }
                        .partition { it.reference.isOpen }

                // The sponsored top placement leads the open restaurants
                (listOf(topStub) + allOthers.first) to allOthers.second
            }
        }
    }

    override fun getRestaurantTimeInfo(restaurant: Restaurant): String {
        // For ASAP, an open restaurant shows its estimated time range and a closed one offers
        // pre-order. For a scheduled time, an open restaurant offers pre-order and a closed one
        // shows the closed-for-advance-order text.
        return when (requestedTime) {
            is Either.Left -> {
                when {
                    restaurant.isOpen ->
                        formatter.formatEstimatedTimeToString(restaurant.minEstimatedTime, restaurant.maxEstimatedTime)
                    else ->
                        resources.getString(R.string.rvm_pre_order)
                }
            }
            is Either.Right -> {
                when {
                    restaurant.isOpen -> resources.getString(R.string.rvm_pre_order)
                    else -> resources.getString(R.string.rvm_closed_for_advance_order)
                }
            }
        }
    }

    override fun getRestaurantInfo(restaurant: Restaurant): String {
        return when (orderType) {
            OrderType.DELIVERY -> {
                // A fee of 0 counts as no delivery cost, and then the whole delivery text is empty
                // even when an order minimum exists.
                val deliveryCost = restaurant.baseDeliveryFee.filter { it.fee != 0L }
                    .map { formatter.formatCentsToSmartDollars(it.fee) }
                val orderMinimum = restaurant.orderMinimum
                    .map { formatter.formatCentsToSmartDollars(it.minSpend) }
                // When both cost and minimum are present, they fill the format string together. A
                // cost alone is shown by itself, and a minimum without a cost is dropped.
                val deliveryInfo = tupled(deliveryCost, orderMinimum)
                    .map { (cost, minSpend) ->
                        resources.getString(R.string.rvm_reduce_delivery_with_order_min).format(cost, minSpend)
                    }
                    .or(deliveryCost)
                // A trailing separator is added when free delivery is offered
                tupled(deliveryInfo, restaurant.freeDelivery)
                    .map { "${it.a} / " }
                    .or(deliveryInfo)
                    .getOrElse { "" }
            }
            // With a distance, the result is the formatted distance and the location name joined
            // by a bullet padded with two spaces on each side. Without one, it is just the
            // location name.
            OrderType.PICKUP ->
                restaurant.distance
                    .map { distance ->
                        "${formatter.formatDistanceToString(distance)}  •  ${restaurant.locationName}"
                    }
                    .getOrElse { restaurant.locationName }
        }
    }

    override fun getFreeDeliveryText(restaurant: Restaurant): Option<String> {
        // Free-delivery text applies only to delivery orders, so pickup always yields None.
        return when (orderType) {
            OrderType.DELIVERY ->
                restaurant.freeDelivery
                    .map { formatter.formatFreeDelivery(it) }
            OrderType.PICKUP ->
                None
        }
    }

    /**
     * The open state sets most colours, the logo alpha (1 or 0.5) and the new-badge background.
     * isSerpImages only changes the info and score text colours of closed restaurants, turning
     * both grey. Exactly one of the score badge and the new badge is shown, chosen by isNew, and
     * the hero height depends on hasRealImages.
     */
    override fun formatForUI(
        restaurant: RestaurantSummary,
        isSerpImages: Boolean,
        showSponsoredBadge: Boolean,
        highlight: Option<String>
    ) =
        RestaurantViewItem(
            reference = restaurant,
            name = restaurant.name.highlightTerm(
                highlight,
                resources.getFont(R.font.core_sans_65)
            ),
            imageUrl = restaurant.logoUrl,
            overlayColor =
            if (restaurant.isOpen) R.color.restaurantOpenOverlay
            else R.color.restaurantClosedOverlay,
            extraInfo = restaurantFormatter.getExtraInfo(restaurant.toCommon(), orderType.toCommon()),
            logoAlpha = if (restaurant.isOpen) FULL_ALPHA else HALF_ALPHA,
            score = formatter.formatScore(restaurant.score),
            scoreColor =
            if (restaurant.isOpen) R.color.primaryRed
            else R.color.skipScoreColor,
            timeInfo = getRestaurantTimeInfo(restaurant),
            infoColor =
            if (restaurant.isOpen) R.color.greyText
            else if (isSerpImages) R.color.greyText
            else R.color.tabTextColor,
            showSponsoredBadge = showSponsoredBadge,
            scoreTextColor =
            if (isSerpImages && !restaurant.isOpen) R.color.greyText
            else R.color.primaryBlack,
            image = restaurant.images.getImageFromDensity(resources.displayMetricsDensity).orEmpty(),
            imageHeight = resources.getDimensionPixelSize(
                if (restaurant.hasRealImages) R.dimen.real_restaurant_hero_height
                else R.dimen.stock_restaurant_hero_height
            ),
            showScoreBadge = !restaurant.isNew,
            showNewBadge = restaurant.isNew,
            newBadgeColor =
            if (restaurant.isOpen) R.color.primaryRed
            else R.color.greyText,
            newBadgeBackground =
            if (restaurant.isOpen) R.drawable.bg_new_resto_badge
            else R.drawable.bg_new_resto_badge_closed,
        )

    companion object {
        private const val FULL_ALPHA = 1f
        private const val HALF_ALPHA = 0.5f
    }
}
