/*
 * Loads images into Fresco SimpleDraweeView widgets by building an image request, wrapping it in a
 * drawee controller that reuses the view's current controller, and installing that controller on
 * the view. The public overloads convert their input to a Uri and pass it to one of two
 * setImageUri variants: a single request with optional resizing, or a low-res request shown ahead
 * of a high-res one. An optional RxJava SingleEmitter is completed from the controller listener,
 * which lets setImageUrlWithCompletion expose the load as a Single.
 */
package ca.lorsazo.customer.core_android.utils

import android.graphics.drawable.Animatable
import android.net.Uri

import androidx.annotation.DrawableRes

import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder

import io.reactivex.Single
import io.reactivex.SingleEmitter

object SimpleDraweeUtils {

    @JvmStatic
    fun setImageResource(draweeView: SimpleDraweeView, @DrawableRes resource: Int) =
        setImageUri(draweeView, UriUtil.getUriForResourceId(resource))

    @JvmStatic
    fun setImageUri(draweeView: SimpleDraweeView, uri: Uri, onRequestCompleted: SingleEmitter<Unit>? = null, width: Int = 0, height: Int = 0) {
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
            .setProgressiveRenderingEnabled(true)
            .apply {
                // Resizing applies only when both sizes are positive; for example, width 200 with
                // height 0 skips it and the image decodes at full size.
                if (width > 0 && height > 0) {
                    setResizeOptions(ResizeOptions(width, height))
                }
            }
            .build()

        val controller = Fresco.newDraweeControllerBuilder()
            .setOldController(draweeView.controller)
            .setImageRequest(imageRequest)
            .setRetainImageOnFailure(true)
            .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                // The emitter can be signalled here after an intermediate image already signalled
                // it, but a Single delivers only its first result.
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    onRequestCompleted?.let { it.onSuccess(Unit)}
                }

                override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                    if (imageInfo != null) {
                        onRequestCompleted?.let { it.onSuccess(Unit) }
                    }
                }

                // A failure also completes with success, so subscribers see the load end rather
                // than receive an error.
                override fun onFailure(id: String?, throwable: Throwable?) {
                    onRequestCompleted?.let { it.onSuccess(Unit) }
                }
            })
            .build()

        // The load starts once the controller is attached, and this call returns before any
        // listener callback runs.
        draweeView.controller = controller
    }

    @JvmStatic
    fun setImageUrl(draweeView: SimpleDraweeView, url: String) =
        setImageUri(draweeView, Uri.parse(url))

    @JvmStatic
    fun setImageUrlWithCompletion(draweeView: SimpleDraweeView, url: String): Single<Unit> =
        Single.create { emitter -> setImageUri(draweeView, Uri.parse(url), emitter) }

    @JvmStatic
    fun setImageUrl(draweeView: SimpleDraweeView, url: String, width: Int, height: Int) =
        setImageUri(draweeView, Uri.parse(url), null, width, height)

    @JvmStatic
    fun setImageUrl(draweeView: SimpleDraweeView, lowResUrl: String, highResUrl: String) =
        setImageUri(draweeView, Uri.parse(lowResUrl), Uri.parse(highResUrl))

    @JvmStatic
    fun setImageUri(
        draweeView: SimpleDraweeView,
        lowResUri: Uri,
        highResUri: Uri,
        onRequestCompleted: SingleEmitter<Unit>? = null
    ) {
        val lowResRequest = ImageRequestBuilder.newBuilderWithSource(lowResUri)
            .setProgressiveRenderingEnabled(true)
            .build()

        val highResRequest = ImageRequestBuilder.newBuilderWithSource(highResUri)
            .setProgressiveRenderingEnabled(true)
            .build()

        val controller = Fresco.newDraweeControllerBuilder()
            .setOldController(draweeView.controller)
            .setLowResImageRequest(lowResRequest)
            .setImageRequest(highResRequest)
            .setRetainImageOnFailure(true)
            .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    onRequestCompleted?.let { it.onSuccess(Unit) }
                }

                override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                    if (imageInfo != null) {
                        onRequestCompleted?.let { it.onSuccess(Unit) }
                    }

                }

                override fun onFailure(id: String?, throwable: Throwable?) {
                    onRequestCompleted?.let { it.onSuccess(Unit) }
                }
            })
            .build()

        draweeView.controller = controller
    }
}
