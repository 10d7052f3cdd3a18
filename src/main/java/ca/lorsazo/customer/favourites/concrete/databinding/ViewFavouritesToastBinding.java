/*
 * Gives typed access to the two views of the favourites toast layout and creates or attaches such
 * a binding. Every inflate overload ends in ViewDataBinding.inflateInternal with the toast layout
 * id. Both bind overloads end in ViewDataBinding.bind with that same id. A subclass fills the two
 * view fields through the constructor.
 */
package ca.lorsazo.customer.favourites.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.favourites.concrete.R;

public abstract class ViewFavouritesToastBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and final, so it cannot point at another view after binding.
     */
    @NonNull
    public final View favouritesToastErrorFlag;

    @NonNull
    public final AppCompatTextView favouritesToastMessage;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the two views are
     * stored exactly as passed.
     */
    public ViewFavouritesToastBinding(Object _bindingComponent, View _root, int _localFieldCount, View favouritesToastErrorFlag,
                                         AppCompatTextView favouritesToastMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favouritesToastErrorFlag = favouritesToastErrorFlag;
        this.favouritesToastMessage = favouritesToastMessage;
    }

    @NonNull
    public static ViewFavouritesToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component on to the four-argument form.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewFavouritesToastBinding inflate(@NonNull LayoutInflater inflater) {
        // The null here selects the (LayoutInflater, Object) overload, so the view is inflated
        // with no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ViewFavouritesToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unless attachToRoot is true, root only supplies layout params to the inflated view.
        return ViewDataBinding.<ViewFavouritesToastBinding>inflateInternal(inflater, R.layout.view_favourites_toast, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewFavouritesToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewFavouritesToastBinding>inflateInternal(inflater, R.layout.view_favourites_toast, null, false, component);
    }

    public static ViewFavouritesToastBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ViewFavouritesToastBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class for the view, and the result is
        // cast back to this type.
        return (ViewFavouritesToastBinding)bind(component, view, R.layout.view_favourites_toast);
    }
}
