/*
 * A base bottom sheet dialog fragment that applies the shared dialog style, hides the keyboard and
 * sets the status bar from the dark-mode setting when its view is created. It lets subclasses
 * choose whether the sheet opens expanded and whether the collapsed state is skipped, and clears
 * Rx subscriptions when the view is destroyed.
 */
package ca.lorsazo.customer.base.bottomsheet

import android.os.Bundle
import android.view.View
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.isSystemInDarkMode
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.uikit.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable

open class DisposableBottomSheetDialogFragmentWithoutCollapsed : BottomSheetDialogFragment() {
    /**
     * Subscriptions added here end in onDestroyView; clear() rather than dispose() keeps the
     * container usable if the view is created again.
     */
    val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        // A light status bar is used only in light mode, so the bar stays readable against the
        // sheet in either theme.
        setStatusBarLight(!isSystemInDarkMode())
        // This must run after the dialog exists; it registers a listener and does not change the
        // sheet at once.
        updateState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    open fun isInitialStateExpanded(): Boolean {
        return false
    }

    open fun isCollapsedSkipped(): Boolean {
        return false
    }

    private fun updateState() {
        // Behavior flags take effect when the dialog is shown, and the cast holds because
        // BottomSheetDialogFragment builds a BottomSheetDialog.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            bottomSheetDialog.behavior.skipCollapsed = isCollapsedSkipped()

            // When this returns false, the state is left to the behavior's default.
            if (isInitialStateExpanded()) {
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
