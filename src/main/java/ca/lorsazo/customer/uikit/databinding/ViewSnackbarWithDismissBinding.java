/*
 * Declares typed handles for the snackbar-with-dismiss layout and the static factories that
 * produce them. Every inflate and bind overload settles on a binding component, using
 * DataBindingUtil's default when none is passed. Each then ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id. Because the class is abstract, what they return
 * is a concrete subclass that fills these fields from the inflated views.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.R;

public abstract class ViewSnackbarWithDismissBinding extends ViewDataBinding {
  @NonNull
  public final TextView snackbarDismissTextview;

  @NonNull
  public final View snackbarFlag;

  @NonNull
  public final TextView snackbarMessageTextview;

  @NonNull
  public final AppCompatImageView snackbarSuccessImageview;

  /**
   * The four views arrive already resolved by the subclass; the component, root and local field
   * count go unchanged to the ViewDataBinding constructor.
   */
  public ViewSnackbarWithDismissBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView snackbarDismissTextview, View snackbarFlag,
      TextView snackbarMessageTextview, AppCompatImageView snackbarSuccessImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snackbarDismissTextview = snackbarDismissTextview;
    this.snackbarFlag = snackbarFlag;
    this.snackbarMessageTextview = snackbarMessageTextview;
    this.snackbarSuccessImageview = snackbarSuccessImageview;
  }

  @NonNull
  public static ViewSnackbarWithDismissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, DataBindingUtil.getDefaultComponent() is used, which is null unless
    // the app has set a default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSnackbarWithDismissBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSnackbarWithDismissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup are left to ViewDataBinding.inflateInternal for this layout id,
    // and the generic parameter types the result as this binding.
    return ViewDataBinding.<ViewSnackbarWithDismissBinding>inflateInternal(inflater, R.layout.view_snackbar_with_dismiss, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSnackbarWithDismissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the four-argument form with no parent, so the root is inflated detached and gets no
    // parent layout params.
    return ViewDataBinding.<ViewSnackbarWithDismissBinding>inflateInternal(inflater, R.layout.view_snackbar_with_dismiss, null, false, component);
  }

  public static ViewSnackbarWithDismissBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSnackbarWithDismissBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id selects the binding to build, so the
    // view must come from this layout.
    return (ViewSnackbarWithDismissBinding)bind(component, view, R.layout.view_snackbar_with_dismiss);
  }
}
