/*
 * A preview that stacks each button variant, enabled and disabled, in a vertical list on the
 * containerDefault background. Each button is wrapped in its own ContourLayout, which add creates
 * before appending the wrapper to this layout. Wrappers apply dim.marginDefault on the sides and
 * top, except for the bottom-sheet button, which gets no margin.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ca.lorsazo.customer.ui.builders.PrimaryButton
import ca.lorsazo.customer.ui.builders.PrimaryFlowButton
import ca.lorsazo.customer.ui.builders.PrimaryBottomSheetButton
import ca.lorsazo.customer.ui.builders.SecondaryButton
import ca.lorsazo.customer.ui.builders.SecondaryTextButtonLink
import com.squareup.contour.ContourLayout

internal class ButtonsPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * The list order is the on-screen top-to-bottom order.
     */
    private val buttons: List<UnelevatedButton> = listOf(
        PrimaryButton("Primary Button"),
        PrimaryButton("Primary Button (Disabled)") {
            isEnabled = false
        },
        SecondaryButton("Secondary Button"),
        SecondaryButton("Secondary Button (Disabled)") {
            isEnabled = false
        },
        SecondaryTextButtonLink("Secondary Text Button Link"),
        SecondaryTextButtonLink("Secondary Text Button Link (Disabled)") {
            isEnabled = false
        },
        PrimaryFlowButton("Primary Flow Button"),
        PrimaryFlowButton("Primary Flow Button") {
            isEnabled = false
        },
        PrimaryBottomSheetButton("Bottom Sheet")
    )

    init {
        orientation = VERTICAL
        setBackgroundColor(colors.containerDefault)
        // Each call to add appends one wrapper, so wrappers follow list order.
        buttons.forEach(this::add)
    }

    private fun add(view: View) {
        // A zero margin keeps the bottom-sheet button edge to edge with no gap above it.
        val margin = if (view is PrimaryBottomSheetButton) {
            0
        } else {
            dim.marginDefault
        }
        ContourLayout(context).apply {
            view.layoutBy(
                matchParentX(margin, margin),
                topTo { parent.top() + margin }
            )
            contourWidthMatchParent()
            // Each wrapper ends at its button's bottom, so the space between rows comes only from
            // each top margin.
            contourHeightOf { view.bottom() }
        }.also(::addView)
    }
}
