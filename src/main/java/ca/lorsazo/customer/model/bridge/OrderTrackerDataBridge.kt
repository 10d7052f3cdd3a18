/*
 * Maps order tracker data, and the review status shim it carries, onto the order-review API domain
 * models. toOrderReviewData is the entry point: it builds the order detail itself and calls the
 * restaurant, courier, delivery, rewards and review-status converters. Those converters in turn
 * call the address, details and points converters. Each function carries an explicit JvmName,
 * which fixes its JVM method name.
 */
package ca.lorsazo.customer.model.bridge

import ca.lorsazo.customer.core_android.formatters.date.toEpochMilli
import ca.lorsazo.customer.features.order.model.Courier
import ca.lorsazo.customer.features.order.model.DeliverySummary
import ca.lorsazo.customer.features.order.model.OrderRewardsDetails
import ca.lorsazo.customer.features.order.model.OrderTrackerAddress
import ca.lorsazo.customer.features.order.model.OrderTrackerData
import ca.lorsazo.customer.features.order.model.OrderTrackerRestaurant
import ca.lorsazo.customer.features.order.model.PointsEarnedEntry
import ca.lorsazo.customer.orderreview.api.domain.model.OrderDetail
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewAddress
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewCountry
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewCourier
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewData
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewDeliverySummary
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewDetails
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewImage
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewRestaurant
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewScore
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewStatus
import ca.lorsazo.customer.orderreview.api.domain.model.PointsEarned
import ca.lorsazo.customer.orderreview.api.domain.model.RewardsDetails
import ca.lorsazo.customer.shim.review.ReviewDetails
import ca.lorsazo.customer.shim.review.ReviewStatus

/**
 * country is matched by constant name through OrderReviewCountry.safeLookup, and the other fields
 * are copied as they are.
 */
@JvmName("toOrderReviewAddress")
fun OrderTrackerAddress.toOrderReviewAddress() = OrderReviewAddress(
    address = this.address,
    city = this.city,
    province = this.province,
    phone = this.phone,
    taxZoneId = this.taxZoneId,
    country = OrderReviewCountry.safeLookup(this.country.name),
    email = this.email
)

/**
 * Only the courier's name reaches the review model.
 */
@JvmName("toOrderReviewCourier")
fun Courier.toOrderReviewCourier() = OrderReviewCourier(
    name = this.name
)

/**
 * A null acceptedAt becomes 0L. An order counts as a pickup only when its type name is exactly
 * PICKUP. Courier, delivery and rewards stay null when they are absent.
 */
@JvmName("toOrderReviewData")
fun OrderTrackerData.toOrderReviewData() = OrderReviewData(
    order = OrderDetail(
        orderId = this.order.id,
        acceptedTime = this.order.acceptedAt?.toEpochMilli() ?: 0L,
        number = this.order.number,
        isOrderPickup = this.order.type.name == "PICKUP",
    ),
    reviewStatus = this.reviewStatus.toOrderReviewStatus(),
    restaurant = this.restaurant.toOrderReviewRestaurant(),
    courier = this.courier?.toOrderReviewCourier(),
    deliverySummary = this.delivery?.toOrderReviewDeliverySummary(),
    rewardsDetails = this.orderRewardsDetails?.toRewardsDetails()
)

/**
 * Keeps just the delivery id and the order id.
 */
@JvmName("toOrderReviewDeliverySummary")
fun DeliverySummary.toOrderReviewDeliverySummary() = OrderReviewDeliverySummary(
    deliveryId = this.deliveryId,
    orderId = this.orderId
)

/**
 * valueOf throws IllegalArgumentException if the shim's score name has no matching
 * OrderReviewScore constant.
 */
@JvmName("toOrderReviewDetails")
fun ReviewDetails.toOrderReviewDetails() = OrderReviewDetails(
    score = OrderReviewScore.valueOf(this.score.name),
    customerReview = this.customerReview,
    tagsWithDescription = this.tagsWithDescription
)

/**
 * A straight field copy, so ordinal is carried over rather than recomputed.
 */
@JvmName("toOrderReviewPointsEarned")
fun PointsEarnedEntry.toOrderReviewPointsEarned() = PointsEarned(
    ordinal = this.ordinal,
    delta = this.delta,
    description = this.description
)

/**
 * The short name becomes the review name and delco becomes isOrderDelco. Of the images, only the
 * medium menu URL is kept.
 */
@JvmName("toOrderReviewRestaurant")
fun OrderTrackerRestaurant.toOrderReviewRestaurant() = OrderReviewRestaurant(
    name = this.shortName,
    isOrderDelco = this.delco,
    address = this.address.toOrderReviewAddress(),
    image = OrderReviewImage(this.images.menuMediumUrl),
)

/**
 * Each submitted review details object is converted only when it is present. Tag lists, tag
 * resources and comment prompts pass through unchanged.
 */
@JvmName("toOrderReviewStatus")
fun ReviewStatus.toOrderReviewStatus() = OrderReviewStatus(
    courierTags = this.courierTags,
    restaurantTags = this.restaurantTags,
    restaurantSubmittedReviewDetails = this.restaurantSubmittedReviewDetails?.toOrderReviewDetails(),
    courierSubmittedReviewDetails = this.courierSubmittedReviewDetails?.toOrderReviewDetails(),
    restaurantTagResources = this.restaurantTagResources,
    courierTagResources = this.courierTagResources,
    restaurantTagCommentPrompts = this.restaurantTagCommentPrompts
)

/**
 * Points entries are converted one by one in their original order. The two totals are copied, not
 * recalculated from the list.
 */
@JvmName("toRewardsDetails")
fun OrderRewardsDetails.toRewardsDetails() = RewardsDetails(
    pointsRedeemed = this.pointsRedeemed,
    pointsEarnedTotal = this.pointsEarnedTotal,
    pointsEarned = this.pointsEarned.map { it.toOrderReviewPointsEarned() }
)
