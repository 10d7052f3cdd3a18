/*
 * Holds one process-wide order state: the customer's line items, the server cart built from them,
 * the chosen restaurant, order type, requested time, delivery address and courier tip. Each cart
 * change edits the local item list first. createOrUpdateCart then sends a create call when no
 * server cart exists, or an update call carrying the cart id otherwise. The reply arrives on the
 * main thread, where setCart stores it, replaces the local list with the server's line items and
 * recomputes the minimum-order and free-delivery gaps. State sits in Rx BehaviorSubjects so each
 * subscriber gets the latest value at once, and saveState/restoreState carry it across a Bundle.
 */
package com.lorretor.lorsazo_android.managers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import org.koin.java.KoinJavaComponent;

import arrow.core.Option;

import ca.lorsazo.customer.address.api.model.UserAddress;
import ca.lorsazo.customer.api.SkipApi;
import ca.lorsazo.customer.application.SkipApplication;
import ca.lorsazo.customer.cart.api.domain.model.CartMessage;
import ca.lorsazo.customer.features.cart.data.CartCreateParams;
import ca.lorsazo.customer.features.cart.data.CartUpdateParams;
import ca.lorsazo.customer.features.order.model.OrderItem;
import ca.lorsazo.customer.features.order.model.RequestedTime;
import ca.lorsazo.customer.features.order.model.Restaurant;
import ca.lorsazo.customer.features.profile.model.UserProfile;
import ca.lorsazo.customer.features.restaurants.data.RestaurantService;
import ca.lorsazo.customer.features.search.model.RestaurantSearchParameters;
import ca.lorsazo.customer.features.splash.ui.SplashActivity;
import ca.lorsazo.customer.logging.logs.Timber;
import ca.lorsazo.customer.model.bridge.RestaurantBridgeKt;
import ca.lorsazo.customer.services.analytics.braze.BrazeManager;
import ca.lorsazo.customer.services.analytics.braze.IBrazeManager;
import ca.lorsazo.customer.shim.order.OrderType;
import ca.lorsazo.customer.shim.restaurant.JRestaurantSummary;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment;
import com.lorretor.lorsazo_android.model.Cart;
import com.lorretor.lorsazo_android.model.JRestaurantWithMenu;
import com.lorsazo.android.utilities.helpers.ParcelableOptional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class OrderManager {
    /**
     * Which tip preset the customer picked; the amount in cents is kept separately in tip.
     */
    public enum TipOption {
        FIRST_OPTION, SECOND_OPTION, THIRD_OPTION, CUSTOM
    }

    /**
     * Created on first use by getSharedManager, with no locking.
     */
    private static OrderManager SHARED_ORDER_MANAGER = null;

    /**
     * Choice applied at start, on clear, and whenever the subtotal crosses the small-order
     * threshold.
     */
    private static final TipOption DEFAULT_COURIER_TIP_OPTION = TipOption.SECOND_OPTION;
    /**
     * Threshold in cents: a subtotal of 1999 counts as small, while 2000 does not.
     */
    private static final long SMALL_ORDER_SUBTOTAL = 2000;
    /**
     * Time of the latest local change that triggered a request; it acts as a token that lets older
     * replies be recognised and dropped.
     */
    private long lastLocalCartUpdate;

    private final Lazy<IBrazeManager> brazeManager = KoinJavaComponent.inject(IBrazeManager.class);

    /**
     * An empty Optional means no server cart exists yet, which makes the next createOrUpdateCart
     * create one instead of updating.
     */
    private final BehaviorSubject<Optional<Cart>> cart = BehaviorSubject.create(Optional.empty());
    public PublishSubject<Void> forceUpdateObservable = PublishSubject.create();
    /**
     * Cents still needed to reach the free-delivery minimum, clamped at zero; always zero for
     * pickup.
     */
    private BehaviorSubject<Long> amountAwayFromFreeDelivery = BehaviorSubject.create(0L);
    /**
     * Restaurant minimum minus subtotal, not clamped: a 1500 minimum with a 2000 subtotal
     * publishes -500.
     */
    private BehaviorSubject<Long> orderMinimumAmount = BehaviorSubject.create(0L);
    /**
     * Edited optimistically before each request, then overwritten with the server's line items
     * when a reply is applied.
     */
    private BehaviorSubject<List<OrderItem>> localCartBehaviourSubject = BehaviorSubject.create(new ArrayList<>());
    private BehaviorSubject<OrderType> orderTypeObservable = BehaviorSubject.create(OrderType.DELIVERY);
    private BehaviorSubject<Optional<RequestedTime>> requestedTimeObservable = BehaviorSubject.create(Optional.empty());
    private BehaviorSubject<Optional<UserAddress>> customerAddressObservable = BehaviorSubject.create(Optional.empty());
    private final Lazy<RestaurantService> restaurantService = KoinJavaComponent.inject(RestaurantService.class);

    /**
     * Restaurant whose menu the cart is built from; while it is empty, applyCartResult discards
     * server replies.
     */
    private Optional<JRestaurantWithMenu> restaurant;
    /**
     * Set when a request starts and cleared when a reply is applied or the request fails.
     */
    private boolean isCartLoading;
    public TipOption tipOption;
    /**
     * Tip in cents; getTip reports it only for delivery orders.
     */
    private long tip;

    /**
     * Field initializers run before this body, so the subjects written by
     * clearCurrentUserAddressOnLogout already exist.
     */
    private OrderManager() {
        clearCurrentUserAddressOnLogout();

        this.restaurant = Optional.empty();
        this.isCartLoading = false;
        this.tipOption = DEFAULT_COURIER_TIP_OPTION;
        this.tip = 0;
    }

    private Observable<Cart> createCart(SkipApi api) {
        return api.createCart(generateCartCreateParams());
    }

    private Observable<Cart> updateCart(SkipApi api) {
        return api.updateCart(generateCartUpdateParams());
    }

    /**
     * Sends the whole current local state rather than a diff, so whichever request is applied last
     * fully defines the cart.
     */
    private Observable<Cart> createOrUpdateCart(final SkipApi api) {
        isCartLoading = true;
        this.lastLocalCartUpdate = System.currentTimeMillis();

        // Captured copy of the token; any later call overwrites the field, and applyCartResult
        // compares the two.
        final long lastLocalUpdateAtStartOfRequest = this.lastLocalCartUpdate;
        // Decided when the call is made: the first addToCart creates a cart, and later changes
        // update it by its id.
        final boolean createCart = this.cart.getValue().isEmpty();

        Observable<Cart> request = createCart ? createCart(api) : updateCart(api);

        // Network work runs on the IO scheduler and the result is handled on the main thread, so
        // setCart and the subjects are only written from there.
        return request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(cart -> applyCartResult(lastLocalUpdateAtStartOfRequest, createCart, cart))
                .doOnError(this::handleCartError);
    }

    /**
     * Example: request A starts with token 100 and request B with 105; A's reply sees 100 != 105
     * and is dropped, so only B's reply reaches setCart. A dropped reply leaves isCartLoading set
     * until a later reply or error clears it. The cart-creation analytics event is logged only
     * when a create reply is applied.
     */
    private void applyCartResult(long lastLocalUpdateAtStartOfRequest, boolean createCart, Cart cart) {
        // Responses to requests superseded by a newer local change are ignored
        if (restaurant.isPresent() && lastLocalUpdateAtStartOfRequest == this.lastLocalCartUpdate) {
            setCart(cart);

            if (createCart) {
                brazeManager.getValue().logEvent(BrazeManager.BrazeCustomEvents.CartCreation);
            }
        }
    }

    /**
     * Update parameters are the full create parameters plus the server cart id, so this throws
     * emptyCartError when no cart exists yet.
     */
    private CartUpdateParams generateCartUpdateParams() {
        final CartCreateParams createParams = generateCartCreateParams();

        return new CartUpdateParams(createParams, this.cart.getValue().map(Cart::getCartId).orElseThrow(OrderManager::emptyCartError));
    }

    /**
     * Requested time is passed as epoch milliseconds and the address as its coordinates, each left
     * empty when unset.
     */
    public RestaurantSearchParameters generateSearchParameters() {
        return new RestaurantSearchParameters(getOrderType(), getRequestedTime().map(OrderManager::requestedTimeMillis), getCustomerAddress().map(UserAddress::getLatLng));
    }

    private static Long requestedTimeMillis(RequestedTime requestedTime) {
        return requestedTime.getRequestedTime().toInstant().toEpochMilli();
    }

    /**
     * Throws IllegalStateException when no address is found, even after falling back to the saved
     * one, or when no restaurant is set. The profile id is optional, and line items come from the
     * local list, not from the server cart.
     */
    public CartCreateParams generateCartCreateParams() {
        UserAddress customerAddress = getCustomerAddress().orElseThrow(OrderManager::missingAddressError);
        String restaurantId = this.restaurant.map(OrderManager::restaurantIdFromMenu).orElseThrow(OrderManager::missingRestaurantError);
        List<OrderItem> lineItems = this.localCartBehaviourSubject.getValue();
        Optional<String> referralCode = SkipApi.Companion.getApi().getReferralCode();

        return new CartCreateParams(
                restaurantId,
                SkipApi.Companion.getApi().getUserProfileBehaviorSubject().getValue().map(OrderManager::profileId),
                this.getOrderType(),
                customerAddress.getAccuracy().name(),
                customerAddress.getLatLng().latitude,
                customerAddress.getLatLng().longitude,
                this.getRequestedTime().map(OrderManager::requestedTimeMillisForCart),
                Stream.of(lineItems).map(ca.lorsazo.customer.features.order.data.OrderItemParams::generateOrderItemParams).collect(Collectors.toList()),
                referralCode);
    }

    /**
     * Looks the restaurant up on the IO scheduler and applies it on the main thread; the
     * subscription is added to the application-wide one, not to any screen.
     */
    private void getRestaurantFromInternalCache(Cart cart) {
        SkipApplication.Companion.getSubscription().add(
                Observable.fromCallable(() -> cachedRestaurant(cart))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(r -> handleCachedRestaurant(cart, r))
                        .subscribe()
        );
    }

    /**
     * Entries that are not RestaurantSummary instances are filtered out and yield an empty Option,
     * just like a cache miss.
     */
    private Option<RestaurantSummary> cachedRestaurant(Cart cart) throws Exception {
        // The cache holds the summaries that the restaurant list loaded.
        return this.restaurantService.getValue().getRestaurantFromInternalCache(cart.getRestaurantId()).blockingGet()
                .filter(r -> r instanceof RestaurantSummary).map(r -> (RestaurantSummary) r);
    }

    /**
     * With no summary the amounts cannot be computed, so the app restarts at the splash screen.
     * NEW_TASK is required when starting an activity from a non-activity context, and CLEAR_TASK
     * drops the existing back stack.
     */
    private void handleCachedRestaurant(Cart cart, Option<RestaurantSummary> restaurantOption) {
        if (restaurantOption.isDefined()) {
            setAmounts(cart, Restaurant.withSummary(RestaurantBridgeKt.toJava(restaurantOption.orNull())));
        } else {
            Timber.e("No restaurant for cart");
            final Context ctx = SkipApi.Companion.getApi().getContext();

            final Intent i = new Intent(ctx, SplashActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ctx.startActivity(i);
        }
    }

    /**
     * Returns false when there is no cart or its restaurant cannot be resolved; it returns true
     * only when the cart's restaurant id differs from the given one.
     */
    public boolean isSwitchingRestaurants(String restaurantId) {
        final Cart cart = this.cart.getValue().orElse(null);

        return Optional.ofNullable(cart)
                .flatMap(c -> switchingRestaurant(restaurantId, c))
                .orElse(false);
    }

    private Optional<Boolean> switchingRestaurant(String restaurantId, Cart cart) {
        final Optional<Restaurant> maybeRestaurant = cart.getRestaurant(this);
        if (!maybeRestaurant.isPresent()) {
            return Optional.empty();
        } else {
            final Restaurant restaurant = maybeRestaurant.get();
            return Optional.of(isDifferentRestaurant(restaurantId, restaurant));
        }
    }

    private static Boolean isDifferentRestaurant(String restaurantId, Restaurant r) {
        return !r.getId().equals(restaurantId);
    }

    /**
     * Returns null when there is no cart or the cart's restaurant cannot be resolved, so callers
     * must check for null.
     */
    public String getRestaurantId() {
        return this.cart.getValue().flatMap(this::restaurantIdOf).orElse(null);
    }

    private Optional<String> restaurantIdOf(Cart c) {
        return c.getRestaurant(this).map(Restaurant::getId);
    }

    @Deprecated
    public Observable<Cart> updateCartPolling() {
        // The first tick is skipped, so the first poll runs at about 10 seconds and then every 5
        // seconds. The stream completes with the first cart no longer priced externally. The default is
        // read once, when this method is called.
        return Observable.interval(5, TimeUnit.SECONDS, Schedulers.computation())
                .skip(1)
                .flatMap(this::pollCart)
                .skipWhile(Cart::getPricingExternally)
                .firstOrDefault(getCart());
    }

    /**
     * The tick value is ignored; each poll sends the update parameters and so throws when there is
     * no server cart. Polled carts are returned to the caller without passing through setCart.
     */
    private Observable<Cart> pollCart(Long ignore) {
        return SkipApi.Companion.getApi().getCart(generateCartUpdateParams());
    }

    /**
     * Replaces each local entry whose id matches the given item and keeps the others. Entries that
     * are null or have no id are dropped first. Example: [A(id1), B(id2)] with A'(id1) becomes
     * [A', B]. An item with no matching id is not added, and a null item still resends the current
     * list.
     */
    public Observable<Cart> updateCartItem(final SkipApi api, final OrderItem item) {
        if (item != null) {
            final List<OrderItem> localCart = new ArrayList<>(this.localCartBehaviourSubject.getValue());
            this.localCartBehaviourSubject.onNext(Stream.of(localCart).filter(OrderManager::isValidItem).map(c -> mergeCartItem(item, c)).collect(Collectors.toList()));
        }

        return createOrUpdateCart(api);
    }

    private static boolean isValidItem(OrderItem item) {
        return item != null && item.getId() != null;
    }

    private static OrderItem mergeCartItem(OrderItem itemToUpdate, OrderItem c) {
        boolean sameItem = c.getId().equals(itemToUpdate.getId());

        if (sameItem) {
            return itemToUpdate;
        }

        return c;
    }

    /**
     * Refuses to mix restaurants only when the existing cart resolves to another restaurant id;
     * with no cart, or an unresolved restaurant, the given restaurant simply becomes current. The
     * item is appended even if an equal one is already present.
     */
    public Observable<Cart> addToCart(final SkipApi api, final OrderItem item, final JRestaurantWithMenu restaurant) {
        if (Optional.ofNullable(getRestaurantId()).map(id -> isOtherRestaurant(restaurant, id)).orElse(false)) {
            throw new IllegalStateException("Can't perform cart operations when not on correct restaurant");
        }

        this.restaurant = Optional.of(restaurant);

        final List<OrderItem> localCart = new ArrayList<>(this.localCartBehaviourSubject.getValue());
        localCart.add(item);

        this.localCartBehaviourSubject.onNext(localCart);

        return createOrUpdateCart(api);
    }

    private static Boolean isOtherRestaurant(JRestaurantWithMenu r, String id) {
        return !id.equals(r.id);
    }

    /**
     * List.remove drops only the first element that equals the item. When nothing matched, no
     * request is made and the observable completes without emitting.
     */
    public Observable<Cart> removeFromCart(final SkipApi api, final OrderItem item) {
        final List<OrderItem> localCart = new ArrayList<>(this.localCartBehaviourSubject.getValue());
        if (localCart.remove(item)) {
            this.localCartBehaviourSubject.onNext(localCart);
            return createOrUpdateCart(api);
        }

        return Observable.empty();
    }

    /**
     * Each given item removes at most one matching occurrence, and the request is sent even when
     * nothing was removed.
     */
    public Observable<Cart> removeFromCart(SkipApi api, List<OrderItem> items) {
        final List<OrderItem> localCart = new ArrayList<>(this.localCartBehaviourSubject.getValue());

        Stream.of(items).forEach(localCart::remove);

        this.localCartBehaviourSubject.onNext(localCart);

        return createOrUpdateCart(api);
    }

    /**
     * Does nothing when no address is saved, so the current address subject keeps its value.
     */
    public void loadAddress() {
        final UserAddress address = SkipApi.Companion.getApi().loadAddress().orElse(null);

        if (address != null) {
            setCurrentUserAddress(address);
        }
    }

    /**
     * Annimon's Optional.get throws NoSuchElementException when no address is saved. The request
     * creates or updates depending on whether a server cart already exists.
     */
    public Observable<Cart> createReorderCart(SkipApi api, JRestaurantWithMenu restaurant) {
        UserAddress address = api.loadAddress().get();
        setCurrentUserAddress(address);
        this.restaurant = Optional.of(restaurant);

        return createOrUpdateCart(api);
    }

    /**
     * Fallback used by getCustomerAddress when no address is currently selected.
     */
    private static Optional<UserAddress> defaultAddress() {
        return SkipApi.Companion.getApi().loadAddress();
    }

    /**
     * The tip check must run before the new cart replaces the old one in the subject, because it
     * compares the two. The amounts come either from the restaurant embedded in the cart or, when
     * there is none, from the asynchronous cache lookup.
     */
    @Deprecated
    public void setCart(final Cart cart) {
        final Cart oldCart = this.cart.getValue().orElse(null);
        if (oldCart != null) {
            handleCartChange(cart, oldCart);
        }

        this.cart.onNext(Optional.of(cart));
        this.isCartLoading = false;
        setLocalCart(cart);

        final Optional<Restaurant> restaurant = cart.getRestaurant(this);
        if (restaurant.isEmpty()) {
            getRestaurantFromInternalCache(cart);
        } else {
            setAmounts(cart, restaurant.get());
        }
    }

    /**
     * Example: a subtotal moving from 1800 to 2500 crosses the threshold and resets the tip
     * option, while the tip amount in cents stays unchanged.
     */
    private void handleCartChange(final Cart newCart, final Cart oldCart) {
        final boolean nowIsSmallOrder = doesOrderHasSmallSubTotal(newCart.getCentsSubtotal());
        final boolean isPreviouslySmallOrder = doesOrderHasSmallSubTotal(oldCart.getCentsSubtotal());

        // If we are now small order vs large order, reset to default tip
        if (nowIsSmallOrder != isPreviouslySmallOrder) {
            tipOption = DEFAULT_COURIER_TIP_OPTION;
        }
    }

    public static boolean doesOrderHasSmallSubTotal(final long centsSubtotal) {
        return centsSubtotal < SMALL_ORDER_SUBTOTAL;
    }

    /**
     * Opens one dialog for each cart message that has non-empty text; a missing message list shows
     * nothing.
     */
    @Deprecated
    public void checkForCartMessages(final FragmentManager fragmentManager) {
        this.cart.getValue().ifPresent(c -> showCartMessages(fragmentManager, c));
    }

    private static void showCartMessages(FragmentManager fragmentManager, Cart c) {
        if (c.getMessages() != null) {
            for (CartMessage message : c.getMessages()) {
                if (!TextUtils.isEmpty(message.getText())) {
                    AlertDialogFragment.create(fragmentManager, message.getText());
                }
            }
        }
    }

    /**
     * Pickup orders publish zero for both gaps. For delivery with a 3000 free-delivery minimum, a
     * 2200 subtotal gives 800 and a 3500 subtotal gives 0. A restaurant with no free-delivery fee
     * also gives 0.
     */
    private void setAmounts(Cart cart, Restaurant restaurant) {
        if (cart.getType() == OrderType.PICKUP) {
            this.orderMinimumAmount.onNext(0L);
            this.amountAwayFromFreeDelivery.onNext(0L);
        } else {
            this.orderMinimumAmount.onNext(restaurant.getMinimumOrderFee() - cart.getCentsSubtotal());

            final long amountAway = Optional.ofNullable(restaurant.getFreeDelivery())
                    .map(c -> amountsMinimum(cart, c))
                    .orElse(0L);

            this.amountAwayFromFreeDelivery.onNext(amountAway);
        }
    }

    private static Long amountsMinimum(Cart c, JRestaurantSummary.DeliveryFee f) {
        return Math.max(f.orderMinimumCents - c.getCentsSubtotal(), 0L);
    }

    private void setLocalCart(final Cart cart) {
        this.localCartBehaviourSubject.onNext(cart.getLineItems());
    }

    /**
     * Only clears the loading flag; because this runs through doOnError, the error still reaches
     * the subscriber.
     */
    private void handleCartError(Throwable throwable) {
        this.isCartLoading = false;
    }

    public Optional<JRestaurantWithMenu> getRestaurantWithMenu() {
        return this.restaurant;
    }

    /**
     * Built from the menu restaurant set locally, which may differ from the restaurant embedded in
     * the server cart.
     */
    @Deprecated
    public Optional<Restaurant> getRestaurant() {
        return this.restaurant.map(Restaurant::withSummary);
    }

    public void setRestaurantWithMenu(final JRestaurantWithMenu restaurant) {
        this.restaurant = Optional.of(restaurant);
    }

    public Cart getCart() {
        return this.cart.getValue().orElse(null);
    }

    /**
     * As a BehaviorSubject, it emits the current cart, or an empty Optional, right after
     * subscribing.
     */
    public Observable<Optional<Cart>> getCartObserver() {
        return cart.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public boolean isCartEmpty() {
        final Optional<Cart> c = this.cart.getValue();
        return c.isEmpty();
    }

    public Optional<RequestedTime> getRequestedTime() {
        return this.requestedTimeObservable.getValue();
    }

    public Observable<Optional<RequestedTime>> getRequestedTimeObservable() {
        return requestedTimeObservable.observeOn(AndroidSchedulers.mainThread());
    }

    public void setRequestedTime(final Optional<RequestedTime> requestedTime) {
        this.requestedTimeObservable.onNext(requestedTime);
    }

    public OrderType getOrderType() {
        return orderTypeObservable.getValue();
    }

    public Observable<OrderType> getOrderTypeObservable() {
        return orderTypeObservable.observeOn(AndroidSchedulers.mainThread());
    }

    public void setOrderType(OrderType orderType) {
        orderTypeObservable.onNext(orderType);
    }

    /**
     * A null address empties the subject and is passed to saveUserAddress as is.
     */
    public void setCurrentUserAddress(UserAddress address) {
        customerAddressObservable.onNext(Optional.ofNullable(address));
        SkipApi.Companion.getApi().saveUserAddress(address);
    }

    public Observable<Optional<UserAddress>> getCustomerAddressObservable() {
        return customerAddressObservable.observeOn(AndroidSchedulers.mainThread());
    }

    public Optional<UserAddress> getPreviousAddress() {
        return SkipApi.Companion.getApi().getPreviousAddress();
    }

    /**
     * Falls back to the saved address whenever the subject is empty, so after
     * clearCurrentUserAddressOnLogout this can still return the stored address.
     */
    public Optional<UserAddress> getCustomerAddress() {
        return Optional.ofNullable(customerAddressObservable.getValue())
                .flatMap(address -> address)
                .or(OrderManager::defaultAddress);
    }

    public Observable<List<OrderItem>> getLocalCart() {
        return localCartBehaviourSubject.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counts the local list, which may run ahead of the server cart while a request is in flight.
     */
    public int getLocalCartSize() {
        return localCartBehaviourSubject.getValue().size();
    }

    /**
     * Resets only the cart-related state; order type, requested time and address are kept.
     */
    @Deprecated
    public void clear() {
        this.restaurant = Optional.empty();
        this.cart.onNext(Optional.empty());
        this.localCartBehaviourSubject.onNext(Collections.emptyList());

        this.isCartLoading = false;
        this.tip = 0;
        this.tipOption = TipOption.SECOND_OPTION;
    }

    /**
     * Also run by the constructor, so a fresh manager starts as a delivery order with no address
     * selected.
     */
    public void clearCurrentUserAddressOnLogout() {
        setOrderType(OrderType.DELIVERY);
        customerAddressObservable.onNext(Optional.empty());
    }

    public void setTip(long valueInCents) {
        this.tip = valueInCents;
    }

    public String restaurantName() {
        return this.cart.getValue().flatMap(this::restaurantNameOf).orElse("");
    }

    private Optional<String> restaurantNameOf(Cart c) {
        return c.getRestaurant(this).map(Restaurant::getName);
    }

    private static String profileId(UserProfile userProfile) {
        return userProfile.getId();
    }

    private static String restaurantIdFromMenu(JRestaurantWithMenu r) {
        return r.id;
    }

    /**
     * Pickup and any other non-delivery type report no tip, while the stored amount is kept for
     * switching back.
     */
    public long getTip() {
        if (getOrderType() == OrderType.DELIVERY) {
            return this.tip;
        } else {
            return 0L;
        }
    }

    private static Long requestedTimeMillisForCart(RequestedTime requestedTime) {
        return requestedTime.getRequestedTime().toInstant().toEpochMilli();
    }

    private static IllegalStateException emptyCartError() {
        return new IllegalStateException("Can't generate params with empty cart");
    }

    private static IllegalStateException missingRestaurantError() {
        return new IllegalStateException("Must have a restaurant id for a cart");
    }

    private static IllegalStateException missingAddressError() {
        return new IllegalStateException("Must have customer address for a cart");
    }

    /**
     * A null Parcelable yields an empty Optional; otherwise the wrapped value is cast to the
     * caller's expected type.
     */
    private static <T extends Parcelable> Optional<T> convertParcableOptionalToOptional(Parcelable parcelableOptional) {
        if (parcelableOptional != null) {
            return Optional.ofNullable((T) ((ParcelableOptional) parcelableOptional).value);
        }

        return Optional.empty();
    }

    /**
     * Each key must match the one restoreState reads. The boolean is stored as a byte, and the
     * API's user profile is saved as well.
     */
    public void saveState(Bundle outState) {
        outState.putString("orderTypeObservable", orderTypeObservable.getValue().toString());
        outState.putParcelable("requestedTimeObservable", ParcelableOptional.fromOptional(requestedTimeObservable.getValue()));
        outState.putParcelable("customerAddressObservable", ParcelableOptional.fromOptional(customerAddressObservable.getValue()));
        outState.putParcelableArrayList("localCartBehaviourSubject", new ArrayList<>(localCartBehaviourSubject.getValue()));
        outState.putString("tipOption", tipOption.toString());
        outState.putLong("tip", tip);
        outState.putParcelable("restaurant", ParcelableOptional.fromOptional(restaurant));
        outState.putParcelable("cart", ParcelableOptional.fromOptional(cart.getValue()));
        outState.putByte("isCartLoading", (byte) (isCartLoading ? 1 : 0));
        outState.putLong("amountAwayFromFreeDelivery", amountAwayFromFreeDelivery.getValue());
        outState.putLong("orderMinimumAmount", orderMinimumAmount.getValue());
        outState.putParcelable("userProfile", ParcelableOptional.fromOptional(SkipApi.Companion.getApi().getUserProfileBehaviorSubject().getValue()));
    }

    /**
     * Most subjects are replaced with new instances, while the cart subject receives the restored
     * value through onNext. Observables obtained earlier from replaced subjects stay bound to the
     * old instances, so screens should subscribe after restoring. A null bundle leaves all state
     * unchanged.
     */
    public void restoreState(Bundle inState) {
        if (inState != null) {
            orderTypeObservable = BehaviorSubject.create(OrderType.valueOf(inState.getString("orderTypeObservable")));
            requestedTimeObservable = BehaviorSubject.create(convertParcableOptionalToOptional(inState.getParcelable("requestedTimeObservable")));
            customerAddressObservable = BehaviorSubject.create(convertParcableOptionalToOptional(inState.getParcelable("customerAddressObservable")));
            localCartBehaviourSubject = BehaviorSubject.create(inState.getParcelableArrayList("localCartBehaviourSubject"));
            tipOption = TipOption.valueOf(inState.getString("tipOption"));
            tip = inState.getLong("tip");
            restaurant = convertParcableOptionalToOptional(inState.getParcelable("restaurant"));
            cart.onNext(convertParcableOptionalToOptional(inState.getParcelable("cart")));
            isCartLoading = inState.getByte("isCartLoading") != 0;
            amountAwayFromFreeDelivery = BehaviorSubject.create(inState.getLong("amountAwayFromFreeDelivery"));
            orderMinimumAmount = BehaviorSubject.create(inState.getLong("orderMinimumAmount"));
            SkipApi.Companion.getApi().getUserProfileBehaviorSubject().onNext(convertParcableOptionalToOptional(inState.getParcelable("userProfile")));
        }
    }

    /**
     * Every caller shares this one instance, so cart state survives across screens for the life of
     * the process.
     */
    public static OrderManager getSharedManager() {
        if (SHARED_ORDER_MANAGER == null) {
            SHARED_ORDER_MANAGER = new OrderManager();
        }

        return SHARED_ORDER_MANAGER;
    }

}
