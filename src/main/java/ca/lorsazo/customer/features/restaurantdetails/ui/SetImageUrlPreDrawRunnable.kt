package ca.lorsazo.customer.features.restaurantdetails.ui

import android.view.View

import ca.lorsazo.customer.core_android.utils.SimpleDraweeUtils

import com.facebook.drawee.view.SimpleDraweeView

/**
 * [Runnable] which sets the image url once the first pre-draw has passed, so that the
 * measured width and height of [view] are passed along with the url.
 */
class SetImageUrlPreDrawRunnable(
    private val view: View,
    private val imageView: SimpleDraweeView,
    private val url: String,
) : Runnable {
    override fun run() {
        // view.width and view.height are 0 before layout. Read here, after the first pre-draw,
        // they carry the measured size.
        SimpleDraweeUtils.setImageUrl(imageView, url, view.width, view.height)
    }
}
