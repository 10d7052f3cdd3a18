/*
 * Draws a small badge showing either a "new" label or a score string. setStatus picks the text,
 * colours and background, builds a MaterialCardView holding a TextView that is never added to the
 * view hierarchy, and stores the status. onMeasure sizes this view from the stored status, and
 * onDraw lays the card out to the view's bounds and paints it onto the canvas. The init block
 * calls setStatus so that both lateinit fields are set before the first measure or draw.
 */
package ca.lorsazo.customer.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import ca.lorsazo.customer.uikit.extensions.dp

import com.google.android.material.card.MaterialCardView
import com.lorretor.lorsazo_android.R

class SkipScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Either the fixed new state or a score carried as ready-to-show text.
     */
    sealed class ScoreStatus {
        object New : ScoreStatus()
        data class SkipScore(val score: String) : ScoreStatus()
    }

    companion object {
        /**
         * Minimum badge sizes in pixels; the height is fixed, and the width grows if the text
         * needs more room.
         */
        private val skipScoreSize = Size(38.dp, 27.dp)
        private val newBadgeSize = Size(36.dp, 24.dp)
    }

    private lateinit var layout: MaterialCardView
    private lateinit var currentStatus:  ScoreStatus

    init {
        setStatus(ScoreStatus.New)
    }

    /**
     * isOpen picks the open or closed background variant and, for New, the text colour. For
     * example, SkipScore("87") with isOpen false shows "87" on bg_skip_score_badge_closed.
     */
    fun setStatus(status: ScoreStatus, isOpen: Boolean = true) {
        val (scoreString,  background) = when (status) {
            is ScoreStatus.SkipScore -> status.score to
                        if (isOpen) R.drawable.bg_skip_score_badge else R.drawable.bg_skip_score_badge_closed
            ScoreStatus.New -> resources.getString(R.string.restaurant_tile_new_badge) to
                    when{
                    isOpen && status == ScoreStatus.New-> R.drawable.bg_new_resto_badge
                    !isOpen && status == ScoreStatus.New-> R.drawable.bg_new_resto_badge_closed
                    else-> error("should not reach")
                    }
        }
        initLayout(status, scoreString, background, isOpen)
        this.currentStatus = status
        invalidate()
    }

    private fun initLayout(
        status: ScoreStatus,
        scoreString: String,
        @DrawableRes
        background: Int,
        isOpen: Boolean
    ) {
        // Text colour and size follow the status. New is 12 sp, red when open and skipScoreColor
        // when closed; a score is 14 sp white whether open or closed.
        val textView = initTextView(
            scoreString,
            when(status) {
                ScoreStatus.New -> {
                    if (isOpen) {
                        R.color.primaryRed

                    } else {
                        R.color.skipScoreColor
                    }
                }
                is ScoreStatus.SkipScore -> R.color.primaryWhite
            },
            if (status == ScoreStatus.New) 12f else 14f
        )
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        params.gravity = Gravity.CENTER
        val card = MaterialCardView(context).apply {
            elevation = 0f
            this.background = ContextCompat.getDrawable(context, background)
            addView(textView, params)
        }
        // Replaces any previous card, so each status change rebuilds the whole badge.
        layout = card
    }

    private fun initTextView(scoreString: String, textColor: Int, textSizeSp: Float): TextView {
        val scoreTextView = TextView(context).apply {
            text = scoreString
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            gravity = Gravity.CENTER
            maxLines = 1
            // The 4 dp side padding counts toward the width that onMeasure compares against the
            // badge's minimum.
            setPadding(4.dp, 0, 4.dp, 0)
            typeface = ResourcesCompat.getFont(context, R.font.core_sans_65)
            setTextColor(ContextCompat.getColor(context, textColor))
        }
        return scoreTextView
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = if(currentStatus == ScoreStatus.New) newBadgeSize else skipScoreSize
        // An unspecified width lets the card report the natural width of its text, measured at the
        // badge's exact height.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(size.height, View.MeasureSpec.EXACTLY)
        )
        // For a score, narrow text keeps the width at 38 dp, while wider text stretches the view
        // to the card's measured width.
        setMeasuredDimension(size.width.coerceAtLeast(layout.measuredWidth), size.height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The card has no parent, so it must be measured and laid out here at the view's current
        // size before draw can paint it.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        layout.layout(0, 0, width, height)
        layout.draw(canvas)
    }
}
