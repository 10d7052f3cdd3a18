/*
 * Handles a MotionLayout state change. Unless the layout is collapsed, it closes special
 * instructions when the keyboard is showing, or otherwise clears focus from any focused EditText.
 * It then updates the toolbar for the new state.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import android.widget.EditText
import androidx.constraintlayout.motion.widget.MotionLayout
import ca.lorsazo.customer.menu.item.concrete.R
import ca.lorsazo.customer.uikit.extensions.isKeyboardVisible

internal class RestoreScrollPositionLambda(
    private val layout: MotionLayout,
    private val fragment: MenuFragment
) : (Int) -> Unit {
    override fun invoke(state: Int) {
        if (layout.currentState != R.id.collapsed) {
            if (fragment.binding.root.isKeyboardVisible()) {
                fragment.onSpecialInstructionClick(false)
            } else {
                (fragment.requireActivity().window.currentFocus as? EditText)?.clearFocus()
            }
        }
        fragment.handleToolbarForMotionLayoutState(state)
        // Stores the layout's current progress together with the new state id in the view model.
        fragment.viewModel.saveMotionLayoutProgressAndState(layout.progress, state)
    }
}
