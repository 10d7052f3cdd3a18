/*
 * Shows one menu item so it can be added to the cart or a cart entry can be edited, filling the
 * header first from navigation arguments and then from a server fetch. onCreateView reads the
 * arguments, sets up the toolbar, image header and keyboard watcher, then starts subscriptions.
 * Each fetched item refreshes the header, while the options adapter is built once and calls back
 * through the bridge to update button text, price, scrolling and the app bar. The confirm button
 * validates the selections and navigates up with a result bundle. onDestroyView detaches the
 * window listener and drops the binding.
 */
package com.lorretor.lorsazo_android.fragments;

import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import arrow.core.Option;

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl;
import ca.lorsazo.customer.extras.extensions.ArrowKt;
import ca.lorsazo.customer.core_android.extensions.KeyboardExtentionsKt;
import ca.lorsazo.customer.core_android.extensions.SetupNavigationKt;
import ca.lorsazo.customer.extras.extensions.FragmentExtensionsKt;
import ca.lorsazo.customer.fragments.DisposableFragment;
import ca.lorsazo.customer.model.HttpError;
import ca.lorsazo.customer.model.MenuItemParams;
import ca.lorsazo.customer.model.bridge.RestaurantBridgeKt;
import ca.lorsazo.customer.services.OrderManager;
import ca.lorsazo.customer.services.analytics.Analytics;
import ca.lorsazo.customer.services.analytics.GoogleTagManager;
import ca.lorsazo.customer.services.analytics.Screen;
import ca.lorsazo.customer.services.analytics.payloads.CartAction;
import ca.lorsazo.customer.services.network.LegacyNetwork;

import com.annimon.stream.Optional;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.adapters.MenuItemOptionsAdapter;
import com.lorretor.lorsazo_android.databinding.FragmentMenuItemBinding;
import com.lorretor.lorsazo_android.model.OrderItem;
import com.lorretor.lorsazo_android.model.menu.MenuItem;
import com.lorretor.lorsazo_android.model.menu.MenuOptionsDataModel.MenuItemError;
import com.lorretor.lorsazo_android.utilities.AppMetricUtilities;
import com.lorretor.lorsazo_android.utilities.DebouncedOnClickListener;
import com.lorretor.lorsazo_android.utilities.ImageUtilities;
import com.lorretor.lorsazo_android.utilities.ViewUtilities;
import com.lorretor.lorsazo_android.views.LinearGradientDrawable;
import com.lorsazo.android.utilities.helpers.ViewHelper;
import ca.lorsazo.customer.views.DividerItemDecoration;
import ca.lorsazo.customer.views.SnappingLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class MenuItemFragment extends DisposableFragment {
    /**
     * Key under which the confirmed order item is put in the result bundle passed to
     * navigateUpWithResult.
     */
    public static final String RESULT_INTENT_KEY_ORDER_ITEM = "orderItem";
    /**
     * Key for the restaurant added alongside the item, set only when an item is added to the cart,
     * not when cart changes are saved.
     */
    private static final String RESULT_INTENT_KEY_RESTAURANT = "restaurant";

    private String restaurantId;
    private String menuItemId;

    private MenuItem menuItem; // Updated when we receive the updated menu item from the server.
    public OrderItem orderItem;

    /**
     * Starts at 0, so its subscriber sets the button text as soon as it subscribes; a positive
     * count switches the button to the plural "items required" text.
     */
    private BehaviorRelay<Integer> itemsRemaining = BehaviorRelay.createDefault(0);
    private MenuItemOptionsAdapter adapter;
    private Optional<ActionBar> supportActionBar = Optional.empty();
    private Boolean showSpecialInstructions = true;
    private boolean isFromCart = false;
    /**
     * Gates the server fetch in setupSubscriptionsV2: without either a menu or an order argument
     * there is no item id to request.
     */
    private boolean isOrderOrMenuItemPresent = false;
    private Lazy<OrderManager> orderManager = KoinJavaComponent.inject(OrderManager.class);
    private Lazy<LegacyNetwork> network = KoinJavaComponent.inject(LegacyNetwork.class);
    private FragmentMenuItemBinding binding;
    /**
     * Keeps the keyboard padding from being added again on every layout pass while the keyboard
     * stays open.
     */
    private boolean showingAlready = false;

    private SnappingLinearLayoutManager snappingLinearLayoutManager;

    // These are the initial menu data used to render most of the view immediately.
    private String name;
    /**
     * Null means no colour scheme has been applied yet, which forces the first call of
     * updateStatusBarAndToolbar to apply one.
     */
    private Boolean areCollapseChangesApplied;
    private int primaryBlack;
    private int primaryWhite;
    private Optional<String> imageUrl = Optional.empty();

    private GoogleTagManager.ItemPhoto photoType;


    /**
     * A method reference makes a new object each time it is evaluated, so the exact stored
     * instance must be kept to remove the listener in onDestroyView.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener = this::isKeyboardShown;
    private View mRootView = null;


    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding component is tied to the view lifecycle rather than the fragment's, so
        // anything it manages follows the view's creation and destruction.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_menu_item, null, false, new DataBindingComponentImpl(getViewLifecycleOwner().getLifecycle()));
        KeyboardExtentionsKt.hideKeyboard(this);
        MenuItemParams params = MenuItemFragmentArgs.fromBundle(requireArguments()).getParams();

        restaurantId = params.getRestaurantId();
        showSpecialInstructions = params.getMenuShowSpecialInstructions();

        // Menu arguments take priority; the order argument is read only when no menu is given, and
        // in that case there is no image and the photo type is NONE.
        ArrowKt.toOptional(params.getMenu()).ifPresentOrElse(menu -> {
            menuItemId = menu.getId();
            name = menu.getName();
            imageUrl = ArrowKt.toOptional(menu.getImageUrl());
            photoType = menu.getPhotoType();
        }, () -> ArrowKt.toOptional(params.getOrder()).ifPresent((orderItem) -> {
                    this.orderItem = orderItem.toJava();
                    menuItemId = this.orderItem.menuItemId;
                    name = this.orderItem.name;
                    imageUrl = Optional.empty();
                    photoType = GoogleTagManager.ItemPhoto.NONE;
                }
            )
        );

        // Both options are checked again here because the lambdas above only fill fields and
        // record nothing about which branch ran.
        this.isOrderOrMenuItemPresent = params.getMenu().isDefined() || params.getOrder().isDefined();
        AppMetricUtilities.trackGTMEvent(new GoogleTagManager.View.MenuItem(photoType));

        SetupNavigationKt.setupNavigation(
            this,
            binding.toolbar,
            R.drawable.ic_close_black,
            name,
            Option.Companion.empty(),
            null,
            null,
            (activity) -> {
                activity.onBackPressed();
                return Unit.INSTANCE;
            }
        );


        // Keeps the soft keyboard closed on entry, in line with the hideKeyboard call above.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        primaryBlack = ContextCompat.getColor(requireContext(), R.color.primaryBlack);
        primaryWhite = ContextCompat.getColor(requireContext(), R.color.primaryWhite);

        binding.collapsingToolbar.setTitleEnabled(false);
        binding.toolbarImage.setForeground(new LinearGradientDrawable());

        isFromCart = params.getComingFromCart();

        if (isFromCart) {
            binding.addToCartButton.setText(R.string.ami_save_changes);
        }

        // Clicks within 300 ms of the last one are dropped, so a double tap cannot validate and
        // submit the item twice.
        binding.addToCartButton.setOnClickListener(new DebouncedOnClickListener(300) {
            @Override
            public void onDebouncedClick(View view) {
                onAddToOrderButtonClicked();
            }
        });

        // if menu item has an image, expand (by default the collapsing appbar is open).
        // otherwise collapse to hide the image.
        binding.appbar.setExpanded(imageUrl.isPresent(), false);
        // The offset listener is only needed when an image sits behind the toolbar, because only
        // then must the icon colour flip between white over the image and black on the collapsed
        // bar.
        imageUrl.ifPresent((url) -> {
            setImageUrl(url);

            // track the AppbarLayout offset to determine when we should switch
            // the status bar to light
            binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> updateStatusBarAndToolbar(isToolbarCollapsed(offset)));
        });

        // The listener is registered on the window's content view, not on this fragment's views,
        // so it outlives the binding and has to be removed explicitly.
        mRootView = requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);

        listener = this::isKeyboardShown;
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        setupSubscriptionsV2();
        return binding.getRoot();
    }

    private void isKeyboardShown() {

        // Layout callbacks can still arrive after onDestroyView has nulled the binding; this check
        // makes them do nothing.
        if (binding != null) {
            // height hidden by the soft keyboard
            Rect r = new Rect();
            mRootView.getWindowVisibleDisplayFrame(r);
            // Example: with the content view's bottom at 2000 px and the visible frame ending at
            // 1200 px, heightDiff is 800 px, which counts as an open keyboard if it exceeds 130 dp
            // in pixels.
            int heightDiff = mRootView.getBottom() - r.bottom;
            if (heightDiff > ViewHelper.dpToPx(mRootView.getResources(), 130)) {

                if (!showingAlready) {
                    // Extra bottom padding equal to the keyboard height, plus closing the app bar
                    // and scrolling to the last option, keeps the final rows reachable above the
                    // keyboard.
                    binding.recycler.setPadding(0, 0, 0, binding.recycler.getPaddingBottom() + heightDiff);
                    bridge.closeAppBar();
                    if (binding.recycler.getAdapter() != null && binding.recycler.getAdapter().getItemCount() > 0) {
                        binding.recycler.smoothScrollToPosition(binding.recycler.getAdapter().getItemCount() - 1);
                    }
                    showingAlready = true;
                }
            } else {
                // Runs on every layout pass while the keyboard is hidden and resets the bottom
                // padding to zero, not to the value it had before.
                binding.recycler.setPadding(0, 0, 0, 0);
                showingAlready = false;
            }

        }

    }


    /**
     * track the user's interaction with the current item
     */
    private void triggerCartInteraction() {
        // Reports UPDATE when editing a cart entry and ADD otherwise, with the order item as the
        // adapter currently builds it.
        orderManager.getValue().trackItemView(isFromCart ? CartAction.UPDATE : CartAction.ADD, adapter.getOrderItem(orderItem));
    }

    /**
     * whether the vertical offset has moved the collapsing toolbar past its scrim trigger height.
     */
    private boolean isToolbarCollapsed(int verticalOffset) {
        // The offset is zero when fully expanded and negative when scrolled. Example: with a
        // height of 600 and an offset of -450, the visible part is 150, so the toolbar counts as
        // collapsed if the scrim trigger is above 150.
        return binding.collapsingToolbar.getHeight() + verticalOffset < binding.collapsingToolbar.getScrimVisibleHeightTrigger();
    }

    /**
     * initialize the toolbar image and resize the appbar to the height of the toolbar image.
     * i.e. if the toolbar image is 300 px, the appbar will resize to 300 px.
     */
    private void setImageUrl(String url) {
        // resize appbar height based on image height
        ViewUtilities.runJustBeforeBeingDrawn(binding.toolbarImage, () -> {
            // Runs just before the image is drawn, when its measured height is known, so the app
            // bar takes exactly that height.
            binding.appbar.getLayoutParams().height = binding.toolbarImage.getHeight();
            binding.appbar.requestLayout();
        });

        binding.toolbarImage.setVisibility(View.VISIBLE);
        ImageUtilities.setImageUrl(binding.toolbarImage, url);
    }

    @Override
    public void onResume() {
        super.onResume();

        Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);
        analytics.getValue().setScreen(requireActivity(), Screen.MENU_ITEM);
    }

    /**
     * updates the status bar and toolbar to use the right colour scheme (white/black icons) depending on whether the toolbar is collapsed.
     *
     * @param shouldUseDarkTheme indicates whether the appbar is in a collapsed position (lowest scroll position)
     */
    private void updateStatusBarAndToolbar(boolean shouldUseDarkTheme) {
        // Applies colours only when the collapsed state changes, so the offset listener, which
        // fires on every scroll step, does not reset the toolbar and status bar each time.
        if (areCollapseChangesApplied == null || shouldUseDarkTheme != areCollapseChangesApplied) {
            areCollapseChangesApplied = shouldUseDarkTheme;
            // Black icons on the collapsed bar and white icons over the image; the status bar is
            // made light in the same dark-icon case.
            setToolbarColorStyle(shouldUseDarkTheme ? primaryBlack : primaryWhite);
            ca.lorsazo.customer.core_android.extensions.FragmentExtensionsKt.setStatusBarLight(this, shouldUseDarkTheme);
        }
    }

    /**
     * changes the icon and title of the toolbar to the given colour.
     *
     * @param colorStyleId the color of the items on the toolbar
     */

    private void setToolbarColorStyle(int colorStyleId) {
        // The navigation icon may be absent, so the tint is applied only when there is one.
        Optional.ofNullable(binding.toolbar.getNavigationIcon()).ifPresent(d -> d.setColorFilter(colorStyleId, PorterDuff.Mode.SRC_ATOP));
        binding.toolbar.setTitleTextColor(colorStyleId);
    }

    private void setupSubscriptionsV2() {
        if (this.isOrderOrMenuItemPresent) {
            binding.collapsingToolbar.setTitleEnabled(false);
            // Each requested-time emission is turned into an optional epoch-millisecond value and
            // triggers a fetch for that time; switchMapSingle drops an earlier fetch still in
            // flight when a new time arrives.
            getDisposables().add(
                orderManager.getValue().getRequestedTime()
                    .map((either) -> either.<Long>map((rt) -> rt.getTime().toInstant().toEpochMilli()).toOption())
                    .switchMapSingle((option) ->
                        network.getValue().fetchRestaurantMenuItem(
                            restaurantId,
                            menuItemId,
                            orderManager.getValue().getSelectedOrderType(),
                            option
                        )
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((either) ->
                        either.fold(
                            (e) -> {
                                // A 404 means the item is not available, and any other failure is
                                // shown as a connection error; both dialogs end by leaving the
                                // screen.
                                if (e instanceof HttpError && ((HttpError) e).getCode() == 404) {
                                    showError(R.string.ami_warning, R.string.ami_item_not_available);
                                } else {
                                    showError(R.string.no_connection_error_title, R.string.no_connection_error_message);
                                }
                                return true;
                            },
                            (item) -> {
                                // Every successful fetch replaces the item and runs setupMenu
                                // again, which is why setUpMenuItemOptionsArea builds the adapter
                                // only the first time.
                                menuItem = item.toJava();
                                setupMenu();

                                return false;
                            }
                        )
                    )
            );
        }

        getDisposables().add(
            itemsRemaining
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((it) -> {
                    // An unavailable item overrides the count; otherwise the text depends on the
                    // remaining count and then on whether the screen was opened from the cart, the
                    // same order as in updateRemainingItems.
                    if (menuItem != null && !menuItem.available) {
                        binding.addToCartButton.setText(R.string.ami_back_to_menu);
                    } else if (it > 0) {
                        binding.addToCartButton.setText(getResources().getQuantityString(R.plurals.ami_items_required, it, it));
                    } else if (isFromCart) {
                        binding.addToCartButton.setText(R.string.ami_save_changes);
                    } else {
                        binding.addToCartButton.setText(R.string.ami_add_item_to_cart);
                    }
                })
        );

    }


    private void showError(int title, int message) {
        // The dialog cannot be dismissed by back or outside taps, so OK, which navigates up with
        // no result, is the only way out; the message is formatted with the item name.
        new AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(getString(message, name))
            .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                navigateUpWithResult(null);
            })
            .setCancelable(false)
            .create()
            .show();
    }


    private void setupMenu() {
        // Displays menu and option required headers:
        setupMenuItem();
        // Picks an adapter to show:
        setUpMenuItemOptionsArea();
        // The button is enabled only once a server item has been bound, so the validation in
        // onAddToOrderButtonClicked runs against a built adapter.
        binding.addToCartButton.setEnabled(true);

        // For an unavailable item, the debounced add handler is replaced by one that only leaves
        // the screen, and the price is hidden.
        if (!menuItem.available) {
            binding.addToCartButton.setOnClickListener(null);
            binding.addToCartButton.setOnClickListener(v -> navigateUpWithResult(null));
            binding.addToCartButton.setText(R.string.ami_back_to_menu);
            binding.priceTextView.setVisibility(View.GONE);
        } else {
            binding.priceTextView.setVisibility(View.VISIBLE);

            if (isFromCart) {
                binding.addToCartButton.setText(R.string.ami_save_changes);
            } else {
                binding.addToCartButton.setText(R.string.ami_add_item_to_cart);
            }
        }
        // Runs after the adapter exists, since the tracked order item is read from it.
        triggerCartInteraction();

    }

    private void setupMenuItem() {
        // The title falls back from the fetched item's name to the order item's name and then to
        // an empty string.
        supportActionBar.ifPresent((a) -> a.setTitle(Optional.ofNullable(menuItem).map((b) -> b.name).orElse(Optional.ofNullable(orderItem).map((e) -> e.name).orElse(""))));
        // Show the item image only if the menu item provides one.
        boolean hasImage = !TextUtils.isEmpty(menuItem.imageUrl);

        binding.appbar.setExpanded(hasImage, false);

        // The image is set only if none came from the arguments, so an image already shown and its
        // offset listener are not added twice.
        if (hasImage) {
            if (this.imageUrl.isEmpty()) {
                setImageUrl(menuItem.imageUrl);
                this.imageUrl = Optional.ofNullable(menuItem.imageUrl);
                // imageUrl was just set from a non-empty value, so this passes false and applies
                // the white scheme for the expanded header over the image.
                this.updateStatusBarAndToolbar(imageUrl.isEmpty());
                imageUrl.ifPresent((url) -> binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> updateStatusBarAndToolbar(isToolbarCollapsed(offset))));
            }
        } else {
            // no image, so show the app bar header size based on its content
            binding.appbar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.appbar.requestLayout();
        }
        // hide loading indicator
        binding.loadingIndicator.setVisibility(View.GONE);
    }

    private void setUpMenuItemOptionsArea() {
        // The adapter is only created once.
        if (adapter != null) {
            return;
        }

        // The layout manager is kept in a field because the adapter and the requirement check both
        // receive it.
        snappingLinearLayoutManager = new SnappingLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.recycler.setLayoutManager(snappingLinearLayoutManager);
        // No off-screen view cache, so rows that scroll back are rebound through the adapter
        // rather than reused as they were.
        binding.recycler.setItemViewCacheSize(0);


        binding.recycler.addItemDecoration(new DividerItemDecoration(requireContext(), R.drawable.line_divider, 1));
        // Change animations are turned off when the animator is a SimpleItemAnimator; the cast is
        // only valid for that type.
        Optional.ofNullable((SimpleItemAnimator) binding.recycler.getItemAnimator())
            .ifPresent((superItemAnimator) -> superItemAnimator.setSupportsChangeAnimations(false));

        // With no existing order item a fresh selection starts; otherwise the adapter starts from
        // the cart entry's choices.
        if (orderItem == null) {
            adapter = new MenuItemOptionsAdapter(bridge, snappingLinearLayoutManager, menuItem, showSpecialInstructions);
        } else {
            adapter = new MenuItemOptionsAdapter(bridge, snappingLinearLayoutManager, menuItem, orderItem, showSpecialInstructions);
        }

        adapter.setIsFromCart(isFromCart);
        adapter.setHasStableIds(true);
        binding.recycler.setAdapter(adapter);
    }

    /**
     * Callbacks from the adapter into this screen; each one acts on the current binding.
     */
    private MenuItemInterface bridge = new MenuItemInterface() {
        @Override
        public void updateRemainingItems(int remainingOptions) {
            // Example: with the item available, two required choices left and not from the cart,
            // the button shows the plural "items required" text for 2.
            if (menuItem != null && !(menuItem.available)) {
                binding.addToCartButton.setText(getResources().getString(R.string.ami_back_to_menu));
            } else if (remainingOptions > 0) {
                binding.addToCartButton.setText(getResources().getQuantityString(R.plurals.ami_items_required, remainingOptions, remainingOptions));
            } else if (isFromCart) {
                binding.addToCartButton.setText(getResources().getString(R.string.ami_save_changes));
            } else {
                binding.addToCartButton.setText(getResources().getString(R.string.ami_add_item_to_cart));
            }
        }

        @Override
        public void scrollToPosition(int position) {
            binding.recycler.smoothScrollToPosition(position);
        }

        @Override
        public void closeAppBar() {
            binding.appbar.setExpanded(false);
        }

        @Override
        public void updateItemPrice(String formattedPrice) {
            binding.priceTextView.setText(formattedPrice);
        }
    };

    public interface MenuItemInterface {
        void updateRemainingItems(int remainingOptions);

        void scrollToPosition(int position);

        void closeAppBar();

        void updateItemPrice(String formattedPrice);
    }

    private void onAddToOrderButtonClicked() {
        // The adapter checks the current selections against the item's requirements; the item is
        // confirmed only when this returns no errors, and with errors this method does nothing
        // further.
        List<MenuItemError> errors = adapter.getOrderItemRequirementErrors(requireContext(), snappingLinearLayoutManager, true);

        if (errors.size() == 0) {
            OrderItem updatedOrderItem = adapter.getOrderItem(orderItem);
            Bundle resultIntent = new Bundle();
            resultIntent.putParcelable(RESULT_INTENT_KEY_ORDER_ITEM, updatedOrderItem);
            // Saving cart changes only tracks the event and returns the item in the result; the
            // caller holds the cart entry being edited.
            if (isFromCart) {
                AppMetricUtilities.trackGTMEvent(GoogleTagManager.Engagement.SaveChangesClicked.INSTANCE);
            } else {
                ArrowKt.toOptional(orderManager.getValue().getRestaurantWithMenu()).ifPresent((menu) -> {
                    // The item goes into the cart only if the manager's current restaurant is the
                    // one this item was fetched for; on a mismatch the result still carries the
                    // item but no restaurant.
                    if (updatedOrderItem != null && menu.getId().equals(restaurantId)) {
                        orderManager.getValue().addToCart(updatedOrderItem, RestaurantBridgeKt.toJava(menu));
                        resultIntent.putParcelable(RESULT_INTENT_KEY_RESTAURANT, menu);
                    } else {
                        Timber.e("Restaurant ids should match when adding items");
                    }

                });
                AppMetricUtilities.trackGTMEvent(new GoogleTagManager.Engagement.ItemAdded(photoType));
            }

            navigateUpWithResult(resultIntent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener must be removed before mRootView is cleared, because it sits on the
        // activity's window and would otherwise keep running after this view is gone.
        mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        mRootView = null;
        listener = null;
        adapter = null;
        binding = null;
    }
}
