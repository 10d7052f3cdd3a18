/*
 * Converts a RestaurantViewItem into the uikit SearchRestaurantSummaryViewState shown in search
 * results, under the Java class name RestaurantViewItemCommonKt. Each size, style and background
 * argument is optional: null falls back to a fixed app or uikit resource, so callers override only
 * what differs. Content fields are copied from the view item, with open state read from its
 * reference summary.
 */
@file:JvmName("RestaurantViewItemCommonKt")

package ca.lorsazo.customer.features.restaurants.data

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import ca.lorsazo.customer.uikit.model.SearchRestaurantSummaryViewState
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.uikit.R as UikitR

/**
 * For example, passing only logoSize keeps that dimension for the logo while the other eight
 * resource arguments use their defaults.
 */
fun RestaurantViewItem.toSearchRestaurantSummaryViewState(
    @DimenRes
    logoSize: Int? = null,
    @DimenRes
    rfoMessageFrameSize: Int? = null,
    @DimenRes
    rfoMessageImageSize: Int? = null,

    @StyleRes
    scoreEstimateDeliveryFeeStyle: Int? = null,
    @StyleRes
    newTextStyle: Int? = null,
    @StyleRes
    restaurantNameExtraInfoStyle: Int? = null,
    @StyleRes
    closedRestaurantNameExtraInfoStyle: Int? = null,
    @StyleRes
    sponsorDividerStyle: Int? = null,
    @DrawableRes
    sponsorBackground: Int? = null,

    restaurantClickAction: () -> Unit,
) = SearchRestaurantSummaryViewState(
    logoSize = logoSize ?: R.dimen.view_restaurant_item_search_logo_size,
    rfoMessageFrameSize = rfoMessageFrameSize ?: R.dimen.social_login_icon_margin,
    rfoMessageImageSize = rfoMessageImageSize ?: R.dimen.view_recent_search_item_margin,

    scoreEstimateDeliveryFeeStyle = scoreEstimateDeliveryFeeStyle ?: UikitR.style.TextAppearance_Summary_Score,
    newTextStyle = newTextStyle ?: UikitR.style.BodyStrongS_Brand,
    restaurantNameExtraInfoStyle = restaurantNameExtraInfoStyle ?: UikitR.style.TextAppearance_Summary_Rating,
    closedRestaurantNameExtraInfoStyle = closedRestaurantNameExtraInfoStyle ?: UikitR.style.BodyStrongS_Subdued,
    sponsorDividerStyle = sponsorDividerStyle ?: UikitR.style.BodyS_Subdued,
    sponsorBackground = sponsorBackground ?: R.drawable.bg_sponsored_rounded_tag,

    restaurantClickAction = { restaurantClickAction() },

    nameText = nameText,
    logoUrl = logoUrl,
    ratingVisibility = ratingVisibility,
    newBadgeVisibility = newBadgeVisibility,
    isSponsoredBadgeVisible = isSponsoredBadgeVisible,
    freeDeliveryInfoVisibility = freeDeliveryInfoVisibility,
    isOpen = reference.isOpen,
    timeEstimateText = timeEstimateText,
    deliveryFeeText = deliveryFeeText,
    freeDeliveryInfoText = freeDeliveryInfoText,
    ratingText = ratingText,
    alpha = alpha,
    rfoMessageVisibility = rfoMessageVisibility,
    rfoImageTint = rfoImageTint,
    rfoBackground = rfoBackground,
    hasDeliveryPass = hasDeliveryPass(),
)
