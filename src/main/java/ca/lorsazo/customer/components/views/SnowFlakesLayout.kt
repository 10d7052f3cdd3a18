/*
 * An endlessly repeating ValueAnimator drives the snowfall: each update moves every flake one step
 * and invalidates the view, and dispatchDraw then paints the flakes over the children. The flakes
 * live in one list. The first step after the view has a size fills it, and stopSnowfall clears it,
 * so stopping and starting again gives fresh flakes. startSnowing and stopSnowing forward to the
 * same calls.
 */
package ca.lorsazo.customer.components.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import kotlin.random.Random

/**
 * A see-through overlay that lets snowflakes fall over its children while it snows. Flakes start
 * at random spots, fall at their own speed with a little sideways drift, and start again at the
 * top once they leave the bottom edge.
 */
class SnowFlakesLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Position changes in place on each step. Radius, speed and drift stay fixed for the flake's
     * life, all in pixels.
     */
    private class Flake(var x: Float, var y: Float, val radius: Float, val speed: Float, val drift: Float)

    private val density = resources.displayMetrics.density
    /**
     * An alpha of 200 out of 255 leaves the flakes slightly see-through.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; alpha = 200 }
    private val flakes = mutableListOf<Flake>()
    private var animator: ValueAnimator? = null

    init {
        // A ViewGroup is marked willNotDraw by default. Clearing the flag lets this layout take
        // part in drawing itself.
        setWillNotDraw(false)
    }

    fun startSnowfall() {
        // A second start while snow is already falling is ignored, so only one animator ever moves
        // the flakes.
        if (animator != null) return
        visibility = VISIBLE
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            // The animated value is never read. The repeating cycle only supplies per-frame update
            // callbacks, each of which moves the flakes one step.
            duration = FRAME_MS
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { step() }
            start()
        }
    }

    fun stopSnowfall() {
        animator?.cancel()
        animator = null
        flakes.clear()
        visibility = GONE
    }

    fun startSnowing() = startSnowfall()

    fun stopSnowing() = stopSnowfall()

    /**
     * Detaching cancels the animator but keeps the flakes and the visibility, so a later
     * startSnowfall carries on with the same flakes.
     */
    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    /**
     * With top set, a flake starts one maximum radius above the top edge, out of sight. At density
     * 2, the radius is 3 to 8 px, the speed 2 to 6 px per step, the drift -1 to 1 px, and a top
     * start has y of -8.
     */
    private fun newFlake(top: Boolean) = Flake(
        x = Random.nextFloat() * width,
        y = if (top) -MAX_RADIUS_DP * density else Random.nextFloat() * height,
        radius = (MIN_RADIUS_DP + Random.nextFloat() * (MAX_RADIUS_DP - MIN_RADIUS_DP)) * density,
        speed = (1f + Random.nextFloat() * 2f) * density,
        drift = (Random.nextFloat() - 0.5f) * density
    )

    private fun step() {
        // Before layout the size is zero and every new flake would land at 0, so steps wait until
        // the view is measured.
        if (width == 0 || height == 0) return
        if (flakes.isEmpty()) repeat(FLAKE_COUNT) { flakes += newFlake(top = false) }
        flakes.forEachIndexed { index, flake ->
            flake.y += flake.speed
            flake.x += flake.drift
            // A flake is replaced only when it is wholly below the bottom edge. Drift is not
            // bounded, so a flake can move past a side and stay unseen until it falls out.
            if (flake.y - flake.radius > height) flakes[index] = newFlake(top = true)
        }
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        flakes.forEach { canvas.drawCircle(it.x, it.y, it.radius, paint) }
    }

    private companion object {
        const val FLAKE_COUNT = 60
        const val FRAME_MS = 1_000L
        const val MIN_RADIUS_DP = 1.5f
        const val MAX_RADIUS_DP = 4f
    }
}
