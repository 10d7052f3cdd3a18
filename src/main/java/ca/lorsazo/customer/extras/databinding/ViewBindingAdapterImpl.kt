/*
 * Binds reactive streams to Android view properties: each method subscribes to an Observable and
 * applies every emitted value to the given view, or turns view clicks and focus changes into a
 * stream for a Consumer. Every Disposable returned by subscribe is handed to the lifecycle's
 * disposeOnDestroy, so the binding's lifetime is tied to that lifecycle. Values are applied on
 * whatever thread the observable emits on, and Android view setters expect the main thread.
 */
package ca.lorsazo.customer.extras.databinding

import android.content.res.ColorStateList
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import ca.lorsazo.customer.core_android.extensions.setLayoutHeight
import ca.lorsazo.customer.core_android.extensions.setMarginLeft
import ca.lorsazo.customer.core_android.extensions.setMarginRight
import ca.lorsazo.customer.core_android.extensions.setMarginTop
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class ViewBindingAdapterImpl(
  private val lifecycle: Lifecycle
) : ViewBindingAdapter {

  /**
   * Each value is an absolute target angle in degrees, not a delta; emitting 180f turns the view
   * from its current angle to 180 over 100 ms. withLayer uses a hardware layer only while the
   * animation runs.
   */
  override fun setAnimatedRotation(view: View, attrId: Observable<Float>) {
    lifecycle.disposeOnDestroy(
      attrId.subscribe {
        ViewCompat.animate(view)
          .rotation(it)
          .setDuration(100)
          .setInterpolator(AccelerateDecelerateInterpolator())
          .withLayer()
      }
    )
  }

  /**
   * Each emitted Int is passed to setBackgroundResource as a resource id.
   */
  override fun setBackground(view: View, observable: Observable<Int>) {
    lifecycle.disposeOnDestroy(
      observable.subscribe {
        view.setBackgroundResource(it)
      }
    )
  }

  /**
   * Unlike setBackground, this keeps the existing background drawable and only tints it with the
   * color that the emitted theme attribute resolves to in the view's context.
   */
  override fun setBackgroundAttr(view: View, attrId: Observable<Int>) {
    lifecycle.disposeOnDestroy(
      attrId.subscribe {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(view.context.getColorFromAttr(it)))
      }
    )
  }

  /**
   * RxBinding's clicks() emits Unit once per click and must be subscribed on the main thread.
   */
  override fun setClickListener(view: View, listener: Consumer<Unit>) {
    lifecycle.disposeOnDestroy(view.clicks().subscribe(listener))
  }

  override fun setEnabled(view: View, listener: Observable<Boolean>) {
    lifecycle.disposeOnDestroy(listener.subscribe(view::setEnabled))
  }

  /**
   * focusChanges() emits the current focus state on subscribe, then each change.
   */
  override fun setFocusListener(view: View, listener: Consumer<Boolean>) {
    lifecycle.disposeOnDestroy(view.focusChanges().subscribe(listener))
  }

  override fun setInvisible(view: View, listener: Observable<Boolean>) {
    lifecycle.disposeOnDestroy(
      listener.subscribe { ViewBindingAdapterStatic.setInvisible(view, it) }
    )
  }

  override fun setLayoutHeight(view: View, listener: Observable<Int>) {
    lifecycle.disposeOnDestroy(
      listener.subscribe { view.setLayoutHeight(it) }
    )
  }

  override fun setMarginLeft(view: View, listener: Observable<Int>) {
    lifecycle.disposeOnDestroy(
      listener.subscribe { view.setMarginLeft(it) }
    )
  }

  override fun setMarginRight(view: View, listener: Observable<Int>) {
    lifecycle.disposeOnDestroy(
      listener.subscribe { view.setMarginRight(it) }
    )
  }

  override fun setMarginTop(view: View, listener: Observable<Int>) {
    lifecycle.disposeOnDestroy(
      listener.subscribe { view.setMarginTop(it) }
    )
  }

  /**
   * The other three paddings are re-read from the view so only the bottom changes; left and right
   * are used, not start and end.
   */
  override fun setPaddingBottom(view: View, listener: Observable<Int>) {
    lifecycle.disposeOnDestroy(
      listener.subscribe {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, it)
      }
    )
  }

  /**
   * Sets the angle at once, with no animation, unlike setAnimatedRotation.
   */
  override fun setRotation(view: View, attrId: Observable<Float>) {
    lifecycle.disposeOnDestroy(
      attrId.subscribe {
        view.rotation = it
      }
    )
  }

  override fun setSelected(view: View, listener: Observable<Boolean>) {
    lifecycle.disposeOnDestroy(listener.subscribe(view::setSelected))
  }

  /**
   * The attribute is resolved again on every emission, so it follows the theme of the view's
   * context.
   */
  override fun setTint(view: ImageView, attrId: Observable<Int>) {
    lifecycle.disposeOnDestroy(
      attrId.subscribe {
        val tintColor = ColorStateList.valueOf(view.context.getColorFromAttr(it))
        ImageViewCompat.setImageTintList(view, tintColor)
      }
    )
  }

  override fun setTranslationY(view: View, listener: Observable<Float>) {
    lifecycle.disposeOnDestroy(
      listener.subscribe {
        view.translationY = it
      }
    )
  }

  /**
   * keepInvisible is passed through unchanged on every emission to
   * ViewBindingAdapterStatic.setVisibility.
   */
  override fun setVisibility(
    view: View,
    listener: Observable<Boolean>,
    keepInvisible: Boolean
  ) {
    lifecycle.disposeOnDestroy(
      listener.subscribe {
        ViewBindingAdapterStatic.setVisibility(
          view,
          it,
          keepInvisible
        )
      }
    )
  }
}
