/*
 * Loads remote images with Coil into image views and layout backgrounds. The suspending loader
 * waits for the result and hands back the drawable if it can animate. The other helpers enqueue
 * requests whose targets update the view later. Image views fall back to a placeholder drawable
 * for a null URL or a failed load, and backgrounds are tinted with a theme color on errors.
 */
package ca.lorsazo.customer.uikit.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.Transformation

/**
 * Suspends until the request finishes and sets the result on the view even when it is null.
 * Returns null when the drawable is not Animatable, so callers start GIF playback only when it is
 * possible.
 */
suspend fun setGifURL(imageView: ImageView, url: String?): Animatable? {
    val imageLoader = Coil.imageLoader(imageView.context)
    val request = ImageRequest.Builder(imageView.context)
        .data(url)
        .build()
    val result = imageLoader.execute(request).drawable
    imageView.setImageDrawable(result)
    return result as? Animatable
}

fun AppCompatImageView.setImageUrl(imageUrl: String?, @DrawableRes placeholderResourceId: Int) {
    // With no URL the placeholder is shown at once and the loader is skipped.
    if (imageUrl != null) {
        val loader: ImageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .placeholder(placeholderResourceId)
            .error(placeholderResourceId)
            .build()

        loader.enqueue(request)
    } else {
        setImageResource(placeholderResourceId)
    }
}

fun ConstraintLayout.setImageUrlBackground(imageUrl: String?, @AttrRes placeholderAttr: Int) {
    // A new loader is built on each call instead of using Coil's shared one.
    val imageLoader = ImageLoader.Builder(context)
        .build()
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(object : Target {
            override fun onStart(placeholder: Drawable?) {
            }

            override fun onSuccess(result: Drawable) {
                background = result
            }

            // On failure the existing background is tinted with the placeholder attribute's color;
            // on success the loaded drawable replaces it.
            override fun onError(error: Drawable?) {
                backgroundTintList = ColorStateList.valueOf(context.getColorFromAttr(placeholderAttr))
            }
        })
        .build()
    imageLoader.enqueue(request)
}

fun AppCompatImageView.setImageUrl(
    imageUrl: String?,
    @DrawableRes placeholderResourceId: Int,
    transformation: Transformation
) {
    if (imageUrl != null) {
        val loader: ImageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .placeholder(placeholderResourceId)
            .error(placeholderResourceId)
            .transformations(transformation)
            .build()

        loader.enqueue(request)
    } else {
        setImageResource(placeholderResourceId)
    }
}
