/*
 * Declares the snackbar binding's flag view and message text and routes every inflate and bind
 * overload to the ViewDataBinding helpers with the view_snackbar layout. Overloads without a
 * component pass null. The helpers find the concrete binding through the data binder mapper, which
 * for this layout builds ViewSnackbarBindingImpl, so each result can be cast to this type.
 */
package ca.lorsazo.customer.core_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.core_android.R;

public abstract class ViewSnackbarBinding extends ViewDataBinding {
    public final View snackbarFlag;
    public final AppCompatTextView snackbarMessage;

    public ViewSnackbarBinding(Object bindingComponent, View root, int localFieldCount, View snackbarFlag, AppCompatTextView snackbarMessage) {
        super(bindingComponent, root, localFieldCount);
        this.snackbarFlag = snackbarFlag;
        this.snackbarMessage = snackbarMessage;
    }

    public static ViewSnackbarBinding inflate(LayoutInflater layoutInflater) {
        // Without a parent the root is not attached and gets no parent layout params.
        return inflate(layoutInflater, null);
    }

    public static ViewSnackbarBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, null);
    }

    @Deprecated
    public static ViewSnackbarBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ViewSnackbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_snackbar, null, false, bindingComponent);
    }

    @Deprecated
    public static ViewSnackbarBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ViewSnackbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_snackbar, parent, attachToParent, bindingComponent);
    }

    public static ViewSnackbarBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ViewSnackbarBinding bind(View view, Object bindingComponent) {
        // view must be the root of an inflated view_snackbar carrying the tag DataBinderMapperImpl
        // checks, otherwise the mapper throws.
        return (ViewSnackbarBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_snackbar);
    }
}
