/*
 * Image view that paints an extra drawable over its content. draw paints the image first and the
 * foreground second. The other overrides keep that drawable in step with the view: state changes,
 * jumps to the current state, bounds set to the full view on measure and resize, and acceptance of
 * its invalidation callbacks.
 */
package ca.lorsazo.customer.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class ForegroundImageView(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var foregroundDrawable: Drawable? = null

    /**
     * Drawing after super puts the foreground above the image and background.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        foregroundDrawable?.draw(canvas)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Only stateful drawables receive the view's state, such as pressed, so a selector
        // foreground can react.
        foregroundDrawable?.let { if (it.isStateful) it.state = drawableState }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        // This skips any running state-transition animation, so the foreground snaps to the view's
        // current state.
        foregroundDrawable?.jumpToCurrentState()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        foregroundDrawable?.apply {
            // The bounds cover the whole view from 0,0 and are refreshed on every measure pass.
            setBounds(0, 0, measuredWidth, measuredHeight)
            // Drawable has no invalidate(), so this resolves to the view's invalidate and requests
            // a redraw with the new bounds.
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        foregroundDrawable?.apply {
            setBounds(0, 0, w, h)
            invalidate()
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Accepting the foreground lets its invalidateSelf and scheduled animations reach this
        // view.
        return super.verifyDrawable(who) || who == foregroundDrawable
    }
}
