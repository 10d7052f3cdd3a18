package com.lorretor.lorsazo_android.api.parameters;

import com.lorretor.lorsazo_android.model.OrderItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Order Item Option Parameters
 */
public class OrderItemOptionParams {

    private static final String MAP_KEY_OPTION_GROUP = "optionGroup";
    private static final String MAP_KEY_OPTION_ITEM = "optionItem";
    private static final String MAP_KEY_QUANTITY = "quantity";

    /** The option group to which the option item belongs. */
    public String optionGroup;
    /** The option item that should be attached to the menu item. */
    public String optionItem;
    /** The quantity of the option item that should be attached to the menu item. */
    public int quantity;

    /**
     * Empty constructor.
     */
    public OrderItemOptionParams() {
        // Empty
    }

    /**
     * Copies group, item and quantity straight from the model option, which must not be null.
     */
    public static OrderItemOptionParams generateItemOptionParams(final OrderItem.ItemOption option) {
        final OrderItemOptionParams params = new OrderItemOptionParams();

        params.optionGroup = option.optionGroup;
        params.optionItem = option.optionItem;
        params.quantity = option.quantity;

        return params;
    }

    /**
     * Returns a new map each call. Quantity is boxed as an Integer, and a null group or item is
     * kept as a null value, not dropped.
     */
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();

        params.put(MAP_KEY_OPTION_GROUP, this.optionGroup);
        params.put(MAP_KEY_OPTION_ITEM, this.optionItem);
        params.put(MAP_KEY_QUANTITY, this.quantity);

        return params;
    }

}
