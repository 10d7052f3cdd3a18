/*
 * Sends customer, city, language, notification and purchase data to the Braze SDK through the
 * injected Appboy instance, and keeps MarketingTiles in step with it. Both trackPurchase overloads
 * follow the same sequence: switch the Braze user through trackCustomer, fill a BrazeProperties
 * bag, log one purchase, increment the counting attributes, clear ConversionTracking, then start a
 * tile sync. The shared CompositeDisposable holds the retention-tile subscription, and the
 * injected scheduler runs the advertising-id lookup. Amounts stored in cents are divided by 100
 * before they reach Braze, and the nested enums supply every raw key string.
 */
package com.lorretor.lorsazo_android.managers

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import arrow.core.orNull
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.network.model.ConnectionError
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.UnknownError
import ca.lorsazo.customer.core_rx.flatten
import ca.lorsazo.customer.extras.extensions.toEpochMilli
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationType
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.restaurants.data.MarketingTiles
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.analytics.ConversionTracking
import ca.lorsazo.customer.services.network.GatewayCustomer

import com.appboy.Appboy
import com.appboy.enums.NotificationSubscriptionType
import com.braze.models.outgoing.BrazeProperties
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lorretor.lorsazo_android.api.response.OrderDetailed as OrderDetailedResponse
import ca.lorsazo.customer.features.order.model.Restaurant
import ca.lorsazo.customer.address.api.model.UserAddress
import ca.lorsazo.customer.features.profile.model.UserProfile
import com.lorretor.lorsazo_android.utilities.DateTimeUtilities

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOption

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.math.BigDecimal

import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The retention-tile refresh subscription is added to disposable, so disposing that composite
 * stops it; setAdvertisingId runs its blocking lookup on scheduler.
 */
class BrazeManagerImpl constructor(
    val context: Context,
    val appboy: Appboy,
    val marketingTiles: MarketingTiles,
    private val gatewayCustomer: GatewayCustomer,
    private val preferences: Preferences,
    private val disposable: CompositeDisposable,
    private val scheduler: Scheduler
) : BrazeManager {

    companion object {
        private const val CREDIT_BALANCE_CENTS = "credit_balance_cents"
        /**
         * Sent in place of the advertising id whenever the returned ad info has a null id.
         */
        private const val DEFAULT_AD_ID = "00000000-0000-0000-0000-000000000000"
        /**
         * Product id given to every logPurchase call, so both trackPurchase overloads log
         * purchases under the same id.
         */
        private const val PURCHASE_ID = "purchase_v1"
    }

    /**
     * True only if some voucher in the response map is flagged isReferral; a null map or an empty
     * map gives false.
     */
    override fun getHasReferralCode(order: OrderDetailedResponse): Boolean = order.vouchers
        ?.values
        ?.any { it.isReferral }
        ?: false

    /**
     * Joins the non-empty voucher codes, sorted so map order does not matter, e.g. codes "B", "",
     * "A" give "A,B". A null map, or no codes left after filtering (the join is then empty), gives
     * None.
     */
    override fun getVouchers(order: OrderDetailedResponse): Option<String> = order.vouchers
        ?.values
        ?.map { it.code }
        ?.filter { it.isNotEmpty() }
        ?.sorted()
        ?.joinToString(separator = ",")
        ?.takeIf { it.isNotEmpty() }
        .toOption()

    /**
     * Same join for the domain order, whose vouchers are a list rather than a map; only
     * trackPurchase(OrderDetailed) uses it.
     */
    private fun getVouchers(order: OrderDetailed): Option<String> = order.vouchers
        ?.map { it.code }
        ?.filter { it.isNotEmpty() }
        ?.sorted()
        ?.joinToString(separator = ",")
        ?.takeIf { it.isNotEmpty() }
        .toOption()

    // Prefers the customer's default address, otherwise the first one that has a city
    override fun getAddress(customer: UserProfile): Option<UserAddress> = customer.addresses
        ?.filter { it.city.isNotEmpty() }
        ?.let { addresses ->
            with(customer.defaultAddressId.orEmpty()) {
                // The list was already filtered to addresses with a city, so a default address
                // without a city is passed over. A null list gives None, and an empty filtered
                // list also gives None through the null firstOrNull.
                addresses.find { this == it.id }
                    ?: addresses.firstOrNull()
            }.toOption()
        } ?: None

    override fun refreshRetentionTiles() {
        // Reads the user id, pairs it with the latest referral code, fetches startup info from the
        // gateway and stores its offers in marketingTiles. withLatestFrom passes the id on only if
        // the referral-code stream has already emitted. All failures end up in onErrorReturn.
        Observable.fromCallable { preferences.unsafeGetUserId() }
            .flatten()
            .distinctUntilChanged()
            .withLatestFrom(preferences.getReferralCode())
            .flatMapSingle { (loginId, tempReferralCode) ->
                gatewayCustomer.getStartupInfo(loginId, tempReferralCode.orNull())
                    .flatMap { response ->
                        when (response) {
                            is Either.Right -> Single.fromCallable {
                                // Runs inside fromCallable, so an exception from setUserOffers
                                // becomes an error of this Single instead of being thrown here.
                                marketingTiles.setUserOffers(response.b.offers)
                            }
                            is Either.Left -> when (val error = response.a) {
                                is ConnectionError -> Single.error<Unit>(Exception(error.message))
                                is HttpError -> Single.error<Unit>(Exception("HttpError : ${error.code}"))
                                is UnknownError -> Single.error<Unit>(Exception(error.message))
                            }
                        }
                    }
            }
            .onErrorReturn { Timber.e(it, "Refresh retention tiles failed") }
            .subscribe()
            .let { disposable += it }
    }

    override fun setAdvertisingId(context: Context): Observable<Unit> = Observable
        .fromCallable {
            // getAdvertisingIdInfo blocks and may not be called on the main thread, which is why
            // this runs under subscribeOn(scheduler). Any failure becomes an empty Unit emission
            // through onErrorReturn.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // The limit-ad-tracking flag is passed through unchanged alongside the id or its
            // replacement.
            appboy.setGoogleAdvertisingId(adInfo.id ?: DEFAULT_AD_ID, adInfo.isLimitAdTrackingEnabled)
        }
        .subscribeOn(scheduler)
        .onErrorReturn {}

    override fun trackCity(city: String, reset: Boolean) {
        appboy.getUser { user -> user.setHomeCity(city) }
        // Asks the SDK to send the new home city now rather than in a later batch, before the
        // marketing tiles are reloaded with the caller's reset flag.
        appboy.requestImmediateDataFlush()
        loadMarketingTiles(reset)
    }

    override fun trackCustomer(customer: Customer) {
        // changeUser must run before getUser so that the email, name and credit are written to
        // this customer's Braze profile and not to the previous one.
        appboy.changeUser(customer.id)
        appboy.getUser { currentUser ->
            currentUser.setEmail(customer.email)
            currentUser.setFirstName(customer.name)
            currentUser.setCustomUserAttribute(
                CREDIT_BALANCE_CENTS,
                customer.credit.toDollars()
            )
        }
        // Push subscription status is updated on every customer change, then tiles reload without
        // an initial sync.
        setNotificationPreferences(customer.notificationPreferences)
        loadMarketingTiles(false)
    }

    /**
     * Takes only the current card map; an id missing from the map logs nothing. The caller owns
     * the returned Disposable.
     */
    override fun trackMarketingTileImpression(id: String): Disposable = getMarketingTilesMap()
        .take(1)
        .subscribe { it[id]?.logImpression() }

    override fun trackPurchase(
        order: OrderDetailed, trackingData: ConversionTracking.TrackingData
    ) {
        // Destructures the tracking data into cart, customer, restaurant and rewards option.
        // trackCustomer runs first so the purchase and attributes land on this customer.
        trackingData?.let { (cart, customer, restaurant, rewardsRedeemOption) ->
            trackCustomer(customer)
            val properties = BrazeProperties()
            val vouchers = getVouchers(order)
            // Scheduled orders use their requested time, ASAP orders their creation time
            val orderDate = order.requestedFor ?: ZonedDateTime.ofInstant(Instant.ofEpochMilli(order.createdAtMilli), ZoneId.systemDefault())

            // Fills the bag from the domain order, using the orderDate chosen above for the
            // order_time property.
            properties.addProperties(order, orderDate, cart, vouchers, restaurant, rewardsRedeemOption)

            appboy.logPurchase(
                PURCHASE_ID,
                order.restaurant.currency,
                BigDecimal.valueOf(order.total.toDollars()),
                properties
            )
            // The counters are incremented after the purchase is logged, using the same orderDate
            // and voucher string as the properties.
            incrementPurchaseAttributes(order, orderDate, cart, vouchers)
            // Tracking data is cleared only after a successful log, then tiles resync with
            // initialSync set to true.
            ConversionTracking.removeAll()
            loadMarketingTiles(initialSync = true)
        }
    }

    override fun trackPurchase(
        order: OrderDetailedResponse, trackingData: ConversionTracking.TrackingData
    ) {
        // Same sequence as the domain overload, but the properties are built inline from the API
        // response fields.
        trackingData?.let { (cart, customer, restaurant, rewardsRedeemOption) ->
            trackCustomer(customer)
            val properties = BrazeProperties()
            properties.addProperty(AppboyPurchaseCustomAttributes.OrderId.raw, order.orderId)
            properties.addProperty(AppboyPurchaseCustomAttributes.CustomerId.raw, appboy.currentUser?.userId)
            properties.addProperty(AppboyPurchaseCustomAttributes.OrderType.raw, order.type.toString())
            properties.addProperty(AppboyPurchaseCustomAttributes.RestaurantName.raw, order.restaurant.restaurantName)
            // ASAP orders use their creation time and others their requested time, both as epoch
            // milliseconds.
            val orderDate = if (order.isOrderAsap()) order.createdTime else order.requestedTime
            properties.addProperty(
                AppboyPurchaseCustomAttributes.OrderTime.raw,
                formatDateToTimeString(context, orderDate)
            )
            if (cart.alcoholDelivery) properties.addProperty(
                AppboyPurchaseCustomAttributes.AlcoholDelivery.raw,
                "true"
            )
            val vouchers = getVouchers(order)
            // Option.map is used only for its side effect; None adds no voucher property.
            vouchers.map { properties.addProperty(AppboyPurchaseCustomAttributes.Voucher.raw, it) }
            // Each non-empty voucher code is appended to the latest_vouchers_used array, with one
            // getUser call per code.
            order.vouchers
                ?.values
                ?.map { it.code }
                ?.filter { it.isNotEmpty() }
                ?.forEach { v ->
                    appboy.getUser { user -> user.addToCustomAttributeArray(AppboyCustomAttributes.VouchersUsed.raw, v) }
                }
            if (getHasReferralCode(order)) properties.addProperty(AppboyPurchaseCustomAttributes.ReferralCode.raw, "true")
            if (order.type == OrderType.DELIVERY) {
                properties.addProperty(AppboyPurchaseCustomAttributes.Tip.raw, order.tip.toDollars())
                // A positive fee is sent in dollars as delivery_fee; otherwise free_delivery is
                // sent as the result of fee == 0, e.g. a fee of 0 gives true.
                if (order.deliveryFee > 0L) properties.addProperty(AppboyPurchaseCustomAttributes.DeliveryFee.raw, order.deliveryFee.toDollars()) else properties.addProperty(AppboyPurchaseCustomAttributes.FreeDelivery.raw, order.deliveryFee == 0L)
                // restaurant may be null; its base fee is recorded only when it is positive.
                if (restaurant != null && restaurant.baseDeliveryFee > 0L) properties.addProperty(
                    AppboyPurchaseCustomAttributes.ActualDeliveryFee.raw,
                    restaurant.baseDeliveryFee.toDollars()
                )
                // The minimum for free delivery is recorded only if the restaurant has a
                // freeDelivery entry with a positive minimum.
                restaurant?.freeDelivery?.let {
                    if (it.orderMinimumCents > 0L) properties.addProperty(AppboyPurchaseCustomAttributes.MinFreeDelivery.raw, it.orderMinimumCents.toDollars())
                }
            }
            rewardsRedeemOption.map {
                properties.addProperty(AppboyPurchaseCustomAttributes.RewardsPointsToRedeem.raw, it.points)
                properties.addProperty(
                    AppboyPurchaseCustomAttributes.RewardsRedemptionAmount.raw,
                    it.value.toDollars()
                )
            }

            appboy.logPurchase(
                PURCHASE_ID,
                order.restaurant.currency,
                BigDecimal.valueOf(order.centsTotal.toDollars()),
                properties
            )
            // Mirrors incrementPurchaseAttributes, but it takes the epoch-millisecond time
            // directly instead of a ZonedDateTime.
            incrementAttribute(getTimeBetween(orderDate), 1)
            if (vouchers.isDefined()) {
                logEvent(AppboyCustomEvents.Voucher)
                incrementAttribute(AppboyCustomAttributes.OrderWithVoucher, 1)
            }
            if (cart.alcoholDelivery) incrementAttribute(AppboyCustomAttributes.OrderWithAlcohol, 1)
            if (order.type == OrderType.DELIVERY && order.deliveryFee == 0L) incrementAttribute(AppboyCustomAttributes.OrderWithFreeDelivery, 1)
            ConversionTracking.removeAll()
            loadMarketingTiles(initialSync = true)
        }
    }

    /**
     * Extension on the bag so that addProperty calls target it; it uses the same keys as the
     * response overload, with referral taken from hasReferralCode.
     */
    private fun BrazeProperties.addProperties(
        order: OrderDetailed,
        orderDate: ZonedDateTime,
        cart: Cart,
        vouchers: Option<String>,
        restaurant: Restaurant?,
        rewardsRedeemOption: Option<RewardsRedeemOption>
    ) {
        vouchers.map { addProperty(AppboyPurchaseCustomAttributes.Voucher.raw, it) }
        addProperty(AppboyPurchaseCustomAttributes.OrderId.raw, order.id)
        addProperty(AppboyPurchaseCustomAttributes.CustomerId.raw, appboy.currentUser?.userId)
        addProperty(AppboyPurchaseCustomAttributes.OrderType.raw, order.type.toString())
        addProperty(AppboyPurchaseCustomAttributes.RestaurantName.raw, order.restaurant.name)
        addProperty(
            AppboyPurchaseCustomAttributes.OrderTime.raw,
            formatDateToTimeString(context, orderDate.toEpochMilli())
        )
        if (cart.alcoholDelivery) addProperty(
            AppboyPurchaseCustomAttributes.AlcoholDelivery.raw,
            "true"
        )
        order.vouchers
            ?.map { it.code }
            ?.filter { it.isNotEmpty() }
            ?.forEach { v ->
                appboy.getUser { user -> user.addToCustomAttributeArray(AppboyCustomAttributes.VouchersUsed.raw, v) }
            }
        if (order.hasReferralCode) addProperty(AppboyPurchaseCustomAttributes.ReferralCode.raw, "true")
        if (order.type == OrderType.DELIVERY) {
            addProperty(AppboyPurchaseCustomAttributes.Tip.raw, order.tip.toDollars())
            if (order.deliveryFee > 0L) addProperty(AppboyPurchaseCustomAttributes.DeliveryFee.raw, order.deliveryFee.toDollars()) else addProperty(AppboyPurchaseCustomAttributes.FreeDelivery.raw, order.deliveryFee == 0L)
            if (restaurant != null && restaurant.baseDeliveryFee > 0L) addProperty(
                AppboyPurchaseCustomAttributes.ActualDeliveryFee.raw,
                restaurant.baseDeliveryFee.toDollars()
            )
            restaurant?.freeDelivery?.let {
                if (it.orderMinimumCents > 0L) addProperty(AppboyPurchaseCustomAttributes.MinFreeDelivery.raw, it.orderMinimumCents.toDollars())
            }
        }
        rewardsRedeemOption.map {
            addProperty(AppboyPurchaseCustomAttributes.RewardsPointsToRedeem.raw, it.points)
            addProperty(
                AppboyPurchaseCustomAttributes.RewardsRedemptionAmount.raw,
                it.value.toDollars()
            )
        }
    }

    /**
     * Interprets the epoch milliseconds in the device's time zone, then formats them with the
     * context's resources.
     */
    private fun formatDateToTimeString(context: Context, orderDate: Long): String {
        val date = ZonedDateTime.ofInstant(Instant.ofEpochMilli(orderDate), ZoneId.systemDefault())
        return DateTimeUtilities.toFullTimeString(context.resources, date)
    }

    /**
     * Checks run in order: notifications disabled at system level always give UNSUBSCRIBED, then a
     * marketing opt-in gives OPTED_IN, then order updates by push give SUBSCRIBED.
     */
    private fun getBrazePushStatus(preferences: NotificationPreferences, context: Context) =
        when {
            !NotificationManagerCompat.from(context).areNotificationsEnabled() -> NotificationSubscriptionType.UNSUBSCRIBED
            preferences.receivePushMarketing -> NotificationSubscriptionType.OPTED_IN
            preferences.receiveOrderUpdates == NotificationType.MOBILE_PUSH -> NotificationSubscriptionType.SUBSCRIBED
            else -> NotificationSubscriptionType.UNSUBSCRIBED
        }

    // Buckets the local hour of the order into one of the time-of-day attributes
    private fun getTimeBetween(orderDate: Long): AppboyCustomAttributes =
        when (LocalTime.from(
            ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(orderDate), ZoneId.systemDefault()
            )
        ).hour) {
            in 4..6 -> AppboyCustomAttributes.OrderBetween04am07am
            in 7..10 -> AppboyCustomAttributes.OrderBetween07am11am
            in 11..15 -> AppboyCustomAttributes.OrderBetween11am04pm
            in 16..22 -> AppboyCustomAttributes.OrderBetween04pm11pm
            else -> AppboyCustomAttributes.OrderBetween11pm04am
        }

    private fun incrementPurchaseAttributes(
        order: OrderDetailed,
        orderDate: ZonedDateTime,
        cart: Cart,
        vouchers: Option<String>
    ) {
        // Hour buckets use the device zone, e.g. 23:30 has hour 23, which falls outside 4..22, so
        // it counts as OrderBetween11pm04am.
        incrementAttribute(getTimeBetween(orderDate.toEpochMilli()), 1)
        // A defined voucher string means at least one non-empty code; this both logs the voucher
        // event and counts the order.
        if (vouchers.isDefined()) {
            logEvent(AppboyCustomEvents.Voucher)
            incrementAttribute(AppboyCustomAttributes.OrderWithVoucher, 1)
        }
        if (cart.alcoholDelivery) incrementAttribute(AppboyCustomAttributes.OrderWithAlcohol, 1)
        if (order.type == OrderType.DELIVERY && order.deliveryFee == 0L) incrementAttribute(AppboyCustomAttributes.OrderWithFreeDelivery, 1)
    }

    /**
     * Read by both tile trackers, which subscribe to it and take only its first emission.
     */
    private fun getMarketingTilesMap() = marketingTiles.brazeCardsMap

    private fun loadMarketingTiles(initialSync: Boolean) {
        // Launches delaySyncWithBraze on the IO dispatcher in a new scope and returns without
        // waiting for it.
        CoroutineScope(Dispatchers.IO).launch { marketingTiles.delaySyncWithBraze(initialSync) }
    }

    override fun incrementAttribute(key: AppboyCustomAttributes, byValue: Int) {
        // Every caller in this class increments by 1.
        appboy.getUser { it.incrementCustomUserAttribute(key.raw, byValue) }
    }

    override fun logEvent(key: AppboyCustomEvents) {
        appboy.logCustomEvent(key.raw)
    }

    override fun setCustomUserAttributeToNow(key: AppboyCustomAttributes) {
        // Stamps the attribute with the current time, as recorded by the SDK.
        appboy.getUser { it.setCustomUserAttributeToNow(key.raw) }
    }

    override fun setNotificationPreferences(notificationPreferences: NotificationPreferences) {
        // The status is computed when this is called, so later changes to the system notification
        // setting are not reflected until it runs again.
        appboy.getUser { user ->
            user.setPushNotificationSubscriptionType(
                getBrazePushStatus(
                    notificationPreferences, context
                )
            )
        }
    }

    /**
     * Same one-shot lookup as impressions; an unknown id records no click.
     */
    override fun trackMarketingTileClicked(id: String): Disposable = getMarketingTilesMap()
        .take(1)
        .subscribe { it[id]?.logClick() }

    override fun updateLanguage(language: String) {
        // The language string is passed to Braze unchanged.
        appboy.getUser { it.setLanguage(language) }
    }

    /**
     * The raw values are the event names sent to Braze, so changing one changes the name recorded.
     */
    enum class AppboyCustomEvents(val raw: String) {
        Voucher("voucher"),
        CartCreation("cart_creation"),
        AccountCreation("account_creation")
    }

    /**
     * Property keys attached to logged purchases; the raw strings are what Braze receives.
     */
    enum class AppboyPurchaseCustomAttributes(val raw: String) {
        Voucher("voucher"),
        RestaurantName("restaurant_name"),
        DeliveryFee("delivery_fee"),
        OrderType("order_type"),
        Tip("tip"),
        OrderId("order_id"),
        CustomerId("customer_id"),
        ReferralCode("referral_code"),
        AlcoholDelivery("alcohol_delivery"),
        OrderTime("order_time"),
        FreeDelivery("free_delivery"),
        MinFreeDelivery("min_free_delivery"),
        ActualDeliveryFee("actual_delivery_fee"),
        RewardsPointsToRedeem("rewards_points_to_redeem"),
        RewardsRedemptionAmount("rewards_redemption_amount")
    }

    /**
     * User attribute keys. The time-of-day and order_with counters are incremented per purchase,
     * and VouchersUsed is an array attribute appended to.
     */
    enum class AppboyCustomAttributes(val raw: String) {
        GiftCardsRedeemed("gift_cards_redeemed"),
        OrderWithAlcohol("order_with_alcohol"),
        OrderWithVoucher("order_with_voucher"),
        OrderWithFreeDelivery("order_with_free_delivery"),
        OrderBetween04am07am("order_between_04am_07am"),
        OrderBetween07am11am("order_between_07am_11am"),
        OrderBetween11am04pm("order_between_11am_04pm"),
        OrderBetween04pm11pm("order_between_04pm_11pm"),
        OrderBetween11pm04am("order_between_11pm_04am"),
        FirstOrderDate("first_order_date"),
        AccountCreatingDate("account_creating_date"),
        VouchersUsed("latest_vouchers_used");
    }

    /**
     * Divides cents by 100.0 to give a Double, e.g. 1999 becomes 19.99. Because it is declared
     * inside the class, it is visible only within its scope.
     */
    internal fun Long.toDollars() = this / 100.0

    /**
     * Domain-order counterpart of getHasReferralCode; a null voucher list gives false.
     */
    private val OrderDetailed.hasReferralCode: Boolean
        get() = vouchers?.any { it.isReferral } ?: false
}
