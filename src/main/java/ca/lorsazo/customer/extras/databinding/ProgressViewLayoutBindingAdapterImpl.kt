/*
 * Binds Boolean streams to progress indicators on several layout types, so a loading state can be
 * toggled reactively. Each overload subscribes to the given observable and hands the subscription
 * to lifecycle.disposeOnDestroy. The two button layouts share one generic helper that calls
 * showProgressBar or hideProgressBar. The material layout and the older layout take the flag
 * directly through setProgress.
 */
package ca.lorsazo.customer.extras.databinding

import android.view.View

import androidx.lifecycle.Lifecycle

import ca.lorsazo.customer.components.ProgressLayout
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout
import ca.lorsazo.customer.views.ProgressButtonLayout
import ca.lorsazo.customer.views.ProgressImageButtonLayout
import ca.lorsazo.customer.views.ProgressViewLayout

import io.reactivex.Observable

class ProgressViewLayoutBindingAdapterImpl(private val lifecycle: Lifecycle) : ProgressViewLayoutBindingAdapter {
    /**
     * Works for any ProgressViewLayout and applies each emission in order: true shows the bar and
     * false hides it.
     */
    private fun <T : View> setProgressVisibilityImpl(view: ProgressViewLayout<T>, observable: Observable<Boolean>) {
        lifecycle.disposeOnDestroy(observable.subscribe {
            if (it) {
                view.showProgressBar()
            } else {
                view.hideProgressBar()
            }
        })
    }

    override fun setProgressVisibility(view: ProgressButtonLayout, observable: Observable<Boolean>) {
        setProgressVisibilityImpl(view, observable)
    }

    override fun setProgressVisibility(view: ProgressImageButtonLayout, observable: Observable<Boolean>) {
        setProgressVisibilityImpl(view, observable)
    }

    override fun setProgressVisibility(view: MaterialProgressLayout, observable: Observable<Boolean>) {
        lifecycle.disposeOnDestroy(observable.subscribe {
            view.setProgress(it)
        })
    }

    /** The older ProgressLayout (change-password screen) also takes the flag through setProgress. */
    override fun setProgressVisibility(view: ProgressLayout, observable: Observable<Boolean>) {
        lifecycle.disposeOnDestroy(observable.subscribe {
            view.setProgress(it)
        })
    }
}
