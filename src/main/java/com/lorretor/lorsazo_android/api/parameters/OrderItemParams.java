/*
 * Turns an OrderItem and its options into a nested map for a request: generateOrderItemParams
 * copies the item's fields and wraps each option in an OrderItemOptionParams, and getParameters
 * then turns the item and each option into maps. The options list must be set before getParameters
 * runs, because its size is read.
 */
package com.lorretor.lorsazo_android.api.parameters;

import com.lorretor.lorsazo_android.model.OrderItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order Item Parameters
 */
public class OrderItemParams {

    private static final String MAP_KEY_MENU_ITEM_ID = "menuItemId";
    private static final String MAP_KEY_QUANTITY = "quantity";
    private static final String MAP_KEY_SPECIAL_INSTRUCTIONS = "specialInstructions";
    private static final String MAP_KEY_OPTIONS = "options";

    /** The ID of the menu item being added to the order. */
    public String menuItemId;

    /** The quantity of the menu item being added to the order. */
    public int quantity;

    /** Special instructions for the item. */
    public String specialInstructions;

    /** Zero or more menu item options. */
    public List<OrderItemOptionParams> options;

    /**
     * Constructor.
     */
    public OrderItemParams() {
        // Empty
    }

    /**
     * The item's options list is read for its size, so it must not be null.
     */
    public static OrderItemParams generateOrderItemParams(final OrderItem item) {
        final OrderItemParams params = new OrderItemParams();

        params.menuItemId = item.menuItemId;
        params.quantity = item.quantity;
        params.specialInstructions = item.specialInstructions;

        // The list is presized to the option count, so an item with no options gets an empty list
        // rather than null.
        List<OrderItemOptionParams> tempOptionsList = new ArrayList<>(item.options.size());
        for (final OrderItem.ItemOption itemOption : item.options) {
            tempOptionsList.add(OrderItemOptionParams.generateItemOptionParams(itemOption));
        }
        params.options = tempOptionsList;

        return params;
    }

    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();

        params.put(MAP_KEY_MENU_ITEM_ID, this.menuItemId);
        params.put(MAP_KEY_QUANTITY, this.quantity);
        params.put(MAP_KEY_SPECIAL_INSTRUCTIONS, this.specialInstructions);

        // There is one map per option, in list order; two options give a two-element list under
        // the options key.
        List<Map<String, Object>> tempOptionsList = new ArrayList<>(options.size());
        for (final OrderItemOptionParams itemOptionParams : this.options) {
            tempOptionsList.add(itemOptionParams.getParameters());
        }
        params.put(MAP_KEY_OPTIONS, tempOptionsList);

        return params;
    }

}
