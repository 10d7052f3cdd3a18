/*
 * Converts restaurant and search-parameter models between the Kotlin types and their J-prefixed
 * and Java-side counterparts, in both directions, using stateless extension functions. The toJava
 * functions build Java objects from Kotlin ones, and the toKt functions go the other way. Both
 * directions pass their nested parts (images, delivery fees, distance, location) through the small
 * converters below. Most constructors here take positional arguments, so argument order must match
 * the target constructor exactly. Merge combines a cached summary with a freshly loaded
 * restaurant.
 */
package ca.lorsazo.customer.model.bridge

import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.features.order.model.Restaurant
import ca.lorsazo.customer.features.restaurants.data.RestaurantsSearchParameters
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.features.search.model.RestaurantSearchParameters
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.reactive.toOption
import ca.lorsazo.customer.reactive.toOptional
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.DeliveryFee
import ca.lorsazo.customer.shim.restaurant.Distance
import ca.lorsazo.customer.shim.restaurant.Images
import ca.lorsazo.customer.shim.restaurant.JRestaurantSummary
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.google.android.gms.maps.model.LatLng
import com.lorretor.lorsazo_android.model.JRestaurantWithMenu

/**
 * A null isRetailMenu becomes false. hasMenuPhoto fills both the menu-photo position and the
 * position that RestaurantSummary.toJava fills from hasRealImages. The summary's isNew position
 * gets a literal false, while isNew is passed only to the outer JRestaurantWithMenu.
 */
fun RestaurantWithMenu.toJava() =
    JRestaurantWithMenu(
        JRestaurantSummary(
            id,
            name,
            locationName,
            logoUrl,
            streetName,
            isDelco,
            isOnline,
            isOpen,
            hasMenuPhoto,
            estimatedTime,
            minEstimatedTime,
            maxEstimatedTime,
            distance?.toJava(),
            score,
            fees.map { it.toJava() }.toSet(),
            cuisines,
            images.toJava(),
            defaultSort,
            defaultSortV2,
            restaurantGroupId,
            location.toJava(),
            promotionId,
            hasMenuPhoto,
            false,
            alcoholLicense,
            acceptsPickup,
            menuItemSpecialInstructions,
            isFavourite,
            restaurantType,
            isRetailMenu ?: false,
            deliveryPackage,
            primaryCuisine,
            secondaryCuisine
        ),
        timezone,
        menu,
        hazardMessage,
        hoursAvailable.map {
            // Each opening window is rebuilt from its openTime and closeTime alone.
            JRestaurantWithMenu.Hours(it.openTime, it.closeTime)
        },
        invalidOrderTime,
        acceptedPaymentTypes,
        acceptsPickup,
        opensAt,
        acceptsAlcoholStackedOrder,
        restaurantCustomTaxes,
        activeRestaurantOffers,
        isNew
    )

/**
 * Keeps only the summary fields and drops menu, timezone, hours and payment data. The argument
 * order differs from the JRestaurantSummary constructor, so reorder carefully. A null isRetailMenu
 * becomes false.
 */
fun RestaurantWithMenu.toRestaurantSummary(): RestaurantSummary =
    RestaurantSummary(
        id,
        name,
        locationName,
        streetName,
        score,
        logoUrl,
        isOpen,
        isOnline,
        isDelco,
        distance,
        fees,
        cuisines,
        estimatedTime,
        minEstimatedTime,
        maxEstimatedTime,
        defaultSort,
        defaultSortV2,
        images,
        restaurantGroupId,
        location,
        promotionId,
        isNew,
        alcoholLicense,
        restaurantType,
        hasMenuPhoto,
        acceptsPickup,
        menuItemSpecialInstructions,
        isFavourite,
        isRetailMenu ?: false,
        deliveryPackage,
        primaryCuisine,
        secondaryCuisine
    )

/**
 * Flattens the restaurant into the order-flow model and never leaves a value empty. With no fees,
 * the fee is 0L. A missing distance becomes 0.0 KM. An absent base delivery fee becomes 0L. An
 * absent freeDelivery becomes a fee with 0L minimum spend, 0L fee and a null pass.
 */
fun RestaurantWithMenu.toRestaurantBuilder(): Restaurant =
    Restaurant(
        id,
        name,
        locationName,
        streetName,
        LatLng(location.latitude, location.longitude),
        fees.firstOrNull()?.fee ?: 0L,
        isOpen,
        isOnline,
        isDelco,
        distance?.toJDistance() ?: JRestaurantSummary.Distance(0.0, JRestaurantSummary.Distance.Unit.KM),
        minEstimatedTime,
        maxEstimatedTime,
        acceptsPickup,
        menuItemSpecialInstructions,
        getBaseDeliveryFee().map { it.fee }.getOrElse { 0L },
        freeDelivery.map { it.toJDeliveryFee() }.getOrElse { JRestaurantSummary.DeliveryFee(0L, 0L, null) }
    )

/**
 * Each !! throws NullPointerException when that Java field is null, and so do the !! on the images
 * and location conversions when they return null. Only locationName and streetAddress fall back to
 * "", and isRetailMenu falls back to false. Several names change here: skipScore becomes score,
 * online becomes isOnline, streetAddress becomes streetName and hasRealImage becomes
 * hasRealImages.
 */
fun JRestaurantSummary.toKt(): RestaurantSummary =
    RestaurantSummary(
        id = id!!,
        name = name!!,
        score = skipScore!!,
        isOpen = isOpen!!,
        isOnline = online!!,
        isDelco = isDelco!!,
        fees = fees.map(JRestaurantSummary.DeliveryFee::toKt),
        distance = distance?.toKt(),
        cuisines = cuisines!!,
        defaultSort = defaultSort,
        defaultSortV2 = defaultSortV2,
        logoUrl = logoUrl!!,
        images = images.toKt()!!,
        restaurantGroupId = restaurantGroupId,
        minEstimatedTime = minEstimatedTime!!,
        maxEstimatedTime = maxEstimatedTime!!,
        locationName = locationName ?: "",
        streetName = streetAddress ?: "",
        estimatedTime = estimatedTime!!,
        location = location.toKt()!!,
        promotionId = promotionId,
        hasRealImages = hasRealImage!!,
        isNew = isNew!!,
        alcoholLicense = alcoholLicense,
        acceptsPickup = acceptsPickup!!,
        menuItemSpecialInstructions = menuItemSpecialInstructions,
        isFavourite = isFavourite,
        restaurantType = restaurantType!!,
        isRetailMenu = isRetailMenu ?: false,
        deliveryPackage = deliveryPackage,
        primaryCuisine = primaryCuisine,
        secondaryCuisine = secondaryCuisine
    )

/**
 * The ninth argument, which RestaurantWithMenu.toJava fills with hasMenuPhoto, is null here.
 * hasRealImages and isNew fill their own positions.
 */
fun RestaurantSummary.toJava(): JRestaurantSummary =
    JRestaurantSummary(
        id,
        name,
        locationName,
        logoUrl,
        streetName,
        isDelco,
        isOnline,
        isOpen,
        null,
        estimatedTime,
        minEstimatedTime,
        maxEstimatedTime,
        distance?.toJava(),
        score,
        fees.map { it.toJava() }.toSet(),
        cuisines,
        images.toJava(),
        defaultSort,
        defaultSortV2,
        restaurantGroupId,
        location.toJava(),
        promotionId,
        hasRealImages,
        isNew,
        alcoholLicense,
        acceptsPickup,
        menuItemSpecialInstructions,
        isFavourite,
        restaurantType,
        isRetailMenu,
        deliveryPackage,
        primaryCuisine,
        secondaryCuisine
    )

/**
 * Passes the URLs positionally in small, medium, large order.
 */
fun Images.toJava() =
    JRestaurantSummary.Images(menuSmallUrl, menuMediumUrl, menuLargeUrl)

/**
 * Copies minSpend, fee and pass unchanged.
 */
fun DeliveryFee.toJava() =
    JRestaurantSummary.DeliveryFee(minSpend, fee, pass)

/**
 * Has the same mapping as toJava; toRestaurantBuilder uses it for freeDelivery.
 */
fun DeliveryFee.toJDeliveryFee() =
    JRestaurantSummary.DeliveryFee(minSpend, fee, pass)

/**
 * Matches units by enum name, so a KM unit maps to Unit.KM. valueOf throws
 * IllegalArgumentException when the Java enum has no constant with that name.
 */
fun Distance.toJava() =
    JRestaurantSummary.Distance(value, JRestaurantSummary.Distance.Unit.valueOf(unit.name))

/**
 * Gives the same result as toJava only while unit's toString returns its constant name.
 */
fun Distance.toJDistance() =
    JRestaurantSummary.Distance(value, JRestaurantSummary.Distance.Unit.valueOf(unit.toString()))

/**
 * OrderType.valueOf throws when the orderType string names no constant. A null location becomes an
 * empty Optional rather than a LatLng.
 */
fun RestaurantsSearchParameters.toJava(): RestaurantSearchParameters =
    RestaurantSearchParameters(
        OrderType.valueOf(orderType),
        requestTime.toOptional(),
        location.toOption().map { LatLng(it.latitude, it.longitude) }.toOptional()
    )

/**
 * A missing location becomes Coordinates(0.0, 0.0). So a null location passed through toJava and
 * then toKt comes back as (0.0, 0.0) rather than null.
 */
fun RestaurantSearchParameters.toKt(): RestaurantsSearchParameters =
    RestaurantsSearchParameters(
        requestedTime.toOption(),
        orderType.name,
        location.map { Coordinates(it.latitude, it.longitude) }.orElse(Coordinates(0.0, 0.0))!!
    )

// Keeps the user-specific fields of this summary and takes everything else from the freshly loaded restaurant.
fun JRestaurantSummary.merge(newRestaurant: JRestaurantWithMenu): JRestaurantWithMenu {
    // Only promotionId, hasRealImage, isNew, acceptsPickup, menuItemSpecialInstructions and
    // isFavourite come from this summary. The outer acceptsPickup and isNew are read from
    // newRestaurant, so they can disagree with the inner summary's values.
    return JRestaurantWithMenu(
        JRestaurantSummary(
            newRestaurant.id,
            newRestaurant.name,
            newRestaurant.locationName,
            newRestaurant.logoUrl,
            newRestaurant.streetAddress,
            newRestaurant.isDelco,
            newRestaurant.online,
            newRestaurant.isOpen,
            newRestaurant.hasMenuPhoto,
            newRestaurant.estimatedTime,
            newRestaurant.minEstimatedTime,
            newRestaurant.maxEstimatedTime,
            newRestaurant.distance,
            newRestaurant.skipScore,
            newRestaurant.fees,
            newRestaurant.cuisines,
            newRestaurant.images,
            newRestaurant.defaultSort,
            newRestaurant.defaultSortV2,
            newRestaurant.restaurantGroupId,
            newRestaurant.location,
            this.promotionId,
            this.hasRealImage,
            this.isNew,
            newRestaurant.alcoholLicense,
            this.acceptsPickup,
            this.menuItemSpecialInstructions,
            this.isFavourite,
            newRestaurant.restaurantType,
            newRestaurant.isRetailMenu,
            newRestaurant.deliveryPackage,
            newRestaurant.primaryCuisine,
            newRestaurant.secondaryCuisine
        ),
        newRestaurant.timezone,
        newRestaurant.menu,
        newRestaurant.hazardMessage,
        newRestaurant.hoursAvailable,
        newRestaurant.invalidOrderTime,
        newRestaurant.acceptedPaymentTypes,
        newRestaurant.acceptsPickup,
        newRestaurant.opensAt,
        newRestaurant.acceptsAlcoholStackedOrder,
        newRestaurant.restaurantCustomTaxes,
        newRestaurant.activeRestaurantOffers,
        newRestaurant.isNew
    )
}
