/*
 * Stateless annimon Stream predicate that keeps only checked widgets by casting each element to
 * Checkable and returning isChecked.
 */
package ca.lorsazo.customer.features.order.ui.cancelled;

import android.widget.Checkable;

import com.annimon.stream.function.Predicate;

public final class OrderCancelledFragmentArgs_IA implements Predicate {
    public static final OrderCancelledFragmentArgs_IA INSTANCE = new OrderCancelledFragmentArgs_IA();

    /**
     * A non-Checkable element throws ClassCastException, and a null element throws
     * NullPointerException.
     */
    public final boolean test(Object obj) {
        return ((Checkable) obj).isChecked();
    }
}
