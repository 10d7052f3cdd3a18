/*
 * Generated bindings call these getters on the component they were built with, and then call
 * adapter methods on whatever object comes back. An implementation therefore has to hand back a
 * usable adapter from every getter that some layout in the build actually uses. There are fourteen
 * getters, and all of their types live in ca.lorsazo.customer.extras.databinding.
 */
package androidx.databinding;

/**
 * The app's binding component: one getter for each binding adapter class whose instance methods the generated
 * bindings call (mBindingComponent.getXxx()). ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
 * supplies them.
 */
public interface DataBindingComponent {
  /**
   * Adding or removing a getter here changes the set that every implementing component has to
   * provide, DataBindingComponentImpl included.
   */
  ca.lorsazo.customer.extras.databinding.CheckableButtonBindingAdapter getCheckableButtonBindingAdapter();

  ca.lorsazo.customer.extras.databinding.ImageViewBindingAdapter getImageViewBindingAdapter();

  ca.lorsazo.customer.extras.databinding.ImageViewBindingAdapterStatic getImageViewBindingAdapterStatic();

  ca.lorsazo.customer.extras.databinding.LottieBindingAdapter getLottieBindingAdapter();

  ca.lorsazo.customer.extras.databinding.MaterialButtonBindingAdapter getMaterialButtonBindingAdapter();

  ca.lorsazo.customer.extras.databinding.MaterialRadioButtonBindingAdapter getMaterialRadioButtonBindingAdapter();

  ca.lorsazo.customer.extras.databinding.ProgressViewLayoutBindingAdapter getProgressViewLayoutBindingAdapter();

  ca.lorsazo.customer.extras.databinding.SpinnerBindingAdapter getSpinnerBindingAdapter();

  ca.lorsazo.customer.extras.databinding.SwipeRefreshLayoutBindingAdapter getSwipeRefreshLayoutBindingAdapter();

  ca.lorsazo.customer.extras.databinding.TextInputEditTextBindingAdapter getTextInputEditTextBindingAdapter();

  ca.lorsazo.customer.extras.databinding.TextInputLayoutBindingAdapter getTextInputLayoutBindingAdapter();

  ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter getTextViewBindingAdapter();

  ca.lorsazo.customer.extras.databinding.ViewBindingAdapter getViewBindingAdapter();

  ca.lorsazo.customer.extras.databinding.WebViewBindingAdapter getWebViewBindingAdapter();
}
