/*
 * Forwards app activity to the Braze SDK: user attributes go through braze.getUser with small
 * action objects or lambdas, custom events through logCustomEvent and orders through logPurchase.
 * logEvent, the counter and timestamp attributes, the voucher list and each purchase property are
 * checked key by key against the privacy filter; email, name, credit, city, language and push
 * status are written without that check. trackPurchase is the main path: it re-identifies the
 * customer through trackCustomer, builds the purchase properties, logs the purchase, bumps the
 * counter attributes and clears ConversionTracking. trackCity, trackCustomer and trackPurchase end
 * by starting a background tile sync, passing reset, false and true as its flag.
 */
package ca.lorsazo.customer.services.analytics.braze

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationType
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.restaurants.data.MarketingTiles
import ca.lorsazo.customer.services.analytics.ConversionTracking
import ca.lorsazo.customer.services.analytics.braze.base.BrazeAttribute
import ca.lorsazo.customer.services.analytics.braze.base.BrazeEvent
import ca.lorsazo.customer.services.analytics.braze.filter.IPrivacyBrazeFilter
import ca.lorsazo.customer.shim.order.OrderType

import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.enums.DeviceKey
import com.braze.enums.NotificationSubscriptionType
import com.braze.models.outgoing.BrazeProperties
import com.google.android.gms.ads.identifier.AdvertisingIdClient

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import java.math.BigDecimal
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.EnumSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends the customer, purchases and custom events to Braze. Attributes and events that the privacy
 * filter blocks (no targeted consent) are not sent.
 */
class BrazeManager(
    private val context: Context,
    private val braze: Braze,
    private val marketingTiles: MarketingTiles,
    private val privacyFilter: IPrivacyBrazeFilter,
    private val dateFormatter: IDateFormatter,
    private val disposable: CompositeDisposable,
    private val scheduler: Scheduler
) : IBrazeManager {

    /**
     * The city is set through the TrackCityAction user callback, and the caller's reset flag goes
     * straight on as the tile sync's flag.
     */
    override fun trackCity(city: String, reset: Boolean) {
        braze.getUser(TrackCityAction(city))
        // The flush is requested after the city is set and before the tiles reload.
        braze.requestImmediateDataFlush()
        loadMarketingTiles(reset)
    }

    override fun trackCustomer(customer: Customer) {
        // changeUser must come first so the attributes below land on this customer's profile.
        braze.changeUser(customer.id)
        // Email and first name are copied as they are; the credit balance is stored in dollars,
        // e.g. 1250 cents becomes 12.5.
        braze.getUser { user ->
            user.setEmail(customer.email)
            user.setFirstName(customer.name)
            user.setCustomUserAttribute(CREDIT_BALANCE_CENTS, customer.credit.toDollars())
        }
        // Push status is recomputed from this customer's preferences on every call, so each
        // trackPurchase sends it again as well.
        setNotificationPreferences(customer.notificationPreferences)
        loadMarketingTiles(false)
    }

    /**
     * With the allowlist enabled and empty, Braze collects no device properties.
     */
    override fun disableMarketingProperties(isAllowlistEnabled: Boolean) {
        // The allowlist passed in is always an empty EnumSet, so isAllowlistEnabled is the only
        // thing that differs between calls.
        Braze.configure(
            context,
            BrazeConfig.Builder()
                .setDeviceObjectAllowlistEnabled(isAllowlistEnabled)
                .setDeviceObjectAllowlist(EnumSet.noneOf(DeviceKey::class.java))
                .build()
        )
    }

    /**
     * getAdvertisingIdInfo blocks, so it runs on the scheduler. Failures are dropped, so callers
     * always get one Unit.
     */
    override fun setAdvertisingId(context: Context): Observable<Unit> = Observable
        .fromCallable {
            // A null id falls back to DEFAULT_AD_ID, and the limited-tracking flag is passed
            // through unchanged.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            braze.setGoogleAdvertisingId(adInfo.id ?: DEFAULT_AD_ID, adInfo.isLimitAdTrackingEnabled)
        }
        .subscribeOn(scheduler)
        .onErrorReturn(SetAdvertisingIdErrorHandler)

    override fun setCustomUserAttributeToNow(key: BrazeCustomAttributes) {
        // The filter is asked with the key's raw string; when it refuses, no user update reaches
        // Braze.
        if (privacyFilter.isAttributeEnabled(key.raw)) braze.getUser(SetCustomUserAttributeToNowAction(key))
    }

    override fun updateLanguage(language: String) {
        braze.getUser(UpdateLanguageAction(language))
    }

    override fun logEvent(key: BrazeCustomEvents) {
        if (privacyFilter.isEventEnabled(key)) braze.logCustomEvent(key.raw)
    }

    override fun setNotificationPreferences(notificationPreferences: NotificationPreferences) {
        braze.getUser { it.setPushNotificationSubscriptionType(getBrazePushStatus(notificationPreferences)) }
    }

    override fun incrementAttribute(key: BrazeCustomAttributes, byValue: Int) {
        if (privacyFilter.isAttributeEnabled(key.raw)) braze.getUser(IncrementAttributeAction(key, byValue))
    }

    override fun trackPurchase(order: OrderDetailed, trackingData: ConversionTracking.TrackingData) {
        // TrackingData is destructured by position, so its component order must match these four
        // names.
        val (cart, customer, restaurant, rewardsRedeemOption) = trackingData
        trackCustomer(customer)
        val properties = BrazeProperties()
        // Empty codes are dropped here, so they appear neither in the joined voucher property nor
        // in the VouchersUsed updates.
        val codes = order.vouchers.map { it.code }.filter { it.isNotEmpty() }
        // Sorting makes the property independent of voucher order, e.g. codes B2 and A1 give
        // "A1,B2". With no codes the string is empty and the property is left out.
        val vouchers = codes.sorted().joinToString(separator = ",")
        // Scheduled orders use their requested time, ASAP orders their creation time
        val orderDate = order.requestedFor
            ?: ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(order.createdAtMilli), ZoneId.systemDefault())

        if (vouchers.isNotEmpty()) properties.add(BrazePurchaseCustomAttributes.Voucher, vouchers)
        properties.add(BrazePurchaseCustomAttributes.OrderId, order.id)
        // This is read back from the SDK just after trackCustomer switched the user; if there is
        // no current user, null is passed as the value.
        properties.add(BrazePurchaseCustomAttributes.CustomerId, braze.currentUser?.userId)
        properties.add(BrazePurchaseCustomAttributes.OrderType, order.type.toString())
        properties.add(BrazePurchaseCustomAttributes.RestaurantName, order.restaurant.name)
        // Uses the same orderDate as the time-of-day counter below, so for a scheduled order both
        // reflect the requested time.
        properties.add(BrazePurchaseCustomAttributes.OrderTime, dateFormatter.formatShortTime(orderDate))
        if (cart.alcoholDelivery) properties.add(BrazePurchaseCustomAttributes.AlcoholDelivery, "true")
        // Each non-empty code is sent as its own AddVouchersUsedAttribute update, and only when
        // the VouchersUsed key passes the filter.
        if (privacyFilter.isAttributeEnabled(BrazeCustomAttributes.VouchersUsed.raw)) {
            codes.forEach { braze.getUser(AddVouchersUsedAttribute(it)) }
        }
        // Set when at least one voucher is a referral, including one whose code is empty.
        if (order.vouchers.any { it.isReferral }) properties.add(BrazePurchaseCustomAttributes.ReferralCode, "true")
        if (order.type == OrderType.DELIVERY) {
            properties.add(BrazePurchaseCustomAttributes.Tip, order.tip.toDollars())
            // A positive fee is logged as DeliveryFee, otherwise FreeDelivery (true only for zero).
            if (order.deliveryFee > 0L) properties.add(BrazePurchaseCustomAttributes.DeliveryFee, order.deliveryFee.toDollars())
            else properties.add(BrazePurchaseCustomAttributes.FreeDelivery, order.deliveryFee == 0L)
            // Read only for delivery orders that carry a restaurant. A zero base fee, a zero
            // minimum or no freeDelivery object leaves that property out; e.g. an
            // orderMinimumCents of 1500 logs MinFreeDelivery 15.0.
            restaurant?.let {
                if (it.baseDeliveryFee > 0L) properties.add(BrazePurchaseCustomAttributes.ActualDeliveryFee, it.baseDeliveryFee.toDollars())
                val minimum = it.freeDelivery?.orderMinimumCents ?: 0L
                if (minimum > 0L) properties.add(BrazePurchaseCustomAttributes.MinFreeDelivery, minimum.toDollars())
            }
        }
        // The redeem option is added only when the Option holds a value; map is used here just for
        // that side effect.
        rewardsRedeemOption.map { properties.add(BrazePurchaseCustomAttributes.RewardsPointsToRedeem, it) }

        // The total goes from cents through a Double into BigDecimal, e.g. 2599 becomes 25.99, in
        // the restaurant's normalized currency. Properties the filter refused were never added.
        braze.logPurchase(PURCHASE_ID, order.restaurant.getNormalizedCurrency(), BigDecimal.valueOf(order.total.toDollars()), properties)

        // The counters are bumped after the purchase is logged, and each one passes the filter
        // again. E.g. an order at 17:30 local time increments OrderBetween04pm11pm, because 17
        // falls in 16..22.
        incrementAttribute(getTimeBetween(orderDate), 1)
        if (vouchers.isNotEmpty()) {
            logEvent(BrazeCustomEvents.Voucher)
            incrementAttribute(BrazeCustomAttributes.OrderWithVoucher, 1)
        }
        if (cart.alcoholDelivery) incrementAttribute(BrazeCustomAttributes.OrderWithAlcohol, 1)
        // Counts only delivery orders whose fee is exactly zero, the same case in which
        // FreeDelivery is logged as true.
        if (order.type == OrderType.DELIVERY && order.deliveryFee == 0L) incrementAttribute(BrazeCustomAttributes.OrderWithFreeDelivery, 1)
        // Cleared after logging so this data is not attributed to a later purchase.
        ConversionTracking.removeAll()
        loadMarketingTiles(true)
    }

    /**
     * Every purchase property passes through this gate under its raw name, so a refused key is
     * simply absent from the logged purchase.
     */
    private fun BrazeProperties.add(key: BrazePurchaseCustomAttributes, value: Any?) {
        if (privacyFilter.isAttributeEnabled(key.raw)) addProperty(key.raw, value)
    }

    private fun loadMarketingTiles(shouldDelay: Boolean) {
        // Each call launches its own coroutine on the IO dispatcher and returns at once; callers
        // do not wait for the sync.
        CoroutineScope(Dispatchers.IO).launch { marketingTiles.delaySyncWithBraze(shouldDelay) }
    }

    /**
     * The system switch comes first: blocked notifications mean UNSUBSCRIBED whatever the
     * preferences say. Marketing consent gives OPTED_IN, push order updates alone SUBSCRIBED.
     */
    private fun getBrazePushStatus(preferences: NotificationPreferences) = when {
        // This is read from the system on each call, so blocking notifications in settings shows
        // up as UNSUBSCRIBED the next time preferences are sent.
        !NotificationManagerCompat.from(context).areNotificationsEnabled() -> NotificationSubscriptionType.UNSUBSCRIBED
        preferences.receivePushMarketing -> NotificationSubscriptionType.OPTED_IN
        preferences.receiveOrderUpdates == NotificationType.MOBILE_PUSH -> NotificationSubscriptionType.SUBSCRIBED
        else -> NotificationSubscriptionType.UNSUBSCRIBED
    }

    // Buckets the local hour of the order into one of the time-of-day attributes
    private fun getTimeBetween(orderDate: ZonedDateTime): BrazeCustomAttributes =
        when (orderDate.withZoneSameInstant(ZoneId.systemDefault()).hour) {
            in 4..6 -> BrazeCustomAttributes.OrderBetween04am07am
            in 7..10 -> BrazeCustomAttributes.OrderBetween07am11am
            in 11..15 -> BrazeCustomAttributes.OrderBetween11am04pm
            in 16..22 -> BrazeCustomAttributes.OrderBetween04pm11pm
            else -> BrazeCustomAttributes.OrderBetween11pm04am
        }

    // Cents to dollars, e.g. 1250L becomes 12.5
    private fun Long.toDollars() = this / 100.0

    /** The raw strings are the event names sent to Braze. */
    enum class BrazeCustomEvents(override val raw: String) : BrazeEvent {
        /**
         * logEvent passes the enum value itself to the filter, not its raw string.
         */
        Voucher("voucher"),
        CartCreation("cart_creation"),
        AccountCreation("account_creation")
    }

    /** The raw strings are the purchase property keys in Braze. */
    enum class BrazePurchaseCustomAttributes(override val raw: String) : BrazeAttribute {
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
        RewardsPointsToRedeem("rewards_points_to_redeem")
    }

    /** The raw strings are the user attribute keys in Braze. */
    enum class BrazeCustomAttributes(override val raw: String) : BrazeAttribute {
        /**
         * The filter and Braze both see these raw strings, so renaming one changes both the stored
         * key and the privacy check that applies to it.
         */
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
        VouchersUsed("latest_vouchers_used")
    }

    companion object {
        private const val CREDIT_BALANCE_CENTS = "credit_balance_cents"
        private const val DEFAULT_AD_ID = "00000000-0000-0000-0000-000000000000"
        // Every purchase is logged under this one product id.
        private const val PURCHASE_ID = "purchase_v1"
    }
}
