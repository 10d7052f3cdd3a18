/*
 * Subscribes to Rx streams of integer ids and applies each emitted value to an image view as an
 * image resource, a Fresco overlay colour or a tint. Every subscription is handed to
 * lifecycle.disposeOnDestroy, so the adapter needs the lifecycle of the screen that owns the
 * views.
 */
package ca.lorsazo.customer.extras.databinding

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

import androidx.lifecycle.Lifecycle

import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.SimpleDraweeView

import io.reactivex.Observable

class ImageViewBindingAdapterImpl(
    val lifecycle: Lifecycle
) : ImageViewBindingAdapter {

    override fun imageResource(view: ImageView, resource: Observable<Int>) {
        lifecycle.disposeOnDestroy(
            resource
                .subscribe(view::setImageResource)
        )
    }

    override fun setOverlayColor(view: SimpleDraweeView, resourceId: Observable<Int>) {
        lifecycle.disposeOnDestroy(
            resourceId
                .subscribe {
                    val hierarchy = view.hierarchy as GenericDraweeHierarchy
                    // The emitted Int is a theme attribute (OrderCancelledViewModelImpl's overlay tint), resolved to its colour.
                    hierarchy.setOverlayImage(ColorDrawable(view.context.getColorFromAttr(it)))
                }
        )
    }

    override fun setTint(view: ImageView, resourceId: Observable<Int>) {
        lifecycle.disposeOnDestroy(
            resourceId
                .subscribe {
                    // SRC_IN paints the colour only where the image has pixels, keeping its alpha
                    // shape; the emitted id is a theme attribute, not a colour resource.
                    view.setColorFilter(view.context.getColorFromAttr(it), PorterDuff.Mode.SRC_IN)
                }
        )
    }
}
