/*
 * Stateless annimon Stream predicate: test casts each element to Offers and hands the decision to
 * a static method on OrderTrackerDetailFragment.
 */
package ca.lorsazo.customer.features.home.ui.start;

import com.annimon.stream.function.Predicate;
import com.lorretor.lorsazo_android.fragments.OrderTrackerDetailFragment;
import com.lorretor.lorsazo_android.model.Offers;

public final class StartFragmentArgs_IA implements Predicate {
    public static final StartFragmentArgs_IA INSTANCE = new StartFragmentArgs_IA();

    /**
     * An element that is not an Offers throws ClassCastException before the delegate runs.
     */
    public final boolean test(Object obj) {
        return OrderTrackerDetailFragment.$r8$lambda$pcHea5gVduz61MiBrsWudVgxyxM((Offers) obj);
    }
}
