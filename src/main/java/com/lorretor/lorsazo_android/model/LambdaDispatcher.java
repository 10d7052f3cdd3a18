/*
 * Bundles several one-line functions into one object that can be passed wherever a Supplier,
 * Function, Predicate, Func1, Consumer or IntFunction is expected. Only test and apply(Object)
 * branch on classId, so the same instance behaves differently depending on the id it was built
 * with. The other four methods ignore the id and always do one fixed thing. Each branch casts its
 * argument to the type it expects, so the caller must pair an id with inputs of that type or a
 * ClassCastException follows.
 */
package com.lorretor.lorsazo_android.model;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import ca.lorsazo.customer.address.api.model.UserAddress;
import ca.lorsazo.customer.features.order.data.OrderItemParams;
import ca.lorsazo.customer.features.profile.model.UserProfile;
import ca.lorsazo.customer.shim.restaurant.JRestaurantSummary;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.IntFunction;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.function.Supplier;
import com.lorretor.lorsazo_android.managers.OrderManager;
import com.lorretor.lorsazo_android.managers.models.RequestedTime;
import com.lorretor.lorsazo_android.managers.models.Restaurant;
import com.lorretor.lorsazo_android.views.TogglingButton;

import rx.functions.Func1;

/**
 * Shared implementation of several small functions, selected by {@code classId}.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LambdaDispatcher implements Supplier, Function, Predicate, Func1, Consumer, IntFunction {
    // Selects the branch in test and apply(Object). It is set once and never changed, and ids that
    // no case names fall through to the default branch.
    public final int classId;

    public LambdaDispatcher(int classId) {
        this.classId = classId;
    }

    // Consumer entry point; classId is not consulted, so every instance forwards a Checkable to
    // the same TogglingButton helper.
    @Override
    public final void accept(Object t) {
        TogglingButton.$r8$lambda$qcdlSPxoohSe_GiVMfcWCRov8nI((Checkable) t);
    }

    // IntFunction entry point, again independent of classId.
    @Override
    public final Object apply(int i) {
        return TogglingButton.$r8$lambda$pnelmgISyy2DnqwWjo2klV2HYUI(i);
    }

    // Func1 entry point for rx pipelines; the argument must be a Cart.
    @Override
    public final Object call(Object t) {
        return ((Cart) t).getPricingExternally();
    }

    @Override
    public final Object get() {
        return OrderManager.$r8$lambda$CIXZSKI5dyAunXHKXQJr1WYtkpk();
    }

    @Override
    public final boolean test(Object t) {
        // Ids 18 and 21 give the same check. Any id other than 8, 18 or 21 treats the input as an
        // Optional, so ids 7 and 28 also land here.
        switch (classId) {
            case 8:
                return OrderManager.$r8$lambda$TOyaloui6hNGg2s4ux8riq7lEds((OrderItem) t);
            case 18:
                return ((Checkable) t).isChecked();
            case 21:
                return ((Checkable) t).isChecked();
            default:
                return ((Optional) t).isPresent();
        }
    }

    @Override
    public final Object apply(Object t) {
        // Some cases return at once and others store into kt and break; both paths return the same
        // value, and no case falls through to the next.
        Object kt;
        switch (classId) {
            case 7:
                return ((Restaurant) t).id();
            case 12:
                return ((UserAddress) t).getLatLng();
            case 13:
                return CartMessage.$r8$lambda$35GljmQUoC0rQd_kl8TnmDjJaTI(t);
            case 14:
                return ((JRestaurantSummary.DeliveryFee) t).toKt();
            case 15:
                return ((JRestaurantWithMenu.Hours) t).toKt();
            case 17:
                kt = TogglingButton.$r8$lambda$DO6sFfMLll4jtggVMpGwNhpWnx8((View) t);
                break;
            case 24:
                kt = ((TextView) t).getText();
                break;
            case 26:
                kt = TogglingButton.$r8$lambda$TtS0BoSBMnnBJxKhAdL52r5S_Vw((View) t);
                break;
            case 0:
                // Yields OrderItem.ItemOption's string form, for example "Size - Large: 2".
                kt = ((OrderItem.ItemOption) t).toString();
                break;
            case 2:
                kt = OrderManager.$r8$lambda$g80sdqzqPdMwnnqwv2rcGXt8pNQ((JRestaurantWithMenu) t);
                break;
            case 4:
                kt = OrderManager.$r8$lambda$7E0X__IMa3iTK__FOg5YGYjHdWw((UserProfile) t);
                break;
            case 5:
                kt = OrderManager.$r8$lambda$mwXChNMRul5ztgi9b8z0IgZI_Kk((RequestedTime) t);
                break;
            case 6:
                // Passes a whole OrderItem to OrderItemParams to build request parameters.
                kt = OrderItemParams.generateOrderItemParams((OrderItem) t);
                break;
            case 9:
                kt = Restaurant.withSummary((JRestaurantWithMenu) t);
                break;
            case 11:
                kt = OrderManager.$r8$lambda$QdI6TiItom5oT_j7opB628QF22w((RequestedTime) t);
                break;
            case 16:
                // Converts to the restaurant-details ItemOption model, not the shim ItemOption
                // that OrderItem.toKt builds.
                kt = ((OrderItem.ItemOption) t).toKt();
                break;
            case 20:
                kt = TogglingButton.$r8$lambda$CnI3meZY04BuAtC1OLq7MknI8SQ((View) t);
                break;
            case 23:
                kt = TogglingButton.$r8$lambda$xZVOtUR57wJNh5Pi9tWAMmYaMs4((View) t);
                break;
            case 28:
                // An empty Optional makes get() throw. A present one is unwrapped and cast to
                // TextView.
                kt = (TextView) ((Optional) t).get();
                break;
            default:
                // Any id not listed above, such as 1 or 3, reads text from a TextView; case 24
                // gives the same result.
                return ((TextView) t).getText();
        }
        return kt;
    }
}
