/*
 * Gives typed access to the chevron and title of the view_text_button layout and holds its two
 * bindable variables, a click Consumer and a name string. The setters are abstract: the
 * implementation stores the value, marks it dirty and requests a rebind, while the getters here
 * only read the stored fields. Unlike the other factory classes, every public factory passes
 * DataBindingUtil.getDefaultComponent() itself as the component, because the implementation needs
 * a component that provides a view binding adapter.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

import io.reactivex.functions.Consumer;

public abstract class ViewTextButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageView chevron;

    @NonNull
    public final TextView title;

    /**
     * Raw Consumer; the implementation hands it to the component's click-listener adapter.
     */
    @Bindable
    protected Consumer mClick;

    /**
     * Applied as the title's text whenever it changes.
     */
    @Bindable
    protected String mName;

    public ViewTextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView chevron, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chevron = chevron;
        this.title = title;
    }

    /**
     * Implementations record the change and trigger a rebind; assigning mClick directly would skip
     * both steps.
     */
    public abstract void setClick(@Nullable Consumer click);

    public abstract void setName(@Nullable String name);

    public Consumer getClick() {
        return this.mClick;
    }

    public String getName() {
        return this.mName;
    }

    /**
     * Resolves to the deprecated two-argument overload, forwarding the default component instead
     * of null.
     */
    @NonNull
    public static ViewTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the deprecated overload with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTextButtonBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view and, like the inflate overloads, forwards the default component
     * rather than null.
     */
    @NonNull
    public static ViewTextButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Deprecated Object synthetic) {
        return (ViewTextButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_text_button, root, attachToRoot, synthetic);
    }

    @Deprecated
    @NonNull
    public static ViewTextButtonBinding inflate(@NonNull LayoutInflater inflater
            , @Deprecated Object synthetic) {
        return (ViewTextButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_text_button, null, false, synthetic);
    }

    @Deprecated
    @NonNull
    public static ViewTextButtonBinding bind(@NonNull View view, @Deprecated Object synthetic) {
        return (ViewTextButtonBinding) ViewDataBinding.bind(synthetic, view, R.layout.view_text_button);
    }
}
