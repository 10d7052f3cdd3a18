/*
 * Hands the data binding framework its adapters, building a new instance on every getter call
 * except for the shared ImageViewBindingAdapterStatic object. Most adapters receive the same
 * Lifecycle passed in here, so this component should be created per lifecycle owner rather than
 * shared across screens. A maintainer adding an adapter needs a matching getter here for the
 * framework to find it.
 */
package ca.lorsazo.customer.extras.databinding

import androidx.databinding.DataBindingComponent
import androidx.lifecycle.Lifecycle

class DataBindingComponentImpl(
  private val lifecycle: Lifecycle
) : DataBindingComponent {

  override fun getCheckableButtonBindingAdapter(): CheckableButtonBindingAdapter =
      CheckableButtonBindingAdapterImp(lifecycle)

  override fun getImageViewBindingAdapter(): ImageViewBindingAdapter =
      ImageViewBindingAdapterImpl(lifecycle)

  /**
   * Returns the object itself, so every caller shares one instance.
   */
  override fun getImageViewBindingAdapterStatic(): ImageViewBindingAdapterStatic =
      ImageViewBindingAdapterStatic

  override fun getLottieBindingAdapter(): LottieBindingAdapter =
      LottieBindingAdapterImpl(lifecycle)

  override fun getMaterialButtonBindingAdapter(): MaterialButtonBindingAdapter =
      MaterialButtonBindingAdapterImpl(lifecycle)

  /**
   * The only adapter built here without the Lifecycle, so nothing it does is tied to destroy.
   */
  override fun getMaterialRadioButtonBindingAdapter(): MaterialRadioButtonBindingAdapter =
      MaterialRadioButtonBindingAdapterImpl()

  override fun getProgressViewLayoutBindingAdapter(): ProgressViewLayoutBindingAdapter =
      ProgressViewLayoutBindingAdapterImpl(lifecycle)

  override fun getSpinnerBindingAdapter(): SpinnerBindingAdapter =
      SpinnerBindingAdapterImpl(lifecycle)

  override fun getSwipeRefreshLayoutBindingAdapter(): SwipeRefreshLayoutBindingAdapter =
      SwipeRefreshLayoutBindingAdapterImpl(lifecycle)

  override fun getTextInputEditTextBindingAdapter(): TextInputEditTextBindingAdapter =
      TextInputEditTextBindingAdapterImpl(lifecycle)

  override fun getTextInputLayoutBindingAdapter(): TextInputLayoutBindingAdapter =
      TextInputLayoutBindingAdapterImpl(lifecycle)

  override fun getTextViewBindingAdapter(): TextViewBindingAdapter =
      TextViewBindingAdapterImpl(lifecycle)

  override fun getViewBindingAdapter(): ViewBindingAdapter =
      ViewBindingAdapterImpl(lifecycle)

  override fun getWebViewBindingAdapter(): WebViewBindingAdapter =
      WebViewBindingAdapterImpl(lifecycle)
}
