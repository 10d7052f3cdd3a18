/*
 * One class implements four functional interfaces, and the int given to the constructor picks
 * which operation each interface method performs. apply, test and accept switch on that int and
 * send unmatched values to a default branch, while call ignores it and reads the cart pricing. A
 * selector therefore only has meaning for the interface the caller invokes, and one instance can
 * behave differently through each interface.
 */
package com.sendbird.android.internal.di;

import android.os.Parcelable;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import ca.lorsazo.customer.address.api.model.UserAddress;
import ca.lorsazo.customer.features.order.model.OrderItem;
import ca.lorsazo.customer.features.order.model.RequestedTime;
import ca.lorsazo.customer.features.order.model.Restaurant;
import ca.lorsazo.customer.shim.restaurant.JRestaurantSummary;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.lorretor.lorsazo_android.managers.OrderManager;
import com.lorretor.lorsazo_android.model.Cart;
import com.lorretor.lorsazo_android.model.JRestaurantWithMenu;
import com.lorretor.lorsazo_android.views.TogglingButton;
import com.lorsazo.android.utilities.helpers.LocaleUtilities;
import com.lorsazo.android.utilities.helpers.ParcelableOptional;

import java.util.Locale;

import rx.functions.Func1;

public final class SendbirdChatMainProviderLambda implements Function, Predicate, Func1, Consumer {
    /**
     * Branch selector fixed at construction. Any value that matches no case in a method falls to
     * that method's default.
     */
    public final int classId;

    public SendbirdChatMainProviderLambda(int i) {
        this.classId = i;
    }

    /**
     * As a Consumer, selectors 10 and 13 have their own toggle handlers, and every other value,
     * such as 0, runs the default handler on the Checkable.
     */
    @Override
    public void accept(Object obj) {
        switch (this.classId) {
            case 10:
                TogglingButton.$r8$lambda$XHCMKJtkCv3EdiHFP639mNqkVus((Checkable) obj);
                return;
            case 13:
                TogglingButton.$r8$lambda$qcdlSPxoohSe_GiVMfcWCRov8nI((Checkable) obj);
                return;
            default:
                TogglingButton.$r8$lambda$C_7s5Qh7T_58PH5rSfQvbmXaZ_w((Checkable) obj);
                return;
        }
    }

    /**
     * As a Function, each case casts the input to the type that case expects, so passing the wrong
     * type throws ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.classId) {
            case 1:
                return Restaurant.withSummary((JRestaurantWithMenu) obj);
            case 4:
                return OrderManager.$r8$lambda$0eBpfy78jU4d46EO7euhDg8x4l4((RequestedTime) obj);
            case 5:
                return ((UserAddress) obj).getLatLng();
            case 6:
                return ((JRestaurantSummary.DeliveryFee) obj).toKt();
            case 7:
                return ((JRestaurantWithMenu.Hours) obj).toKt();
            case 8:
                return TogglingButton.$r8$lambda$DO6sFfMLll4jtggVMpGwNhpWnx8((View) obj);
            case 11:
                return TogglingButton.$r8$lambda$CnI3meZY04BuAtC1OLq7MknI8SQ((View) obj);
            case 14:
                return TogglingButton.$r8$lambda$xZVOtUR57wJNh5Pi9tWAMmYaMs4((View) obj);
            case 15:
                return ((TextView) obj).getText();
            case 17:
                return TogglingButton.$r8$lambda$TtS0BoSBMnnBJxKhAdL52r5S_Vw((View) obj);
            case 19:
                return (TextView) ((Optional) obj).get();
            case 20:
                return ((TextView) obj).getText();
            case 22:
                return TogglingButton.$r8$lambda$0w10sORv8eoJzZRjkFS7aT47fxU((View) obj);
            // Default branch, reached by selectors such as 0, 26 and 27: a non-null Parcelable is
            // wrapped in ParcelableOptional, and null is rejected with IllegalArgumentException.
            default:
                if (((Parcelable) obj) != null) {
                    return new ParcelableOptional((Parcelable) obj);
                }
                throw new IllegalArgumentException("Null not allowed!");
        }
    }

    /**
     * As a Func1, the selector is not consulted, and the input must be a Cart.
     */
    @Override
    public Object call(Object obj) {
        return ((Cart) obj).getPricingExternally();
    }

    /**
     * As a Predicate, selectors 9, 12 and 23 all test the same checked state, while 18 tests
     * whether the Optional holds a value.
     */
    @Override
    public boolean test(Object obj) {
        switch (this.classId) {
            case 2:
                return OrderManager.$r8$lambda$nfWXvQ9_7kPsMUvr9lVx3r6wxc0((OrderItem) obj);
            case 9:
                return ((Checkable) obj).isChecked();
            case 12:
                return ((Checkable) obj).isChecked();
            case 18:
                return ((Optional) obj).isPresent();
            case 23:
                return ((Checkable) obj).isChecked();
            case 25:
                return TogglingButton.$r8$lambda$WR8ppln_d3G9Hv3Wkcahg9y3DV4((View) obj);
            // Default branch, reached by 0, 26 and 27 among others: returns true when
            // getLanguageCode gives equal codes for the given locale and the device default
            // locale.
            default:
                Locale locale = (Locale) obj;
                return LocaleUtilities.getLanguageCode(locale).equals(LocaleUtilities.getLanguageCode(Locale.getDefault()));
        }
    }
}
