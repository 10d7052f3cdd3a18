/*
 * Shows a score on a BadgeView that is at least 36dp by 24dp. render sets the text and chooses
 * text and fill colours from isOpen.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.extensions.dip

class ScoreBadge(context: Context, attrs: AttributeSet? = null) : BadgeView(context, attrs), Component<ScoreBadge.State, Unit> {

    data class State(
        val text: String,
        val isOpen: Boolean
    )

    override fun render(state: State) {
        text = state.text

        setTextColor(if (state.isOpen) colors.contentLight else colors.contentSubdued)

        /**
         * copy keeps the other fields of the current shape and forces the stroke width to zero.
         */
        shape = shape.copy(
            fillColor = if (state.isOpen) colors.contentBrand else colors.borderDefault,
            strokeWidth = 0
        )
    }

    init {
        minWidth = 36.dip
        minHeight = 24.dip
        setTextAppearance(R.style.H5_Light)
    }
}
