/*
 * Base bottom-sheet dialog fragment that links its BottomSheetBehavior to a shared
 * AnimatedBottomSheetViewModel and keeps an optional floating view positioned below the sheet's
 * top edge as the sheet slides. onCreate lets the view model set the sheet state.
 * onActivityCreated sets up the window, sends behaviour state changes to the view model, and
 * replays the last slide offset on every global layout. Subscriptions go into disposables, which
 * are cleared in onDestroyView. Every helper casts dialog to BottomSheetDialog, so they must run
 * only while that dialog exists.
 */
package ca.lorsazo.customer.fragments.navigation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.core_android.extensions.setMarginTop
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.view.AnimatedBottomSheetViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding2.view.RxView
import com.lorretor.lorsazo_android.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class DisposableBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Value from getFloatingBottomOffset, captured after the floating view is laid out and
     * subtracted from every top margin given to it.
     */
    private var marginOffset: Int = 0

    /**
     * Last non-NaN slide offset, replayed on each global layout so the floating view keeps its
     * place after layout changes such as a soft-input resize.
     */
    private var lastSlideOffset: Float = 0f

    protected val disposables = CompositeDisposable()

    val bottomSheetVM: AnimatedBottomSheetViewModel by viewModel()

    open val parentView: Option<CoordinatorLayout> = None

    open val floatingBottomView: Option<View> = None

    abstract val rootView: View

    open fun getFloatingBottomOffset(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Subscribed in onCreate, before the dialog is configured, so the view model can drive the
        // sheet state.
        bottomSheetVM.updateDialogState
            .subscribe(::setDialogState)
            .apply {
                disposables += this
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        bottomSheetDialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Skipping NaN keeps both the stored offset and the computed margin from becoming
                // NaN.
                if (slideOffset.isNaN().not()) {
                    lastSlideOffset = slideOffset
                    onSlide(slideOffset)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                bottomSheetVM.dialogStateChanged.accept(newState)
            }
        })

        bottomSheetDialog.setCanceledOnTouchOutside(false)

        dialog
            ?.window
            ?.decorView
            ?.let {
                // Each global layout of the decor view reruns the margin calculation with the
                // stored offset.
                RxView.globalLayouts(it)
                    .subscribe {
                        onSlide(lastSlideOffset)
                    }.apply {
                        disposables += this
                    }
            }

        floatingBottomView.ifPresent {
            // Posted so rootView has been measured before collapsedHeight reads its height.
            rootView.post {
                bottomSheetDialog.behavior.peekHeight = collapsedHeight
                // A second post waits for the floating view's own layout before its offset is
                // read.
                it.post {
                    //we have to take into account whatever you're anchoring under is positioned from it's root so account for it
                    marginOffset = getFloatingBottomOffset()
                    it.setMarginTop(bottomSheetDialog.behavior.peekHeight - marginOffset)
                }
            }
        }

        bottomSheetVM.animateBackground
            .subscribe(::animateView)
            .apply {
                disposables += this
            }

        bottomSheetVM.lightStatusBar
            .subscribe { shouldBeLight ->
                setStatusBarLight(shouldBeLight)
            }.apply {
                disposables += this
            }

        // Sent only after the behaviour callback and the subscriptions above are in place.
        bottomSheetVM.dialogOpened.accept(Unit)

        bottomSheetVM.dialogDismissedByDragging
            .subscribe {
                dismissAllowingStateLoss()
            }.apply {
                disposables += this
            }
    }

    override fun onDismiss(dialog: DialogInterface)  {
        super.onDismiss(dialog)

        bottomSheetVM.dismissDialogRequested.accept(Unit)
    }

    /**
     * Example: a root height of 1000 px gives a peek height of 680.
     */
    open val collapsedHeight: Int get() = (rootView.height * 0.68).roundToInt()

    fun setSkipCollapsed(skipCollapsed: Boolean) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Posted so the change applies after any pending layout of rootView.
        rootView.post {
            bottomSheetDialog.behavior.skipCollapsed = skipCollapsed
        }
    }

    private fun onSlide(slideOffset: Float) {
        floatingBottomView.ifPresent { view ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // Negative offsets, between collapsed and hidden, are ignored, so the view keeps its
            // collapsed position.
            if (slideOffset >= 0) {
                // Example: height 1000, peek 680, marginOffset 20. A slideOffset of 0.5 gives an
                // offset of 160 and a margin of 680-20+160=820, and a slideOffset of 1 gives a
                // margin of 980.
                val offset = ((rootView.height - bottomSheetDialog.behavior.peekHeight) * slideOffset).roundToInt()
                view.setMarginTop(bottomSheetDialog.behavior.peekHeight - marginOffset + offset)
            }
        }
    }

    private fun setDialogState(state: Int) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.behavior.state = state
    }

    private fun animateView(scaleDownFactor: Float) {
        // Scales both axes together to the absolute factor over 300 ms; with no parent view
        // present, nothing happens.
        parentView.ifPresent { view ->
            val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", scaleDownFactor)
            val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", scaleDownFactor)

            val scaleDown = AnimatorSet()
            scaleDown.play(scaleDownX).with(scaleDownY)
            scaleDown.duration = 300
            scaleDown.start()
        }
    }

    companion object {

    }

}
