/*
 * Turns drawables and bitmaps into square bitmaps or into rounded drawables with an optional
 * border, and loads remote or resource images into views through Fresco and Coil. The bitmap
 * helpers feed each other in turn: the source is scaled to fit, its corners are masked, it is
 * painted onto a square canvas where a border stroke may be added, and the result is wrapped in a
 * RoundedBitmapDrawable. Every Fresco loader here ends in one of the two setImageUri overloads.
 * Each of those builds a controller that replaces the view's current one and can signal a
 * SingleEmitter. The Coil helpers either await a request or enqueue it, and they handle
 * placeholders and errors.
 */
package com.lorretor.lorsazo_android.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder

import io.reactivex.Single
import io.reactivex.SingleEmitter

object ImageUtilities {
    //region Private Functions
    private fun createBitmapFromDrawable(drawable: Drawable, imageSize: Int): Bitmap {
        // The drawable is stretched to fill an imageSize by imageSize square, so a non-square
        // drawable is distorted. A size of zero or less makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Android centres a stroke on its path. When this paint is drawn on the canvas bounds, half of
     * borderWidth falls outside and is clipped. The colour is resolved from the theme attribute
     * border_default.
     */
    private fun createBorderImagePaint(context: Context, borderWidth: Float): Paint {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth
        paint.color = context.getColorFromAttr(R.attr.border_default)
        return paint
    }

    private fun createSquaredBitmapWithBorderSpace(bitmap: Bitmap, halfBolderWidth: Float): Bitmap {
        // The side is the shorter edge plus half the border, truncated to an Int. For example, a
        // 100x80 bitmap with a 4 px border gives 80 + 2 = 82.
        val sideSize = (Math.min(bitmap.width, bitmap.height) + halfBolderWidth).toInt()
        return Bitmap.createBitmap(sideSize, sideSize, Bitmap.Config.ARGB_8888)
    }

    private fun scaleBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        var bitmapWidth = maxWidth
        var bitmapHeight = maxHeight
        // Fit the bitmap inside the requested bounds while keeping its aspect ratio
        if (bitmap.width / maxWidth.toFloat() >= bitmap.height / maxHeight.toFloat()) {
            // The bitmap is wider relative to the bounds, so the width is pinned to maxWidth. For
            // example, 200x100 into 50x50 compares 4 >= 2, so the height becomes 50 / 200 * 100 =
            // 25.
            bitmapHeight = (maxWidth.toFloat() / bitmap.width * bitmap.height).toInt()
        } else {
            // Otherwise the height is pinned to maxHeight and the width follows from the aspect
            // ratio.
            bitmapWidth = (maxHeight.toFloat() / bitmap.height * bitmap.width).toInt()
        }
        val ratioX = (bitmapWidth) / bitmap.width.toFloat()
        val ratioY = (bitmapHeight) / bitmap.height.toFloat()
        val middleX = bitmapWidth / 2.0f
        val middleY = bitmapHeight / 2.0f
        val ratioMatrix = Matrix()
        // The source is scaled about the output centre and drawn centred on that point, so it
        // lands exactly on the output. For 200x100 into 50x25 it is drawn at (-75, -37.5), and
        // scaling by 0.25 around (25, 12.5) carries x from -75..125 to 0..50.
        ratioMatrix.setScale(ratioX, ratioY, middleX, middleY)
        val scaledBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scaledBitmap)
        canvas.setMatrix(ratioMatrix)
        // FILTER_BITMAP_FLAG smooths the pixels when the image is downscaled.
        canvas.drawBitmap(
            bitmap,
            middleX - bitmap.width / 2,
            middleY - bitmap.height / 2,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )
        return scaledBitmap
    }

    private fun roundCorners(bitmap: Bitmap, pixelCornerRadius: Float): Bitmap {
        val output =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        // Clears the output to fully transparent, so only the mask drawn next becomes opaque.
        canvas.drawARGB(0, 0, 0, 0)
        // Draws the mask, which is opaque inside the rounded rectangle and has anti-aliased edges.
        canvas.drawRoundRect(rectF, pixelCornerRadius, pixelCornerRadius, paint)
        // SRC_IN keeps source pixels only where the mask has alpha, so the corners outside the
        // radius stay transparent. The mask must be drawn before this mode is set.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }
    //endregion
    @JvmStatic
    fun getBitmapFromVectorDrawableWithSize(context: Context, drawableId: Int, size: Int): Bitmap {
        // The !! makes a missing drawable throw instead of producing a blank bitmap.
        val drawable = AppCompatResources.getDrawable(context, drawableId)!!
        return createBitmapFromDrawable(drawable, size)
    }

    @JvmStatic
    fun getBitmapFromVectorDrawableWithSize(drawable: Drawable, size: Int): Bitmap {
        return createBitmapFromDrawable(drawable, size)
    }

    @JvmStatic
    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable = AppCompatResources.getDrawable(context, drawableId)!!
        // intrinsicWidth is used for both sides, so the intrinsic height is ignored. Drawables
        // with no intrinsic size report -1, which createBitmap rejects.
        return createBitmapFromDrawable(drawable, drawable.intrinsicWidth)
    }

    @JvmStatic
    fun getBitmapFromVectorDrawable(drawable: Drawable): Bitmap {
        return createBitmapFromDrawable(drawable, drawable.intrinsicWidth)
    }

    @JvmStatic
    fun getBitmapFromVectorDrawableWithTint(context: Context, drawableId: Int, tint: Int): Bitmap {
        val drawable = AppCompatResources.getDrawable(context, drawableId)!!
        // The tint is set before drawing, so it is baked into the bitmap's pixels.
        drawable.setTint(tint)
        return createBitmapFromDrawable(drawable, drawable.intrinsicWidth)
    }

    @JvmStatic
    fun createRoundedBitmapImageDrawableWithSize(
        context: Context,
        bitmap: Bitmap, cornerRadius: Float,
        size: Int
    ): RoundedBitmapDrawable {
        // Fits the bitmap inside size x size and then uses the default zero border. The square
        // canvas therefore equals the scaled bitmap's shorter edge.
        val scaledBitmap = scaleBitmap(bitmap, size, size)
        return createRoundedBitmapImageDrawableWithBorder(context, scaledBitmap, cornerRadius)
    }

    @JvmStatic
    fun createRoundedBitmapImageDrawableWithBorder(
        context: Context,
        bitmap: Bitmap,
        cornerRadius: Float,
        borderWidth: Float = 0.0f
    ): RoundedBitmapDrawable {
        var halfBolderWidth = 0.0f
        // A zero or negative width means no border stroke and no extra space.
        if (borderWidth > 0f) {
            halfBolderWidth = borderWidth / 2
        }
        val bitmapWithBorderSpace = createSquaredBitmapWithBorderSpace(bitmap, halfBolderWidth)
        val canvas = Canvas(bitmapWithBorderSpace)
        val borderSpace = Math.min(bitmap.width, bitmap.height) + halfBolderWidth
        // These offsets anchor the bitmap to the bottom-right of the square. For 100x80 with a 4
        // px border the side is 82, so it is drawn at (-18, 2). That crops 18 px from the left and
        // leaves a 2 px strip at the top.
        val pixelDiffHeight = borderSpace - bitmap.height
        val pixelDiffWidth = borderSpace - bitmap.width
        // The corners are masked on the source with the same radius used for the border and for
        // the final drawable.
        val roundedCornerBitmap = roundCorners(bitmap, cornerRadius)
        canvas.drawBitmap(
            roundedCornerBitmap,
            pixelDiffWidth,
            pixelDiffHeight,
            null
        )
        val canvasRect = RectF(
            Rect(
                0,
                0,
                canvas.width,
                canvas.height
            )
        )
        // The stroke follows the canvas edge with the same radius, so half of it covers the outer
        // pixels of the image.
        if (borderWidth > 0f) {
            canvas.drawRoundRect(
                canvasRect,
                cornerRadius,
                cornerRadius,
                createBorderImagePaint(context, borderWidth)
            )
        }
        val roundedDrawable =
            RoundedBitmapDrawableFactory.create(context.resources, bitmapWithBorderSpace)
        // RoundedBitmapDrawable clips again at draw time using this radius, measured in bitmap
        // pixels.
        roundedDrawable.cornerRadius = cornerRadius
        roundedDrawable.setAntiAlias(true)
        return roundedDrawable
    }

    @JvmStatic
    fun setImageUrl(draweeView: SimpleDraweeView, lowResUrl: String, highResUrl: String) {
        setImageUri(draweeView, Uri.parse(lowResUrl), Uri.parse(highResUrl))
    }

    @JvmStatic
    fun setImageUri(
        draweeView: SimpleDraweeView,
        lowResUri: Uri,
        highResUri: Uri,
        onRequestCompleted: SingleEmitter<Unit>? = null
    ) {
        // Fresco shows the low-resolution image while the high-resolution one loads, and both
        // decode progressively.
        val lowResRequest = ImageRequestBuilder
            .newBuilderWithSource(lowResUri)
            .setProgressiveRenderingEnabled(true)
            .build()
        val highResRequest = ImageRequestBuilder
            .newBuilderWithSource(highResUri)
            .setProgressiveRenderingEnabled(true)
            .build()
        // Passing the view's current controller lets Fresco reuse it. Retaining on failure keeps
        // whatever was already shown if the load fails.
        val controller = Fresco.newDraweeControllerBuilder()
            .setOldController(draweeView.controller)
            .setLowResImageRequest(lowResRequest)
            .setImageRequest(highResRequest)
            .setRetainImageOnFailure(true)
            .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                // The emitter may be called from the intermediate, final and failure callbacks. A
                // SingleEmitter delivers only its first onSuccess, so a subscriber completes on
                // whichever of these comes first and never receives an error.
                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    onRequestCompleted?.onSuccess(Unit)
                }

                override fun onIntermediateImageSet(
                    id: String?,
                    imageInfo: ImageInfo?
                ) {
                    // Only a non-null imageInfo counts as an intermediate image.
                    imageInfo?.let {
                        onRequestCompleted?.onSuccess(Unit)
                    }
                }

                override fun onFailure(id: String?, throwable: Throwable?) {
                    // we have to do this or the future will never complete
                    onRequestCompleted?.onSuccess(Unit)
                }
            })
            .build()
        draweeView.controller = controller
    }

    @JvmStatic
    fun setImageUri(
        draweeView: SimpleDraweeView,
        uri: Uri,
        onRequestCompleted: SingleEmitter<Unit>? = null,
        width: Int = 0,
        height: Int = 0
    ) {
        val requestBuilder = ImageRequestBuilder
            .newBuilderWithSource(uri)
            .setProgressiveRenderingEnabled(true)
        // ResizeOptions is set only when both sizes are positive, so the defaults of 0 leave the
        // decode size to Fresco.
        if (width > 0 && height > 0) {
            requestBuilder.setResizeOptions(ResizeOptions(width, height))
        }
        val controller = Fresco.newDraweeControllerBuilder()
            .setOldController(draweeView.controller)
            .setImageRequest(requestBuilder.build())
            .setRetainImageOnFailure(true)
            .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    onRequestCompleted?.onSuccess(Unit)
                }

                override fun onIntermediateImageSet(
                    id: String?,
                    imageInfo: ImageInfo?
                ) {
                    imageInfo?.let {
                        onRequestCompleted?.onSuccess(Unit)
                    }
                }

                // A failure also completes with success, so anything waiting on the emitter still
                // finishes.
                override fun onFailure(id: String?, throwable: Throwable?) {
                    onRequestCompleted?.onSuccess(Unit)
                }
            })
            .build()
        draweeView.controller = controller
    }

    @JvmStatic
    fun setImageResource(draweeView: SimpleDraweeView, resource: Int) {
        // Builds a resource URI so that a local resource goes through the same Fresco path as a
        // remote URL.
        setImageUri(draweeView, UriUtil.getUriForResourceId(resource))
    }

    @JvmStatic
    fun setImageUrl(
        draweeView: SimpleDraweeView,
        url: String,
        width: Int,
        height: Int
    ) {
        // Named arguments are needed here because the emitter parameter sits between the URI and
        // the sizes.
        setImageUri(draweeView, Uri.parse(url), null, width = width, height = height)
    }

    @JvmStatic
    fun setImageUrl(draweeView: SimpleDraweeView, url: String) {
        setImageUri(draweeView, Uri.parse(url))
    }

    @JvmStatic
    fun setImageUrlWithCompletion(draweeView: SimpleDraweeView, url: String): Single<Unit> {
        // Single.create runs this block for each subscription. Nothing loads until something
        // subscribes, and each subscriber starts a new request that replaces the view's
        // controller.
        return Single.create { emitter -> setImageUri(draweeView, Uri.parse(url), emitter) }
    }

    suspend fun setGifURL(imageView: ImageView, url: String): Animatable? {
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .build()
        // execute suspends until the request finishes. The drawable is null when the load fails,
        // and setting null clears the view.
        val drawable = imageLoader.execute(request).drawable
        imageView.setImageDrawable(drawable)
        // Non-animated images give null. An animated result is returned without being started
        // here.
        return (drawable as? Animatable)
    }

    fun ConstraintLayout.setImageUrlBackground(imageUrl: String?,placeholderAttr: Int) {
        // Builds a separate loader on every call rather than using Coil's shared one.
        val imageLoader = ImageLoader.Builder(context)
            .build()
        // The same layout serves as the tint target on error and the background target on success.
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .target(
                SetImageUrlBackgroundTarget(
                    this,
                    placeholderAttr,
                    this
                )
            )
            .build()
        // enqueue returns immediately, and the target callbacks apply the result later.
        imageLoader.enqueue(request)
    }

    fun AppCompatImageView.setImageUrl(imageUrl: String?, placeholderResourceId: Int) {
        // A null URL skips Coil and shows the placeholder at once. Otherwise the placeholder shows
        // while loading and replaces a failed load.
        if (imageUrl != null) {
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .target(this)
                .placeholder(placeholderResourceId)
                .error(placeholderResourceId)
                .build()
            imageLoader.enqueue(request)
        } else {
            setImageResource(placeholderResourceId)
        }
    }
}
