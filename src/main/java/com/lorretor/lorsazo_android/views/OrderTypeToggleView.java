/*
 * A TabLayout whose first tab stands for delivery and whose second tab stands for every other
 * order type, with a method that selects the matching tab without notifying the caller's listener.
 */
package com.lorretor.lorsazo_android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import ca.lorsazo.customer.shim.order.OrderType;

import com.google.android.material.tabs.TabLayout;
import com.lorretor.lorsazo_android.utilities.OnTabSelectedAdapter;

public class OrderTypeToggleView extends TabLayout {

    public OrderTypeToggleView(Context context) {
        this(context, null);
    }

    public OrderTypeToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderTypeToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOrderType(@NonNull OrderType orderType, @NonNull OnTabSelectedAdapter listener) {
        // Detaching the listener first keeps this programmatic select from firing it; it is added
        // back afterwards, so it ends up attached even if it was not attached before.
        removeOnTabSelectedListener(listener);
        int tabPosition = getTabForOrderType(orderType);
        if (getSelectedTabPosition() != tabPosition) {
            getTabAt(tabPosition).select();
        }
        addOnTabSelectedListener(listener);
    }

    private int getTabForOrderType(@NonNull OrderType orderType) {
        return orderType == OrderType.DELIVERY ? 0 : 1;
    }
}
