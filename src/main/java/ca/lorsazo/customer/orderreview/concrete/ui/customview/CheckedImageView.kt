/*
 * An image view that acts as a Checkable: a click flips a checked flag, and each real change of
 * that flag refreshes the drawable state so drawables that react to state_checked redraw.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

internal class CheckedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {
    private var checkedValue = false
    private val checkedStateSet = intArrayOf(android.R.attr.state_checked)

    override fun isChecked() = checkedValue

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the checked state
        val states = super.onCreateDrawableState(extraSpace + 1)
        // Merging happens only while checked, so an unchecked view leaves the reserved slot
        // unused.
        if (checkedValue) {
            View.mergeDrawableStates(
                states,
                checkedStateSet
            )
        }
        return states
    }

    override fun performClick(): Boolean {
        // Toggling before super.performClick means click listeners already see the new checked
        // value.
        toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value again skips the drawable refresh.
        if (checkedValue != checked) {
            checkedValue = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checkedValue
    }
}
