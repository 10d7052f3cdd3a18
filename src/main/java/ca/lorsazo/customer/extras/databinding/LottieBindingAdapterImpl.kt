/*
 * Loads each emitted raw resource id into the Lottie view with setAnimation, with the subscription
 * handed to lifecycle.disposeOnDestroy.
 */
package ca.lorsazo.customer.extras.databinding

import androidx.lifecycle.Lifecycle

import com.airbnb.lottie.LottieAnimationView

import io.reactivex.Observable

class LottieBindingAdapterImpl(
    val lifecycle: Lifecycle
) : LottieBindingAdapter {

    override fun lottieRawRes(view: LottieAnimationView, resource: Observable<Int>) {
        lifecycle.disposeOnDestroy(resource.subscribe(view::setAnimation))
    }
}
