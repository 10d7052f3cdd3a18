/*
 * Turns drawables into square ARGB bitmaps and builds rounded, optionally bordered drawables from
 * bitmaps. Every drawable-to-bitmap entry point ends in createBitmapFromDrawable, which makes a
 * square canvas and stretches the drawable over it. The rounded path optionally runs scaleBitmap
 * first. It then cuts rounded corners into the source with roundCorners and draws the result into
 * a square bitmap that leaves room for half the border. Finally it strokes the border if one is
 * asked for and wraps the square in a RoundedBitmapDrawable.
 */
package ca.lorsazo.customer.core_android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.appcompat.content.res.AppCompatResources
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import kotlin.math.min

object BitmapUtils {
    @JvmStatic
    fun getBitmapFromVectorDrawable(drawable: Drawable): Bitmap {
        // Intrinsic width is used for both sides, so a non-square drawable is stretched into a
        // square. A drawable with no intrinsic size reports -1, which Bitmap.createBitmap rejects.
        return createBitmapFromDrawable(drawable, drawable.intrinsicWidth)
    }

    @JvmStatic
    fun getBitmapFromVectorDrawableWithTint(
        context: Context,
        @DrawableRes drawableId: Int,
        @ColorInt tint: Int
    ): Bitmap {
        // The !! throws when the id resolves to no drawable. The tint is set before drawing, so it
        // is baked into the bitmap's pixels.
        val drawable = AppCompatResources.getDrawable(context, drawableId)!!.apply {
            setTint(tint)
        }

        return createBitmapFromDrawable(
            drawable = drawable,
            size = drawable.intrinsicWidth
        )
    }

    @JvmStatic
    fun getBitmapFromVectorDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap {
        val drawable = AppCompatResources.getDrawable(context, drawableId)!!
        return createBitmapFromDrawable(drawable, drawable.intrinsicWidth)
    }

    @JvmStatic
    fun getBitmapFromVectorDrawableWithSize(
        context: Context, @DrawableRes drawableId: Int, size: Int
    ): Bitmap {
        val drawable = AppCompatResources.getDrawable(context, drawableId)!!
        return createBitmapFromDrawable(drawable, size)
    }

    @JvmStatic
    fun getBitmapFromVectorDrawableWithSize(drawable: Drawable, size: Int): Bitmap {
        return createBitmapFromDrawable(drawable, size)
    }

    private fun createBitmapFromDrawable(
        drawable: Drawable, size: Int
    ): Bitmap {
        // The bitmap is size by size, and the bounds below stretch the drawable to fill it
        // whatever its aspect ratio.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun createRoundedBitmapImageDrawableWithSize(
        context: Context,
        bitmap: Bitmap,
        cornerRadius: Float,
        size: Int
    ): RoundedBitmapDrawable {
        // The bitmap is fitted inside size by size with its aspect ratio kept, so one side can
        // come out shorter than size.
        val resizedBitmap = scaleBitmap(bitmap, size, size)
        return createRoundedBitmapImageDrawableWithBorder(
            context,
            resizedBitmap,
            cornerRadius,
            0f
        )
    }

    @JvmStatic
    fun createRoundedBitmapImageDrawableWithBorder(
        context: Context,
        bitmap: Bitmap,
        cornerRadius: Float,
        borderWidth: Float = 0f
    ): RoundedBitmapDrawable {
        // With a 4 px border, half is 2, so the square is 2 px wider than the bitmap's shorter
        // side.
        val halfBolderWidth = if (borderWidth > 0) borderWidth / 2 else 0f
        val squaredBitmap = createSquaredBitmapWithBorderSpace(bitmap, halfBolderWidth)
        Canvas(squaredBitmap).apply {
            // The offsets align the bitmap's right and bottom edges with the square and crop the
            // longer side from the left or top. For example, a 100x60 bitmap with a half border of
            // 2 gives a 62 px square, x = 60+2-100 = -38 and y = 60+2-60 = 2.
            drawBitmap(
                bitmap.roundCorners(cornerRadius),
                min(bitmap.width, bitmap.height) + halfBolderWidth - bitmap.width,
                min(bitmap.width, bitmap.height) + halfBolderWidth - bitmap.height,
                null
            )
            // Paint strokes are centred on the path, so half the border lands outside the canvas
            // and is clipped. The other half covers the space reserved above.
            if (borderWidth > 0) {
                drawRoundRect(
                    RectF(Rect(0, 0, width, height)), cornerRadius, cornerRadius,
                    createBorderImagePaint(context, borderWidth)
                )
            }
        }
        // The drawable applies cornerRadius again when drawn, on top of the corners already cut
        // into the pixels.
        return RoundedBitmapDrawableFactory.create(context.resources, squaredBitmap)
            .apply {
                this.cornerRadius = cornerRadius
                this.paint.isAntiAlias = true
                invalidateSelf()
            }
    }

    private fun createSquaredBitmapWithBorderSpace(
        bitmap: Bitmap,
        halfBolderWidth: Float
    ): Bitmap {
        // The sum is truncated to Int. For example, a 60 px side with a half border of 1.5 gives
        // 61, not 62.
        val squaredBitmapSize = (min(bitmap.width, bitmap.height) + halfBolderWidth).toInt()
        return Bitmap.createBitmap(squaredBitmapSize, squaredBitmapSize, Bitmap.Config.ARGB_8888)
    }

    private fun createBorderImagePaint(context: Context, borderWidth: Float): Paint {
        return Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            // The colour comes from the theme attribute border_default, resolved through the given
            // context.
            color = context.getColorFromAttr(R.attr.border_default)
        }
    }

    private fun scaleBitmap(bitmap: Bitmap, scaledWidth: Int, scaledHeight: Int): Bitmap {
        val originalWidth = bitmap.width.toFloat()
        val originalHeight = bitmap.height.toFloat()
        var actualWidth = scaledWidth
        var actualHeight = scaledHeight

        // The side with the larger shrink ratio is pinned to the target and the other follows the
        // aspect ratio. For example, 200x100 into 50x50 gives 4 >= 2, so the height becomes
        // 50/200*100 = 25 and the result is 50x25.
        if (originalWidth / scaledWidth >= originalHeight / scaledHeight) {
            actualHeight = (scaledWidth / originalWidth * originalHeight).toInt()
        } else {
            actualWidth = (scaledHeight / originalHeight * originalWidth).toInt()
        }

        // A zero target, or a source so thin that a side truncates to 0, makes createBitmap throw.
        val resizedBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        val scaleX = actualWidth.toFloat() / bitmap.width
        val scaleY = actualHeight.toFloat() / bitmap.height
        val pivotX = actualWidth.toFloat() / 2
        val pivotY = actualHeight.toFloat() / 2

        // The source is centred on the pivot and then scaled about it, so it fills the new bitmap.
        // For 200x100 to 50x25 it is drawn at (-75, -37.5), and scaling by 0.25 about (25, 12.5)
        // maps it to 0..50 by 0..25. Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the scaled
        // pixels.
        Matrix().apply {
            setScale(scaleX, scaleY, pivotX, pivotY)
        }.let { scaleMatrix ->
            Canvas(resizedBitmap).apply {
                setMatrix(scaleMatrix)
                drawBitmap(
                    bitmap, pivotX - (bitmap.width / 2), pivotY - (bitmap.height / 2),
                    Paint(2)
                )
            }
        }

        return resizedBitmap
    }

    private fun Bitmap.roundCorners(pixels: Float): Bitmap {
        val output = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        Canvas(output).apply {
            val rect = Rect(0, 0, this@roundCorners.width, this@roundCorners.height)
            val rectF = RectF(rect)
            val paint = Paint().apply {
                isAntiAlias = true
            }
            // The output is first cleared to transparent, then an opaque rounded rectangle is
            // painted as a mask.
            drawARGB(0, 0, 0, 0)
            drawRoundRect(rectF, pixels, pixels, paint)

            // SRC_IN keeps source pixels only where the mask is opaque, so the corners outside the
            // rounded rectangle stay transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            drawBitmap(this@roundCorners, rect, rect, paint)
        }
        return output
    }
}
