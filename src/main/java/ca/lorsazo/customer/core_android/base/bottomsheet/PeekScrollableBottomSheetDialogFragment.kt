/*
 * Bottom sheet dialog fragment that sets its peek height to about eleven twelfths of the
 * activity's content height once the dialog is shown. Subclasses choose whether the sheet can be
 * dismissed, whether it starts expanded and whether a custom slide callback is installed.
 * onViewCreated registers a show listener that applies these settings. When installed, the
 * callback keeps the fragment view's height matched to the visible part of the sheet while it is
 * dragged. It dismisses the fragment only after the sheet slides fully down.
 */
package ca.lorsazo.customer.core_android.base.bottomsheet

import android.os.Bundle
import android.view.View

import ca.lorsazo.customer.core_android.extensions.isSystemInDarkMode
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.uikit.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class PeekScrollableBottomSheetDialogFragment : BottomSheetDialogFragment() {

    open fun isDismissible(): Boolean = false
    open fun bottomSheetDismissed(): Unit = Unit
    open fun isInitialStateExpanded(): Boolean = false
    open fun shouldAddCustomBottomSheetCallback(): Boolean = true

    private fun patchScrollBehaviour() {
        dialog?.setOnShowListener { dialog ->
            val current = activity
            val windowFrame = current?.findViewById<View>(android.R.id.content)
            val heightOfElement =
                current.takeIf { current != null }
                    ?.let { windowFrame?.height }
                    ?: 0
            // The peek is the height minus an integer twelfth, so a 1200 px content area gives
            // 1200 - 100 = 1100. With no activity or no content frame, the height falls back to 0,
            // and so does the peek.
            val peekHeightSize = (heightOfElement - (heightOfElement / 12))
            (dialog as BottomSheetDialog).behavior.apply {
                peekHeight = peekHeightSize
                // One flag drives both dragging and cancelling. With the default false, the sheet
                // can be neither dragged nor cancelled through the dialog.
                isDraggable = isDismissible()
            }.let {
                dialog.setCancelable(isDismissible())
            }
            if (isInitialStateExpanded()) {
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            if (shouldAddCustomBottomSheetCallback()) {
                val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
                view?.let {
                    it.setupBottomSheetMaxHeight(
                        peekHeightSize,
                        bottomSheetInternal
                    )
                }
                setupCallback(dialog, peekHeightSize, bottomSheetInternal)
            }
        }
    }

    private fun setupCallback(
        dialog: BottomSheetDialog,
        peekHeightSize: Int,
        bottomSheetInternal: View
    ) {
        dialog.behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            var slideOffset: Float = 0F

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // An offset of -1 marks the fully hidden position. slideOffset starts at 0, so a
                // hidden state reached without a slide down to -1 does not dismiss the fragment.
                if (newState == BottomSheetBehavior.STATE_HIDDEN && slideOffset == -1f) {
                    bottomSheetDismissed()
                    dismissAllowingStateLoss()
                }
            }

            override fun onSlide(bottomSheet: View, offset: Float) {
                slideOffset = offset
                val contentLocation =
                    (bottomSheetInternal.parent as View).height - bottomSheetInternal.top
                // The visible content height is the parent's height minus the sheet's top. The
                // view is resized to it only while it is at least the peek; below the peek, the
                // view keeps its last height.
                if (contentLocation >= dialog.behavior.peekHeight) {
                    view?.apply {
                        layoutParams.height = contentLocation
                        requestLayout()
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarLight(isSystemInDarkMode().not())
        patchScrollBehaviour()
    }
}
