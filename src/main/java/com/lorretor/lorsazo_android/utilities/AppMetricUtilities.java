/*
 * Static analytics helper: initialize stores the Google Analytics tracker, Facebook logger,
 * resources and Firebase wrapper in shared static fields, and every method that uses them must run
 * after it or it hits a null field. Simple events go to the GA tracker, GTM events and purchases
 * go to Firebase, and custom events go to Answers. pushConversionEvent builds one map of order
 * details, copies it into a Bundle for a Facebook purchase log, and separately sends a GA
 * ecommerce screen view listing each line item as a product.
 */
package com.lorretor.lorsazo_android.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;

import ca.lorsazo.customer.services.analytics.EventData;
import ca.lorsazo.customer.services.analytics.GoogleTagManager;
import ca.lorsazo.customer.services.analytics.SkipAnalytics;
import ca.lorsazo.customer.services.analytics.payloads.Purchase;
import ca.lorsazo.customer.services.analytics.tools.FirebaseWrapper;

import com.adjust.sdk.Adjust;
import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.lorretor.lorsazo_android.api.response.OrderDetailed;
import com.lorretor.lorsazo_android.api.response.PurchaseItem;
import com.lorretor.lorsazo_android.model.ordertracker.OrderTrackerData;
import com.lorsazo.android.utilities.helpers.MoneyUtilities;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

public class AppMetricUtilities {

    private static AppEventsLogger                facebookLogger;
    private static Tracker                        gaTracker;
    private static Resources                      resources;
    private static FirebaseWrapper                faTracker;
    /**
     * Injected lazily through Koin, so it is resolved only on the first getValue() call in
     * trackPurchase.
     */
    private static Lazy<SkipAnalytics>            skipAnalytics = KoinJavaComponent.inject(SkipAnalytics.class);

    /**
     * Returns the GA client id read from the tracker's "&cid" field and also attaches it to the
     * Adjust session as partner parameter "cid", so both tools carry the same id.
     */
    public static String initialize(Context context, FirebaseWrapper fbWrapper, Tracker globalTracker) {
        gaTracker = globalTracker;
        facebookLogger = AppEventsLogger.newLogger(context);
        resources = context.getResources();
        faTracker = fbWrapper;

        Adjust.addSessionPartnerParameter("cid", gaTracker.get("&cid"));
        return gaTracker.get("&cid");
    }

    public static void trackAnswersCustomEvent(CustomEvent customEvent) {
        Answers.getInstance().logCustom(customEvent);
    }

    public static void trackEvent(String category, String action) {
        gaTracker.send(new HitBuilders.EventBuilder(category, action).build());
    }

    /**
     * The second argument becomes the event action, not a label, so this behaves like
     * trackEvent(category, action) but builds the hit through setters.
     */
    public static void trackEventWithCategory(String category, String builderLabel) {
        gaTracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(builderLabel).build());
    }

    public static void trackEvent(String category, String action, String label) {
        gaTracker.send(new HitBuilders.EventBuilder(category, action).setLabel(label).build());
    }

    public static void trackEvent(String category, String action, long value) {
        gaTracker.send(new HitBuilders.EventBuilder(category, action).setValue(value).build());
    }

    /**
     * Dereferences orderDetailed.restaurant, lineItems, orderInformation and taxes without checks.
     * BigDecimal.valueOf(centsTotal, 2) gives the amount a scale of 2, so 1234 cents is logged as
     * 12.34, and Currency.getInstance throws IllegalArgumentException if the restaurant's currency
     * is not an ISO 4217 code.
     */
    public static void pushConversionEvent(OrderDetailed orderDetailed, OrderTrackerData.Restaurant restaurant) {
        Map<String, String> conversionInfo = getOrderInformationForConversionEvent(orderDetailed, restaurant);
        Bundle facebookConversionInfo = getOrderInformationForConversionEventBundle(conversionInfo);
        facebookLogger.logPurchase(BigDecimal.valueOf(orderDetailed.centsTotal, 2),
                                   Currency.getInstance(orderDetailed.restaurant.currency), facebookConversionInfo);

        // Build vouchers list
        String couponCodes = Stream.of(
                Optional.ofNullable(orderDetailed.vouchers).map(Map::keySet).orElseGet(HashSet::new)
        ).collect(Collectors.joining(", "));

        // GA wants dollar amounts, so each cents value is divided by 100 as a double, e.g. 1234
        // becomes 12.34; the checkout option is the payment type's enum name, or "" when there is
        // none.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE).setTransactionId(Integer
                                                                                                                .toString(orderDetailed.orderNumber))
                                                                                       .setTransactionAffiliation(orderDetailed.restaurant.restaurantName)
                                                                                       .setTransactionRevenue((double) orderDetailed.centsTotal / 100)
                                                                                       .setTransactionTax((double) orderDetailed.getTaxesInCents() / 100)
                                                                                       .setTransactionShipping(
                                                                                               (double) orderDetailed.deliveryFee / 100)
                                                                                       .setTransactionCouponCode(couponCodes)
                                                                                       .setCheckoutOptions(
                                                                                               orderDetailed.getPaymentType().map(Enum::name).orElse(""));

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder().setProductAction(productAction);

        // Build product list
        for (PurchaseItem purchaseItem : orderDetailed.lineItems) {
            // Adds one product per line item, with the unit price converted from cents and the
            // quantity narrowed to int.
            builder.addProduct(new Product().setId(purchaseItem.getMenuItemId()).setName(purchaseItem.getName()).setBrand(
                    orderDetailed.restaurant.restaurantName).setPrice((double) purchaseItem.getPriceEach() / 100).setQuantity(
                    (int) purchaseItem.getQuantity()));
        }

        // The screen name is set on the shared tracker, so it also applies to later hits sent
        // through it.
        gaTracker.setScreenName("Order Confirmation");
        gaTracker.send(builder.build());

        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.CEILING);
        df.format((float) orderDetailed.centsTotal / 100);
    }

    private static Bundle getOrderInformationForConversionEventBundle(Map<String, String> conversionInfo) {
        // The Bundle is pre-sized to the map and holds every value as a String.
        Bundle toReturn = new Bundle(conversionInfo.size());

        for (Map.Entry<String, String> entry : conversionInfo.entrySet()) {
            toReturn.putString(entry.getKey(), entry.getValue());
        }

        return toReturn;
    }

    private static Map<String, String> getOrderInformationForConversionEvent(OrderDetailed completedOrder,
                                                                             OrderTrackerData.Restaurant restaurant) {
        // Build vouchers list
        String couponCodes = Stream.of(
                Optional.ofNullable(completedOrder.vouchers).map(Map::keySet).orElseGet(HashSet::new)
        ).collect(Collectors.joining(", "));

        Map<String, String> toReturn = new HashMap<>();
        // add conversion parameters if present
        if (!couponCodes.isEmpty()) {
            toReturn.put("coupon", couponCodes);

            // Sums getSavings() over all vouchers, e.g. savings of 200 and 150 give 350 cents;
            // this runs only when at least one code exists.
            Long couponAmount = Stream.of(
                    Optional.ofNullable(completedOrder.vouchers).map(Map::values).orElseGet(HashSet::new)
            ).map(voucher -> voucher.getSavings()).reduce((cent1, cent2) -> cent1 + cent2).orElse(0L);

            toReturn.put("couponAmount", MoneyUtilities.centsToStringDollars(couponAmount));
        }

        toReturn.put("deliveryFee", MoneyUtilities.centsToStringDollars(completedOrder.deliveryFee));
        toReturn.put("id", completedOrder.orderId);
        toReturn.put("orderNumber", Integer.toString(completedOrder.orderNumber));
        // Non-ASAP times are epoch milliseconds turned into the restaurant's local date-time and
        // then formatted; ZoneId.of throws if the stored timezone id is invalid.
        if (completedOrder.isOrderAsap()) {
            toReturn.put("requestedTime", "ASAP");
        } else {
            toReturn.put("requestedTime", DateTimeUtilities.toMonthDayYearTimeString(resources,
                                                                                     LocalDateTime.ofInstant(
                                                                                             Instant.ofEpochMilli(
                                                                                                     completedOrder.requestedTime),
                                                                                             ZoneId.of(completedOrder.restaurant.timezone))));
        }
        toReturn.put("restaurantId", completedOrder.restaurant.restaurantId);
        toReturn.put("restaurantIsDelco", Boolean.toString(restaurant.delco()));
        toReturn.put("restaurantName", completedOrder.restaurant.restaurantName);
        toReturn.put("city", completedOrder.orderInformation.getCity());

        // Location.distanceTo returns metres, so dividing by 1000 gives kilometres, e.g. 2500 m is
        // stored as "2.5".
        Location restaurantLocation = new Location("");
        restaurantLocation.setLatitude(restaurant.latitude());
        restaurantLocation.setLongitude(restaurant.longitude());

        Location customerAddress = new Location("");
        customerAddress.setLatitude(completedOrder.orderInformation.getLatitude());
        customerAddress.setLongitude(completedOrder.orderInformation.getLongitude());
        toReturn.put("distanceToCustomer", Float.toString((restaurantLocation.distanceTo(customerAddress)) / 1000));

        // Adds up every tax amount in cents, giving 0 when the map is empty.
        Long taxTotal = Stream.of(completedOrder.taxes.values())
                                     .reduce((cent1, cent2) -> cent1 + cent2)
                                     .orElse(0L);

        toReturn.put("revenue", MoneyUtilities.centsToStringDollars(completedOrder.centsTotal));
        toReturn.put("subtotal", MoneyUtilities.centsToStringDollars(completedOrder.centsSubtotal));
        toReturn.put("tax", MoneyUtilities.centsToStringDollars(taxTotal));
        toReturn.put("tip", MoneyUtilities.centsToStringDollars(completedOrder.tip));
        toReturn.put("type", completedOrder.type.name());
        toReturn.put("paymentType", completedOrder.getPaymentType().map(Enum::name).orElse(""));

        return toReturn;
    }

    public static Tracker getGaTracker() {
        return gaTracker;
    }

    /**
     * Category and action are always added as name/value pairs, the label only when present, and
     * the Bundle is logged to Firebase under the event's own name.
     */
    public static void trackGTMEvent(GoogleTagManager gtmEvent) {
        Bundle googleTagLogBundle = new Bundle();
        googleTagLogBundle.putString(gtmEvent.getCategory().getName(), gtmEvent.getCategory().getValue());
        googleTagLogBundle.putString(gtmEvent.getAction().getName(), gtmEvent.getAction().getValue());
        EventData.GtmLabel label = gtmEvent.getLabel().orNull();
        if (label != null) {
            googleTagLogBundle.putString(label.getName(), label.getValue());
        }
        faTracker.logEvent(gtmEvent.getEventName(), googleTagLogBundle);
    }

    /**
     * Requires initialize to have set faTracker; the first call also resolves the Koin-injected
     * SkipAnalytics.
     */
    public static void trackPurchase(final Purchase purchase) {
        faTracker.logEvent("ecommerce_purchase", purchase.toBundle());
        skipAnalytics.getValue().trackOrder(purchase);
    }
}
