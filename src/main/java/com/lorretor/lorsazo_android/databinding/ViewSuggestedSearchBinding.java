/*
 * Holds the single text view of the view_suggested_search layout and offers static ways to inflate
 * or bind it. The public factories first call DataBindingUtil.getDefaultComponent. They then pass
 * null as the component to the deprecated overloads, which hand the layout id to ViewDataBinding
 * and cast the returned binding to this type.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewSuggestedSearchBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    /**
     * The implementation passes a local field count of 0, since nothing in this layout is
     * observed.
     */
    public ViewSuggestedSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static ViewSuggestedSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure DataBindingUtil is initialized.
        DataBindingUtil.getDefaultComponent();
        // Goes through the two-argument overload, so the view is inflated with no parent and is
        // not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewSuggestedSearchBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewSuggestedSearchBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps an existing view rather than inflating a new one, still with a null component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewSuggestedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Deprecated Object synthetic) {
        // When given, root also supplies layout params for the inflated view, even if attachToRoot
        // is false.
        return (ViewSuggestedSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_suggested_search, root, attachToRoot, synthetic);
    }

    @Deprecated
    @NonNull
    public static ViewSuggestedSearchBinding inflate(@NonNull LayoutInflater inflater
            , @Deprecated Object synthetic) {
        return (ViewSuggestedSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_suggested_search, null, false, synthetic);
    }

    @Deprecated
    @NonNull
    public static ViewSuggestedSearchBinding bind(@NonNull View view, @Deprecated Object synthetic) {
        return (ViewSuggestedSearchBinding) ViewDataBinding.bind(synthetic, view, R.layout.view_suggested_search);
    }
}
