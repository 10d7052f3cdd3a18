/*
 * Moves an optional floating view by a top margin so that it tracks the bottom sheet as it slides,
 * and links the sheet to a shared view model. The sheet behavior callback stores each valid slide
 * offset and moves the floating view. Clicks on the window's decor view re-apply the last stored
 * offset. The view model sets the sheet state, scales the parent view, tints the status bar and
 * dismisses the dialog after a drag, while the fragment reports opening and dismissal back to it.
 * Subscriptions collect in one CompositeDisposable that is cleared when the view is destroyed.
 */
package ca.lorsazo.customer.base.bottomsheet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

import androidx.annotation.CallSuper
import androidx.coordinatorlayout.widget.CoordinatorLayout

import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.core_android.extensions.isSystemInDarkMode
import ca.lorsazo.customer.core_android.extensions.setMarginTop
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.features.other.ui.AnimatedBottomSheetViewModel
import ca.lorsazo.customer.uikit.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import kotlin.math.roundToInt

import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class DisposableBottomSheetDialogFragment : BottomSheetDialogFragment() {

    val bottomSheetVM: AnimatedBottomSheetViewModel by viewModel()

    /**
     * Holds the last non-NaN slide offset, so that a click on the window can re-apply the margin
     * for the sheet's current position.
     */
    private var lastSlideOffset: Float = 0f
    /**
     * This value is subtracted from the floating view's top margin. It stays zero until the
     * floating view has been laid out.
     */
    private var marginOffset: Int = 0

    val disposables = CompositeDisposable()

    open fun getFloatingBottomOffset(): Int = 0

    open fun getFloatingBottomView(): Option<View> = None

    open fun getParentView(): Option<CoordinatorLayout> = None

    abstract fun getRootView(): View

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val dialog = dialog as BottomSheetDialog
        dialog.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // NaN offsets are dropped before they reach the margin math, where roundToInt
                // would throw on NaN.
                if (slideOffset.isNaN().not()) {
                    lastSlideOffset = slideOffset
                    this@DisposableBottomSheetDialogFragment.onSlide(slideOffset)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                bottomSheetVM.dialogStateChanged.accept(newState)
            }
        })
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.decorView?.let { disposables += it.clicks().subscribe { onSlide(lastSlideOffset) } }
        // The peek height depends on the root's measured height, so it is read after layout via
        // post. The nested post then places the floating view at the peek height minus its offset.
        getFloatingBottomView().map { view ->
            getRootView().post {
                dialog.behavior.peekHeight = getCollapsedHeight()
                view.post {
                    marginOffset = getFloatingBottomOffset()
                    view.setMarginTop(dialog.behavior.peekHeight - marginOffset)
                }
            }
        }

        disposables += bottomSheetVM.animateBackground.subscribe(::animateView)
        disposables += bottomSheetVM.lightStatusBar.subscribe { setStatusBarLight(it && !isSystemInDarkMode()) }
        bottomSheetVM.dialogOpened.accept(Unit)

        disposables += bottomSheetVM.dialogDismissedByDragging.subscribe { dismissAllowingStateLoss() }
    }

    /**
     * Scales the parent on both axes together over 300 ms. Nothing happens when no parent view is
     * supplied.
     */
    internal fun animateView(scale: Float) {
        getParentView().map { parent ->
            val animatorX = ObjectAnimator.ofFloat(parent, PROPERTY_SCALE_X, scale)
            val animatorY = ObjectAnimator.ofFloat(parent, PROPERTY_SCALE_Y, scale)
            val set = AnimatorSet()
            set.play(animatorX).with(animatorY)
            set.duration = ANIMATION_SCALE_DURATION
            set.start()
        }
    }

    private fun onSlide(slideOffset: Float) {
        getFloatingBottomView().map { view ->
            val bottomSheetDialog = dialog as? BottomSheetDialog
            // Only offsets from zero to one move the view, and negative offsets leave it in place.
            // For example, with a root of 1000, a peek of 680, an offset of 0.5 and a marginOffset
            // of 40, the margin is 680 - 40 + 160 = 800.
            if (slideOffset >= 0f) {
                val height = bottomSheetDialog?.behavior?.peekHeight ?: 0
                val offset = ((getRootView().height - height) * slideOffset).roundToInt()
                view.setMarginTop(height - marginOffset + offset)
            }
        }
    }

    internal fun setDialogState(state: Int) {
        (dialog as? BottomSheetDialog)?.behavior?.state = state
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Lets the view model drive the sheet state. A call is ignored when the dialog is not a
        // BottomSheetDialog.
        disposables += bottomSheetVM.updateDialogState.subscribe(::setDialogState)
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the container usable, so a later onActivityCreated can add
        // to it again.
        disposables.clear()
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        bottomSheetVM.dismissDialogRequested.accept(Unit)
    }

    fun setSkipCollapsed(skipCollapsed: Boolean) {
        val bottomSheetDialog = dialog as? BottomSheetDialog
        // The dialog is captured now, and the change is applied after the root's pending layout.
        // If the dialog is null, the posted block does nothing.
        getRootView().post {
            bottomSheetDialog?.behavior?.skipCollapsed = skipCollapsed
        }
    }

    open fun getCollapsedHeight() : Int {
        // For example, a root height of 1000 gives a collapsed height of 680.
        return (getRootView().height.toFloat() * DIALOG_OPEN_RATIO).roundToInt()
    }

    companion object {
        private const val PROPERTY_SCALE_X = "scaleX"
        private const val PROPERTY_SCALE_Y = "scaleY"
        private const val ANIMATION_SCALE_DURATION = 300L
        private const val DIALOG_OPEN_RATIO = 0.68
    }
}
