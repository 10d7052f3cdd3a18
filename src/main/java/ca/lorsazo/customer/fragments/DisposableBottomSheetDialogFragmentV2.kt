/*
 * Base bottom sheet dialog fragment that sizes its sheet from the activity's content height and
 * keeps Rx subscriptions for the view's lifetime. onCreate applies DialogStyle. onViewCreated
 * hides the keyboard, sets a dark status bar and installs a show listener. When the dialog
 * appears, that listener sets the peek height to two thirds of the content height and stretches
 * the sheet container to the full height. It then sizes the fragment's root view to the peek
 * height and can resize that view as the sheet is dragged. Subclasses choose the initial expanded
 * state and whether the drag callback is added.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorretor.lorsazo_android.R
import com.stripe.android.R as StripeR
import io.reactivex.disposables.CompositeDisposable

open class DisposableBottomSheetDialogFragmentV2 : BottomSheetDialogFragment() {
    /**
     * Cleared in onDestroyView with clear rather than dispose, so the same instance can add
     * subscriptions again for a new view.
     */
    val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        setStatusBarLight(false)
        patchScrollBehaviour()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    private fun patchScrollBehaviour() {
        // Requires the dialog to exist by onViewCreated. The sizing runs only once the dialog is
        // shown, when the activity's content view has a measured height.
        dialog!!.setOnShowListener { di ->
            val back = this.activity!!.findViewById<View>(android.R.id.content)!!
            val height = back.height
            // Integer math, e.g. content height 1800 gives a peek height of 1200.
            val sheetHeight = height * 2 / 3
            (di as BottomSheetDialog).behavior.peekHeight = sheetHeight
            if (isInitialStateExpanded()) {
                di.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // Stretched to the full content height so that the sheet can expand to the whole area.
            val view = di.findViewById<View>(StripeR.id.design_bottom_sheet)!!
            view.layoutParams.height = height
            view.requestLayout()

            val contentView = view
            // Posted so that the resize runs after the current layout pass, starting the root view
            // at peek height.
            this.view?.let { viewContent ->
                this.view?.post {
                    val params = viewContent.layoutParams
                    params.height = sheetHeight
                    viewContent.requestLayout()
                }
            }

            if (shouldAddCustomBottomSheetCallback()) di.behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                var slidePositionOffset = 0f
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    slidePositionOffset = slideOffset
                    // Visible sheet height, taken as the content height minus the sheet's top on
                    // screen, e.g. 1800 - 400 = 1400.
                    val h = height - IntArray(2).also { contentView.getLocationOnScreen(it) }[1]
                    if (h < di.behavior.peekHeight) {
                        //Don't layout if height is below peek height
                        return
                    }
                    this@DisposableBottomSheetDialogFragmentV2.view?.let { viewContent ->
                        val params = viewContent.layoutParams
                        params.height = h
                        viewContent.requestLayout()
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dismisses only when the last slide offset was exactly -1, fully hidden;
                    // allowing state loss lets it run after state is saved.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN && slidePositionOffset == -1f) {
                        dismissAllowingStateLoss()
                    }
                }
            })
        }


    }


    /**
     * Overriding with true opens the sheet expanded instead of at peek height.
     */
    open fun isInitialStateExpanded(): Boolean = false

    /**
     * Subclasses return false to keep the sheet's own drag handling (no resize-on-slide callback).
     */
    open fun shouldAddCustomBottomSheetCallback(): Boolean = true

}
