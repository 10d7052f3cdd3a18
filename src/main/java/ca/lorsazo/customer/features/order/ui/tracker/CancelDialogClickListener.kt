/*
 * Dialog click listener that uses classId to pick one of two ToolbarNavigationClickHandlers
 * routines, then forwards the fragment, the dialog and the clicked button index to that routine
 * unchanged.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import android.content.DialogInterface

class CancelDialogClickListener(
    private val fragment: OrderTrackerFragment,
    private val classId: Int
) : DialogInterface.OnClickListener {
    /**
     * classId 0 selects the first routine; every other value, negatives included, falls through to
     * the second.
     */
    override fun onClick(dialogInterface: DialogInterface, which: Int) = when (classId) {
        0 -> handleFirstClick(dialogInterface = dialogInterface, which = which)
        else -> handleSecondClick(dialogInterface = dialogInterface, which = which)
    }

    private fun handleFirstClick(
        dialogInterface: DialogInterface,
        which: Int
    ) = ToolbarNavigationClickHandlers.handleFirstClick1(
        fragment = fragment,
        dialogInterface = dialogInterface,
        which = which
    )

    private fun handleSecondClick(
        dialogInterface: DialogInterface,
        which: Int
    ) = ToolbarNavigationClickHandlers.handleSecondClick1(
        fragment = fragment,
        dialogInterface = dialogInterface,
        which = which
    )
}
