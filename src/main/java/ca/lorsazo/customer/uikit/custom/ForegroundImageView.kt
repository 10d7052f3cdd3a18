/*
 * Extends the AppCompat image view with a second drawable layered over the image. Each override
 * calls the superclass first, then repeats the step for foregroundDrawable when it is non-null: it
 * draws it after the image, passes on the view's drawable state, and keeps its bounds at the full
 * measured or resized view size.
 */
package ca.lorsazo.customer.uikit.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An imageView that supports foreground.
 */
open class ForegroundImageView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val foregroundDrawable: Drawable? = null

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        foregroundDrawable?.draw(canvas)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        foregroundDrawable?.takeIf { it.isStateful }?.state = drawableState
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        foregroundDrawable?.jumpToCurrentState()
    }

    /**
     * Counting the foreground drawable as verified lets its invalidation requests redraw this
     * view.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who == foregroundDrawable
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        foregroundDrawable?.let {
            it.setBounds(0, 0, measuredWidth, measuredHeight)
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        foregroundDrawable?.let {
            it.setBounds(0, 0, w, h)
            invalidate()
        }
    }
}
