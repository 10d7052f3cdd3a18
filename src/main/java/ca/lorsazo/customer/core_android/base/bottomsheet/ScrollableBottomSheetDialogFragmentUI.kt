/*
 * Base bottom sheet dialog fragment that styles the dialog, matches the status bar to the system
 * theme and tunes the sheet when it is shown. On show, the peek height becomes two thirds of the
 * activity content height. Open hooks let subclasses expand the sheet at start, block hiding or
 * skip the custom callback. With the callback, the content grows while the sheet is dragged up,
 * and the fragment dismisses itself once a slide fully hides it.
 */
package ca.lorsazo.customer.core_android.base.bottomsheet

import android.os.Bundle
import android.view.View
import ca.lorsazo.customer.core_android.extensions.getLocationOnScreen as screenLocation
import ca.lorsazo.customer.core_android.extensions.isSystemInDarkMode
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.uikit.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ScrollableBottomSheetDialogFragmentUI : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarLight(!isSystemInDarkMode())
        patchScrollBehaviour()
    }

    open fun patchScrollBehaviour() {
        // A non-hideable sheet also makes the dialog non-cancelable.
        dialog?.setCancelable(isHideable())
        dialog?.setOnShowListener { dialog ->
            val screenHeight = activity?.findViewById<View>(android.R.id.content)?.height ?: 0
            // Integer math: 1800 gives 1200, and 1000 gives 666.
            val peekHeight = (screenHeight * 2 / 3)
            val bottomSheetDialog = dialog as BottomSheetDialog
            bottomSheetDialog.behavior.apply {
                setPeekHeight(peekHeight)
                if (isInitialStateExpanded()) {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            if (shouldAddCustomBottomSheetCallback()) {
                setupBottomSheetCallback(bottomSheetDialog, screenHeight, peekHeight)
            }
        }
    }

    private fun setupBottomSheetCallback(
        bottomSheetDialog: BottomSheetDialog,
        screenHeight: Int,
        peekHeight: Int
    ) {
        val bottomSheetInternal =
            bottomSheetDialog.findViewById<View>(ca.lorsazo.customer.uikit.R.id.design_bottom_sheet)!!
        // Pins both the fragment view and the sheet container to the peek height.
        view?.setupBottomSheetMaxHeight(peekHeight, bottomSheetInternal)
        bottomSheetDialog.behavior.apply {
            // Dragging is turned off for non-hideable sheets, matching the non-cancelable dialog.
            isDraggable = this@ScrollableBottomSheetDialogFragmentUI.isHideable()
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                // Last offset seen, read by onStateChanged to recognise a fully hidden slide.
                var slideOffset: Float = 0f

                // Grows the content view to follow the sheet while it is dragged above the peek height
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    this.slideOffset = slideOffset
                    val bottomSheetPosition = bottomSheetInternal.screenLocation()
                    // Example: a screenHeight of 1800 with the sheet top at y 400 gives 1400.
                    val heightToSet = screenHeight - bottomSheetPosition.y
                    // Below the peek height the view keeps its last size, so collapsing never
                    // shrinks it under the peek.
                    if (heightToSet >= bottomSheetDialog.behavior.peekHeight) {
                        view?.run {
                            layoutParams.height = heightToSet
                            requestLayout()
                        }
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dismisses only on a hide reached at offset -1, and runs the hook first.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN && slideOffset == -1f) {
                        bottomSheetDismissed()
                        dismissAllowingStateLoss()
                    }
                }
            })
        }
    }

    /**
     * Called just before self-dismissal after a hide; it does nothing by default.
     */
    open fun bottomSheetDismissed() {
    }

    open fun isInitialStateExpanded(): Boolean = false

    open fun isHideable(): Boolean = true

    open fun shouldAddCustomBottomSheetCallback(): Boolean = true
}
