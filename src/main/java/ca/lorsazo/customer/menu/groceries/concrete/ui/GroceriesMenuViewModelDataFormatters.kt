/*
 * Turns groceries domain models into list rows and display strings for the menu screen. Categories
 * become categorized rows holding product preview tiles, products become tiles, and the menu
 * header becomes a header row with a formatted opening time, delivery time, delivery fee and offer
 * banner. Localized patterns come from GroceriesMenuStringFormatters and are filled with
 * String.format, so each pattern's placeholders must match the argument order used here.
 * getAllItems flattens rows back into tiles.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import ca.lorsazo.customer.menu.core.models.offers.FundedBonus
import ca.lorsazo.customer.menu.core.ui.OfferItem
import ca.lorsazo.customer.menu.groceries.api.domain.model.category.Category
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.MenuInformationHeader
import ca.lorsazo.customer.menu.groceries.api.domain.model.product.Product
import ca.lorsazo.customer.menu.groceries.concrete.provider.ICustomerQueryInformationProvider
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesBottomSpacer
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesCategorizedListItem
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesCategoryTitleItem
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesStep3Item
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceryListCenteredTitle
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceryProductTile
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.MenuInformationHeaderItem
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.uikit.text.formatCentsToDollars
import ca.lorsazo.customer.uikit.text.formatRewardsPoints
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

private const val CENTS_IN_A_DOLLAR = 100

/**
 * Category rows contribute all of their preview tiles and plain tiles contribute themselves, in
 * list order; header, title and spacer rows contribute nothing.
 */
internal fun List<GroceriesStep3Item>.getAllItems() : List<GroceryProductTile> {
    val list = ArrayList<GroceryProductTile>()
    this.forEach {
        when (it) {
            is GroceriesCategorizedListItem -> list.addAll(it.menuItems)
            is GroceryProductTile -> list.add(it)
            is MenuInformationHeaderItem,
            is GroceryListCenteredTitle,
            is GroceriesCategoryTitleItem,
            GroceriesBottomSpacer -> { //Do nothing
            }
        }
    }
    return list
}

/**
 * Formats in the device's default time zone; toGroceriesListItem passes 0 for a missing opening
 * time, which formats the epoch start in that zone.
 */
private fun toShortTimeString(epochTime: Long, shortTimePattern: String): String {
    return DateTimeFormatter.ofPattern(shortTimePattern).format(
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochTime), ZoneId.systemDefault())
    )
}

/**
 * Converts cents to dollars, so 499 becomes 4.99.
 */
private fun Int.asDollars() = this.toDouble() / CENTS_IN_A_DOLLAR

/**
 * Base 499, upgraded 0 and min spend 3500 fill the discount pattern with 4.99, 0.0 and 35.0.
 * Without an upgraded fee, or without its min spend, only the base fee is formatted; without fee
 * information the result is empty.
 */
private fun getDeliveryFeeInformation(
    informationHeader: MenuInformationHeader,
    restaurantInfoDeliveryFeeWithDiscountFormatter: String,
    restaurantInfoDeliveryFeeFormatter: String,
) = informationHeader.deliveryFeeInformation?.let { info ->
    info.upgradedDeliveryFee?.let { upgraded ->
        upgraded.minSpend?.let { minSpend ->
            restaurantInfoDeliveryFeeWithDiscountFormatter.format(
                info.baseDeliveryFee.fee.asDollars(),
                upgraded.fee.asDollars(),
                minSpend.asDollars()
            )
        } ?: run {
            restaurantInfoDeliveryFeeFormatter.format(info.baseDeliveryFee.fee.asDollars())
        }
    } ?: run {
        restaurantInfoDeliveryFeeFormatter.format(info.baseDeliveryFee.fee.asDollars())
    }
} ?: ""

/**
 * Fills the pattern with the minimum and then the maximum; no estimate gives an empty string.
 */
private fun getEstimatedDeliveryTime(
    informationHeader: MenuInformationHeader,
    restaurantInfoDeliveryTimeFormatter: String,
) = informationHeader.estimatedDeliveryTime?.let {
    restaurantInfoDeliveryTimeFormatter.format(it.minimum, it.maximum)
} ?: ""

/**
 * Builds the bonus text as the rewards part, three spaces, the points label, a space and the
 * order-minimum part, and returns it with a position taken from the rewards part's length.
 */
private fun getOffersRfbText(
    rfb: FundedBonus,
    localizedStringFormatters: GroceriesMenuStringFormatters,
): Pair<String, Int> {
    val rfbRewardsBanner = localizedStringFormatters.restaurantInfoRfb.first.format(
        formatRewardsPoints(rfb.points.toInt())
    )
    val points = localizedStringFormatters.restaurantInfoRfb.second
    val rfbOrderBanner = localizedStringFormatters.restaurantInfoRfb.third.format(
        formatCentsToDollars(rfb.minimumSubtotal, 0)
    )
    val returnText = "$rfbRewardsBanner   $points $rfbOrderBanner"
    // A 10-character rewards part gives 11.
    val pointsTextLocation = rfbRewardsBanner.length + 1

    return Pair(returnText, pointsTextLocation)
}

/**
 * Bonus beats flat discount, which beats free item, and only the first offer of the winning kind
 * is shown, but the count covers all three kinds: one bonus and two discounts give a BonusBanner
 * with count 3. No offers give null.
 */
private fun getOffersItemBanner(
    informationHeader: MenuInformationHeader,
    localizedStringFormatters: GroceriesMenuStringFormatters,
) = informationHeader.offers.let {
    val bonus = it.bonuses.firstOrNull()
    val discount = it.flatDiscountOffers.firstOrNull()
    val freeItem = it.freeItems.firstOrNull()
    val bonusCount = it.bonuses.count()
    val discountCount = it.flatDiscountOffers.count()
    val freeItemCount = it.freeItems.count()
    val totalCount = bonusCount + discountCount + freeItemCount

    when {
        bonus != null -> {
            val rfbItem = getOffersRfbText(bonus, localizedStringFormatters)
            OfferItem.BonusBanner(rfbItem.first, totalCount, rfbItem.second)
        }
        discount != null -> {
            OfferItem.FlatDiscountBanner(discount.bannerText, totalCount)
        }
        freeItem != null -> {
            OfferItem.FreeItemBanner(
                freeItem.menuItem,
                localizedStringFormatters.restaurantInfoRfo.format(
                    freeItem.menuItem.name,
                    formatCentsToDollars(freeItem.orderMinimum)
                ),
                totalCount
            )
        }
        else -> null
    }
}

/**
 * Suspends because the order type lookup suspends; acceptsPickup is true only when the partner is
 * open and the order type is PICKUP.
 */
internal suspend fun MenuInformationHeader.toGroceriesListItem(
    customerQueryInformationProvider: ICustomerQueryInformationProvider,
    localizedStringFormatters: GroceriesMenuStringFormatters
): GroceriesStep3Item = MenuInformationHeaderItem(
    partnerId = this.id,
    name = this.name,
    timeZone = this.timeZone,
    scoreInt = this.scoreInt,
    score = this.score,
    isNew = this.isNew,
    isOpen = this.isOpen,
    address = this.address,
    openingTimeLong = this.openingTime,
    openingTime = toShortTimeString(
        this.openingTime ?: 0,
        localizedStringFormatters.shortTimeString
    ),
    estimatedDeliveryTime = getEstimatedDeliveryTime(
        informationHeader = this,
        restaurantInfoDeliveryTimeFormatter = localizedStringFormatters.restaurantInfoDeliveryTime
    ),
    deliveryFees = this.deliveryFeeInformation,
    deliveryFeeInformation = getDeliveryFeeInformation(
        informationHeader = this,
        restaurantInfoDeliveryFeeWithDiscountFormatter = localizedStringFormatters.restaurantInfoDeliveryFeeWithDiscount,
        restaurantInfoDeliveryFeeFormatter = localizedStringFormatters.restaurantInfoDeliveryFee
    ),
    disclaimerModal = this.disclaimerModal,
    acceptsPickup = if (this.isOpen) customerQueryInformationProvider.getOrderType() == OrderType.PICKUP else false,
    bannerType = this.banner?.type,
    bannerText = this.banner?.title,
    menuDisclaimer = this.menuDisclaimer,
    offerItem = getOffersItemBanner(this, localizedStringFormatters),
    upcomingSchedule = this.upcomingSchedule,
    additionalInformation = this.additionalInfoText?.text
)

/**
 * Each category's product count fills the localized counter pattern, and its preview products
 * become tiles.
 */
internal fun List<Category>.toCategorizedList(
    localizedCounter: String,
    orderType: OrderType
) = this.map {
    GroceriesCategorizedListItem(
        id = it.id,
        categoryName = it.name,
        categoryCount = localizedCounter.format(it.productCount),
        menuItems = it.productsPreview.toGroceryProductTile(orderType)
    )
}

/**
 * Every tile gets the same order type and keeps the product as reference, which the view model's
 * keepProducts reads back.
 */
internal fun List<Product>.toGroceryProductTile(orderType: OrderType) = this.map {
    GroceryProductTile(
        id = it.id,
        orderType = orderType,
        reference = it,
        name = it.name,
        description = it.description,
        imageUrl = it.imageUrl,
        price = it.price,
        crossout = it.crossout,
        available = it.available
    )
}
