/*
 * Declares the data-binding entry point that feeds a Lottie view a stream of raw animation
 * resource ids.
 */
package ca.lorsazo.customer.extras.databinding

import androidx.databinding.BindingAdapter

import com.airbnb.lottie.LottieAnimationView

import io.reactivex.Observable

interface LottieBindingAdapter {

    @BindingAdapter("app:lottieRawRes")
    fun lottieRawRes(view: LottieAnimationView, resource: Observable<Int>)
}
