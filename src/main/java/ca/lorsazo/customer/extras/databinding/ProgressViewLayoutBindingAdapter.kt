/*
 * Declares four overloads of the "progress" binding attribute, one for each progress layout type,
 * and each takes an Observable<Boolean>. Data binding picks the overload from the view's declared
 * type.
 */
package ca.lorsazo.customer.extras.databinding

import androidx.databinding.BindingAdapter

import ca.lorsazo.customer.components.ProgressLayout
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout
import ca.lorsazo.customer.views.ProgressButtonLayout
import ca.lorsazo.customer.views.ProgressImageButtonLayout

import io.reactivex.Observable

interface ProgressViewLayoutBindingAdapter {
    /**
     * A new layout type needs its own overload here.
     */
    @BindingAdapter("progress")
    fun setProgressVisibility(view: MaterialProgressLayout, observable: Observable<Boolean>)

    @BindingAdapter("progress")
    fun setProgressVisibility(view: ProgressButtonLayout, observable: Observable<Boolean>)

    @BindingAdapter("progress")
    fun setProgressVisibility(view: ProgressImageButtonLayout, observable: Observable<Boolean>)

    @BindingAdapter("progress")
    fun setProgressVisibility(view: ProgressLayout, observable: Observable<Boolean>)
}
