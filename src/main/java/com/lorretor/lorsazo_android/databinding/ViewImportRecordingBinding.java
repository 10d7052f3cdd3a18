/*
 * Abstract binding for the view_import_recording layout. It holds the layout's two text-input
 * layouts, JSON editor and speed dropdown as final fields. Its static inflate and bind factories
 * go through ViewDataBinding's inflateInternal and bind using this layout id and cast the result
 * to this type. It declares no binding variables.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewImportRecordingBinding extends ViewDataBinding {

    public final  TextInputLayout environmentTextInputLayout;
    public final  TextInputEditText jsonEditText;
    public final  AutoCompleteTextView speedDropdown;
    public final  TextInputLayout userTokenTextLayout;

    /**
     * Each view is assigned exactly once here, and localFieldCount is passed through to the base
     * class unchanged.
     */
    public ViewImportRecordingBinding(Object bindingComponent, View root, int localFieldCount
        , TextInputLayout environmentTextInputLayout
        , TextInputEditText jsonEditText
        , AutoCompleteTextView speedDropdown
        , TextInputLayout userTokenTextLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.environmentTextInputLayout = environmentTextInputLayout;
        this.jsonEditText = jsonEditText;
        this.speedDropdown = speedDropdown;
        this.userTokenTextLayout = userTokenTextLayout;
    }

    /**
     * Delegates to the four-argument form with a null binding component.
     */
    public static  ViewImportRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static  ViewImportRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout id and returns the binding created for it. The cast
        // relies on that binding being of this type.
        return (ViewImportRecordingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_import_recording, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent by way of the two-argument overload.
     */
    public static  ViewImportRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static  ViewImportRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attach, so the caller must add the returned root to a
        // view hierarchy.
        return (ViewImportRecordingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_import_recording, null, false, bindingComponent);
    }

    public static  ViewImportRecordingBinding bind(@NonNull android.view.View view) {
        // Uses a null binding component.
        return bind(view, null);
    }

    @Deprecated
    public static  ViewImportRecordingBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already-inflated view, selecting the binding class by this layout's id.
        return (ViewImportRecordingBinding)bind(bindingComponent, view, com.lorretor.lorsazo_android.R.layout.view_import_recording);
    }
}
