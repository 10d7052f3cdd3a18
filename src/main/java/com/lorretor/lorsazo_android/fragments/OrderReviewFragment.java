/*
 * Runs the post-order review screen: onViewCreated reads the navigation arguments, converts the
 * order tracker data into the Java model and an OrderBasic, and wires the footer and toolbar. The
 * subscription replays that one tracker snapshot and works out whether the restaurant and courier
 * reviews are already submitted, with flags saved in the arguments winning over the server review
 * status. It also works out whether all reviews are positive, then getDestination picks which
 * child is swapped into fragment_container, with an optional rewards panel. submitReview asks the
 * child on top of the child back stack to submit and records the flag. Recent orders also trigger
 * a one-time tier-upgrade notification check.
 */
package com.lorretor.lorsazo_android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.FragmentNavigator;

import arrow.core.None;

import ca.lorsazo.customer.analytics.Analytics;
import ca.lorsazo.customer.analytics.events.GoogleTagManager;
import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsFragment;
import ca.lorsazo.customer.core.logging.Timber;
import ca.lorsazo.customer.core_android.extensions.NavControllerKt;
import ca.lorsazo.customer.core_android.extensions.SetupNavigationKt;
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl;
import ca.lorsazo.customer.extras.extensions.FragmentExtensionsKt;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeTab;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment;
import ca.lorsazo.customer.features.order.data.OrderManager;
import ca.lorsazo.customer.features.order.model.OrderRewardsDetails;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledFragmentDirections;
import ca.lorsazo.customer.features.permissions.notifications.data.CustomerNotificationService;
import ca.lorsazo.customer.notification.CustomerNotification;
import ca.lorsazo.customer.features.rewards.data.RewardsService;
import ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpData;
import ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpDataFactory;
import ca.lorsazo.customer.model.bridge.OrderTrackerDataBridgeKt;
import ca.lorsazo.customer.navigation.BackPressedAware;
import ca.lorsazo.customer.preferences.Preferences;
import ca.lorsazo.customer.services.network.NetworkLoadManager;
import ca.lorsazo.customer.services.remoteconfig.RemoteConfigService;

import com.annimon.stream.Optional;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;
import com.lorretor.lorsazo_android.api.response.OrderBasic;
import com.lorretor.lorsazo_android.databinding.FragmentOrderReviewBinding;
import com.lorretor.lorsazo_android.fragments.ordertracker.CourierReviewFragment;
import com.lorretor.lorsazo_android.fragments.ordertracker.RestaurantReviewFragment;
import com.lorretor.lorsazo_android.fragments.ordertracker.ReviewCompletedFragment;
import com.lorretor.lorsazo_android.model.ordertracker.OrderTrackerData;
import com.lorretor.lorsazo_android.subbuilder.StateFragment;
import com.lorretor.lorsazo_android.subbuilder.SubBuilder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import rx.internal.util.ScalarSynchronousObservable;

public class OrderReviewFragment
        extends StateFragment
        implements BackPressedAware {

    public static final String ORDER_NUMBER = "orderNumber";
    public static final String CUSTOMER_ID = "customerId";
    /**
     * Keys written by setArguments and read by the subscription, where a stored flag takes
     * precedence over the server's review status.
     */
    public static final String IS_RESTAURANT_SUBMITTED_PARAM = "IS_RESTAURANT_SUBMITTED_PARAM";
    public static final String IS_COURIER_SUBMITTED_PARAM = "IS_COURIER_SUBMITTED_PARAM";
    public static final String MISSING_ORDER_ITEM_TAG = "MISSING_ORDER_ITEM";
    /**
     * Static Koin lazies, shared by every instance and resolved on the first getValue call.
     */
    private static Lazy<OrderManager> orderManager = KoinJavaComponent.inject(OrderManager.class);
    private static Lazy<RemoteConfigService> remoteConfig = KoinJavaComponent.inject(RemoteConfigService.class);
    private static Lazy<Preferences> preferences = KoinJavaComponent.inject(Preferences.class);

    /**
     * The submission flags are recomputed by the subscription and also set by the public setters;
     * submitReview copies them into the arguments.
     */
    private boolean courierSubmitted = false;
    private boolean restaurantSubmitted = false;
    /**
     * Starts true. The setters only clear it, while the subscription reassigns it from the courier
     * score and then, only if still true, from the restaurant score; it becomes the completed
     * screen's isPositiveReview argument.
     */
    private boolean areAllReviewsPositive = true;
    private String courierName;
    private int orderNumber;
    private String customerId;
    /**
     * Changed only through setReviewType; read only to decide whether the support button logs the
     * restaurant analytics event.
     */
    private ReviewType reviewType = ReviewType.RESTAURANT_REVIEW;
    public OrderBasic order;
    private boolean comingFromOrderHistory;
    /**
     * Tracker model received in the navigation arguments. The Java model below and order are
     * derived from it in onViewCreated, so both stay null until then, and methods such as
     * getRestoAddress assume they are set.
     */
    private ca.lorsazo.customer.features.order.model.OrderTrackerData orderTrackerDataKt;
    private OrderTrackerData orderTrackerData;

    /**
     * Set only once a notification result is handled, so a later onViewCreated on the same
     * instance skips the fetch.
     */
    private boolean notificationsLoaded = false;

    private Lazy<CustomerNotificationService> customerNotificationService = KoinJavaComponent.inject(CustomerNotificationService.class);
    private Lazy<RewardsLevelUpDataFactory> rewardsLevelUpDataFactory = KoinJavaComponent.inject(RewardsLevelUpDataFactory.class);
    private Lazy<RewardsService> rewardsService = KoinJavaComponent.inject(RewardsService.class);
    private Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);
    private Lazy<NetworkLoadManager> networkLoadManager = KoinJavaComponent.inject(NetworkLoadManager.class);

    /**
     * Assigned in onViewCreated from the optional rating argument and forwarded to the restaurant
     * review child; it is null before then.
     */
    private Optional<String> ratingSelection;

    private FragmentOrderReviewBinding binding;

    public enum ReviewType {
        COURIER_REVIEW, RESTAURANT_REVIEW
    }

    /**
     * Errors carried in the service's Either are folded into an empty list, so the subscriber
     * receives only lists; results are delivered on the main thread because handling them
     * navigates.
     */
    private Single<List<CustomerNotification>> getCustomerNotifications() {
        return customerNotificationService.getValue()
                .getNotifications()
                .map(either -> either.fold(
                        error -> Collections.<CustomerNotification>emptyList(),
                        notifications -> notifications))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Every TierUpgradeNotification in the list triggers a navigation attempt; other notification
     * types are ignored, and an empty list only sets the flag.
     */
    private void handleNotifications(List<CustomerNotification> customerNotifications) {
        notificationsLoaded = true;
        for (CustomerNotification customerNotification :
                customerNotifications) {

            if (customerNotification instanceof CustomerNotification.TierUpgradeNotification) {
                navigateToRewardsLevelUp((CustomerNotification.TierUpgradeNotification) customerNotification);
            }
        }
    }

    /**
     * Sets enter, exit, popEnter and popExit so that a pop plays the mirror image. For
     * RIGHT_TO_LEFT the new child enters from the right and the old one exits left, and popping
     * brings the old one back from the left. FADE_IN and any other value fade both ways.
     */
    private void handleTransition(TransitionType transitionType, FragmentTransaction fragmentTransaction) {
        if (transitionType == TransitionType.RIGHT_TO_LEFT) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        } else if (transitionType == TransitionType.LEFT_TO_RIGHT) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Uses the same enter and exit animations as handleTransition but zero pop resources, so
     * popping this transaction runs without animation.
     */
    private void handleTransitionWithNoPopAnimation(TransitionType transitionType, FragmentTransaction fragmentTransaction) {
        if (transitionType == TransitionType.RIGHT_TO_LEFT) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, 0, 0);
        } else if (transitionType == TransitionType.LEFT_TO_RIGHT) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, 0, 0);
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        }
    }

    /**
     * Adds the rewards panel to the caller's transaction only when the tracker has rewards details
     * and the rewards formatter is non-empty. It therefore commits, and is popped, together with
     * the review child; otherwise the rewards container keeps whatever it had.
     */
    private void loadRewardsDetailsFragment(FragmentTransaction fragmentTransaction) {
        OrderRewardsDetails data = orderTrackerData != null ? orderTrackerData.orderRewardsDetails() : null;
        if (data != null && !rewardsService.getValue().getRewardsFormatter().isEmpty()) {
            Fragment fragment = new ReceiptRewardsDetailsFragment();

            Bundle bundle = new Bundle();
            bundle.putParcelable("rewardsDetailsData", data);
            fragment.setArguments(bundle);

            fragmentTransaction.replace(R.id.fragment_rewards_container,
                    fragment,
                    ReceiptRewardsDetailsFragment.class.getName());
        }
    }

    /**
     * Placement chosen by the subscription always fades in and keeps pop animations.
     */
    private void moveTo(Destination destination) {
        switch (destination) {
            case RESTAURANT_REVIEW:
                loadRestaurantReviewFragment(TransitionType.FADE_IN, false);
                break;
            case COURIER_REVIEW:
                loadCourierReviewFragment(TransitionType.FADE_IN, false);
                break;
            case COMPLETED:
                loadReviewCompletedFragment(TransitionType.FADE_IN);
                break;
            default:
                break;
        }
    }

    /**
     * The factory returns an option; when it yields nothing for this notification, no navigation
     * happens.
     */
    private void navigateToRewardsLevelUp(CustomerNotification.TierUpgradeNotification tierUpgradeNotification) {
        RewardsLevelUpData data = rewardsLevelUpDataFactory.getValue().create(tierUpgradeNotification).orNull();
        if (data != null) {
            OrderReviewFragmentDirections.OrderReviewToRewardsLevelUp directions =
                    OrderReviewFragmentDirections.orderReviewToRewardsLevelUp(data);
            FragmentExtensionsKt.safeNavigate(this, directions, new FragmentNavigator.Extras.Builder().build());
        }
    }

    /**
     * Submits the visible review before leaving for self-serve help. order must already be set by
     * onViewCreated, since its number is passed on.
     */
    private void openSelfServe() {
        submitReview();
        OrderReviewFragmentDirections.OrderReviewToSelfServe selfServe = OrderReviewFragmentDirections.orderReviewToSelfServe(new HelpParams(
                order.getOrderNumber(),
                null,
                false, false, false, false
        ));
        FragmentExtensionsKt.safeNavigate(this, selfServe, new FragmentNavigator.Extras.Builder().build());
    }

    /**
     * Treats acceptedTime as epoch milliseconds, like currentTimeMillis. The limit is 21,600,000
     * ms, so an order accepted five hours ago (18,000,000 ms) passes and one accepted seven hours
     * ago does not. Needs orderTrackerData to be set.
     */
    private boolean orderAcceptedLessThanSixHoursAgo() {
        return ((System.currentTimeMillis() - orderTrackerData.order().acceptedTime)
                < TimeUnit.MILLISECONDS.convert(6, TimeUnit.HOURS));
    }

    /**
     * Writes these two flags into the existing arguments bundle, keeping its other keys.
     */
    private void setArguments(Boolean isRestaurantSubmitted, Boolean isCourierSubmitted) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putBoolean(IS_RESTAURANT_SUBMITTED_PARAM, isRestaurantSubmitted);
        args.putBoolean(IS_COURIER_SUBMITTED_PARAM, isCourierSubmitted);
        // Fragment.setArguments throws IllegalStateException once the fragment's state is saved,
        // so this must run while the fragment is active.
        setArguments(args);
    }

    /**
     * Identifies the current child by the name of the top child back-stack entry, which the load
     * methods set to the child's class name. A completed screen on top matches neither branch, so
     * nothing happens. An empty back stack makes the index -1, and getBackStackEntryAt then
     * throws.
     */
    private void submitReview() {
        FragmentManager fm = getChildFragmentManager();
        int backStackEntryCount = fm.getBackStackEntryCount() - 1;
        FragmentManager.BackStackEntry backStackEntry = fm.getBackStackEntryAt(backStackEntryCount);
        String currentFragmentName = backStackEntry.getName();

        if (currentFragmentName.equals(CourierReviewFragment.class.getName())) {
            CourierReviewFragment fragment = (CourierReviewFragment) getChildFragmentManager().findFragmentByTag(CourierReviewFragment.class.getName());

            // The flag below is recorded even when the child is missing or hidden; only the submit
            // call and the order history refresh depend on visibility.
            if (fragment != null && fragment.isVisible()) {
                fragment.onSubmitReview();
                networkLoadManager.getValue().forceRefreshOrderHistory();
            }
            // Keeps the restaurant flag as it stands and marks the courier review submitted.
            setArguments(isRestaurantSubmitted(), true);

        } else if (currentFragmentName.equals(RestaurantReviewFragment.class.getName())) {
            RestaurantReviewFragment fragment = (RestaurantReviewFragment) getChildFragmentManager().findFragmentByTag(RestaurantReviewFragment.class.getName());

            if (fragment != null && fragment.isVisible()) {
                fragment.onSubmitReview();
                networkLoadManager.getValue().forceRefreshOrderHistory();
            }
            // Mirrors the courier branch: the restaurant flag becomes true and the courier flag is
            // kept.
            setArguments(true, isCourierSubmitted());
        }
    }

    /**
     * The courier child slides in right to left and the restaurant child left to right, both with
     * pop animations; the courier load also pops the current top child entry first.
     */
    public void changeReviewTypeScreen(ReviewType reviewType) {
        switch (reviewType) {
            case COURIER_REVIEW:
                loadCourierReviewFragment(TransitionType.RIGHT_TO_LEFT, false);
                break;
            case RESTAURANT_REVIEW:
                loadRestaurantReviewFragment(TransitionType.LEFT_TO_RIGHT, false);
                break;
            default:
                break;
        }
    }

    /**
     * The courier review can appear only when isABTestingEnabled is true. With it false, an
     * unsubmitted restaurant review gives RESTAURANT_REVIEW and everything else gives COMPLETED.
     * With it true, a pending review for a present courier gives COURIER_REVIEW, then a submitted
     * courier review with the restaurant pending gives RESTAURANT_REVIEW. Example: true, no
     * courier and nothing submitted would give COMPLETED, but the subscription sets
     * courierSubmitted true when there is no courier, so it yields RESTAURANT_REVIEW.
     */
    public Destination getDestination(boolean isABTestingEnabled,
                                      boolean restaurantSubmitted,
                                      boolean courierSubmitted,
                                      boolean hasCourier) {
        if (!isABTestingEnabled && !restaurantSubmitted) {
            return Destination.RESTAURANT_REVIEW;
        }

        if (isABTestingEnabled && !courierSubmitted && hasCourier) {
            return Destination.COURIER_REVIEW;
        }

        if (courierSubmitted
                && !restaurantSubmitted
                && isABTestingEnabled) {
            return Destination.RESTAURANT_REVIEW;
        }

        return Destination.COMPLETED;
    }

    /**
     * Returns null for delivery orders and otherwise the restaurant's address line; requires
     * orderTrackerData to be set.
     */
    public String getRestoAddress() {
        if (orderTrackerData.delivery() != null) {
            return null;
        }
        return orderTrackerData.restaurant().address().address();
    }

    /**
     * Counterpart of showProgressBar: stops the submit spinner and re-enables both submit buttons.
     */
    public void hideProgressBar() {
        binding.submitReviewProgress.setProgress(false);
        binding.submitNegativeReview.setEnabled(true);
        binding.submitPositiveReview.setEnabled(true);
    }

    /**
     * Builds the courier review child, swaps it into fragment_container as a named back-stack
     * entry and adds the rewards panel in the same transaction. Without tracker data the child
     * gets no arguments.
     */
    public void loadCourierReviewFragment(TransitionType transitionType, boolean shouldStopPopAnimation) {
        binding.progressBar.setVisibility(View.GONE);
        binding.toolbar.setTitle(R.string.aor_feedback);
        // The queued pop of the top child entry runs before the commit below, because both wait in
        // the manager's queue in order. The courier entry therefore takes the previous top's place
        // instead of stacking on it.
        getChildFragmentManager().popBackStack(null, 0);
        Fragment fragment = new CourierReviewFragment();
        if (orderTrackerData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("courierReviewStatus", orderTrackerData.reviewStatus());
            // courierName is a field, so when the courier or its name is absent the previous
            // value, initially null, is passed on.
            Optional.ofNullable(orderTrackerData.courier())
                    .ifPresent(courier -> Optional.ofNullable(courier.getName())
                            .ifPresent(name -> courierName = name));
            bundle.putString("courierName", courierName);
            bundle.putInt("orderNumber", orderNumber);
            bundle.putString("customerId", customerId);
            fragment.setArguments(bundle);
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (shouldStopPopAnimation) {
            handleTransitionWithNoPopAnimation(transitionType, fragmentTransaction);
        } else {
            handleTransition(transitionType, fragmentTransaction);
        }
        fragmentTransaction.replace(R.id.fragment_container, fragment, CourierReviewFragment.class.getName());
        fragmentTransaction.addToBackStack(CourierReviewFragment.class.getName());
        loadRewardsDetailsFragment(fragmentTransaction);
        fragmentTransaction.commit();
    }

    /**
     * Unlike the courier load, this neither pops the child back stack nor skips the arguments. The
     * bundle is always set, and it may be empty when tracker data and a rating selection are both
     * absent. ratingSelection must have been assigned by onViewCreated.
     */
    public void loadRestaurantReviewFragment(TransitionType transitionType, boolean shouldStopPopAnimation) {
        Fragment fragment = new RestaurantReviewFragment();
        binding.progressBar.setVisibility(View.GONE);
        binding.toolbar.setTitle(R.string.aor_feedback);

        Bundle bundle = new Bundle();

        ratingSelection.ifPresent(selection -> bundle.putString("ratingSelection", selection));

        if (orderTrackerData != null) {
            bundle.putParcelable("restaurantReviewStatus", orderTrackerData.reviewStatus());
            bundle.putString("restaurantName", orderTrackerData.restaurant().shortName());
            bundle.putInt("orderNumber", orderNumber);
            bundle.putString("customerId", customerId);
            // Without restaurant images, no ImageUrl key is written.
            Optional.ofNullable(orderTrackerData.restaurant().images())
                    .ifPresent(imageUrls -> bundle.putString("ImageUrl", imageUrls.menuMediumUrl()));
        }

        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (shouldStopPopAnimation) {
            handleTransitionWithNoPopAnimation(transitionType, fragmentTransaction);
        } else {
            handleTransition(transitionType, fragmentTransaction);
        }

        fragmentTransaction.replace(R.id.fragment_container, fragment, RestaurantReviewFragment.class.getName());
        fragmentTransaction.addToBackStack(RestaurantReviewFragment.class.getName());
        loadRewardsDetailsFragment(fragmentTransaction);
        fragmentTransaction.commit();
    }

    /**
     * Hides the footer and shows the completed child with the order number and overall positivity.
     * Only RIGHT_TO_LEFT slides; every other type fades, and neither animates on pop.
     */
    public void loadReviewCompletedFragment(TransitionType transitionType) {
        showHideSubmitButton(FooterViewVisiblity.HIDE);
        binding.progressBar.setVisibility(View.GONE);
        binding.toolbar.setTitle(R.string.aor_feedback);
        // As in the courier load, the queued pop removes the current top child entry before this
        // commit adds the completed one.
        getChildFragmentManager().popBackStack(null, 0);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (transitionType == TransitionType.RIGHT_TO_LEFT) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, 0, 0);

        } else {
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        }

        Fragment fragment = new ReviewCompletedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("positiveReviewOrderNumber", orderNumber);
        bundle.putBoolean("isPositiveReview", areAllReviewsPositive);
        fragment.setArguments(bundle);

        fragmentTransaction.replace(R.id.fragment_container, fragment, ReviewCompletedFragment.class.getName());
        fragmentTransaction.addToBackStack(ReviewCompletedFragment.class.getName());
        loadRewardsDetailsFragment(fragmentTransaction);
        fragmentTransaction.commit();
    }

    public enum TransitionType {
        FADE_IN, RIGHT_TO_LEFT, LEFT_TO_RIGHT
    }

    /**
     * Returns true for every item, so the toolbar treats all clicks as handled; only the receipt
     * item navigates, passing the argument tracker model.
     */
    public boolean menuClicked(MenuItem item) {
        if (item.getItemId() == R.id.action_receipt) {
            OrderReviewFragmentDirections.OrderReviewToTrackerDetail action = OrderReviewFragmentDirections.orderReviewToTrackerDetail(orderTrackerDataKt);
            FragmentExtensionsKt.safeNavigate(this, action, new FragmentNavigator.Extras.Builder().build());
        }
        return true;
    }

    /**
     * Clears the cart before opening help; needs order to have been set by onViewCreated.
     */
    public void navigateToHelpFragment() {
        orderManager.getValue().clearCart();
        OrderReviewFragmentDirections.OrderReviewToHelpView action = OrderReviewFragmentDirections.orderReviewToHelpView(new HelpParams(
                order.getOrderNumber(),
                null,
                false, false, false, false));
        FragmentExtensionsKt.safeNavigate(this, action, new FragmentNavigator.Extras.Builder().build());
    }

    /**
     * Clears the cart before leaving, as the help navigation does.
     */
    public void navigateToInviteFriendActivity() {
        orderManager.getValue().clearCart();
        WelcomeNavDirections.ToInviteFriends action = OrderReviewFragmentDirections.toInviteFriends(InviteFriendsFragment.Source.ORDER_REVIEW);
        FragmentExtensionsKt.safeNavigate(this, action, new FragmentNavigator.Extras.Builder().build());
    }

    /**
     * The cart is kept when arriving from order history. The method first tries to pop back to
     * homeFragment with a result bundle; only if that pops nothing does it navigate to home on the
     * OrderHistory tab.
     */
    @Override
    public boolean onBackPressed() {
        if (!comingFromOrderHistory) {
            orderManager.getValue().clearCart();
        }

        Bundle bundle = new Bundle();
        bundle.putInt("tab_result", 2);
        bundle.putBoolean("IS_FROM_CHECKOUT", false);

        boolean wereNestedFragmentsPopped =
                popBackStackWithResult(
                        R.id.homeFragment,
                        false,
                        bundle
                );

        if (!wereNestedFragmentsPopped) {
            WelcomeNavDirections.ToHome toHome =
                    OrderCancelledFragmentDirections.toHome(new HomeViewArgs(
                            HomeTab.OrderHistory.INSTANCE,
                            false,
                            false
                    ));
            FragmentExtensionsKt.safeNavigate(this, toHome, new FragmentNavigator.Extras.Builder().build());
        }

        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment take part in options menu callbacks; the toolbar menu itself is
        // inflated in onViewCreated.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the view already inflated by onCreateView; the binding component is tied to the
        // view lifecycle, not the fragment's.
        binding = DataBindingUtil.bind(view,
                new DataBindingComponentImpl(getViewLifecycleOwner().getLifecycle()));

        // The toolbar gets a close icon and the order details title; its navigation callback calls
        // onBackPressed on the object it receives.
        SetupNavigationKt.setupNavigation(this,
                binding.toolbar,
                R.drawable.ic_close_default,
                requireContext().getResources().getString(R.string.aor_order_details),
                None.INSTANCE,
                null,
                null,
                it -> {
                    it.onBackPressed();
                    return Unit.INSTANCE;
                });


        // If reading the arguments throws, the exception is swallowed, the fields keep their
        // defaults, and the null check below leaves the screen.
        try {
            OrderReviewFragmentArgs args = OrderReviewFragmentArgs.fromBundle(requireArguments());
            comingFromOrderHistory = args.getComingFromOrderHistory();
            orderTrackerDataKt = args.getOrderTracker();
            customerId = args.getCustomerId();
            ratingSelection = Optional.ofNullable(args.getRatingSelection());

        } catch (Exception e) {

        }

        // Without tracker data, the screen goes up and returns before any listener, menu or
        // notification check is set up.
        if (orderTrackerDataKt == null) {
            NavControllerKt.getNavController(this).navigateUp();
            return;
        }

        // Both conversions come from the same argument model; order supplies the order number and
        // orderTrackerData supplies everything else.
        order = OrderTrackerDataBridgeKt.toOrderBasic(orderTrackerDataKt);
        orderTrackerData = OrderTrackerDataBridgeKt.toJava(orderTrackerDataKt);

        // The support button logs an analytics event only while reviewType is RESTAURANT_REVIEW,
        // then submits and opens self-serve.
        binding.chatWithSupport.setOnClickListener(button -> {
            if (reviewType == ReviewType.RESTAURANT_REVIEW) {
                analytics.getValue().trackGTMEvent(GoogleTagManager.Engagement.RestaurantReviewChatWithSupportClicked.INSTANCE);
            }

            openSelfServe();
        });
        binding.submitNegativeReview.setOnClickListener(v -> submitReview());
        binding.submitPositiveReview.setOnClickListener(v -> submitReview());
        // orderNumber stays 0 when no order could be built.
        if (Optional.ofNullable(order).isPresent()) {
            orderNumber = order.getOrderNumber();
        }

        binding.toolbar.inflateMenu(R.menu.order_review_menu);
        binding.toolbar.setOnMenuItemClickListener(this::menuClicked);

        // The receipt item is visible only when order exists.
        Optional.ofNullable(binding.toolbar.getMenu().findItem(R.id.action_receipt)).ifPresent(menuItem -> {
            menuItem.setVisible(order != null);
        });

        // Fetches only until one result has been handled, and only for orders accepted less than
        // six hours ago.
        if (!notificationsLoaded && orderAcceptedLessThanSixHoursAgo()) {
            checkCustomerNotification();
        }
    }

    /**
     * Marks the courier review done and hides the footer; a negative review clears
     * areAllReviewsPositive, while a positive one leaves it as it was.
     */
    public void setCourierSubmitted(boolean positive) {
        showHideSubmitButton(FooterViewVisiblity.HIDE);
        courierSubmitted = true;
        if (!positive) {
            areAllReviewsPositive = false;
        }
    }

    /**
     * Same as setCourierSubmitted, for the restaurant review.
     */
    public void setRestaurantSubmitted(boolean positive) {
        showHideSubmitButton(FooterViewVisiblity.HIDE);
        restaurantSubmitted = true;
        if (!positive) {
            areAllReviewsPositive = false;
        }
    }

    /**
     * Registers one subscription on an observable that emits, once, the orderTrackerData value
     * captured when this method runs, and then completes. Each emission recomputes the submitted
     * flags and positivity, then moves to the destination that getDestination picks.
     */
    @Override
    public Set<SubBuilder<?>> setupSubscriptions() {
        return Collections.singleton(new SubBuilder<OrderTrackerData>()
                .setOnNext(orderTrackerData -> {
                    requireActivity().invalidateOptionsMenu();
                    // With no courier, the courier step counts as submitted, which lets
                    // getDestination reach the restaurant review when A/B testing is on.
                    if (!Optional.ofNullable(orderTrackerData.courier()).isPresent()) {
                        this.courierSubmitted = true;
                    } else {
                        // A flag stored by submitReview in the arguments wins. Only when the key
                        // is absent does the server review status decide, giving true when courier
                        // review details exist.
                        this.courierSubmitted = (getArguments() != null && getArguments().containsKey(IS_COURIER_SUBMITTED_PARAM))
                                ? getArguments().getBoolean(IS_COURIER_SUBMITTED_PARAM)
                                : (Optional.ofNullable(orderTrackerData.reviewStatus()).isPresent() && Optional.ofNullable(orderTrackerData.reviewStatus().courierSubmittedReviewDetails()).isPresent());

                        if (this.courierSubmitted && orderTrackerData.reviewStatus() != null && Objects.nonNull(orderTrackerData.reviewStatus().courierSubmittedReviewDetails())) {
                            // Assigned, not merged: a POSITIVE courier score sets it back to true,
                            // and any other score sets it to false.
                            areAllReviewsPositive = orderTrackerData.reviewStatus().courierSubmittedReviewDetails().score() == OrderTrackerData.ReviewDetails.ReviewScore.POSITIVE;
                        }
                    }
                    this.restaurantSubmitted = (getArguments() != null && getArguments().containsKey(IS_RESTAURANT_SUBMITTED_PARAM))
                            ? getArguments().getBoolean(IS_RESTAURANT_SUBMITTED_PARAM)
                            : (Optional.ofNullable(orderTrackerData.reviewStatus()).isPresent() && Optional.ofNullable(orderTrackerData.reviewStatus().restaurantSubmittedReviewDetails()).isPresent());

                    // The restaurant score is consulted only while positivity still holds.
                    // Example: a NEGATIVE courier score leaves false whatever the restaurant
                    // scored, and a POSITIVE courier score with a NEGATIVE restaurant score gives
                    // false.
                    if (areAllReviewsPositive && this.restaurantSubmitted && orderTrackerData.reviewStatus() != null && Objects.nonNull(orderTrackerData.reviewStatus().restaurantSubmittedReviewDetails())) {
                        areAllReviewsPositive = orderTrackerData.reviewStatus().restaurantSubmittedReviewDetails().score() == OrderTrackerData.ReviewDetails.ReviewScore.POSITIVE;
                    }

                    moveTo(getDestination(remoteConfig.getValue().isABTestingRestaurantCourierEnabled(), restaurantSubmitted, courierSubmitted, Optional.ofNullable(orderTrackerData.courier()).isPresent()));
                }).setOnError(throwable -> {
                    // Failures are logged and reported in a dialog, and no child fragment is
                    // loaded.
                    Timber.e(throwable, "Error retrieving order.");
                    AlertDialogFragment.create(getChildFragmentManager(),
                            getString(R.string.oth_order_not_found));
                })
                .setPersistentObservableAndSubscribe(ScalarSynchronousObservable.create(orderTrackerData)));
    }

    /**
     * Negative shows the support button, title and message with the brand tint. Positive shows
     * only its submit button with a light tint. SHOW_RESTO_GET_HELP keeps only the support button.
     * HIDE and SHOW_RESTO_GET_HELP leave the progress tint unchanged.
     */
    public void showHideSubmitButton(FooterViewVisiblity footerViewVisiblity) {
        switch (footerViewVisiblity) {
            case SHOW_NEGATIVE_REVIEW:
                binding.reviewFooter.setVisibility(View.VISIBLE);
                binding.submitReviewProgress.setProgressTint(R.attr.interactive_brand);
                binding.submitNegativeReview.setVisibility(View.VISIBLE);
                binding.submitPositiveReview.setVisibility(View.GONE);
                binding.footerTitle.setVisibility(View.VISIBLE);
                binding.footerMessage.setVisibility(View.VISIBLE);
                binding.chatWithSupport.setVisibility(View.VISIBLE);
                break;
            case SHOW_POSITIVE_REVIEW:
                binding.reviewFooter.setVisibility(View.VISIBLE);
                binding.submitReviewProgress.setProgressTint(R.attr.content_light);
                binding.submitNegativeReview.setVisibility(View.GONE);
                binding.submitPositiveReview.setVisibility(View.VISIBLE);
                binding.footerTitle.setVisibility(View.GONE);
                binding.footerMessage.setVisibility(View.GONE);
                binding.chatWithSupport.setVisibility(View.GONE);
                break;
            case HIDE:
                binding.reviewFooter.setVisibility(View.GONE);
                binding.submitNegativeReview.setVisibility(View.GONE);
                binding.submitPositiveReview.setVisibility(View.GONE);
                binding.footerTitle.setVisibility(View.GONE);
                binding.footerMessage.setVisibility(View.GONE);
                binding.chatWithSupport.setVisibility(View.GONE);
                break;
            case SHOW_RESTO_GET_HELP:
                binding.reviewFooter.setVisibility(View.VISIBLE);
                binding.submitNegativeReview.setVisibility(View.GONE);
                binding.submitPositiveReview.setVisibility(View.GONE);
                binding.footerTitle.setVisibility(View.GONE);
                binding.footerMessage.setVisibility(View.GONE);
                binding.chatWithSupport.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows the submit spinner and disables both submit buttons until hideProgressBar is called.
     */
    public void showProgressBar() {
        binding.submitReviewProgress.setProgress(true);
        binding.submitNegativeReview.setEnabled(false);
        binding.submitPositiveReview.setEnabled(false);
    }

    /**
     * Uppercases the first non-whitespace character of each word via Character.toTitleCase,
     * lowercases the rest and keeps whitespace as is. Example: "hELLO  wORLD" gives "Hello
     * World": h becomes H, ELLO is lowered, both spaces stay, and w becomes W. Null returns null
     * and empty returns empty.
     */
    public String toTitleCase(String value) {
        if (value == null) return null;

        StringBuilder result = new StringBuilder(value);
        int n = result.length();
        boolean precededBySpace = true;
        for (int i = 0; i < n; i++) {
            char ch = result.charAt(i);
            if (precededBySpace) {
                if (!Character.isWhitespace(ch)) {
                    result.setCharAt(i, Character.toTitleCase(ch));
                    precededBySpace = false;
                }
            } else {
                if (Character.isWhitespace(ch)) {
                    precededBySpace = true;
                } else {
                    result.setCharAt(i, Character.toLowerCase(ch));
                }
            }
        }
        return result.toString();
    }

    /**
     * The subscription is added to the fragment's disposables, and results go to
     * handleNotifications on the main thread.
     */
    private void checkCustomerNotification() {
        getDisposables().add(getCustomerNotifications()
                .subscribe(this::handleNotifications));
    }

    public boolean isCourierSubmitted() {
        return courierSubmitted;
    }

    /**
     * Both order checks return false before tracker data is set.
     */
    public boolean isOrderNonDelco() {
        return orderTrackerData != null && !orderTrackerData.restaurant().delco();
    }

    public boolean isOrderPickup() {
        return orderTrackerData != null && orderTrackerData.order().type == ca.lorsazo.customer.shim.order.OrderType.PICKUP;
    }

    public boolean isRestaurantSubmitted() {
        return restaurantSubmitted;
    }

    public enum Destination {
        RESTAURANT_REVIEW, COURIER_REVIEW, COMPLETED
    }

    public enum FooterViewVisiblity {
        HIDE, SHOW_NEGATIVE_REVIEW, SHOW_POSITIVE_REVIEW, SHOW_RESTO_GET_HELP
    }

    /**
     * Only inflates the layout; binding and all wiring happen in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_review, container, false);
    }

    public void setReviewType(ReviewType reviewType) {
        this.reviewType = reviewType;
    }

    /**
     * Needs the binding, so it works only after onViewCreated.
     */
    public void updateFooterMessage(String message) {
        binding.footerMessage.setText(message);
    }
}
