/*
 * Draws a small badge that shows either a "new" label or a score string, with open and closed
 * variants that pick the background drawable and text color. setStatus builds a MaterialCardView
 * holding a centered TextView, stores the status and invalidates. The card is never added to the
 * view tree. onMeasure sizes the view from a fixed size for each status, widened to fit the card's
 * natural width. onDraw lays the card out to the view's bounds and paints it onto the canvas.
 * Construction calls setStatus, so both lateinit fields are set before any measure or draw.
 */
package ca.lorsazo.customer.components.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.google.android.material.card.MaterialCardView
import kotlin.math.max
import com.lorretor.lorsazo_android.R as AppR

class SkipScoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    sealed class ScoreStatus {
        object New : ScoreStatus()
        data class SkipScore(val score: String) : ScoreStatus()
    }

    init {
        // Runs with the default open state so currentStatus and layout exist before the first
        // onMeasure or onDraw reads them.
        setStatus(ScoreStatus.New)
    }

    private lateinit var currentStatus: ScoreStatus

    fun setStatus(status: ScoreStatus, isOpen: Boolean = true) {
        val isScore = status is ScoreStatus.SkipScore
        val scoreText = when (status) {
            is ScoreStatus.SkipScore -> status.score
            ScoreStatus.New -> resources.getString(AppR.string.restaurant_tile_new_badge)
        }
        // With only two statuses and a boolean, these four branches cover every combination, so
        // the else branch is not reached by the current sealed class.
        val badgeBackgroundStyle = when {
            isOpen && status == ScoreStatus.New -> AppR.drawable.bg_new_resto_badge
            (!isOpen && status == ScoreStatus.New) -> AppR.drawable.bg_new_resto_badge_closed
            isOpen && isScore -> AppR.drawable.bg_skip_score_badge
            !isOpen && isScore -> AppR.drawable.bg_skip_score_badge_closed
            else -> throw IllegalStateException("should not reach")
        }
        initLayout(status, scoreText, badgeBackgroundStyle, isOpen)
        currentStatus = status
        invalidate()
    }

    private fun initLayout(
        status: ScoreStatus, scoreText: String, @DrawableRes bgResId: Int, isOpen: Boolean
    ) {
        val rawFontSize =
            if (status == ScoreStatus.New) NEW_BADGE_TEXT_SIZE else SKIP_SCORE_TEXT_SIZE
        // Closed takes precedence over status: a closed badge is always disabled-colored. An open
        // New badge gets the brand color and an open score badge gets the light color.
        val color = when {
            status == ScoreStatus.New && isOpen -> R.attr.content_brand
            !isOpen -> R.attr.content_disabled
            else -> R.attr.content_light
        }
        val scoreTextView = initTextView(scoreText, color, rawFontSize)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        // A new card replaces the previous one on every setStatus call.
        layout = MaterialCardView(context, null).apply {
            elevation = 0.0f
            background = ContextCompat.getDrawable(context, bgResId)
            addView(scoreTextView, layoutParams)
        }
    }

    private fun initTextView(value: String?, titleColorRes: Int, rawTextSize: Float): TextView {
        return TextView(context).apply {
            text = value
            // Sizes are in sp, so the badge text follows the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, rawTextSize)
            gravity = Gravity.CENTER
            maxLines = 1
            setPadding(4.dp, 0, 4.dp, 0)
            typeface = ResourcesCompat.getFont(context, R.font.jet_sans_digital_extra_bold)
            setTextColor(context.getColorFromAttr(titleColorRes))
        }
    }

    private lateinit var layout: MaterialCardView

    // The card is not attached as a child, so it is measured, laid out and drawn by hand.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The card is measured again here with the exact view size, because onMeasure measured it
        // at an unspecified width. This makes it fill the final bounds.
        layout.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        layout.layout(0, 0, width, height)
        layout.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val desiredMeasure = if (currentStatus == ScoreStatus.New) {
            newBadgeSize
        } else {
            skipScoreSize
        }
        // An unspecified width lets the card report the text's natural width, while the height is
        // forced to the badge height.
        layout.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(desiredMeasure.height, MeasureSpec.EXACTLY)
        )

        // For example, a score badge is at least 38dp wide. If the text needs 50dp, the view
        // becomes 50dp by 27dp, and shorter text stays at 38dp.
        setMeasuredDimension(
            max(desiredMeasure.width, layout.measuredWidth), desiredMeasure.height
        )
    }

    companion object {
        private const val NEW_BADGE_TEXT_SIZE = 12f
        private const val SKIP_SCORE_TEXT_SIZE = 14f
        private val skipScoreSize = Size(38.dp, 27.dp)
        private val newBadgeSize = Size(36.dp, 24.dp)
    }
}
