/*
 * Backs the scrolling option picker for one menu item. It flattens the item's option groups into
 * rows: a description row first, then for each group either one fixed pre-selected row or a header
 * followed by radio, checkbox or quantity rows, and a quantity and instructions footer last. The
 * chosen values live in the row models themselves, and the static group map collects the
 * selectable rows of each group so that pricing, the remaining-required count and validation can
 * read them. Every selection change writes a model value, then pushes a fresh price and remaining
 * count to the bridge. getOrderItem finally turns the non-zero values into order options.
 */
package com.lorretor.lorsazo_android.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewKt;
import androidx.core.widget.CompoundButtonCompat;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.services.analytics.GoogleTagManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.fragments.MenuItemFragment;
import com.lorretor.lorsazo_android.model.OrderItem;
import com.lorretor.lorsazo_android.model.menu.MenuItem;
import com.lorretor.lorsazo_android.model.menu.MenuItemOption;
import com.lorretor.lorsazo_android.model.menu.MenuItemOptionChoice;
import com.lorretor.lorsazo_android.model.menu.MenuOptionsDataModel;
import com.lorretor.lorsazo_android.model.menu.MenuOptionsDataModel.MenuItemError;
import com.lorretor.lorsazo_android.model.menu.MenuOptionsDataModel.OptionType;
import com.lorretor.lorsazo_android.utilities.AppMetricUtilities;
import com.lorretor.lorsazo_android.utilities.CircularRevealAnimation;
import com.lorretor.lorsazo_android.utilities.DebouncedOnClickListener;
import ca.lorsazo.customer.features.cart.data.OptionalConsumer;
import com.lorretor.lorsazo_android.utilities.TextWatcherAdapter;
import com.lorretor.lorsazo_android.views.holders.ViewHolderBinder;
import com.lorsazo.android.utilities.helpers.ColorHelper;
import com.lorsazo.android.utilities.helpers.MoneyUtilities;
import com.lorsazo.android.utilities.helpers.ViewHelper;
import ca.lorsazo.customer.views.SnappingLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.lorretor.lorsazo_android.model.menu.MenuOptionsDataModel.OptionType.OPTION_CHECKBOX;
import static com.lorretor.lorsazo_android.model.menu.MenuOptionsDataModel.OptionType.OPTION_HEADER;
import static com.lorretor.lorsazo_android.model.menu.MenuOptionsDataModel.OptionType.OPTION_PRE_SELECTED;
import static com.lorretor.lorsazo_android.model.menu.MenuOptionsDataModel.OptionType.OPTION_QUANTITY;
import static com.lorretor.lorsazo_android.model.menu.MenuOptionsDataModel.OptionType.OPTION_RADIO;

/**
 * Row numbers double as indices into menuItemOptions, and rows are only added during construction.
 * This lets header values, error positions and adapter positions all be used interchangeably as
 * list indices.
 */
public class MenuItemOptionsAdapter extends RecyclerView.Adapter<MenuItemOptionsAdapter.MaskedViewHolder> {

    /**
     * Maps each option's name to its selectable row models: pre-selected, radio, checkbox and
     * quantity rows, but no headers. Being static, it is shared by every instance. The constructor
     * replaces it before setupMenu runs, so it holds the groups of the most recently built
     * adapter. setupMenu relies on it starting empty to detect the first row of each group.
     */
    private static HashMap<String, List<MenuOptionsDataModel>> checkGroups = new HashMap<>();
    /**
     * Header row of each non-pre-selected group, keyed by group id. For a radio group, the
     * header's value holds the list index of the selected row rather than a count.
     */
    private HashMap<String, MenuOptionsDataModel> checkGroupHeaders = new HashMap<>();
    /**
     * Errors from the latest validation. Binding shows a row's error mask when any entry here
     * shares its group id.
     */
    private ArrayList<MenuItemError> menuItemErrors = new ArrayList<>();
    private MenuItemFragment.MenuItemInterface bridge;
    /**
     * Present when editing an item already in the cart. Its quantity, option quantities and
     * instructions seed the initial state instead of the defaults.
     */
    private Optional<OrderItem> cartItem;
    /**
     * Flattened rows in display order. setupMenu numbers every row after the description from 1 in
     * insertion order, so those numbers match the rows' indices in this list.
     */
    private List<MenuOptionsDataModel> menuItemOptions;
    /**
     * Only forwarded to the analytics events fired by the footer's quantity buttons.
     */
    private boolean isFromCart = false;
    /**
     * Kept in sync with the footer's text field and copied into the order item.
     */
    private String itemSpecialInstructions = "";
    /**
     * Whole-item multiplier for the price. The footer buttons keep it between 1 and 99.
     */
    private int itemQuantity = 1;
    private MenuItem menuItem;
    /**
     * Popup elevation in dp, converted to pixels before use on API 21 and later.
     */
    private static final int POPUP_WINDOW_ELEVATION_DPS = 10;
    /**
     * Milliseconds used both as the debounce window for row clicks and as the full-row span that
     * scales the text colour fades.
     */
    public final static int ANIMATION_DURATION = 200;
    private Boolean showSpecialInstructions;
    private SnappingLinearLayoutManager layoutManager;

    /**
     * Group maximums at or above this are treated as unlimited. Validation then skips the too-many
     * check, and the helper text switches its wording.
     */
    private static final int MAXIMUM_ITEM_QUANTITY = 99;

    /**
     * For a new item with no cart line: radio groups start on their first choice and the quantity
     * starts at 1.
     */
    public MenuItemOptionsAdapter(MenuItemFragment.MenuItemInterface bridge, SnappingLinearLayoutManager layoutManager, MenuItem menuItem, Boolean showSpecialInstructions) {
        this(bridge, layoutManager, menuItem, null, showSpecialInstructions);
    }

    /**
     * Order matters here. The static map must be reset before setupMenu fills it, and the
     * remaining-required count is computed only after the rows and their initial values exist.
     * Passing a cart item restores its option quantities, quantity and instructions.
     */
    public MenuItemOptionsAdapter(MenuItemFragment.MenuItemInterface bridge, SnappingLinearLayoutManager layoutManager, MenuItem menuItem, OrderItem cartOrderItem, Boolean showSpecialInstructions) {
        this.layoutManager = layoutManager;
        this.menuItemOptions = new ArrayList<>();
        MenuItemOptionsAdapter.checkGroups = new HashMap<>();
        this.bridge = bridge;
        this.menuItem = menuItem;
        this.cartItem = Optional.ofNullable(cartOrderItem);
        this.showSpecialInstructions = showSpecialInstructions;
        setupMenu();
        calculateRequiredItemsRemaining();
    }

    /**
     * View types are OptionType ordinals from getItemViewType, so each enum value maps to exactly
     * one layout and holder. An ordinal with no branch here yields null.
     */
    @Override
    public MaskedViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (viewType == MenuOptionsDataModel.OptionType.OPTION_RADIO.ordinal()) {
            return new ViewHolderRadio(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_option_radio, parent, false), layoutManager);
        } else if (viewType == MenuOptionsDataModel.OptionType.OPTION_CHECKBOX.ordinal()) {
            return new ViewHolderCheckbox(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_option_checkbox, parent, false), layoutManager);
        } else if (viewType == MenuOptionsDataModel.OptionType.OPTION_QUANTITY.ordinal()) {
            return new ViewHolderQuantity(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_option_dropdown, parent, false), layoutManager);
        } else if (viewType == MenuOptionsDataModel.OptionType.OPTION_HEADER.ordinal()) {
            return new ViewHolderHeader(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_option_header, parent, false), layoutManager);
        } else if (viewType == MenuOptionsDataModel.OptionType.OPTION_PRE_SELECTED.ordinal()) {
            return new ViewHolderPreSelected(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_option_pre_selected, parent, false), layoutManager);
        } else if (viewType == MenuOptionsDataModel.OptionType.VIEW_HEADER.ordinal()) {
            return new ViewHolderRecyclerHeader(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_option_recycler_header, parent, false), layoutManager);
        } else if (viewType == MenuOptionsDataModel.OptionType.VIEW_FOOTER.ordinal()) {
            return new ViewHolderRecyclerFooter(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_option_recycler_footer, parent, false), layoutManager);
        }
        return null;
    }

    /**
     * The row type comes from the model. A new OptionType therefore needs its own branch in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return this.menuItemOptions.get(position).optionType.ordinal();
    }

    /**
     * Uses the row number assigned in setupMenu, which differs for each row within one adapter.
     */
    @Override
    public long getItemId(int position) {
        return this.menuItemOptions.get(position).positionInRecycler;
    }

    @Override
    public void onBindViewHolder(@NonNull MaskedViewHolder holder, int position) {
        holder.bindViewHolder(this.menuItemOptions.get(position));
    }

    @Override
    public int getItemCount() {
        return this.menuItemOptions.size();
    }

    /**
     * Both counters start at 1 because the description row takes index 0. Every row added in the
     * loop advances both counters together, so currentOptionId always equals the index the current
     * row gets in menuItemOptions and can be stored as a radio selection. A pre-selected group
     * with no choices adds no row and advances neither counter.
     */
    private void setupMenu() {
        long currentItemId = 1;
        int currentOptionId = 1;
        // The description row carries the cart quantity when editing, and that quantity also
        // becomes the price multiplier. Otherwise the quantity is 1.
        OptionalConsumer.Companion.of(this.cartItem)
                .ifPresent(cartItemValue -> {
                    this.menuItemOptions.add(new MenuOptionsDataModel(this.menuItem.description, cartItemValue.quantity));
                    this.itemQuantity = cartItemValue.quantity;
                })
                .ifNotPresent(() -> this.menuItemOptions.add(new MenuOptionsDataModel(this.menuItem.description, 1)));
        for (MenuItemOption option : this.menuItem.options) {
            OptionType optionType = this.getOptionType(option);

            // A fixed group shows only its first choice, as a read-only row. The group's other
            // choices get no rows at all.
            if (optionType == OPTION_PRE_SELECTED) {
                if (!option.options.isEmpty()) {
                    MenuItemOptionChoice choice = option.options.get(0);
                    MenuOptionsDataModel preSelected = new MenuOptionsDataModel(option.name, choice.name, choice.description, choice.centsPriceModifier, choice.available, optionType, option.required, option.minimum, option.maximum, option.maximumEach, currentItemId++);
                    this.menuItemOptions.add(preSelected);

                    // Only the first group with a given name is registered. Its value of 1 makes
                    // its price modifier count in every total and its row count toward the group's
                    // minimum.
                    if (!checkGroups.containsKey(option.name)) {
                        preSelected.value = 1;
                        checkGroups.put(option.name, Collections.singletonList(preSelected));
                    }
                    currentOptionId++;
                }
            } else {
                // The header records the group's limits and choice count for its helper text. It
                // is also where a radio group remembers which row is selected.
                MenuOptionsDataModel header = new MenuOptionsDataModel(option.name, option.required, option.minimum, option.maximum, option.maximumEach, option.options.size(), currentItemId++);
                this.menuItemOptions.add(header);
                this.checkGroupHeaders.put(header.groupId, header);
                currentOptionId++;

                for (MenuItemOptionChoice choice : option.options) {
                    MenuOptionsDataModel data = new MenuOptionsDataModel(option.name, choice.name, choice.description, choice.centsPriceModifier, choice.available, optionType, option.required, option.minimum, option.maximum, option.maximumEach, currentItemId++);
                    // Restores the quantity from the cart line whose group and item ids match this
                    // row. Without a cart item, or without a matching line, the row starts at 0.
                    data.value = cartItem
                            .map(c -> c.options)
                            .flatMap(optionItem -> Stream.of(optionItem)
                                    .filter(men -> men.optionGroup.equals(data.groupId))
                                    .filter(men -> men.optionItem.equals(data.itemId))
                                    .findFirst()
                                    .map(men -> men.quantity)
                            ).orElse(0);
                    // A radio choice restored as selected becomes the header's remembered index.
                    // Here currentOptionId equals this row's index in menuItemOptions.
                    if (data.optionType == OPTION_RADIO && data.value == 1) {
                        this.checkGroupHeaders.get(header.groupId).value = currentOptionId;
                    }
                    this.menuItemOptions.add(data);
                    // Every selectable row joins its group's list, keyed by option name. The first
                    // row of a new radio group is auto-selected when not editing from the cart, so
                    // a fresh item's radio groups start with their first choice chosen and the
                    // header pointing at it.
                    if (optionType == OPTION_CHECKBOX || optionType == OPTION_RADIO || optionType == OPTION_QUANTITY) {
                        if (!checkGroups.containsKey(option.name)) {
                            if (optionType == OPTION_RADIO && !cartItem.isPresent()) {
                                data.value = 1;
                                header.value = currentOptionId;
                            }
                            List<MenuOptionsDataModel> optionsList = new ArrayList<>();
                            optionsList.add(data);
                            checkGroups.put(option.name, optionsList);
                        } else {
                            checkGroups.get(option.name).add(data);
                        }
                    }
                    currentOptionId++;
                }
            }
        }
        // Instructions start from the cart line, or empty when there is none. The footer row is
        // appended last.
        this.itemSpecialInstructions = this.cartItem.map(item -> item.specialInstructions).orElse("");
        this.menuItemOptions.add(new MenuOptionsDataModel(currentItemId++));
        // The initial price already includes the restored or default selections and the starting
        // quantity.
        this.bridge.updateItemPrice(MoneyUtilities.centsToStringDollars(getMenuItemPriceForQuantity(this.itemQuantity)));
    }

    /**
     * Picks the row type from the group's limits. A per-choice maximum above 1 wins and gives
     * quantity pickers. Otherwise, exactly one required choice gives a radio group, or a fixed row
     * when the option is flagged selected, and everything else gives checkboxes. For example,
     * minimum 0, maximum 3 and maximumEach 1 yields checkboxes; maximumEach 3 yields quantity
     * pickers whatever the other limits are.
     */
    private OptionType getOptionType(@NonNull MenuItemOption option) {
        if (option.maximumEach > 1) {
            return MenuOptionsDataModel.OptionType.OPTION_QUANTITY;
        } else {
            boolean isPreSelected = option.maximum == 1
                    && option.minimum == 1
                    && option.selected;
            if (isPreSelected) {
                return OPTION_PRE_SELECTED;
            } else if (option.maximum == 1 && option.minimum == 1) {
                return MenuOptionsDataModel.OptionType.OPTION_RADIO;
            } else {
                return MenuOptionsDataModel.OptionType.OPTION_CHECKBOX;
            }
        }
    }

    /**
     * Adds each chosen row's modifier times its count to the base price, then multiplies by the
     * item quantity. Example: base 1000 cents, a choice at 150 with value 2 and a checked checkbox
     * at 50 give 1000 + 300 + 50 = 1350, and quantity 3 gives 4050 cents. Only rows in the static
     * group map count, and rows at 0 add nothing.
     */
    private int getMenuItemPriceForQuantity(int baseQuantity) {
        int itemPrice = this.menuItem.centsPrice;
        for (List<MenuOptionsDataModel> checks : checkGroups.values()) {
            for (MenuOptionsDataModel optionData : checks) {
                int value = optionData.value;
                if (value >= 1) {
                    itemPrice += (optionData.centsPriceModifier * value);
                }
            }
        }
        return itemPrice * baseQuantity;
    }

    /**
     * Builds the order's option list from every row that is not a header or footer and has a
     * non-zero value. Unchecked and zero-quantity choices are therefore omitted, while fixed
     * pre-selected rows, at value 1, are included.
     */
    private List<OrderItem.ItemOption> getMenuItemOptions() {
        return Stream.of(this.menuItemOptions)
                .filter(options -> options.optionType != MenuOptionsDataModel.OptionType.VIEW_FOOTER)
                .filter(options -> options.optionType != MenuOptionsDataModel.OptionType.VIEW_HEADER)
                .filter(options -> options.optionType != MenuOptionsDataModel.OptionType.OPTION_HEADER)
                .filter(options -> options.value != 0)
                .map(options -> new OrderItem.ItemOption(options.groupId, options.itemId, options.value, options.centsPriceModifier))
                .collect(Collectors.toList());
    }

    /**
     * Runs on the computation scheduler and delivers the result to the bridge on the main thread.
     * For each group it takes the group minimum from the first row with a non-zero minimum, and it
     * adds up the values of rows whose minimum is positive. The result is total required minus
     * total selected, floored at 0. Example: groups with minimums 1 and 2 and one selection in all
     * give 3 - 1 = 2.
     */
    private void calculateRequiredItemsRemaining() {
        Observable.fromCallable(() -> {
            // Copies the map's lists into a new list so the background pass iterates its own
            // collection. The row models inside are still shared.
            ArrayList<List<MenuOptionsDataModel>> groups = new ArrayList<>(this.checkGroups.values());
            int totalRequired = 0;
            int numberSelected = 0;
            for (List<MenuOptionsDataModel> groupArray : groups) {
                int groupMin = 0;
                for (MenuOptionsDataModel option : groupArray) {
                    if (option.minimum > 0) {
                        numberSelected += option.value;
                    }
                    if (groupMin == 0) {
                        groupMin = option.minimum;
                    }
                }
                totalRequired += groupMin;
            }
            return Math.max(totalRequired - numberSelected, 0);
        })
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation())
                .subscribe(a -> this.bridge.updateRemainingItems(a));
    }

    /**
     * Validates every group and records the errors that drive the red masks. For each row, a count
     * above a positive maximumEach is an error. For each group, a total above a maximum below 99
     * is an error and skips the minimum check; otherwise a total below the minimum is an error.
     * The list is returned at once, even when the stored errors are updated only after a delayed
     * scroll.
     */
    public List<MenuItemError> getOrderItemRequirementErrors(Context context, SnappingLinearLayoutManager layoutManager, boolean failFast) {
        ArrayList<MenuItemError> menuItemErrors = new ArrayList<>();

        for (List<MenuOptionsDataModel> groupArray : checkGroups.values()) {
            int totalQuantity = 0;
            for (MenuOptionsDataModel option : groupArray) {
                totalQuantity += option.value;
                if (option.maximumEach > 0 && option.value > option.maximumEach) {
                    String maximumError = String.format(context.getResources().getString(R.string.ami_too_many_of_one_option_error), option.text, option.maximumEach);
                    menuItemErrors.add(new MenuItemError(option.groupId, maximumError, option));
                }
            }
            // All rows of a group come from one option, so the first row's limits stand for the
            // whole group, and group errors point at that row.
            if (!groupArray.isEmpty()) {
                MenuOptionsDataModel firstGroupItem = groupArray.get(0);
                // Example: maximum 3 with a total of 4 gives the too-many error, while a maximum
                // of 99 or more never does. A group already over its maximum gets no additional
                // not-enough error.
                if (firstGroupItem.maximum < MAXIMUM_ITEM_QUANTITY && totalQuantity > firstGroupItem.maximum) {
                    String tooManyChoicesError = String.format(context.getResources().getString(R.string.ami_too_many_options_error), firstGroupItem.groupId, totalQuantity, firstGroupItem.maximum);
                    menuItemErrors.add(new MenuItemError(firstGroupItem.groupId, tooManyChoicesError, firstGroupItem));
                    continue;
                }
                if (totalQuantity < firstGroupItem.minimum) {
                    String notEnoughChoicesError = String.format(context.getResources().getString(R.string.ami_not_enough_options_error), firstGroupItem.minimum);
                    menuItemErrors.add(new MenuItemError(firstGroupItem.groupId, notEnoughChoicesError, firstGroupItem));
                }
            }
        }
        if (!menuItemErrors.isEmpty()) {
            // Index of the row just above the earliest error row. For a group error this is the
            // group's header, because the error points at the first choice. An error on row 5
            // yields a scroll target of 4.
            int firstErrorPosition = Stream.of(menuItemErrors)
                    .min((o1, o2) -> (int) (o1.menuOption.positionInRecycler - o2.menuOption.positionInRecycler))
                    .map(o -> (int) o.menuOption.positionInRecycler - 1).orElse(0);
            final int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            final int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // Last row of the earliest error's group, or -1 if none is found. If it lies above the
            // first fully visible row, the whole group has scrolled off the top.
            long lastVisibleGroupItemPosition = Stream.of(menuItemOptions)
                    .filter(a -> a.groupId != null)
                    .filter(a -> a.groupId.equals(Stream.of(menuItemErrors)
                                    .min((o1, o2) -> (int) (o1.menuOption.positionInRecycler - o2.menuOption.positionInRecycler))
                                    .map(o -> o.menuOption.groupId).orElse("")
                            )
                    )
                    .max((o1, o2) -> (int) (o1.positionInRecycler - o2.positionInRecycler))
                    .map(o -> o.positionInRecycler).orElse((long) -1);

            // Scrolls when the target is not already the top fully visible row and one of these
            // holds: fail-fast is requested, the group is above the view, or the target is below
            // the last fully visible row. notifyErrorItemsChanged only touches rows visible when
            // it runs, so the 500 ms delay lets it act on the rows shown after the scroll.
            if (firstErrorPosition != firstVisiblePosition && (failFast
                    || lastVisibleGroupItemPosition < firstVisiblePosition
                    || lastVisiblePosition < firstErrorPosition)) {
                this.bridge.closeAppBar();
                this.bridge.scrollToPosition(firstErrorPosition);
                new Handler().postDelayed(() -> {
                    this.menuItemErrors = menuItemErrors;
                    notifyErrorItemsChanged(layoutManager);
                }, 500L);
            } else {
                this.menuItemErrors = menuItemErrors;
                notifyErrorItemsChanged(layoutManager);
            }
        } else {
            this.menuItemErrors = menuItemErrors;
            notifyErrorItemsChanged(layoutManager);
        }

        return menuItemErrors;
    }

    /**
     * Visits each visible row, partially visible ones included. For option headers and selectable
     * rows, it requests a rebind only where the error mask's visibility disagrees with the stored
     * errors, so rows already in the right state are left alone. Rows without a model tag, such as
     * the footer, are skipped.
     */
    private void notifyErrorItemsChanged(SnappingLinearLayoutManager layoutManager) {
        Stream.range(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition() + 1)
                .map(layoutManager::findViewByPosition)
                .filter(item -> item != null)
                .forEach(
                        item -> Optional.ofNullable((MenuOptionsDataModel) item.getTag())
                                .filter(tag -> tag.optionType == OPTION_CHECKBOX || tag.optionType == OPTION_HEADER || tag.optionType == OPTION_QUANTITY || tag.optionType == OPTION_RADIO)
                                .filter(
                                        tag -> MenuItemOptionsAdapter.this.isMaskVisibilityValid(item, tag, View.GONE) || MenuItemOptionsAdapter.this.isMaskVisibilityValid(item, tag, View.VISIBLE)
                                ).ifPresent(a -> this.notifyItemChanged((int) a.positionInRecycler))
                );
    }

    /**
     * Returns true when the row's mask currently has the given visibility and that visibility is
     * wrong for the group. That means hidden while an error exists for the group, or shown while
     * none does. A mask at any other visibility yields false.
     */
    private boolean isMaskVisibilityValid(View item, MenuOptionsDataModel tag, int visibility) {
        boolean error = false;
        if (item.findViewById(R.id.error_mask).getVisibility() == visibility) {
            error = visibility == View.GONE ?
                    Stream.of(this.menuItemErrors).filter(errorTag -> errorTag.groupId.equals(tag.groupId)).count() != 0
                    : Stream.of(this.menuItemErrors).filter(errorTag -> errorTag.groupId.equals(tag.groupId)).count() == 0;
        }
        return error;
    }

    /**
     * Sets the option text colour for the selected or unselected state. With ANIMATE_NONE the
     * colour jumps straight to grey when shouldFade is set, and to black otherwise. Any other
     * direction animates, and only shouldFade decides which way. The fade to grey waits for the
     * share of the row width between the text's right edge and the mask target's left edge, and
     * both fades last the text's share of the row width, scaled by ANIMATION_DURATION.
     */
    private void setupColors(View rootView, TextView textTarget, View maskTarget, CircularRevealAnimation.AnimationDirection animationDirection, boolean shouldFade) {
        Optional.ofNullable(textTarget.getContext())
                .ifPresent(
                        context -> {
                            int maskBounds = maskTarget.getLeft();
                            if (animationDirection == CircularRevealAnimation.AnimationDirection.ANIMATE_NONE) {
                                int noAnimationColor = shouldFade ? R.color.greyText : R.color.primaryBlack;
                                textTarget.setTextColor(ContextCompat.getColor(context, noAnimationColor));
                            } else if (shouldFade) {
                                ValueAnimator colorFade = ColorHelper.getColorAnimation(
                                        ContextCompat.getColor(context, R.color.primaryBlack),
                                        ContextCompat.getColor(context, R.color.greyText),
                                        textTarget::setTextColor);
                                // Example: a row 1000 px wide, text ending at 600 px and 500 px
                                // wide, and a mask target starting at 900 px give a delay of
                                // 300/1000 × 200 = 60 ms. The duration is then 500/1000 × 200 =
                                // 100 ms.
                                colorFade.setStartDelay((long) ((maskBounds - textTarget.getRight()) / (float) rootView.getWidth() * ANIMATION_DURATION));
                                colorFade.setDuration((long) (textTarget.getWidth() / (float) rootView.getWidth() * ANIMATION_DURATION));
                                colorFade.start();
                            } else {
                                ValueAnimator colorFade = ColorHelper.getColorAnimation(
                                        ContextCompat.getColor(context, R.color.greyText),
                                        ContextCompat.getColor(context, R.color.primaryBlack),
                                        textTarget::setTextColor);
                                colorFade.setDuration((long) (textTarget.getWidth() / (float) rootView.getWidth() * ANIMATION_DURATION));
                                colorFade.start();
                            }
                        }
                );
    }

    /**
     * Writes the current state into the given order item, or into a new one when null. It sets the
     * options from the non-zero rows, the footer quantity, the instructions, and a total
     * recomputed from the selections. The subtotal instead multiplies the priceEach already on the
     * passed item by the quantity.
     */
    public OrderItem getOrderItem(OrderItem baseOrderItem) {
        if (baseOrderItem == null) {
            baseOrderItem = new OrderItem();
        }

        baseOrderItem.name = menuItem.name;
        baseOrderItem.menuItemId = menuItem.id;
        baseOrderItem.options = getMenuItemOptions();
        baseOrderItem.quantity = this.itemQuantity;
        baseOrderItem.subtotal = baseOrderItem.priceEach * this.itemQuantity;
        baseOrderItem.total = getMenuItemPriceForQuantity(this.itemQuantity);
        baseOrderItem.specialInstructions = this.itemSpecialInstructions;

        return baseOrderItem;
    }

    /**
     * Switches a radio button or checkbox between its error and normal tint. On API 21 and later,
     * both states come from colour state lists. Below that, the error list is applied with no tint
     * mode when checked and SRC_ATOP when unchecked, and the normal state clears the tint list.
     * The button is then redrawn and laid out again so the new tint shows.
     */
    private void setCompoundButtonTint(boolean shouldError, CompoundButton radioButton) {
        Optional.ofNullable(radioButton.getContext()).ifPresent(
                context -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (shouldError) {
                            CompoundButtonCompat.setButtonTintList(radioButton, ContextCompat.getColorStateList(context, R.color.error_radio_state_list));
                        } else {
                            CompoundButtonCompat.setButtonTintList(radioButton, ContextCompat.getColorStateList(context, R.color.radio_state_list));
                        }
                    } else {
                        if (shouldError) {
                            CompoundButtonCompat.setButtonTintList(radioButton, ContextCompat.getColorStateList(context, R.color.error_radio_state_list));
                            if (radioButton.isChecked()) {
                                CompoundButtonCompat.setButtonTintMode(radioButton, null);
                            } else {
                                CompoundButtonCompat.setButtonTintMode(radioButton, PorterDuff.Mode.SRC_ATOP);
                            }
                        } else {
                            CompoundButtonCompat.setButtonTintList(radioButton, null);
                        }
                    }
                }
        );
        radioButton.invalidate();
        radioButton.requestLayout();
    }

    public void setIsFromCart(boolean isFromCart) {
        this.isFromCart = isFromCart;
    }

    /**
     * Single-choice row. The selection lives in the row model and the group header, not in any
     * radio group view, so switching choices must clear the old row by hand.
     */
    private class ViewHolderRadio extends MaskedViewHolder {
        private RadioButton radioButton;
        private TextView radioButtonTextView;
        private ConstraintLayout radioLayout;
        private final LinearLayout revealMask;
        private TextView soldOutTag;

        private ViewHolderRadio(View itemView, SnappingLinearLayoutManager layoutManager) {
            super(itemView, layoutManager);
            this.revealMask = itemView.findViewById(R.id.reveal_mask);
            this.radioButton = itemView.findViewById(R.id.imoh_radio_button);
            this.radioButtonTextView = itemView.findViewById(R.id.imoh_radio_text);
            this.radioLayout = itemView.findViewById(R.id.imoh_radio_layout);
            this.errorMask = itemView.findViewById(R.id.error_mask);
            this.soldOutTag = itemView.findViewById(R.id.sold_out);
        }

        /**
         * The view is tagged with its model so that error refresh and sibling radio rows can find
         * it later. Sold-out choices hide the button and show the tag. Rows of an unavailable item
         * or choice get greyed text and a disabled button.
         */
        @Override
        public void bindViewHolder(MenuOptionsDataModel data) {
            this.itemView.setTag(data);
            this.radioButton.setOnCheckedChangeListener(null);
            this.radioButtonTextView.setText(data.text);

            ViewKt.setGone(soldOutTag, data.available);
            ViewKt.setVisible(radioButton, data.available);

            if (menuItem.available && data.available) {
                this.radioButton.setChecked(data.value == 1);

                // Clicks are debounced for the length of the colour animation. A click on a row
                // that is already chosen does nothing.
                this.radioLayout.setOnClickListener(new DebouncedOnClickListener(ANIMATION_DURATION) {
                    @Override
                    public void onDebouncedClick(View view) {
                        if (!radioButton.isChecked()) {
                            ViewHolderRadio.this.handleCheckOrClick(data);
                        }
                    }
                });

                // A selected row gets grey text at once. The tint turns to the error colours when
                // setupErrorMask finds an error for this group.
                MenuItemOptionsAdapter.this.setupColors(this.revealMask, this.radioButtonTextView, this.radioButton, CircularRevealAnimation.AnimationDirection.ANIMATE_NONE, data.value == 1);
                MenuItemOptionsAdapter.this.setCompoundButtonTint(this.setupErrorMask(data) != null, this.radioButton);
            } else {
                int inactivateAndSoldOutColor = ContextCompat.getColor(this.itemView.getContext(), R.color.greyDeactivated);
                radioButtonTextView.setTextColor(inactivateAndSoldOutColor);
                radioButton.setEnabled(false);
            }
        }

        /**
         * Marks this row chosen, then clears the previously chosen row, whose list index the group
         * header holds. If that row is on screen, its view is unchecked and recoloured directly,
         * but only if it belongs to the same group, is a different item and is still checked. If
         * it is off screen, it is rebound when next shown. Finally the header records this row's
         * position, and the price and remaining count are refreshed.
         */
        private void handleCheckOrClick(MenuOptionsDataModel data) {
            data.value = 1;
            MenuItemOptionsAdapter.this.setupColors(this.revealMask, this.radioButtonTextView, this.radioButton, CircularRevealAnimation.AnimationDirection.ANIMATE_OUT, true);
            MenuItemOptionsAdapter.this.setCompoundButtonTint(false, this.radioButton);

            MenuOptionsDataModel groupHeader = MenuItemOptionsAdapter.this.checkGroupHeaders.get(data.groupId);
            int oldVal = groupHeader.value;
            // The old model is cleared even when its view is off screen, so pricing stops counting
            // it right away.
            MenuItemOptionsAdapter.this.menuItemOptions.get(oldVal).value = 0;
            if (this.snappingLinearLayoutManager.findFirstVisibleItemPosition() <= oldVal && this.snappingLinearLayoutManager.findLastVisibleItemPosition() >= oldVal) {
                View oldView = this.snappingLinearLayoutManager.findViewByPosition(oldVal);
                MenuOptionsDataModel oldData = (MenuOptionsDataModel) oldView.getTag();
                RadioButton oldRadioButton = oldView.findViewById(R.id.imoh_radio_button);
                if (oldRadioButton != null && (oldData != null && oldData.groupId.equals(data.groupId) && !oldData.itemId.equals(data.itemId) && oldRadioButton.isChecked())) {
                    oldRadioButton.setChecked(false);
                    oldData.value = 0;
                    TextView oldTextButton = oldView.findViewById(R.id.imoh_radio_text);
                    MenuItemOptionsAdapter.this.setupColors(oldView.findViewById(R.id.reveal_mask), oldTextButton, oldRadioButton, CircularRevealAnimation.AnimationDirection.ANIMATE_IN, false);
                    MenuItemOptionsAdapter.this.setCompoundButtonTint(false, oldRadioButton);
                }
            } else if (oldVal != -1) {
                MenuItemOptionsAdapter.this.notifyItemChanged(oldVal);
            }
            // An adapter position can serve as a list index because rows are never inserted or
            // removed after setupMenu.
            groupHeader.value = this.getAdapterPosition();
            MenuItemOptionsAdapter.this.bridge.updateItemPrice(MoneyUtilities.centsToStringDollars(getMenuItemPriceForQuantity(MenuItemOptionsAdapter.this.itemQuantity)));
            radioButton.setChecked(true);
            MenuItemOptionsAdapter.this.calculateRequiredItemsRemaining();
        }
    }

    /**
     * Multi-choice row. Each checkbox toggles its own row value between 0 and 1, independent of
     * the other rows in its group.
     */
    private class ViewHolderCheckbox extends MaskedViewHolder {
        private ConstraintLayout checkLayout;
        private AppCompatCheckBox checkButton;
        private TextView checkButtonTextView;
        private LinearLayout revealMask;
        private TextView soldOutTag;

        private ViewHolderCheckbox(View itemView, SnappingLinearLayoutManager layoutManager) {
            super(itemView, layoutManager);
            this.revealMask = itemView.findViewById(R.id.reveal_mask);
            this.checkLayout = itemView.findViewById(R.id.imoh_checkbox_layout);
            this.checkButtonTextView = itemView.findViewById(R.id.imoh_check_text);
            this.checkButton = itemView.findViewById(R.id.imoh_check_button);
            this.errorMask = itemView.findViewById(R.id.error_mask);
            this.soldOutTag = itemView.findViewById(R.id.sold_out);
        }

        /**
         * The checked listener is cleared before the state is restored. Otherwise setChecked on a
         * recycled view would run the previous row's handler and change that row's value and the
         * price. The new listener is attached only afterwards.
         */
        @Override
        public void bindViewHolder(MenuOptionsDataModel data) {
            this.itemView.setTag(data);
            this.checkButton.setOnCheckedChangeListener(null);
            this.checkButtonTextView.setText(data.text);

            ViewKt.setGone(soldOutTag, data.available);
            ViewKt.setVisible(checkButton, data.available);

            if (menuItem.available && data.available) {
                this.checkButton.setChecked(data.value == 1);
                this.checkButton.setOnCheckedChangeListener((buttonView, isChecked) -> handleCheckOrClick(data, isChecked));

                // Tapping anywhere on the row toggles the box, which fires the checked listener
                // and so handleCheckOrClick.
                this.checkLayout.setOnClickListener(
                        new DebouncedOnClickListener(ANIMATION_DURATION) {
                            @Override
                            public void onDebouncedClick(View view) {
                                ViewHolderCheckbox.this.checkButton.setChecked(!ViewHolderCheckbox.this.checkButton.isChecked());
                            }
                        }
                );
                setupColors(this.revealMask, this.checkButtonTextView, this.checkButton, CircularRevealAnimation.AnimationDirection.ANIMATE_NONE, this.checkButton.isChecked());
                setCompoundButtonTint(setupErrorMask(data) != null, this.checkButton);
            } else {
                int inactivateAndSoldOutColor = ContextCompat.getColor(this.itemView.getContext(), R.color.greyDeactivated);
                this.checkButtonTextView.setTextColor(inactivateAndSoldOutColor);
                this.checkButton.setEnabled(false);
            }
        }

        /**
         * Stores 1 or 0 as the row value and animates the text toward grey when checked, or back
         * to black when unchecked. It then clears any error tint and refreshes the price and the
         * remaining-required count.
         */
        private void handleCheckOrClick(MenuOptionsDataModel data, boolean isChecked) {
            data.value = isChecked ? 1 : 0;
            setupColors(this.revealMask, this.checkButtonTextView, this.checkButton,
                    isChecked ? CircularRevealAnimation.AnimationDirection.ANIMATE_OUT : CircularRevealAnimation.AnimationDirection.ANIMATE_IN,
                    isChecked);
            setCompoundButtonTint(false, this.checkButton);
            MenuItemOptionsAdapter.this.bridge.updateItemPrice(MoneyUtilities.centsToStringDollars(getMenuItemPriceForQuantity(MenuItemOptionsAdapter.this.itemQuantity)));
            calculateRequiredItemsRemaining();
        }
    }

    /**
     * Read-only row for a fixed choice. Its value is set to 1 in setupMenu and never changes here,
     * and the text is greyed only when the whole item is unavailable.
     */
    private class ViewHolderPreSelected extends MaskedViewHolder {
        private TextView itemText;

        private ViewHolderPreSelected(View preSelected, SnappingLinearLayoutManager layoutManager) {
            super(preSelected, layoutManager);
            this.itemText = preSelected.findViewById(R.id.imops_item_text);
        }

        @Override
        public void bindViewHolder(MenuOptionsDataModel data) {
            this.itemView.setTag(data);
            this.itemText.setText(data.text);

            if (!MenuItemOptionsAdapter.this.menuItem.available) {
                int inactiveAndSoldOutColor = ContextCompat.getColor(this.itemView.getContext(), R.color.text_disabled);
                this.itemText.setTextColor(inactiveAndSoldOutColor);
            }
        }
    }

    /**
     * Count picker row. A tap opens a popup list running from 0 up to the per-choice limit, and
     * the chosen number becomes the row's value.
     */
    private class ViewHolderQuantity extends MaskedViewHolder {
        private TextView textView;
        private Group spinnerLinearGroup;
        private final TextView quantityTextView;
        private LinearLayout revealMask;
        private final ImageView chevronImageView;
        private TextView soldOutTag;
        private final Drawable chevronDrawable;
        /**
         * The model bound last. The popup's click handler reads the old count from it and writes
         * the new count through it.
         */
        private MenuOptionsDataModel menuOption;

        private ViewHolderQuantity(View itemView, SnappingLinearLayoutManager layoutManager) {
            super(itemView, layoutManager);
            this.textView = itemView.findViewById(R.id.imod_text);
            this.spinnerLinearGroup = itemView.findViewById(R.id.imod_spinner);
            this.errorMask = itemView.findViewById(R.id.error_mask);
            this.quantityTextView = itemView.findViewById(R.id.imod_quantity);
            this.revealMask = itemView.findViewById(R.id.reveal_mask);
            this.chevronImageView = itemView.findViewById(R.id.imod_spinner_chev);
            // The drawable is mutated so that tinting it for this row leaves other views using the
            // same resource untouched.
            this.chevronDrawable = chevronImageView.getDrawable().mutate();
            this.soldOutTag = itemView.findViewById(R.id.sold_out);
        }

        @Override
        public void bindViewHolder(MenuOptionsDataModel data) {
            this.menuOption = data;
            this.itemView.setTag(data);
            this.textView.setText(data.text);

            // Per-choice limit, falling back to the group maximum when maximumEach is 0. For
            // example, maximumEach 3 gives popup entries 0, 1, 2 and 3.
            int maximumQuantity = data.maximumEach == 0 ? data.maximum : data.maximumEach;
            String quantityText = "" + data.value;
            this.quantityTextView.setText(quantityText);

            ViewKt.setGone(soldOutTag, data.available);
            ViewKt.setVisible(spinnerLinearGroup, data.available);

            if (menuItem.available && data.available) {
                this.itemView.setOnClickListener(view -> {
                    final ListView listView = new ListView(this.itemView.getContext());
                    listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    listView.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.popup_spinner));
                    listView.setDivider(ContextCompat.getDrawable(MenuItemOptionsAdapter.ViewHolderQuantity.this.itemView.getContext(), R.drawable.line_divider));

                    ArrayList<Integer> arrayList = new ArrayList<>();

                    for (int i = 0; i <= maximumQuantity; i++) {
                        arrayList.add(i);
                    }

                    PopupWindowListAdapter popupWindowListAdapter = new PopupWindowListAdapter(this.itemView.getContext(), 0, arrayList, data.value);
                    listView.setAdapter(popupWindowListAdapter);
                    // Measures the entry for the highest count so the popup can be sized to that
                    // entry's width.
                    View fakeContentView = MenuItemOptionsAdapter.ViewHolderQuantity.this.measureContent(popupWindowListAdapter);
                    final PopupWindow popupWindow = MenuItemOptionsAdapter.ViewHolderQuantity.this.getPopupWindow(listView, fakeContentView);

                    // The clicked entry's text is the new count. After the label and price update,
                    // validation is rerun without fail-fast, but only while errors are showing, so
                    // masks update as the user corrects the group. The text colour animates only
                    // when the count crosses between zero and non-zero, as in 0 to 2 or 3 to 0,
                    // but not 2 to 3.
                    listView.setOnItemClickListener((parent, itemView1, position, id) -> {
                        String newQuantity = ((TextView) itemView1).getText().toString();
                        int oldVal = this.menuOption.value;
                        this.menuOption.value = Integer.parseInt(newQuantity);
                        this.quantityTextView.setText(newQuantity);
                        MenuItemOptionsAdapter.this.bridge.updateItemPrice(MoneyUtilities.centsToStringDollars(getMenuItemPriceForQuantity(MenuItemOptionsAdapter.this.itemQuantity)));
                        popupWindow.dismiss();

                        if (!MenuItemOptionsAdapter.this.menuItemErrors.isEmpty()) {
                            MenuItemOptionsAdapter.this.getOrderItemRequirementErrors(this.itemView.getContext(), this.snappingLinearLayoutManager, false);
                        }
                        if ((oldVal == 0 && this.menuOption.value != 0) || (oldVal != 0 && this.menuOption.value == 0)) {
                            if (data.value == 0) {
                                MenuItemOptionsAdapter.this.setupColors(this.revealMask, this.textView, this.spinnerLinearGroup, CircularRevealAnimation.AnimationDirection.ANIMATE_IN, false);
                            } else {
                                MenuItemOptionsAdapter.this.setupColors(this.revealMask, this.textView, this.spinnerLinearGroup, CircularRevealAnimation.AnimationDirection.ANIMATE_OUT, true);
                            }
                        }

                        MenuItemOptionsAdapter.this.calculateRequiredItemsRemaining();
                    });

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        popupWindow.setElevation(ViewHelper.dpToPx(this.itemView.getResources(), POPUP_WINDOW_ELEVATION_DPS));
                    }
                    // A negative offset of the label's height puts the popup's top level with the
                    // label's top instead of below it.
                    popupWindow.showAsDropDown(this.quantityTextView, 0, -this.quantityTextView.getMeasuredHeight());
                });
                // The text starts grey when a count is already chosen. The picker itself is
                // coloured black while the row is available.
                MenuItemOptionsAdapter.this.setupColors(this.revealMask, this.textView, this.spinnerLinearGroup, CircularRevealAnimation.AnimationDirection.ANIMATE_NONE, data.value > 0);
                this.setPickerColors(R.color.primaryBlack);
                this.setupErrorMask(data);
            } else {
                this.textView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.greyDeactivated));
                this.itemView.setOnClickListener(null);
                setPickerColors(R.color.greyDeactivated);
            }
        }

        /**
         * Tints both the count label and the chevron with the given colour resource.
         */
        private void setPickerColors(@ColorRes int inactiveAndSoldOutColor) {
            int color = ContextCompat.getColor(this.itemView.getContext(), inactiveAndSoldOutColor);
            Drawable newDrawable = DrawableCompat.wrap(chevronDrawable);
            quantityTextView.setTextColor(color);
            DrawableCompat.setTint(newDrawable, color);
            chevronImageView.setImageDrawable(newDrawable);
        }

        /**
         * Inflates the adapter's last entry, the highest count, into a throwaway parent and
         * measures it without constraints. The resulting width is used for the popup.
         */
        private View measureContent(PopupWindowListAdapter windowListAdapter) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            FrameLayout frameLayout = new FrameLayout(windowListAdapter.getContext());
            View fakeContentView = windowListAdapter.getView(windowListAdapter.getCount() - 1, null, frameLayout);
            fakeContentView.measure(widthSpec, heightSpec);
            return fakeContentView;
        }

        /**
         * The popup is focusable and touchable outside, with a background, so a touch outside it
         * dismisses it. Its width is the measured entry width, and its height wraps the list.
         */
        @NonNull
        private PopupWindow getPopupWindow(ListView listView, View fakeContentView) {
            PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setWidth(fakeContentView.getMeasuredWidth());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            return popupWindow;
        }
    }

    /**
     * Group title row. It shows the option name and a line of selection rules, and it displays the
     * group's error mask.
     */
    private class ViewHolderHeader extends MaskedViewHolder {
        private TextView headerTitle;
        private final TextView helperTextView;

        private ViewHolderHeader(View itemView, SnappingLinearLayoutManager layoutManager) {
            super(itemView, layoutManager);
            this.headerTitle = itemView.findViewById(R.id.imoh_title);
            this.helperTextView = itemView.findViewById(R.id.imoh_helper_text);
            this.errorMask = itemView.findViewById(R.id.error_mask);
        }

        @Override
        public void bindViewHolder(MenuOptionsDataModel header) {
            // The title text comes from the header's itemId field.
            this.headerTitle.setText(header.itemId);
            this.helperTextView.setText(getHelperText(this.helperTextView.getContext(), header));
            this.itemView.setTag(header);

            // The helper text turns to the warning colour while its group has an error. For an
            // unavailable item, both texts are greyed instead.
            if (menuItem.available) {
                MenuItemError error = setupErrorMask(header);

                Optional.ofNullable(this.helperTextView.getContext()).ifPresent(
                        context -> helperTextView.setTextColor(ContextCompat.getColor(context, error != null ? R.color.warningText : R.color.text_color_menu_item))
                );
            } else {
                int disabledColor = ContextCompat.getColor(this.itemView.getContext(), R.color.greyText);
                headerTitle.setTextColor(disabledColor);
                helperTextView.setTextColor(disabledColor);
            }
        }

        /**
         * Picks the instruction wording from the group limits, and the branch order matters.
         * Minimum 1 with maximum 1 or 0 gives choose-one; 2 and 2 gives choose-exactly 2; 0 and 99
         * gives choose-as-many, or would-you-like for a single choice. Further, 0 and 3 gives
         * up-to 3; 1 and 99 gives at-least 1; 1 and 3 gives between 1 and 3. Limits matching no
         * branch, such as minimum 2 with maximum 1, give an empty string.
         */
        private String getHelperText(Context context, MenuOptionsDataModel header) {
            int maximum = header.maximum;
            int minimum = header.minimum;
            if (minimum == 1 && (maximum == 1 || maximum == 0)) {
                return context.getResources().getString(R.string.imoh_option_choose_one);
            } else if (minimum == maximum) {
                return appendMaximumTextIfNeeded(context,
                        context.getResources().getString(R.string.imoh_option_choose_exactly, maximum),
                        header
                );
            } else if (maximum >= MAXIMUM_ITEM_QUANTITY && minimum == 0) {
                if (header.numberOptions > 1) {
                    return appendMaximumTextIfNeeded(context,
                            context.getResources().getString(R.string.imoh_option_choose_as_many),
                            header
                    );
                } else {
                    return context.getResources().getString(R.string.imoh_option_would_you_like);
                }
            } else if (maximum >= 1 && minimum == 0) {
                return appendMaximumTextIfNeeded(context,
                        context.getResources().getString(R.string.imoh_option_choose_up_to, maximum),
                        header
                );
            } else if (maximum >= MAXIMUM_ITEM_QUANTITY && minimum > 0) {
                return appendMaximumTextIfNeeded(context,
                        context.getResources().getString(R.string.imoh_option_choose_at_least, minimum),
                        header
                );
            } else if (maximum > 1 && minimum > 0) {
                return appendMaximumTextIfNeeded(context,
                        context.getResources().getString(R.string.imoh_option_choose_between, minimum, maximum),
                        header
                );
            }
            return "";
        }

        /**
         * Adds the per-choice limit only when it is at least 2 and below the group maximum. For
         * example, maximum 5 with maximumEach 2 appends it, while maximumEach 1 or 5 leaves the
         * text unchanged.
         */
        private String appendMaximumTextIfNeeded(Context context, String text, MenuOptionsDataModel header) {
            if (header.maximumEach < header.maximum && header.maximumEach > 1) {
                return context.getResources().getString(R.string.imoh_option_up_to_maximum, text, header.maximumEach);
            }
            return text;
        }
    }

    /**
     * Base holder that gives each row the layout manager and an error mask. Subclasses that call
     * setupErrorMask must assign errorMask in their constructor.
     */
    abstract class MaskedViewHolder extends ViewHolderBinder<MenuOptionsDataModel> {
        View errorMask;
        SnappingLinearLayoutManager snappingLinearLayoutManager;

        MaskedViewHolder(View itemView, SnappingLinearLayoutManager layoutManager) {
            super(itemView);
            this.snappingLinearLayoutManager = layoutManager;
        }

        /**
         * Resets the mask to hidden and fully transparent, then makes it visible if any stored
         * error shares the row's group id. The visibility filter means only the first matching
         * error is kept. Returns that error, or null when the group has none, and callers use the
         * result to pick the error tint or text colour.
         */
        MenuItemError setupErrorMask(MenuOptionsDataModel header) {
            MenuItemError[] error = new MenuItemError[]{null};
            this.errorMask.setVisibility(View.GONE);
            this.errorMask.setAlpha(0f);

            Stream.of(menuItemErrors)
                    .filter(e -> e.groupId.equals(header.groupId))
                    .filter(e -> this.errorMask.getVisibility() == View.GONE)
                    .forEach(
                            e -> {
                                this.errorMask.setVisibility(View.VISIBLE);
                                error[0] = e;
                            }
                    );

            return error[0];
        }
    }

    /**
     * Footer row holding the item quantity controls and, when enabled, the special instructions
     * field.
     */
    private class ViewHolderRecyclerFooter extends MaskedViewHolder {
        private EditText specialInstructionsEditText;
        private AppCompatButton decreaseQuantityButton, increaseQuantityButton;
        private EditText itemQuantityEditText;
        private final TextView quantityText;
        private boolean showingAlready;
        private TextWatcherAdapter quantityWatcher;

        private ViewHolderRecyclerFooter(View itemView, SnappingLinearLayoutManager layoutManager) {
            super(itemView, layoutManager);
            this.specialInstructionsEditText = itemView.findViewById(R.id.mida_special_instructions);
            this.decreaseQuantityButton = itemView.findViewById(R.id.decrease_quantity_button);
            this.increaseQuantityButton = itemView.findViewById(R.id.increase_quantity_button);
            this.itemQuantityEditText = itemView.findViewById(R.id.item_quantity);
            this.quantityText = itemView.findViewById(R.id.imorf_quantity);
        }

        @Override
        public void bindViewHolder(MenuOptionsDataModel data) {
            if (MenuItemOptionsAdapter.this.menuItem.available) {

                // Each button click is first reported to analytics, and the quantity is then kept
                // within 1 to 99. The new quantity is shown through the text field, whose watcher
                // then pushes the new price.
                this.decreaseQuantityButton.setOnClickListener(v -> {
                    AppMetricUtilities.trackGTMEvent(new GoogleTagManager.Engagement.ItemQuantityDecreased(MenuItemOptionsAdapter.this.isFromCart));
                    if (MenuItemOptionsAdapter.this.itemQuantity > 1) {
                        MenuItemOptionsAdapter.this.itemQuantity--;
                        this.itemQuantityEditText.setText("" + MenuItemOptionsAdapter.this.itemQuantity);
                    }
                });
                this.increaseQuantityButton.setOnClickListener(v -> {
                    AppMetricUtilities.trackGTMEvent(new GoogleTagManager.Engagement.ItemQuantityIncreased(MenuItemOptionsAdapter.this.isFromCart));
                    if (MenuItemOptionsAdapter.this.itemQuantity != 99) {
                        MenuItemOptionsAdapter.this.itemQuantity++;
                        this.itemQuantityEditText.setText("" + MenuItemOptionsAdapter.this.itemQuantity);
                    }
                });
                // The previous watcher is removed before a new one is added, so a rebound footer
                // handles each edit only once.
                this.itemQuantityEditText.removeTextChangedListener(this.quantityWatcher);
                this.quantityWatcher =
                        new TextWatcherAdapter() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                super.onTextChanged(s, start, before, count);
                                // Text that is empty or made only of zeros is ignored, so the
                                // quantity keeps its last accepted value. For example, "007" sets
                                // 7, while "0" or "" changes nothing.
                                if (!ViewHolderRecyclerFooter.this.itemQuantityEditText.getText().toString().replaceFirst("^0*", "").isEmpty()) {
                                    MenuItemOptionsAdapter.this.itemQuantity = Integer.parseInt(s.toString());
                                    MenuItemOptionsAdapter.this.bridge.updateItemPrice(MoneyUtilities.centsToStringDollars(getMenuItemPriceForQuantity(MenuItemOptionsAdapter.this.itemQuantity)));
                                }
                            }
                        };
                this.itemQuantityEditText.addTextChangedListener(this.quantityWatcher);

                // When instructions are not offered, the field is hidden and disabled. Otherwise
                // it shows the saved text, wraps to at most three lines, and copies every edit
                // into itemSpecialInstructions.
                if (!MenuItemOptionsAdapter.this.showSpecialInstructions) {
                    specialInstructionsEditText.setEnabled(false);
                    specialInstructionsEditText.setVisibility(View.GONE);
                } else {
                    specialInstructionsEditText.setText(MenuItemOptionsAdapter.this.itemSpecialInstructions);
                    specialInstructionsEditText.setMaxLines(3);
                    specialInstructionsEditText.addTextChangedListener(new TextWatcherAdapter() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            super.onTextChanged(s, start, before, count);
                            MenuItemOptionsAdapter.this.itemSpecialInstructions = s.toString();
                        }
                    });
                    specialInstructionsEditText.setHorizontallyScrolling(false);
                }
                // Setting the text fires the quantity watcher, so the price is pushed again for
                // the current quantity.
                this.itemQuantityEditText.setText(String.valueOf(MenuItemOptionsAdapter.this.itemQuantity));
            } else {
                // For an unavailable item, every control is disabled and greyed. On API 21 and
                // later, the buttons' backgrounds are tinted as well.
                int inactiveAndSoldOutColor = ContextCompat.getColor(this.itemView.getContext(), R.color.greyDeactivated);
                this.specialInstructionsEditText.setHintTextColor(inactiveAndSoldOutColor);
                this.specialInstructionsEditText.setEnabled(false);
                this.increaseQuantityButton.setEnabled(false);
                this.decreaseQuantityButton.setEnabled(false);
                this.itemQuantityEditText.setTextColor(inactiveAndSoldOutColor);
                this.itemQuantityEditText.setEnabled(false);
                this.quantityText.setTextColor(inactiveAndSoldOutColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.decreaseQuantityButton.setBackgroundTintList(ColorStateList.valueOf(inactiveAndSoldOutColor));
                    this.increaseQuantityButton.setBackgroundTintList(ColorStateList.valueOf(inactiveAndSoldOutColor));
                }
            }
        }
    }

    /**
     * Top row of the list, showing the item description and a sold-out label.
     */
    private class ViewHolderRecyclerHeader extends MaskedViewHolder {
        private TextView itemDescriptionTextView;
        private final TextView soldOut;
        private final Space emptySpace;

        private ViewHolderRecyclerHeader(View itemView, SnappingLinearLayoutManager layoutManager) {
            super(itemView, layoutManager);
            this.itemDescriptionTextView = itemView.findViewById(R.id.mida_item_description);
            this.soldOut = itemView.findViewById(R.id.mida_sold_out);
            this.emptySpace = itemView.findViewById(R.id.mida_empty_space);
        }

        @Override
        public void bindViewHolder(MenuOptionsDataModel description) {
            this.itemView.setTag(description);
            if (MenuItemOptionsAdapter.this.menuItem.available) {
                this.soldOut.setVisibility(View.GONE);
            } else {
                this.soldOut.setVisibility(View.VISIBLE);
                this.itemDescriptionTextView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.skipGrey));
            }
            // A null or empty description hides the text. In that case the spacer is shown only
            // when the item is unavailable; otherwise the description is filled in and shown.
            if (Optional.ofNullable(MenuItemOptionsAdapter.this.menuItem.description).map(String::isEmpty).orElse(true)) {
                this.itemDescriptionTextView.setVisibility(View.GONE);
                if (MenuItemOptionsAdapter.this.menuItem.available) {
                    this.emptySpace.setVisibility(View.GONE);
                } else {
                    this.emptySpace.setVisibility(View.VISIBLE);
                }
            } else {
                this.itemDescriptionTextView.setText(MenuItemOptionsAdapter.this.menuItem.description);
                this.itemDescriptionTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
