/*
 * Drives the live tracking screen for one order. At creation it reads the order and payment flags
 * from the navigation arguments and writes the resolved flags back, so a recreated fragment
 * resumes in the same state. On start it connects the tracking service, subscribes to its events,
 * and, while payment is unresolved, polls the order's payment status behind a modal progress
 * dialog. Each successful fetch of tracker data refreshes shared state (order, payments, courier,
 * accepted-by) and can open the responsibility or cancel dialog, or schedule the review screen. On
 * stop, everything held in compositeSubscription is cleared and the service is disconnected, so
 * each onStart builds the subscriptions afresh.
 */
package com.lorretor.lorsazo_android.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.FragmentNavigator;

import arrow.core.Option;

import ca.lorsazo.customer.activities.MainActivity;
import ca.lorsazo.customer.activities.SplashActivity;
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl;
import ca.lorsazo.customer.core_android.extensions.SetupNavigationKt;
import ca.lorsazo.customer.core_android.extensions.NavControllerKt;
import ca.lorsazo.customer.extras.extensions.FragmentExtensionsKt;
import ca.lorsazo.customer.fragments.BackPressedAware;
import ca.lorsazo.customer.fragments.InviteFriendsFragment;
import ca.lorsazo.customer.fragments.OrderCancelledFragmentDirections;
import ca.lorsazo.customer.model.OrderTrackerParams;
import ca.lorsazo.customer.model.PaymentType;
import ca.lorsazo.customer.services.OrderManager;
import ca.lorsazo.customer.services.Preferences;
import ca.lorsazo.customer.services.RemoteConfigService;
import ca.lorsazo.customer.services.analytics.Analytics;
import ca.lorsazo.customer.services.analytics.GoogleTagManager;
import ca.lorsazo.customer.services.analytics.Screen;
import ca.lorsazo.customer.services.analytics.payloads.GoogleTagManagerPurchase;
import ca.lorsazo.customer.services.analytics.payloads.Transaction;
import ca.lorsazo.customer.view.AlcoholInstructionsParams;
import ca.lorsazo.customer.view.HelpParams;
import ca.lorsazo.customer.view.HomeTab;
import ca.lorsazo.customer.view.HomeViewArgs;
import ca.lorsazo.customer.view.OrderTrackerControllerParams;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.api.SkipApi;
import com.lorretor.lorsazo_android.api.response.Order;
import com.lorretor.lorsazo_android.api.response.OrderBasic;
import com.lorretor.lorsazo_android.api.response.OrderDetailed;
import com.lorretor.lorsazo_android.api.response.Payment;
import com.lorretor.lorsazo_android.api.v2.ApiClient;
import com.lorretor.lorsazo_android.databinding.FragmentOrderTrackerBinding;
import com.lorretor.lorsazo_android.fragments.ordertracker.MapFragment;
import com.lorretor.lorsazo_android.managers.BrazeManager;
import com.lorretor.lorsazo_android.managers.BrazeManagerImpl;
import com.lorretor.lorsazo_android.model.OrderAsync;
import com.lorretor.lorsazo_android.model.OrderTrackerStatusSheet;
import com.lorretor.lorsazo_android.model.UserProfile;
import com.lorretor.lorsazo_android.model.ordertracker.Courier;
import com.lorretor.lorsazo_android.model.ordertracker.OrderTrackerData;
import com.lorretor.lorsazo_android.subbuilder.StateFragment;
import com.lorretor.lorsazo_android.subbuilder.SubBuilder;
import com.lorretor.lorsazo_android.utilities.AnimationUtils;
import com.lorretor.lorsazo_android.utilities.AppMetricUtilities;
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType;
import ca.lorsazo.customer.features.cart.data.OptionalConsumer;
import com.lorretor.lorsazo_android.utilities.OrderTrackerServiceImpl;
import com.lorsazo.android.utilities.helpers.LocaleUtilities;
import com.lorsazo.android.utilities.helpers.ViewHelper;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Shows one order's progress and holds the mutable order state that its subscriptions and dialogs
 * share. All the service callbacks are observed on the main thread, so these fields are only
 * written there.
 */
public class OrderTrackerFragment extends StateFragment implements ResponsibilityDialogFragment.ResponsibilityInterface, BackPressedAware {

    public static final String FROM_ORDER_TRACKER = "fromOrderTracker";

    static {
        // Turns on AppCompat's vector drawables from resources once, when the class loads. This
        // affects the whole process, not just this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public OrderTrackerServiceImpl orderTrackerService;
    /**
     * Replays the latest tracker data to each new subscriber, so a late subscriber still sees the
     * current hazard message. It is fed only by fetchOrderTrackerData.
     */
    public BehaviorSubject<OrderTrackerData> orderTrackerDataBehaviorSubject = BehaviorSubject.create();
    /**
     * Starts at 0, so a subscriber receives a padding value at once, before anything is pushed.
     */
    public BehaviorSubject<Integer> updateMapPaddingSubject = BehaviorSubject.create(0);
    /**
     * Set from assignment events and from fetched courier data, and emptied when this order is
     * unassigned.
     */
    public Optional<String> courierName = Optional.empty();
    /**
     * Used both as the poll spacing and as the divisor in the two retry limits below.
     */
    private static final Integer ORDER_ASYNC_RETRY_DELAY = 5; // in seconds
    /**
     * Worked value: 60 / 5 + 1 = 13.
     */
    private static final Integer ORDER_ASYNC_VBV_MAX_RETRY = (60 / ORDER_ASYNC_RETRY_DELAY) + 1;  // checks every 5 seconds for a max of 60 seconds
    /**
     * Worked value: 120 / 5 + 1 = 25. That count is reached after 24 delays of 5 seconds, which is
     * 120 seconds. Non-VBV polling logs once when it is hit.
     */
    private static final Integer ORDER_ASYNC_LOG_MAX_RETRY = (60 * 2 / ORDER_ASYNC_RETRY_DELAY) + 1;
    /**
     * Starts as the basic order from the arguments. After the first successful fetch it is
     * replaced by the detailed order, which is what the casts to OrderDetailed in
     * fetchOrderTrackerData rely on.
     */
    private OrderBasic order;
    private OrderTrackerParams args;
    private String restaurantId;
    private String customerId;
    private List<Payment> payments;
    /**
     * These two flags are resolved in onCreateView and updated by the payment poll. They are
     * mirrored into the fragment arguments through updatePaymentStatus.
     */
    private boolean paymentSucceeded = false;
    private boolean paymentFinished = false;
    /**
     * Guards the review navigation, because startReviewScreenAfterTimeEstimate can be triggered by
     * several events for the same order.
     */
    private boolean reviewActivityAlreadyStarted;
    /**
     * Built in setupSubscriptions. setupBehaviours subscribes through it, so it must exist before
     * onStart.
     */
    private SubBuilder<Pair<OrderAsync, Integer>> orderAsyncSubBuilder;
    /**
     * Holds the socket event subscriptions, fetches and review timers. clear() in onStop cancels
     * them but keeps the container usable for the next onStart.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private Optional<String> orderAcceptedBy = Optional.empty();
    /**
     * Once true, status changes and fetches no longer open the responsibility dialog.
     */
    private boolean hasCustomerConfirmedResponsibility;
    /**
     * Counts consecutive reconnect attempts after service errors. Only the dialog's retry button
     * resets it to 0.
     */
    private int connectionErrorCount = 0;
    private OrderTrackerData orderTrackerData;
    /**
     * One-shot flag set on a successful payment. The next fetch sends the purchase analytics and
     * clears it, so the purchase is reported once.
     */
    private boolean sendAnalytics = false;
    private Boolean isVBVPayment = false;
    private boolean isComingFromSplash = false;
    /**
     * When true, status updates go to the cancel dialog instead of the responsibility dialog.
     */
    private boolean isAttemptingToCancelOrder = false;

    protected Lazy<OrderManager> orderManager = KoinJavaComponent.inject(OrderManager.class);
    protected Lazy<Preferences> preferences = KoinJavaComponent.inject(Preferences.class);
    protected Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);
    private Lazy<BrazeManager> brazeManager = KoinJavaComponent.inject(BrazeManager.class);
    private Lazy<RemoteConfigService> remoteConfig = KoinJavaComponent.inject(RemoteConfigService.class);

    /**
     * Only set while this instance is waiting on payment. handlePaymentReturn dismisses it and
     * nulls it.
     */
    private PaymentDialogFragment paymentDialog;
    /**
     * The process-wide handler that was active before ours was installed. onDestroyView puts it
     * back.
     */
    private Thread.UncaughtExceptionHandler previousExceptionHandler;
    private OrderTrackerStatusSheet orderTrackerStatusSheet;
    private FragmentOrderTrackerBinding binding;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // The binding component receives the view lifecycle, so bindings it creates can follow
        // this view's lifecycle rather than the fragment's.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_order_tracker,
                null,
                false,
                new DataBindingComponentImpl(getViewLifecycleOwner().getLifecycle()));

        // Sets up the toolbar with a close icon, the tracker menu routed to menuClicked, and a
        // navigation action that delegates to the activity's back handling.
        SetupNavigationKt.setupNavigation(
                this,
                binding.toolbar,
                R.drawable.ic_close_black,
                requireContext().getResources().getString(R.string.aot_toolbar_title),
                Option.Companion.empty(),
                R.menu.order_tracker_menu,
                item -> this.menuClicked(item),
                activity -> {
                    activity.onBackPressed();
                    return Unit.INSTANCE;
                }
        );


        if (!DeveloperPreferenceFragment.disableFriendlyCrashReporter()) {
            // This replaces the handler for the whole process until onDestroyView restores the
            // previous one. It is installed again on every onCreateView.
            previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new OrderTrackerExceptionHandler(requireContext()));
        }

        // The order, customer id and flags all come from the navigation arguments. The fragment
        // cannot be built without them.
        args = OrderTrackerFragmentArgs.fromBundle(requireArguments()).getParams();

        order = args.getOrder();
        restaurantId = order.getRestaurantId();
        customerId = args.getCustomerId();
        isComingFromSplash = args.getComingFromSplash();
        isVBVPayment = args.isVBVPayment();
        // When no flag was passed, payment counts as finished unless the order is still
        // AWAITING_PAYMENT. For example, an ACCEPTED order with no flags gives finished = true
        // and, from the next fold, succeeded = true. An AWAITING_PAYMENT order gives false for
        // both, which starts polling in setupBehaviours.
        paymentFinished = args.getPaymentFinished().fold(
                () -> order.getOrderStatus() != Order.Status.AWAITING_PAYMENT,
                finished -> finished
        );
        paymentSucceeded = args.getPaymentSucceeded().fold(
                () -> paymentFinished,
                succeeded -> succeeded
        );

        // Rewrites the arguments with the resolved flags and comingFromSplash set to false. After
        // recreation, the splash animation does not replay and the flags are not derived a second
        // time.
        setArguments(new OrderTrackerFragmentArgs.Builder(
                args.copy(
                        order,
                        customerId,
                        false,
                        isVBVPayment,
                        Option.Companion.fromNullable(paymentSucceeded),
                        Option.Companion.fromNullable(paymentFinished),
                        args.isFromHistory()
                )
        ).build().toBundle());

        // The service is bound to this order number. Its connect and disconnect are paired with
        // onStart and onStop.
        orderTrackerService = new OrderTrackerServiceImpl(order.getOrderNumber());
        orderTrackerStatusSheet = new OrderTrackerStatusSheet(orderTrackerService, order);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The map is added under its class name as the tag, which appIsOutOfDate uses to find it
        // again.
        transaction.replace(R.id.container, MapFragment.newInstance(0, order), MapFragment.class.getName());
        transaction.commit();

        // Terminal states are handled before any socket traffic. A cancelled or rejected order
        // leaves the screen, and a completed one schedules the review screen.
        if (order.getOrderStatus() == Order.Status.CANCELLED || order.getOrderStatus() == Order.Status.REJECTED) {
            orderCancelled();
        } else if (order.getOrderStatus() == Order.Status.COMPLETED || order.getIsOrderTrackerComplete()) {
            startReviewScreenAfterTimeEstimate(false);
        }

        // On recreation of a completed order, the cart is cleared and the user is sent to the
        // restaurants tab of home.
        if (savedInstanceState != null && order.getOrderStatus() == Order.Status.COMPLETED) {
            orderManager.getValue().clearCart();
            safeNavigate(
                    OrderTrackerFragmentDirections.toHome(
                            new HomeViewArgs(
                                    HomeTab.Restaurants.INSTANCE,
                                    false
                            )
                    ),
                    new FragmentNavigator.Extras.Builder().build()
            );
        }
        // The splash exit animation only runs on a fresh creation, not on restore.
        if (savedInstanceState == null) {
            launchSplashScreen();
        }
        return binding.getRoot();
    }

    private void launchSplashScreen() {
        // This animation will only appear if OT is launched from splash screen
        if (isComingFromSplash) {
            // The status bar is switched to dark content for the animation, and the completion
            // callback switches it back to light.
            ca.lorsazo.customer.core_android.extensions.FragmentExtensionsKt.setStatusBarLight(this, false);
            binding.splashView.ilaView.setVisibility(View.VISIBLE);
            AnimationUtils.hideSplashScreenAnimatedOrders(
                    binding.splashView.ilaView,
                    binding.splashView.logoImage,
                    binding.splashView.animationImage,
                    () -> ca.lorsazo.customer.core_android.extensions.FragmentExtensionsKt.setStatusBarLight(this, true)
            );
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects first, so the onConnected subscription added in setupBehaviours can trigger the
        // initial data fetch.
        orderTrackerService.connect();
        setupBehaviours();
        orderTrackerStatusSheet.setupSubscriptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen on every resume, including a return from another screen.
        KoinJavaComponent.inject(Analytics.class).getValue().setScreen(requireActivity(), Screen.ORDER_TRACKER);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the event subscriptions, pending fetches and any review timer. A timer not yet
        // fired is lost and has to be re-armed by a later event or fetch.
        compositeSubscription.clear();

        if (orderTrackerService != null) {
            orderTrackerService.disconnect();
        }

        orderTrackerStatusSheet.destroySubscriptions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The previous handler is only restored if ours is still installed. A handler that
        // something else set in the meantime is left alone.
        if (Thread.getDefaultUncaughtExceptionHandler() instanceof OrderTrackerExceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousExceptionHandler);
        }
        previousExceptionHandler = null;
    }

    /**
     * Exposes the status sheet's state stream, delivered on the main thread.
     * startReviewScreenAfterTimeEstimate waits on it for the delivery estimate.
     */
    public Observable<OrderTrackerStatusSheet.StatusState> getOrderTrackerStatusSheetStateSubject() {
        return orderTrackerStatusSheet.publishSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Wires every tracking service event to this fragment's state. It then decides whether to
     * start payment polling, or to treat payment as done.
     */
    private void setupBehaviours() {
        compositeSubscription.add(orderTrackerService.onError
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ex -> {
                    // A version mismatch is not retried; the map shows that an update is required.
                    // Other errors reconnect with counts 1, 2 and 3, and the error after the third
                    // reconnect shows a non-cancelable dialog instead.
                    if (ex != null && ex instanceof OrderTrackerServiceImpl.OrderTrackerVersionMismatchException) {
                        appIsOutOfDate();
                    } else if (connectionErrorCount < 3) {
                        int errorCount = connectionErrorCount + 1;
                        reconnect(errorCount);
                    } else {
                        ConnectionErrorDialogFragment.create(getChildFragmentManager());
                    }
                })
        );

        // Each connect, including each reconnect, refetches the full tracker data so the screen
        // catches up on events missed while disconnected.
        compositeSubscription.add(orderTrackerService.onConnected
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> fetchOrderTrackerData()));

        compositeSubscription.add(orderTrackerService.getJobStatusChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jobStatusChange -> {
                    // Only this order's delivery job finishing counts. That case skips the
                    // estimate wait, although it still waits for the next status sheet state.
                    if (order.getOrderNumber() == jobStatusChange.getOrderNumber()) {
                        if (jobStatusChange.getJobType() == Courier.Job.JobType.DELIVER
                                && jobStatusChange.getJobStatus() == Courier.Job.Status.COMPLETED) {
                            startReviewScreenAfterTimeEstimate(true);
                        }
                    }
                })
        );

        compositeSubscription.add(orderTrackerService.getOrderStatusChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderStatusChange -> {
                    // Reads the previously fetched data: an accepted order whose data has no
                    // delivery goes to the review flow on the normal schedule. If no data has
                    // loaded yet, this case does nothing.
                    if (orderStatusChange.getStatus() == Order.Status.ACCEPTED
                            && orderTrackerData != null
                            && orderTrackerData.delivery() == null) {
                        startReviewScreenAfterTimeEstimate(false);
                    } else if (orderStatusChange.getStatus() == Order.Status.CANCELLED
                            || orderStatusChange.getStatus() == Order.Status.REJECTED) {
                        orderCancelled();
                    }
                })
        );

        compositeSubscription.add(orderTrackerService.getOrderUnassigned()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderUnassigned -> {
                    // Compares order numbers with ==, so the getter's type decides whether this is
                    // a value or a reference comparison.
                    if (orderUnassigned.getOrderNumber() == order.getOrderNumber()) {
                        courierName = Optional.empty();
                    }
                })
        );

        compositeSubscription.add(orderTrackerService.getOrderAssigned()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderAssigned -> courierName = Optional.of(orderAssigned.getName()))
        );

        // Tracks who accepted the order: the food handler on ACCEPTED, and empty for any other
        // status. Until responsibility is confirmed, each change is also passed on to the dialogs.
        compositeSubscription.add(orderTrackerService.getOrderStatusChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderStatusChange -> {
                            if (orderStatusChange.getOrderNumber() == order.getOrderNumber()) {
                                if (orderStatusChange.getStatus() == Order.Status.ACCEPTED) {
                                    orderAcceptedBy = Optional.ofNullable(orderStatusChange.getFoodHandler());
                                } else {
                                    orderAcceptedBy = Optional.empty();
                                }
                                if (!hasCustomerConfirmedResponsibility) {
                                    prepareDialogForView(orderStatusChange.getStatus());
                                }
                            }
                        }
                )
        );

        compositeSubscription.add(orderTrackerDataBehaviorSubject

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderTrackerData -> {
                    // Shows the hazard banner when the data carries a message and hides it
                    // otherwise. Each new data push re-applies this.
                    if (orderTrackerData.hazardMessage() != null) {
                        binding.hazardLayout.vHazardMessage.setText(orderTrackerData.hazardMessage());
                        binding.hazardLayout.vHazardMessage.setVisibility(View.VISIBLE);
                    } else {
                        binding.hazardLayout.vHazardMessage.setVisibility(View.GONE);
                    }
                })
        );

        // Start order check if we haven't been notified that it's completed, and we haven't already started checking
        if (!order.getIsOrderTrackerComplete()) {
            // A null field means this instance has not started a check yet. A dialog restored by
            // the fragment manager from an earlier instance is dismissed first, so that only one
            // progress dialog is shown.
            if (paymentDialog == null) {
                Fragment restoredDialog = getChildFragmentManager().findFragmentByTag(PaymentDialogFragment.TAG);
                if (restoredDialog instanceof PaymentDialogFragment) {
                    ((PaymentDialogFragment) restoredDialog).dismissAllowingStateLoss();
                }
                // With payment unresolved, the order status is polled. repeatWhen re-queries 5
                // seconds after each response, and takeUntil stops after the first non-PENDING
                // response, which is still delivered. The zip numbers responses from 1. For a VBV
                // payment, takeWhile lets counts up to 14 through. Count 14 exceeds the limit of
                // 13, which sends the app back to the splash screen.
                if (!paymentSucceeded && !paymentFinished) {
                    paymentDialog = PaymentDialogFragment.create(
                            getChildFragmentManager(),
                            getString(paymentFinished ? R.string.aot_loading_order : R.string.aot_processing_payment)
                    );
                    orderAsyncSubBuilder.setCachedObservableAndSubscribe(
                            SkipApi.getAPI().checkOnOrder(restaurantId, order.getId())
                                    .repeatWhen(observable -> observable.delay(ORDER_ASYNC_RETRY_DELAY, TimeUnit.SECONDS))
                                    .takeUntil(orderAsync -> orderAsync.status != OrderAsync.Status.PENDING)
                                    .zipWith(rx.Observable.range(1, Integer.MAX_VALUE), Pair::new)
                                    .takeWhile(orderAsyncAndCount ->
                                            !isVBVPayment || orderAsyncAndCount.second <= ORDER_ASYNC_VBV_MAX_RETRY + 1)
                    );
                } else {
                    // Payment is already settled, so the data is loaded directly and any progress
                    // dialog is closed.
                    fetchOrderTrackerData();
                    handlePaymentReturn();
                }
            }
        } else {
            // A tracker already marked complete implies a settled payment. The flags are forced to
            // true and saved into the arguments.
            paymentFinished = true;
            paymentSucceeded = true;
            updatePaymentStatus(paymentSucceeded, paymentFinished);
            handlePaymentReturn();
        }
    }

    /**
     * Saves the current flags back into the fragment arguments, so a recreated fragment does not
     * poll again. The parameters shadow the fields of the same name.
     */
    private void updatePaymentStatus(boolean paymentSucceeded, boolean paymentFinished) {
        setArguments(new OrderTrackerFragmentArgs.Builder(
                args.copy(
                        order,
                        customerId,
                        false,
                        isVBVPayment,
                        Option.Companion.fromNullable(paymentSucceeded),
                        Option.Companion.fromNullable(paymentFinished),
                        args.isFromHistory()
                )
        ).build().toBundle());
    }

    private void appIsOutOfDate() {
        // Finds the map by the tag given in onCreateView. If the map is not attached, the update
        // notice is skipped.
        MapFragment mapFragment = (MapFragment) getChildFragmentManager().findFragmentByTag(MapFragment.class.getName());
        if (mapFragment != null && mapFragment.isAdded()) {
            mapFragment.showUpdateRequired(order.getOrderNumber());
        }
    }

    /**
     * Opens the cancelled screen through the order tracker controller, which is given this order
     * number.
     */
    private void orderCancelled() {
        safeNavigate(
                OrderTrackerFragmentDirections.orderTrackerToOrderCancelled(
                        new OrderTrackerControllerParams(
                                order.getOrderNumber(),
                                MainActivity.Destination.ORDER_CANCELLED,
                                true,
                                Option.Companion.empty(),
                                true
                        )
                ),
                new FragmentNavigator.Extras.Builder().build()
        );
    }

    /**
     * Defines how each payment poll result is handled, then registers the builder with the state
     * fragment. The subscription itself is started later, in setupBehaviours.
     */
    @Override
    public Set<SubBuilder<?>> setupSubscriptions() {
        orderAsyncSubBuilder = new SubBuilder<Pair<OrderAsync, Integer>>(this, OrderAsync.class)
                .setOnNext(pair -> {
                            OrderAsync orderAsync = pair.first;
                            Integer count = pair.second;
                            // A PENDING response only matters when a limit is hit. For VBV, the
                            // response with a count over 13 restarts the app at the splash screen
                            // in a new task, clearing the old one, and logs a timeout. For other
                            // payments, the response with a count of exactly 25 is logged once,
                            // and polling goes on.
                            if (orderAsync.status == OrderAsync.Status.PENDING) {
                                if (isVBVPayment) {
                                    if (count > ORDER_ASYNC_VBV_MAX_RETRY) {
                                        Intent intent = new Intent(requireActivity(), SplashActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        requireActivity().startActivity(intent);
                                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                        AppMetricUtilities.trackEvent("D3SPayment", "Failed Timeout", String.format("count=%s::orderNumber=%s::orderId=%s", count, order.getOrderNumber(), order.getId()));
                                    }
                                } else if (count.compareTo(ORDER_ASYNC_LOG_MAX_RETRY) == 0) {
                                    AppMetricUtilities.trackEvent("PaymentTracking", "Pending for more than 2 minutes", String.format("count=%s::orderNumber=%s::orderId=%s", count, order.getOrderNumber(), order.getId()));
                                }
                            } else {
                                // Any non-PENDING status ends payment. Only COMPLETED counts as
                                // success, so every other final status is treated as a failure.
                                paymentSucceeded = orderAsync.status == OrderAsync.Status.COMPLETED;
                                paymentFinished = true;
                                handlePaymentReturn();
                                if (paymentSucceeded) {
                                    // Success marks the purchase for reporting on the next fetch,
                                    // empties the cart and drops the stored referral code.
                                    sendAnalytics = true;
                                    orderManager.getValue().clearCart();
                                    String noun = String.format("count=%s::vbv=%s", count, isVBVPayment);
                                    AppMetricUtilities.trackEvent("PaymentTracking", "Succeeded", noun);
                                    if (isVBVPayment) {
                                        AppMetricUtilities.trackEvent("D3SPayment", "Succeeded", noun);
                                    }
                                    final SkipApi skipApi = SkipApi.getAPI();
                                    skipApi.removeReferralCode();
                                } else {
                                    // On failure, a dialog is shown whose action navigates up from
                                    // this screen.
                                    PaymentFailedDialogFragment.create(
                                            getChildFragmentManager(),
                                            () -> NavControllerKt.getNavController(this).navigateUp()
                                    );
                                    String noun = String.format("count=%s::orderNumber=%s::orderId=%s::vbv=%s", count, order.getOrderNumber(), order.getId(), isVBVPayment);
                                    AppMetricUtilities.trackEvent("PaymentTracking", "Failed", noun);
                                    if (isVBVPayment) {
                                        AppMetricUtilities.trackEvent("D3SPayment", "Failed", noun);
                                    }
                                }
                                // Both outcomes reload the data and save the final flags into the
                                // arguments.
                                fetchOrderTrackerData();
                                updatePaymentStatus(paymentSucceeded, paymentFinished);
                            }
                        }
                ).setOnError(e -> {
                    // A failed status request is treated as a failed payment, with the same flags,
                    // dialog and arguments update as a FAILED status.
                    Timber.e(e, "Failed to check for async payment");
                    paymentFinished = true;
                    paymentSucceeded = false;
                    updatePaymentStatus(paymentSucceeded, paymentFinished);
                    handlePaymentReturn();
                    PaymentFailedDialogFragment.create(
                            getChildFragmentManager(),
                            () -> NavControllerKt.getNavController(this).navigateUp()
                    );
                    String noun = String.format("orderNumber=%s::orderId=%s::vbv=%s", order.getOrderNumber(), order.getId(), isVBVPayment);
                    AppMetricUtilities.trackEvent("PaymentTracking", "Error", noun);
                    if (isVBVPayment) {
                        AppMetricUtilities.trackEvent("D3SPayment", "Error", noun);
                    }
                });


        return SubBuilder.addAll(
                orderAsyncSubBuilder
        );
    }

    private void fetchOrderTrackerData() {
        // Loads the full tracker data for this customer and order in the current language. A
        // failure is only logged, so the screen keeps its previous data.
        compositeSubscription.add(ApiClient.getV3Service().getOrderTrackerData(
                customerId,
                order.getOrderNumber(),
                LocaleUtilities.getCurrentSupportedLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderTrackerData -> {
                    // The order of updates matters: the data, payments and status sheet are set
                    // before the behavior subject emits, and order is then replaced by the
                    // detailed order that the later casts need.
                    OrderTrackerFragment.this.orderTrackerData = orderTrackerData;
                    payments = orderTrackerData.order().payments;
                    orderTrackerStatusSheet.updateWithOrderTrackerData(orderTrackerData);
                    orderTrackerDataBehaviorSubject.onNext(orderTrackerData);
                    order = orderTrackerData.order();
                    if (shouldShowAlcoholModal(orderTrackerData.order())) {
                        displayAlcoholModal();
                    }
                    Order.Status status = orderTrackerData.order().orderStatus;
                    // Runs once after a successful payment. It reports the purchase to the
                    // analytics and messaging services and clears the stored referral code.
                    if (sendAnalytics) {
                        sendAnalytics = false;
                        brazeManager.getValue().trackPurchase((OrderDetailed) order);
                        AppMetricUtilities.trackPurchase(new GoogleTagManagerPurchase(orderTrackerData.order()));
                        brazeManager.getValue().refreshRetentionTiles();
                        getDisposables().add(preferences.getValue().clearReferralCode().subscribe());
                        Analytics analytics = this.analytics.getValue();
                        analytics.trackGtmPayload(new Transaction(
                                orderManager.getValue().getRestaurantWithMenu(),
                                (OrderDetailed) order
                        ));

                        Optional<UserProfile> userProfile = SkipApi.getAPI().getUserProfileBehaviorSubject().getValue();
                        // The first-order date is only recorded when the user profile is present
                        // and its privacy-policy flag is false.
                        userProfile.ifPresent(userProfile1 -> {
                            // Record date of first order ONLY for users who haven't agreed to S privacy policy yet.
                            if (!userProfile1.agreedToSPrivacyPolicy) {
                                brazeManager.getValue().setCustomUserAttributeToNow(BrazeManagerImpl.AppboyCustomAttributes.FirstOrderDate);
                            }
                        });
                    }
                    // Picks one outcome in this order: a COMPLETED order, a courier with no jobs
                    // left, or an accepted order with no delivery each schedule the review screen.
                    // Otherwise a cancelled or rejected order opens the cancelled screen.
                    if (status == Order.Status.COMPLETED) {
                        startReviewScreenAfterTimeEstimate(false);
                    } else if (orderTrackerData.courier() != null && orderTrackerData.courier().jobs.isEmpty()) {
                        startReviewScreenAfterTimeEstimate(false);
                    } else if (status == Order.Status.ACCEPTED && orderTrackerData.delivery() == null) {
                        startReviewScreenAfterTimeEstimate(false);
                    } else if (order.getOrderStatus() == Order.Status.CANCELLED || order.getOrderStatus() == Order.Status.REJECTED) {
                        orderCancelled();
                    }
                    // Accepted-by and courier name are only overwritten when the data carries a
                    // value, so an absent field keeps what an earlier event set.
                    Optional.ofNullable(orderTrackerData.order().foodHandler).ifPresent(foodHandler -> orderAcceptedBy = Optional.ofNullable(foodHandler));
                    Optional.ofNullable(orderTrackerData.courier()).ifPresent(courier -> courierName = Optional.ofNullable(courier.getName()));
                    // Responsibility counts as settled if the server says the customer confirmed,
                    // or if a courier exists with no jobs left. Otherwise the dialog logic runs
                    // with the fetched status.
                    if (orderTrackerData.order().orderInformation.customerConfirmedOrderTracker
                            || Optional.ofNullable(orderTrackerData.courier()).map(courier -> courier.jobs.isEmpty()).orElse(false)) {
                        hasCustomerConfirmedResponsibility = true;
                    } else {
                        prepareDialogForView(status);
                    }
                }, e -> Timber.e(e, "Failed to get order data for customer %s order %s", customerId, order.getOrderNumber())));
    }

    /**
     * All conditions must hold: the remote flag is on, the screen was opened from history, and the
     * order is an accepted delivery with alcohol that has not shown the modal before.
     */
    private boolean shouldShowAlcoholModal(OrderDetailed order) {
        return remoteConfig.getValue().isAlcoholModalEnabled() && args.isFromHistory() &&
                order.alcoholDelivery && order.type == ca.lorsazo.customer.shim.order.OrderType.DELIVERY &&
                order.orderStatus == Order.Status.ACCEPTED &&
                !orderManager.getValue().isAlcoholModalDisplayed(order.getOrderNumber());
    }

    private void displayAlcoholModal() {
        // The order is marked as shown before navigating, so later fetches do not open the modal
        // again.
        orderManager.getValue().setAlcoholModalDisplayed(order.getOrderNumber());
        safeNavigate(
                OrderTrackerFragmentDirections.orderTrackerToAlcoholInstructions(
                        new AlcoholInstructionsParams(
                                false,
                                false,
                                "",
                                ""
                        )
                ),
                new FragmentNavigator.Extras.Builder().build()
        );
    }

    /**
     * An active cancel attempt takes precedence. Otherwise the responsibility dialog only opens
     * once data has loaded and someone has accepted the order.
     */
    private void prepareDialogForView(Order.Status status) {
        if (this.isAttemptingToCancelOrder) {
            showCancelOrderDialog(status);
        } else if (orderTrackerData != null) {
            // The busy flag from the latest data is passed to the dialog.
            orderAcceptedBy.ifPresent(foodHandler -> showResponsibilityDialog(orderTrackerData.restaurantIsBusy()));
        }
    }

    private void startReviewScreenAfterTimeEstimate(boolean immediately) {
        // Waits for the status sheet state, because the delay comes from its delivery estimate.
        // Each state emitted while subscribed computes a new timer, and the navigation guard keeps
        // the review screen from opening twice.
        compositeSubscription.add(getOrderTrackerStatusSheetStateSubject().subscribe(statusState -> {
            startReviewScreen(immediately, statusState);
        }));
    }

    private void startReviewScreen(boolean immediately, OrderTrackerStatusSheet.StatusState statusState) {
        // Needs orderTrackerData to be loaded, because the clock is taken in the restaurant's time
        // zone.
        ZoneId timeOfTimeZone = ZoneId.of(orderTrackerData.restaurant().timezone());
        // Both times are cut to whole minutes. For example, now 12:03:40 becomes 12:03, and an
        // estimate end of 12:20:45 becomes 12:20, giving a 17-minute delay.
        ZonedDateTime now = ZonedDateTime.now(timeOfTimeZone).truncatedTo(ChronoUnit.MINUTES);
        // Uses the end of the estimated delivery range. Without one it falls back to epoch
        // millisecond 0, which gives a negative delay.
        ZonedDateTime deliveryTime = ZonedDateTime
                .ofInstant(Instant.ofEpochMilli(statusState.advancedEstimatedDeliveryRange
                                .map(longLongPair -> longLongPair.second)
                                .orElse(0L)
                        )
                        , timeOfTimeZone)
                .truncatedTo(ChronoUnit.MINUTES);
        long delayInMinutes = now.until(deliveryTime, ChronoUnit.MINUTES);

        // A negative or zero delay, or an immediate request, fires the timer at once.
        long minutes = immediately ? 0 : (delayInMinutes <= 0 ? 0 : delayInMinutes);
        compositeSubscription.add(Observable.timer(minutes, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                        // Only the first timer to fire navigates. Later timers see the flag and do
                        // nothing.
                        if (!reviewActivityAlreadyStarted) {
                            safeNavigate(
                                    OrderTrackerFragmentDirections.orderTrackerToOrderTrackerController(
                                            new OrderTrackerControllerParams(
                                                    order.getOrderNumber(),
                                                    MainActivity.Destination.ORDER_REVIEW,
                                                    false,
                                                    Option.Companion.empty(),
                                                    true
                                            )
                                    ),
                                    new FragmentNavigator.Extras.Builder().build()
                            );
                            reviewActivityAlreadyStarted = true;
                        }
                },
                Timber::e));
    }

    /**
     * Can be called more than once. After the first call there is no dialog left to dismiss.
     */
    private void handlePaymentReturn() {
        if (paymentDialog != null) {
            paymentDialog.dismissAllowingStateLoss();
            paymentDialog = null;
        }
    }

    /**
     * Help logs an engagement event before opening help, and receipt opens the order details.
     * Every item is reported as handled.
     */
    private boolean menuClicked(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_help:
                GoogleTagManager.Engagement event = GoogleTagManager.Engagement.OrderTrackerHelpClicked.INSTANCE;
                AppMetricUtilities.trackGTMEvent(event);
                openHelpActivity();
                break;
            case R.id.action_receipt:
                safeNavigate(
                        OrderTrackerFragmentDirections.orderTrackerToOrderTrackerController(
                                new OrderTrackerControllerParams(
                                        order.getOrderNumber(),
                                        MainActivity.Destination.ORDER_DETAILS,
                                        true,
                                        Option.Companion.empty(),
                                        true
                                )
                        ),
                        new FragmentNavigator.Extras.Builder().build()
                );
                break;
        }
        return true;
    }

    /**
     * Opens help for this order with the SELF_REJECTION issue type preselected.
     */
    public void openHelpActivity() {
        safeNavigate(
                OrderTrackerFragmentDirections.orderTrackerToHelp(
                        new HelpParams(
                                Option.Companion.just(order.getOrderNumber()),
                                Option.Companion.just(HelpChatIssueType.SELF_REJECTION),
                                false,
                                false
                        )
                ),
                new FragmentNavigator.Extras.Builder().build()
        );
    }

    /**
     * Opens the invite-friends screen, tagged with the order tracker as its source.
     */
    public void navigateToRAF() {
        safeNavigate(
                OrderTrackerFragmentDirections.orderTrackerToRaf(InviteFriendsFragment.Source.ORDER_TRACKER),
                new FragmentNavigator.Extras.Builder().build()
        );
    }

    @Override
    public boolean onBackPressed() {
        // Tries to return to an existing home fragment, handing it 2 under "tab_result". If home
        // is not on the back stack, it navigates to home on the order history tab instead.
        Bundle bundle = new Bundle();
        bundle.putInt("tab_result", 2);
        boolean didNavigate = popBackStackWithResult(R.id.homeFragment, false, bundle);
        if (!didNavigate) {
            safeNavigate(
                    OrderCancelledFragmentDirections.toHome(
                            new HomeViewArgs(
                                    HomeTab.OrderHistory.INSTANCE,
                                    false
                            )
                    ),
                    new FragmentNavigator.Extras.Builder().build()
            );
        }
        return false;
    }

    /**
     * Does nothing if a dialog with this tag already exists, or if no data has loaded. The dialog
     * is built from the restaurant's short name, delco value and order type, plus the busy flag.
     */
    private void showResponsibilityDialog(boolean isBusy) {
        OptionalConsumer.Companion.of(
                Optional.ofNullable(getChildFragmentManager().findFragmentByTag(ResponsibilityDialogFragment.TAG))
        ).ifNotPresent(() -> {
            if (Optional.ofNullable(orderTrackerData).isPresent()
            ) {
                ResponsibilityDialogFragment responsibilityDialogFragment = ResponsibilityDialogFragment
                        .newInstance(orderTrackerData.restaurant().shortName(), orderTrackerData.restaurant().delco(), orderTrackerData.order().type, isBusy);
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.add(responsibilityDialogFragment, ResponsibilityDialogFragment.TAG);
                // These calls come from asynchronous events, so the commit must not fail if the
                // state is already saved.
                ft.commitAllowingStateLoss();
            }
        });
    }

    /**
     * An open cancel dialog is updated with the new status. A new one is only created for a
     * PENDING order, and creating it sets the cancel-attempt flag.
     */
    public void showCancelOrderDialog(Order.Status status) {
        OptionalConsumer.Companion.of(
                Optional.ofNullable(getChildFragmentManager().findFragmentByTag("cancelOrderDialog"))
        ).ifPresentOrElse(fragment -> {
            CancelOrderDialogFragment cancelOrderDialogFragment = (CancelOrderDialogFragment) fragment;
            cancelOrderDialogFragment.updateDialog(status);
        }, () -> {
            if (status == Order.Status.PENDING) {
                this.isAttemptingToCancelOrder = true;
                // The dialog is told whether any payment was cash, which needs payments from a
                // completed fetch.
                CancelOrderDialogFragment cancelOrderDialogFragment = CancelOrderDialogFragment
                        .newInstance(Stream.of(payments).filter(payment -> payment.paymentType == PaymentType.CASH).findFirst().isPresent(),
                                order.getId(), order.getRestaurantName(), status);
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.add(cancelOrderDialogFragment, "cancelOrderDialog");
                ft.commitAllowingStateLoss();
            }
        });
    }

    /**
     * Lets other code set or clear the flag that routes status updates to the cancel dialog.
     */
    public void setAttemptingToCancelOrder(boolean attemptingToCancelOrder) {
        this.isAttemptingToCancelOrder = attemptingToCancelOrder;
    }

    @Override
    public void responsibilityConfirmed() {
        // Set before the request, so status events stop reopening the dialog even if the request
        // fails. A successful response triggers a refetch to pick up the server's state.
        hasCustomerConfirmedResponsibility = true;
        SkipApi.getAPI().putConfirmResponsibility(order.getOrderNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> fetchOrderTrackerData()
                        , e -> Timber.e(e, "Failed to confirm responsibility"));
    }

    /**
     * Stores the attempt count before cycling the connection. A successful connect then refetches
     * through onConnected.
     */
    void reconnect(int errorCount) {
        connectionErrorCount = errorCount;
        orderTrackerService.disconnect();
        orderTrackerService.connect();
    }

    /**
     * Replaces the process crash handling while the view exists. It logs, empties the cart,
     * relaunches at the splash screen and ends the process.
     */
    private class OrderTrackerExceptionHandler implements Thread.UncaughtExceptionHandler {
        /**
         * The context captured when onCreateView ran. It is used to start the splash activity.
         */
        private final Context context;

        OrderTrackerExceptionHandler(Context context) {
            this.context = context;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Timber.e(throwable, "Uncaught exception");
            orderManager.getValue().clearCart();
            Intent intent = new Intent(context, SplashActivity.class);
            // Starts the splash activity through a fresh task stack before the process exits.
            TaskStackBuilder.create(context).addNextIntent(intent).startActivities();
            System.exit(0);
        }
    }

    /**
     * A non-cancelable dialog shown after repeated connection errors. Retry resets the error count
     * through the parent fragment, and exit runs the activity's back handling.
     */
    public static class ConnectionErrorDialogFragment extends DialogFragment {

        public static final String TAG = "ConnectionErrorDialogFragment";

        public static void create(final FragmentManager fragmentManager) {
            final DialogFragment dialogFragment = new ConnectionErrorDialogFragment();
            dialogFragment.setCancelable(false);
            dialogFragment.show(fragmentManager, ConnectionErrorDialogFragment.TAG);
        }

        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.aot_connection_error_title)
                    .setMessage(R.string.aot_connection_error_message)
                    .setPositiveButton(R.string.aot_connection_error_retry, (dialogInterface, i) -> {
                        // The cast assumes the dialog's parent is the tracker fragment, which
                        // create() sets up by using that fragment's child manager.
                        Optional.ofNullable((OrderTrackerFragment) getParentFragment())
                                .ifPresent(orderTrackerFragment -> orderTrackerFragment.reconnect(0));
                    })
                    .setNegativeButton(R.string.aot_connection_error_exit, (dialogInterface, i) -> getActivity().onBackPressed())
                    .create();
        }
    }

    /**
     * A non-cancelable progress dialog shown while payment is being checked. The title is stored
     * in the arguments so it survives recreation.
     */
    public static class PaymentDialogFragment extends DialogFragment {

        public static final String TAG = "AlertDialogFragment";
        private static final String TITLE_KEY = "title";

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The dialog only exists when the fragment is shown as a dialog, hence the null check.
            if (getDialog() != null) {
                getDialog().setCanceledOnTouchOutside(true);
            }
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        /**
         * Shows the dialog under TAG, which setupBehaviours uses to find and dismiss a copy
         * restored from an earlier instance.
         */
        public static PaymentDialogFragment create(FragmentManager fm, String title) {
            PaymentDialogFragment paymentDialogFragment = new PaymentDialogFragment();
            final Bundle args = new Bundle();
            args.putString(TITLE_KEY, title);
            paymentDialogFragment.setArguments(args);
            paymentDialogFragment.setCancelable(false);
            paymentDialogFragment.show(fm, TAG);
            return paymentDialogFragment;
        }

        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();

            // Builds an indeterminate spinner with 16dp padding as the dialog body.
            ProgressBar progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyle);
            int padding = ViewHelper.dpToPx(getResources(), 16);
            progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Tinting the indeterminate drawable needs API 21 or later, so older devices keep the
            // default color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
                progressBar.setIndeterminateTintList(ContextCompat.getColorStateList(getContext(), R.color.colorAccent));
            }
            progressBar.setPadding(padding, padding, padding, padding);
            progressBar.setIndeterminate(true);

            //noinspection ConstantConditions
            return new AlertDialog.Builder(getActivity()).setTitle(args.getString(TITLE_KEY)).setView(progressBar).create();
        }
    }
}
