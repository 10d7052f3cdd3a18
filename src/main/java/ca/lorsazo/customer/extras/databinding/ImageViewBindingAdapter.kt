/*
 * Contract binding Observable Int values to an ImageView's image and tint, and a
 * SimpleDraweeView's overlay color.
 */
package ca.lorsazo.customer.extras.databinding

import android.widget.ImageView

import com.facebook.drawee.view.SimpleDraweeView

import io.reactivex.Observable

interface ImageViewBindingAdapter {
    fun imageResource(view: ImageView, resource: Observable<Int>)

    fun setOverlayColor(view: SimpleDraweeView, resourceId: Observable<Int>)

    fun setTint(view: ImageView, resourceId: Observable<Int>)
}
