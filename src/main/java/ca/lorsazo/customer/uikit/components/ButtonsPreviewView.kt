/*
 * Preview that stacks one sample of each button builder vertically, enabled and disabled, on the
 * container background. Each button is wrapped in its own ContourLayout that fills the width and
 * is exactly as tall as the button's bottom edge, so the only gap between rows is each row's top
 * margin.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import ca.lorsazo.customer.uikit.builders.PrimaryBottomSheetButton
import ca.lorsazo.customer.uikit.builders.PrimaryButton
import ca.lorsazo.customer.uikit.builders.PrimaryFlowButton
import ca.lorsazo.customer.uikit.builders.SecondaryButton
import ca.lorsazo.customer.uikit.builders.SecondaryTextButtonLink

import com.squareup.contour.ContourLayout

class ButtonsPreviewView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Declared before init so the list already exists when init adds its items.
     */
    private val buttons = listOf(
        PrimaryButton(text = "Primary Button"),
        PrimaryButton(text = "Primary Button (Disabled)") {
            isEnabled = false
        },
        SecondaryButton(text = "Secondary Button"),
        SecondaryButton(text = "Secondary Button (Disabled)") {
            isEnabled = false
        },
        SecondaryTextButtonLink(text = "Secondary Text Button Link"),
        SecondaryTextButtonLink(text = "Secondary Text Button Link (Disabled)") {
            isEnabled = false
        },
        PrimaryFlowButton(text = "Primary Flow Button"),
        PrimaryFlowButton(text = "Primary Flow Button") {
            isEnabled = false
        },
        PrimaryBottomSheetButton("Bottom Sheet")
    )

    init {
        orientation = VERTICAL
        setBackgroundColor(colors.containerDefault)
        // Adds the rows in list order, so the preview shows the buttons top to bottom as listed.
        buttons.forEach(::add)
    }

    private fun add(view: View) {
        // Bottom sheet buttons span the full width without side margins
        val margin = when (view) {
            is PrimaryBottomSheetButton -> 0
            else -> dim.marginDefault
        }
        // Each button gets its own full-width ContourLayout, with the button inset by the margin
        // on both sides and at the top.
        ContourLayout(context, null).apply {
            view.layoutBy(
                matchParentX(margin, margin),
                topTo { parent.top() + margin }
            )
            contourWidthMatchParent()
            // Height ends at the button's bottom, which already includes the top margin: a 16px
            // margin and a 48px button give a 64px row with nothing below.
            contourHeightOf { view.bottom() }
        }.let(::addView)
    }
}
