/*
 * Turns restaurant models into list-tile view items for the restaurant listing. createStubs sends
 * each restaurant through formatForUI and splits the results into open and closed lists.
 * formatForUI gathers delivery, fee, time, rating, image and offer values. It reads the selected
 * order type and requested time from orderManager each time it is called. formatForUIv2 builds a
 * lighter state, and finishFormatting later fills in the name highlight, fee and offer fields. The
 * offer spannable is built only when a Context can be resolved from the Koin activity scope.
 */
package ca.lorsazo.customer.features.restaurants.data

import android.content.Context

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.or

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.core_android.extensions.highlightTerm
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo
import ca.lorsazo.customer.features.restaurantoffers.modules.IRestaurantOffersRepository
import ca.lorsazo.customer.features.restaurantoffers.util.buildOfferSpannable
import ca.lorsazo.customer.reactive.orEmpty
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.DeliveryFee
import ca.lorsazo.customer.shim.restaurant.Restaurant
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.shim.restaurant.getImageFromDensity
import ca.lorsazo.customer.uikit.components.RestaurantSummaryViewState

import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.uikit.R as UikitR
import ca.lorsazo.customer.menu.core.R as MenuCoreR

import org.koin.core.context.GlobalContext

import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.extras.utilities.Formatter

/**
 * Keeps no mutable state of its own, so every result depends on the injected services and on the
 * current selections in orderManager.
 */
class RestaurantTileFormatterImpl(
    val orderManager: OrderManager,
    val formatter: Formatter,
    val currencyFormatter: ICurrencyFormatter,
    val resources: Resources,
    val restaurantFormatter: RestaurantFormatter,
    val restaurantService: RestaurantService,
    val rfoAndroidService: RfoAndroidService,
    val restaurantOffersRepository: IRestaurantOffersRepository,
) : RestaurantTileFormatter {

    // Resolves the context registered in the Koin activity scope, if any
    private fun getContext(): Context? {
        val koin = GlobalContext.get()
        // getOrNull yields null when nothing is registered as a Context in that scope, and callers
        // then leave the offer text null.
        return koin.getScope(Names.activityContext.value).getOrNull<Context>()
    }

    /**
     * Returns a Pair of open tiles and closed tiles, each in input order. Every Restaurant is cast
     * to RestaurantSummary, so passing any other Restaurant type throws ClassCastException.
     * Example: open A, closed B and a closed placement P in the list give ([A, P], [B]).
     */
    override fun createStubs(
        restaurants: List<Restaurant>,
        topPlacement: Restaurant?,
        favouriteVisibility: Boolean,
        isSerpImages: Boolean,
        isFromSearch: Boolean
    ): Pair<List<RestaurantViewItem>, List<RestaurantViewItem>> {
        // The top placement is taken out of the regular list and appended once, after the open
        // restaurants, whatever its own open state. Only the placement is formatted with the
        // sponsored badge.
        val stubs = if (topPlacement != null) {
            val formatted = restaurants
                .filter { it.id != topPlacement.id }
                .map {
                    // Only favouriteVisibility and isFromSearch are passed. The other parameters
                    // take the defaults declared on RestaurantTileFormatter.
                    formatForUI(
                        it as RestaurantSummary,
                        favouriteVisibility = favouriteVisibility,
                        isFromSearch = isFromSearch
                    )
                }

            val openRestaurants = ArrayList<RestaurantViewItem>()
            val closedRestaurants = ArrayList<RestaurantViewItem>()

            // Open state is read from the source restaurant kept in reference, not from any
            // formatted field.
            formatted.forEach { if (it.reference.isOpen) openRestaurants += it else closedRestaurants += it }

            // The two positional arguments are isSerpImages and showSponsoredBadge, so only the
            // placement gets the badge and the SERP image colouring.
            val formattedSponsored = formatForUI(
                topPlacement as RestaurantSummary, isSerpImages, true,
                favouriteVisibility = favouriteVisibility, isFromSearch = isFromSearch
            )

            // The placement goes at the end of the open list even when it is closed itself, so the
            // closed list never contains it.
            Pair((openRestaurants + listOf(formattedSponsored)), closedRestaurants)
        } else {
            val formatted = restaurants
                .map {
                    formatForUI(
                        it as RestaurantSummary,
                        favouriteVisibility = favouriteVisibility,
                        isFromSearch = isFromSearch
                    )
                }

            val openRestaurants = ArrayList<RestaurantViewItem>()
            val closedRestaurants = ArrayList<RestaurantViewItem>()

            formatted.forEach { if (it.reference.isOpen) openRestaurants += it else closedRestaurants += it }

            (Pair(openRestaurants, closedRestaurants))
        }

        return stubs
    }

    /**
     * Builds every field of one tile from the restaurant plus the current order selections.
     * Colours, backgrounds and alpha switch between an active and a muted variant based on
     * restaurant.isOpen.
     */
    override fun formatForUI(
        restaurant: RestaurantSummary,
        isSerpImages: Boolean,
        showSponsoredBadge: Boolean,
        highlight: Option<String>,
        isFavourite: Boolean,
        favouriteVisibility: Boolean,
        isFromSearch: Boolean
    ): RestaurantViewItem {
        // Offers are fetched on every call, so formatting a list makes one service call per
        // restaurant.
        val offers = restaurantService.getRestaurantOffers(restaurant.id)
        val offerBanner = restaurantOffersRepository.getRestaurantOfferBannerForStep2(offers)

        // The last argument is true when any fee carries a pass.
        val info = restaurantFormatter.getDeliveryInfo(restaurant.distance, restaurant.locationName, restaurant.fees, getOrderType(), restaurant.fees.any { it.pass != null })
        val deliveryFeeValue = restaurantFormatter
            .getDeliveryFeeValue(restaurant.distance, restaurant.locationName, restaurant.fees,getOrderType(), isFromSearch)

        // Null means there is no free-delivery text, and hasFreeDelivery below depends on that
        // null.
        val freeDelivery = restaurantFormatter.getFreeDeliveryInfo(restaurant.fees, getOrderType())

        val estimatedMinutes = this.getRestaurantTimeInfo(restaurant)

        // Used only as the rating colour of closed restaurants.
        val deliveryInfoColorAttr =
            if (isSerpImages) UikitR.attr.content_subdued else UikitR.attr.content_disabled
        // The title is subdued only when SERP images are on and the restaurant is closed. Without
        // SERP images a closed name keeps the default colour.
        val title = if (!isSerpImages || restaurant.isOpen) {
            UikitR.attr.content_default
        } else {
            UikitR.attr.content_subdued
        }

        // Always formatted from getNumberOfOffers. Whether it is shown is decided separately by
        // showNumberOfOffers.
        val percentHiddenOffers = resources.getString(
            MenuCoreR.string.rfo_hidden_offers,
            getNumberOfOffers(offerBanner)
        )

        // Marks the highlight term in the name with the extra-bold font.
        val sponsoredHighlight = restaurant.name.highlightTerm(
            highlight,
            resources.getFont(UikitR.font.jet_sans_digital_extra_bold)
        )

        val imageUrl = restaurant.logoUrl
        val imageOverlayColor = if (restaurant.isOpen) UikitR.attr.transparent else UikitR.attr.overlay01
        // With no delivery fee value the text holds only the time estimate. Otherwise the fee text
        // is inserted after the estimate through the combined string.
        val updatedMinutesEstimate = if (deliveryFeeValue == null) {
            String.format(resources.getString(R.string.rvm_time_estimate), estimatedMinutes)
        } else {
            String.format(resources.getString(R.string.rvm_time_estimate_and_delivery_fee_info), estimatedMinutes, deliveryFeeValue.text)
        }
        val hasFreeDelivery = freeDelivery != null
        val heroImageAlpha: Float =
            if (restaurant.isOpen) FULL_ALPHA else HALF_ALPHA
        val score = formatter.formatScore(restaurant.score)

        val scoreIconColor =
            if (restaurant.isOpen) UikitR.attr.content_brand else UikitR.attr.content_subdued
        // For a closed restaurant the rating takes deliveryInfoColorAttr: subdued with SERP
        // images, disabled without them.
        val scoreColor = if (restaurant.isOpen) {
            UikitR.attr.content_subdued
        } else {
            deliveryInfoColorAttr
        }
        val heroImageUrl = restaurant.images.getImageFromDensity(resources.displayMetricsDensity).orEmpty()
        // Chooses the hero height by whether the restaurant has real images or stock ones.
        val mealProgress = resources.getDimensionPixelSize(if (restaurant.hasRealImages) {
            R.dimen.real_restaurant_hero_height
        } else {
            R.dimen.stock_restaurant_hero_height
        })
        // The rating and the new badge always have opposite visibility: new restaurants show the
        // badge and hide the rating.
        val showScore = !restaurant.isNew
        val showMealProgress = restaurant.isNew
        val newResBadgeTextColor = if (restaurant.isOpen) UikitR.attr.content_brand else UikitR.attr.content_subdued
        val newResBadge = if (restaurant.isOpen) R.drawable.bg_new_resto_badge else R.drawable.bg_new_resto_badge_closed

        val showOfferBanner = offerBanner != null
        val offerTextColor = if (restaurant.isOpen) UikitR.attr.support_brand_02 else UikitR.attr.disabled_01
        val offerBadge = if (restaurant.isOpen) R.drawable.bg_offer else R.drawable.bg_offer_disabled

        val context = getContext()
        // Without a resolvable Context the offer message stays null even when an offer banner
        // exists.
        val offerText = if (context != null){
            buildOfferSpannable(offerBanner, context, resources, restaurant.isOpen)
        } else {
            null
        }

        val offerChevronColor = if (restaurant.isOpen) UikitR.attr.support_brand_01 else UikitR.attr.content_subdued
        // True only for banner types with a positive remaining count; see getNumberOfOffers.
        val showNumberOfOffers = getNumberOfOffers(offerBanner) != null

        return RestaurantViewItem(
            reference = restaurant,
            nameText = sponsoredHighlight,
            logoUrl = imageUrl,
            logoOverlayColor = imageOverlayColor,
            extraInfoText = info,
            deliveryFeeText = deliveryFeeValue,
            freeDeliveryInfoText = freeDelivery,
            timeEstimateAndDeliveryFeeInfo = updatedMinutesEstimate,
            freeDeliveryInfoVisibility = hasFreeDelivery,
            alpha = heroImageAlpha,
            ratingText = score,
            ratingColor = scoreColor,
            timeEstimateText = estimatedMinutes,
            timeEstimateColor = scoreIconColor,
            isSponsoredBadgeVisible = showSponsoredBadge,
            nameTextColor = title,
            heroRestaurant = heroImageUrl,
            heroHeight = mealProgress,
            ratingVisibility = showScore,
            newBadgeVisibility = showMealProgress,
            newBadgeColor = newResBadgeTextColor,
            newBadgeBackground = newResBadge,
            rfoMessageVisibility = showOfferBanner,
            rfoBackgroundTint = offerTextColor,
            rfoBackground = offerBadge,
            rfoMessage = offerText,
            rfoCountTextVisibility = showNumberOfOffers,
            rfoCountText = percentHiddenOffers,
            rfoImageTint = offerChevronColor,
            isFavourite = isFavourite,
            favouriteVisibility = favouriteVisibility,
        )
    }

    /**
     * Completes a tile built by formatForUIv2 by filling in the name highlight, delivery fee,
     * free-delivery text, offer text and count, and the pass flag. All other fields of the state
     * are kept by copy.
     */
    override fun finishFormatting(viewItem: RestaurantViewItemV2, highlight: Option<String>): RestaurantViewItemV2 {
        val offers = restaurantService.getRestaurantOffers(viewItem.reference.id)
        val offerBanner = restaurantOffersRepository.getRestaurantOfferBannerForStep2(offers)
        // Unlike formatForUI, the count text is null whenever there is no positive count.
        val percentHiddenOffers = getNumberOfOffers(offerBanner)?.let {
            resources.getString(MenuCoreR.string.rfo_hidden_offers, it)
        }
        val stateWithFinishedFormatting = viewItem.state.copy(
            nameText = viewItem.reference.name.highlightTerm(
                highlight,
                resources.getFont(UikitR.font.jet_sans_digital_extra_bold)
            ),

            deliveryFeeText = restaurantFormatter.getDeliveryFeeValue(
                viewItem.reference.distance,
                viewItem.reference.locationName,
                viewItem.reference.fees,
                getOrderType(),
                false
            ),

            freeDeliveryInfoText = restaurantFormatter
                .getFreeDeliveryInfo(viewItem.reference.fees, getOrderType()),
            rfoOfferText = getContext()?.let {
                // Runs only when a Context resolves; otherwise rfoOfferText becomes null.
                buildOfferSpannable(offerBanner, it, resources, viewItem.reference.isOpen)
            },
            rfoOfferCountText = percentHiddenOffers,
            hasDeliveryPass = viewItem.hasDeliveryPass()
        )

        // Returns a new item and does not change the one passed in.
        return viewItem.copy(state = stateWithFinishedFormatting)
    }

    /**
     * The when covers both OrderType values, so pickup always gives None, whatever the
     * restaurant's free-delivery data.
     */
    override fun getFreeDeliveryText(restaurant: Restaurant): Option<String> {
        return when (getOrderType()) {
            OrderType.DELIVERY -> restaurant.freeDelivery.map { formatFreeDelivery(it) }
            OrderType.PICKUP -> None
        }
    }

    /**
     * Right means a specific requested time and Left means ASAP. For a scheduled order a closed
     * restaurant gets the closed-for-advance-order text and an open one gets pre-order. For ASAP
     * an open restaurant gets its min–max estimate and a closed one gets pre-order.
     */
    override fun getRestaurantTimeInfo(restaurant: Restaurant): String {
        return when (getRequestedTime()) {
            is Either.Right -> {
                if (!restaurant.isOpen) {
                    resources.getString(R.string.rvm_closed_for_advance_order)
                } else {
                    resources.getString(R.string.rvm_pre_order)
                }
            }
            is Either.Left -> {
                if (restaurant.isOpen) {
                    formatter.formatEstimatedTimeToString(
                        restaurant.minEstimatedTime,
                        restaurant.maxEstimatedTime
                    )
                } else {
                    resources.getString(R.string.rvm_pre_order)
                }
            }
        }
    }

    /**
     * For pickup this gives the location name, with the distance in front when it is known. For
     * delivery it gives the fee summary, or an empty string.
     */
    override fun getRestaurantInfo(restaurant: Restaurant): String {
        return when (getOrderType()) {
            OrderType.PICKUP -> {
                val distance = restaurant.distance
                var locationName = restaurant.locationName

                if (distance != null) {
                    val distanceUnit = formatter.formatDistanceToString(distance)
                    // Distance text, two spaces, a bullet, two spaces, then the name. With a null
                    // distance only the name is returned.
                    locationName = "$distanceUnit  \u2022  $locationName"
                }

                locationName
            }
            OrderType.DELIVERY -> {
                // A base fee of zero cents is filtered out, so free base delivery counts as having
                // no fee.
                val baseFee = restaurant.getBaseDeliveryFee()
                    .filter { it.fee != 0L }
                    .map { currencyFormatter.formatCentsToSmartDollars(it.fee) }

                val minSpend = restaurant.orderMinimum
                    .map { currencyFormatter.formatCentsToSmartDollars(it.minSpend) }

                // When both the fee and the order minimum exist they are combined through the
                // format string. Otherwise the result falls back to the fee alone, and is None
                // when there is no fee.
                val feeWithSpend = tupled(baseFee, minSpend)
                    .map { (base, min) ->
                        resources.getString(R.string.rvm_reduce_delivery_with_order_min)
                            .format(base, min)
                    }
                    .or(baseFee)

                // The free-delivery option is used only to check that it is present. When it
                // exists, " / " is appended to the fee text; otherwise the fee text is unchanged.
                val freeDelivery = tupled(feeWithSpend, restaurant.freeDelivery)
                    .map { (feeSpend, _) -> "$feeSpend / " }
                    .or(feeWithSpend)

                // None at this point means no non-zero base fee, and that gives an empty string.
                freeDelivery.getOrElse { "" }
            }
        }
    }

    /**
     * Fetches the offers again on each call. True when the service returns at least one offer.
     */
    override fun restaurantHasOffer(restaurantId: String): Boolean {
        val offers = restaurantService.getRestaurantOffers(restaurantId)

        return offers.isNotEmpty()
    }

    /**
     * Fills in only the state fields that need no offer or fee lookups. The name highlight, fees
     * and offer text are left for finishFormatting. The icon click action is a no-op here.
     */
    override fun formatForUIv2(
        restaurant: RestaurantSummary,
        isSponsored: Boolean,
        isFavourite: Boolean,
        favouriteVisibility: Boolean
    ): RestaurantViewItemV2 {
        val state = RestaurantSummaryViewState(
            logoUrl = restaurant.logoUrl,
            isNew = restaurant.isNew,
            isOpen = restaurant.isOpen,
            isSponsored = isSponsored,
            timeEstimateText = getRestaurantTimeInfo(restaurant),
            ratingText = formatter.formatScore(restaurant.score),
            heroImageUrl = restaurant.images.getImageFromDensity(resources.displayMetricsDensity).orEmpty(),
            isFavourite = isFavourite,
            favouriteVisibility = favouriteVisibility,
            iconClickAction = {},
        )
        return RestaurantViewItemV2(
            reference = restaurant,
            state = state,
        )
    }

    private fun formatFreeDelivery(fee: DeliveryFee): String {
        // A zero minimum spend uses the no-minimum text. Any other amount is formatted from cents
        // and put into the with-minimum text.
        return if (fee.minSpend == 0L) {
            resources.getString(R.string.rvm_free_delivery_no_min)
        } else {
            val minSpendDescription = resources.getString(R.string.rvm_free_delivery_with_order_min)
            String.format(minSpendDescription, currencyFormatter.formatCentsToSmartDollars(fee.minSpend))
        }
    }

    private fun getRequestedTime(): Either<ASAP, RequestedTime> {
        // Read fresh from orderManager on each call, so a change in the selection affects the next
        // tile formatted.
        return orderManager.selectedRequestedTime
    }

    private fun getOrderType(): OrderType {
        return orderManager.selectedOrderType
    }

    /**
     * Only FundedBonusInfo and FlatDiscountInfo yield a count, and only when their remaining
     * number is above zero. A remaining count of 0, a FreeItemInfo or a missing banner all give
     * null. The when has no else branch, so it must cover every banner type to compile.
     */
    private fun getNumberOfOffers(offerBanner: RestaurantOffersBannerInfo?): Int? {
        return when(offerBanner) {
            null -> null
            is RestaurantOffersBannerInfo.FundedBonusInfo -> {
                if (offerBanner.remainingNumberOfOffers > 0)
                    offerBanner.remainingNumberOfOffers
                else null
            }
            is RestaurantOffersBannerInfo.FlatDiscountInfo -> {
                if (offerBanner.remainingNumberOfOffers > 0)
                    offerBanner.remainingNumberOfOffers
                else null
            }
            is RestaurantOffersBannerInfo.FreeItemInfo -> null
        }
    }

    companion object {
        /**
         * Hero image alpha for open restaurants; closed ones use HALF_ALPHA.
         */
        private const val FULL_ALPHA = 1.0f
        private const val HALF_ALPHA = 0.5f
    }
}
