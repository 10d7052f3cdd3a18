/*
 * Models one row of a menu-options list, with its kind given by OptionType and built by one of
 * four constructors: option item, view header, view footer or option-group header. The option-item
 * constructor also builds display text from the item id and price modifier. MenuItemError ties an
 * error message and group id to the row it concerns.
 */
package com.lorretor.lorsazo_android.model.menu;

import com.lorsazo.android.utilities.helpers.MoneyUtilities;

public class MenuOptionsDataModel {
    public String     groupId;
    public String     itemId;
    public String     description;
    public int        centsPriceModifier;
    public String     text;
    public int        value;
    public boolean    available;
    public boolean    required;
    public int        minimum;
    public int        maximum;
    public int        maximumEach;
    public int        numberOptions;
    public OptionType optionType;
    // Needed to find headers, footers, and items at the same position in our adapter
    public final long positionInRecycler;

    /**
     * Option-item row; text is set here but numberOptions and value stay 0.
     */
    public MenuOptionsDataModel(String groupId, String itemId, String description, int centsPriceModifier,
                                boolean available, OptionType optionType, boolean isRequired, int minimum, int maximum,
                                int maximumEach, long position) {
        this.groupId = groupId;
        this.itemId = itemId;
        this.description = description;
        this.centsPriceModifier = centsPriceModifier;
        this.optionType = optionType;
        // Text starts as the item id and gets a price suffix from
        // MoneyUtilities.centsToStringDollars: a pre-selected option always shows its price, even
        // zero; otherwise 150 cents gives " - add " plus the amount, -150 gives " - subtract "
        // plus the amount for 150 (negated, so no minus sign), and 0 adds nothing.
        this.text = itemId;
        this.available = available;

        if (optionType == OptionType.OPTION_PRE_SELECTED) {
            this.text += " - " + MoneyUtilities.centsToStringDollars(centsPriceModifier);
        } else if (centsPriceModifier > 0) {
            this.text += " - add " + MoneyUtilities.centsToStringDollars(centsPriceModifier);
        } else if (centsPriceModifier < 0) {
            this.text += " - subtract " + MoneyUtilities.centsToStringDollars(-centsPriceModifier);
        }

        this.required = isRequired;
        this.minimum = minimum;
        this.maximum = maximum;
        this.maximumEach = maximumEach;

        this.positionInRecycler = position;
    }

    // header for category
    public MenuOptionsDataModel(String menuGroupName, int value) {
        // Fields not set here stay null, 0 or false, so a header row has null groupId, itemId and
        // text.
        this.description = menuGroupName;
        this.value = value;
        this.optionType = OptionType.VIEW_HEADER;

        // Headers are always the first thing in our adapter
        this.positionInRecycler = 0;
    }

    // Footer view of the recycler view
    public MenuOptionsDataModel(long position) {
        this.optionType = OptionType.VIEW_FOOTER;
        this.positionInRecycler = position;
    }

    /**
     * Option-group header row: itemId copies groupId, text stays null, and this is the one
     * constructor that sets numberOptions.
     */
    public MenuOptionsDataModel(String groupId, boolean required, int minimum, int maximum, int maximumEach,
                                int numberOptions, long position) {
        this.groupId = groupId;
        this.itemId = groupId;
        this.required = required;
        this.minimum = minimum;
        this.maximum = maximum;
        this.maximumEach = maximumEach;
        this.numberOptions = numberOptions;
        this.optionType = OptionType.OPTION_HEADER;

        this.positionInRecycler = position;
    }

    public static enum OptionType {
        VIEW_HEADER,
        VIEW_FOOTER,
        OPTION_HEADER,
        OPTION_RADIO,
        OPTION_CHECKBOX,
        OPTION_QUANTITY,
        OPTION_PRE_SELECTED
    }

    /**
     * Immutable record of a validation failure for an option group, keeping the row it points at.
     */
    public static class MenuItemError {

        public final String               groupId;
        public final String               errorMessage;
        public final MenuOptionsDataModel menuOption;

        public MenuItemError(String groupId, String errorMessage, MenuOptionsDataModel menuOption) {
            this.groupId = groupId;
            this.errorMessage = errorMessage;
            this.menuOption = menuOption;
        }
    }
}
