/*
 * Builds a tooltip whose chained setters each return the same instance and change the text view,
 * the bubble's drawing fields or the placement fields. show() attaches the bubble to the host
 * invisibly, and a posted callback places it, makes it visible and schedules the auto-hide.
 * place() turns window coordinates into host coordinates, clamps the bubble horizontally and tells
 * the bubble where its arrow goes. BubbleView draws the body and arrow and pads its content clear
 * of the arrow.
 */
package com.lorretor.lorsazo_android.views

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * A speech-bubble tooltip pointing at a target view, built with chained setters and added to a host
 * view group (the given parent, or the activity's decor view) by show(). The bubble sits above or
 * below the target, aligned to its start, centre or end, kept inside the host by the margins, and
 * goes away on close(), on a tap when clickToHide is set, or after the autoHide delay.
 */
class ViewTooltip private constructor(
    private val host: ViewGroup,
    private val target: View,
) {
    enum class ALIGN { START, CENTER, END }

    enum class Position { TOP, BOTTOM }

    private val bubble = BubbleView(host.context)
    private val textView = TextView(host.context)
    private var align = ALIGN.CENTER
    private var position = Position.BOTTOM
    private var distanceWithView = 0
    /**
     * Horizontal bounds used by place(): the bubble's x never goes below marginLeft, and when
     * there is room it keeps marginRight clear at the host's right edge.
     */
    private var marginLeft = 0
    private var marginRight = 0
    private var clickToHide = true
    private var autoHide = true
    private var autoHideDuration = DEFAULT_DURATION
    private var hideListener: ((View) -> Unit)? = null
    /**
     * A single instance, so close() can remove exactly the callback that show() posted.
     */
    private val hideRunnable = Runnable { close() }

    init {
        bubble.addView(textView)
        // clickToHide is read at tap time, so changing it after show() still takes effect.
        bubble.setOnClickListener { if (clickToHide) close() }
    }

    /**
     * The text setters keep acting on textView, which is no longer inside the bubble after this
     * call.
     */
    fun customView(view: View) = apply {
        bubble.removeAllViews()
        bubble.addView(view)
    }

    fun withShadow(withShadow: Boolean) = apply {
        // SHADOW_DP is converted to pixels; for example, 4 dp at density 2.0 gives an elevation of
        // 8 px.
        bubble.elevation = if (withShadow) SHADOW_DP * host.resources.displayMetrics.density else 0f
    }

    fun textColor(color: Int) = apply { textView.setTextColor(color) }

    fun setTextGravity(gravity: Int) = apply { textView.gravity = gravity }

    fun textSize(unit: Int, size: Float) = apply { textView.setTextSize(unit, size) }

    fun setLineSpacing(add: Float, multiplier: Float) = apply { textView.setLineSpacing(add, multiplier) }

    fun text(text: CharSequence) = apply { textView.text = text }

    fun color(color: Int) = apply { bubble.paint.color = color }

    fun corner(radius: Int) = apply { bubble.corner = radius.toFloat() }

    fun arrowWidth(width: Int) = apply { bubble.arrowWidth = width.toFloat() }

    fun arrowHeight(height: Int) = apply { bubble.arrowHeight = height.toFloat() }

    fun padding(left: Int, top: Int, right: Int, bottom: Int) = apply {
        bubble.contentPadding = intArrayOf(left, top, right, bottom)
    }

    fun margin(left: Int, top: Int, right: Int, bottom: Int) = apply {
        marginLeft = left
        marginRight = right
    }

    fun align(align: ALIGN) = apply { this.align = align }

    fun position(position: Position) = apply {
        this.position = position
        // A bubble placed below the target needs its arrow on the top edge, which is why BOTTOM
        // sets pointsUp.
        bubble.pointsUp = position == Position.BOTTOM
    }

    fun distanceWithView(distance: Int) = apply { distanceWithView = distance }

    fun clickToHide(clickToHide: Boolean) = apply { this.clickToHide = clickToHide }

    fun autoHide(autoHide: Boolean, duration: Long) = apply {
        this.autoHide = autoHide
        autoHideDuration = duration
    }

    fun onHide(listener: (View) -> Unit) = apply { hideListener = listener }

    /**
     * Adds the bubble to the host and places it once it has been measured.
     */
    fun show(): ViewTooltip {
        if (bubble.parent == null) {
            host.addView(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // INVISIBLE rather than GONE, so the bubble is still measured and laid out. The posted
        // block runs later, by which time the bubble normally has its real width and height.
        bubble.visibility = View.INVISIBLE
        bubble.post {
            place()
            bubble.visibility = View.VISIBLE
            if (autoHide) bubble.postDelayed(hideRunnable, autoHideDuration)
        }
        return this
    }

    /**
     * Removes the bubble; the hide listener is told once, and only if the bubble was shown.
     */
    fun close() {
        // Cancelling first keeps a pending auto-hide from firing later. The early return makes a
        // second close() do nothing, so the listener is not called again.
        bubble.removeCallbacks(hideRunnable)
        val parent = bubble.parent as? ViewGroup ?: return
        parent.removeView(bubble)
        hideListener?.invoke(bubble)
    }

    private fun place() {
        val hostLocation = IntArray(2).also(host::getLocationInWindow)
        val targetLocation = IntArray(2).also(target::getLocationInWindow)
        // Subtracting the host's window position gives coordinates inside the host; for example, a
        // host at (0, 100) and a target at (40, 300) give targetLeft 40 and targetTop 200.
        val targetLeft = targetLocation[0] - hostLocation[0]
        val targetTop = targetLocation[1] - hostLocation[1]
        val width = bubble.width
        val x = when (align) {
            ALIGN.START -> targetLeft
            // Centres the bubble over the target; for example, a 100 px target and a 60 px bubble
            // give x = targetLeft + 20.
            ALIGN.CENTER -> targetLeft + (target.width - width) / 2
            ALIGN.END -> targetLeft + target.width - width
        }
        // The lower bound keeps the range valid when the bubble is wider than the room between the
        // margins, and x then becomes marginLeft. For example, host width 300, marginRight 16 and
        // bubble width 200 give maxX 84, so an x of 120 is pulled back to 84.
        val maxX = (host.width - marginRight - width).coerceAtLeast(marginLeft)
        bubble.x = x.coerceIn(marginLeft, maxX).toFloat()
        bubble.y = when (position) {
            Position.BOTTOM -> (targetTop + target.height + distanceWithView).toFloat()
            Position.TOP -> (targetTop - bubble.height - distanceWithView).toFloat()
        }
        // The arrow points at the target's centre, wherever the bubble had to be moved to fit.
        bubble.arrowCenterX = targetLeft + target.width / 2f - bubble.x
        bubble.invalidate()
    }

    /**
     * Rounded body with a triangular arrow on the side facing the target; its padding leaves room
     * for the arrow.
     */
    private class BubbleView(context: Context) : FrameLayout(context) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
        var corner = 0f
        var arrowWidth = 0f
        /**
         * Changing the arrow height, the arrow's side or the content padding reapplies the
         * padding; arrowWidth only affects drawing.
         */
        var arrowHeight = 0f
            set(value) {
                field = value
                applyPadding()
            }
        var pointsUp = true
            set(value) {
                field = value
                applyPadding()
            }
        var contentPadding = IntArray(4)
            set(value) {
                field = value
                applyPadding()
            }
        var arrowCenterX = 0f
        private val path = Path()
        private val rect = RectF()

        init {
            // FrameLayout skips onDraw by default; without this call the bubble body and arrow
            // would never be painted.
            setWillNotDraw(false)
        }

        /**
         * Adds the arrow height to the padding on the arrow's side; for example, padding 8 on all
         * sides with a 10 px arrow pointing up gives a top of 18 and a bottom of 8.
         */
        private fun applyPadding() {
            val arrow = arrowHeight.toInt()
            setPadding(
                contentPadding[0],
                contentPadding[1] + if (pointsUp) arrow else 0,
                contentPadding[2],
                contentPadding[3] + if (pointsUp) 0 else arrow,
            )
        }

        override fun onDraw(canvas: Canvas) {
            val top = if (pointsUp) arrowHeight else 0f
            val bottom = height - if (pointsUp) 0f else arrowHeight
            rect.set(0f, top, width.toFloat(), bottom)
            path.reset()
            path.addRoundRect(rect, corner, corner, Path.Direction.CW)
            // Keeps the arrow on the straight part of the edge; for example, width 200, corner 8
            // and arrowWidth 20 keep the centre between 18 and 182.
            val center = arrowCenterX.coerceIn(corner + arrowWidth / 2, width - corner - arrowWidth / 2)
            if (pointsUp) {
                path.moveTo(center - arrowWidth / 2, top)
                path.lineTo(center, 0f)
                path.lineTo(center + arrowWidth / 2, top)
            } else {
                path.moveTo(center - arrowWidth / 2, bottom)
                path.lineTo(center, height.toFloat())
                path.lineTo(center + arrowWidth / 2, bottom)
            }
            path.close()
            // One fill covers both body and arrow. Children are drawn after onDraw, so the content
            // sits on top.
            canvas.drawPath(path, paint)
            super.onDraw(canvas)
        }
    }

    companion object {
        private const val DEFAULT_DURATION = 4000L
        private const val SHADOW_DP = 4

        /**
         * Uses parent when it is a ViewGroup, and otherwise the activity's decor view.
         */
        @JvmStatic
        fun on(activity: Activity, parent: View, target: View): ViewTooltip =
            ViewTooltip(parent as? ViewGroup ?: activity.window.decorView as ViewGroup, target)

        @JvmStatic
        fun on(fragment: Fragment, target: View): ViewTooltip =
            ViewTooltip(fragment.requireActivity().window.decorView as ViewGroup, target)
    }
}
