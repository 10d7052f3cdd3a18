/*
 * Runs a collapsible header screen: it inflates the header layout, binds the view model, and
 * subscribes to the view model's streams to drive the layout's transition, dialogs, a location
 * tooltip and animated scrolling. The fragment's view-model-backed subscriptions go into
 * `disposables`, so they share its lifetime. The tooltip and its full-window transparent overlay
 * live in the activity's decor view, and `tooltip` plus the overlay's id are the state shared by
 * the show and destroy paths. The `HeaderViewComponent` properties at the end only forward the
 * view model's own streams and consumers to the host.
 */
package ca.lorsazo.customer.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

import arrow.core.Tuple2
import arrow.core.getOrElse
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.extras.extensions.showConnectionErrorDialog
import ca.lorsazo.customer.extras.extensions.windowInsets
import ca.lorsazo.customer.view.HeaderNavigation
import ca.lorsazo.customer.view.HeaderViewComponent
import ca.lorsazo.customer.view.HeaderViewModel

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentHeaderBinding
import com.lorretor.lorsazo_android.views.ViewTooltip

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import kotlin.math.round

class HeaderFragment : DisposableBindingFragment<FragmentHeaderBinding>(),
    HeaderViewComponent {

    private val vm: HeaderViewModel by viewModel()

    private var tooltip: ViewTooltip? = null

    /**
     * Needs the fragment to be attached when first read, because `activity!!` throws otherwise.
     */
    private val decorView: ViewGroup by lazy { activity!!.window.decorView as ViewGroup }

    /**
     * Built once and reused for every tooltip, and `destroyToolTip` finds it again in the decor
     * view by the id generated here.
     */
    private val toolTipBackgroundView: ViewGroup by lazy { createTooltipBackground() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_header, container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle))

        binding.vm = vm

        // Feeds the top system window inset to the view model as the status bar height, or 0 when
        // no insets are present.
        disposables += binding.container.windowInsets().map { insets -> insets.map { it.systemWindowInsetTop }.getOrElse { 0 } }
            .subscribe(vm.statusBarHeightChanged)

        val maxHorizontalSpace = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        // Progress acts as a reversed fraction: at 0 the address and labels keep full scale, and
        // at 1 they reach their minimum scales.
        disposables += vm.transitionProgress.subscribe {
            val progress = it
            binding.container.setProgress(progress)

            val addressScale = getInterpolatedValue(ADDRESS_MIN_SCALE, MAX_SCALE, progress)
            val labelsScale = getInterpolatedValue(LABELS_MIN_SCALE, MAX_SCALE, progress)

            // Shifts the chevron by the width the address loses. For example, a 200 px address at
            // scale 0.8 gives 160 − 200 = −40 px.
            binding.taChevron.translationX = getExtraTranslation(binding.address.width, addressScale)

            binding.pickupButton.apply {
                // Offsets the pickup button only while it is not fully opaque, and then uses the
                // delivery button's width.
                translationX = if (alpha != 1f) getExtraTranslation(binding.deliveryButton.width, labelsScale) else 0f
            }

            binding.preOrderText.apply {
                // Follows whichever button is fully visible: pickup when its alpha is exactly 1,
                // otherwise delivery.
                translationX = when (binding.pickupButton.alpha) {
                    1f -> getExtraTranslation(binding.pickupButton.width, labelsScale)
                    else -> getExtraTranslation(binding.deliveryButton.width, labelsScale)
                }
            }

            // Vertical padding shrinks as progress rises. With a 16 px margin at progress 0.25,
            // padding is round(12) = 12 px at the top and bottom.
            val padding = round(maxHorizontalSpace * (1 - progress)).toInt()
            binding.pickupButton.setPadding(binding.pickupButton.paddingLeft, padding, binding.pickupButton.paddingRight, padding)
            binding.deliveryButton.setPadding(binding.deliveryButton.paddingLeft, padding, binding.deliveryButton.paddingRight, padding)
            binding.preOrderText.setPadding(binding.preOrderText.paddingLeft, padding, binding.preOrderText.paddingRight, padding)

            // Back at the start state, both buttons are made fully opaque again.
            if (progress == 0f) {
                binding.pickupButton.alpha = 1f
                binding.deliveryButton.alpha = 1f
            }
        }

        disposables += vm.endTransitionId.subscribe {
            binding.container.setTransition(R.id.start, it)
        }

        disposables += vm.preOrderTextAlphaAlpha.subscribe {
            ViewCompat.animate(binding.preOrderText).alpha(it).setDuration(ALPHA_ANIM_DURATION).start()
        }

        // Removes any previous tooltip and overlay first, because the same overlay view is added
        // again. Posting waits until the decor view handles its message queue.
        disposables += vm.showTooltip.subscribe {
            destroyToolTip()
            decorView.post {
                decorView.addView(toolTipBackgroundView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                tooltip = createTooltip(toolTipBackgroundView)
                tooltip?.show()
            }
        }

        disposables += vm.showConnectionErrorDialog.subscribe { showConnectionErrorDialog() }

        disposables += vm.showInvalidCartDialog.subscribe {
            MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.fdvo_alert_title)
                    .setMessage(R.string.fdvo_alert_message)
                    .setPositiveButton(R.string.fdvo_alert_ok) { _, _ -> vm.clearCartButtonClicked.accept(Unit) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> }
                .create().show()
        }

        // Over 300 ms, each animated value is sent to `scrollChanged` as (value, 0), the same
        // consumer the host uses for real scrolls.
        disposables += vm.scrollWithAnimation.subscribe { (from, to) ->
            val animator = ValueAnimator.ofInt(from, to)
            animator.duration = 300
            animator.addUpdateListener {
                vm.scrollChanged.accept(Tuple2(it.animatedValue as Int, 0))
            }
            AnimatorSet().apply {
                play(animator)
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }

        // Sent only after every subscription above exists, so anything the view model emits in
        // response reaches them.
        vm.onViewCreated.accept(Unit)

        return binding.root
    }

    /**
     * Yields null when no binding is present, so the caller's `show()` is then skipped. The
     * tooltip anchors to the address view and hides itself after 10 seconds.
     */
    private fun createTooltip(tooltipContainer: View): ViewTooltip? = bindingOpt.map { binding ->
        val verticalMargin = resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
        val horizontalMargin = resources.getDimensionPixelSize(ca.lorsazo.customer.R.dimen.tooltip_horizontal_padding)
        ViewTooltip
            .on(activity!!, tooltipContainer, binding.address)
            .withShadow(true)
            .textColor(Color.WHITE)
            .setTextGravity(Gravity.CENTER)
            .align(ViewTooltip.ALIGN.CENTER)
            .minVerticalSpace(verticalMargin)
            .textSize(TypedValue.COMPLEX_UNIT_SP, TOOLTIP_TEXT_SIZE)
            .color(ContextCompat.getColor(context!!, R.color.secondaryGeneral))
            .text(getString(R.string.cl_address_far_current_location))
            .clickToHide(false)
            .autoHide(true, TimeUnit.SECONDS.toMillis(TOOLTIP_DURATION_SEC))
            .onHide { destroyToolTip() }
            .corner(resources.getDimensionPixelSize(R.dimen.location_tooltip_corner))
            .arrowWidth(resources.getDimensionPixelSize(R.dimen.location_tooltip_arrow_width))
            .arrowHeight(resources.getDimensionPixelSize(R.dimen.location_tooltip_arrow_height))
            .padding(verticalMargin * 2, horizontalMargin, verticalMargin * 2, horizontalMargin)
            .setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TOOLTIP_TEXT_SPACING, resources.displayMetrics), 1f)
            .position(ViewTooltip.Position.BOTTOM)
    }.orNull()

    private fun createTooltipBackground(): FrameLayout {
        return FrameLayout(decorView.context).apply {
            id = ViewCompat.generateViewId()
            background = ContextCompat.getDrawable(context!!, android.R.color.transparent)
            // Any touch on the overlay removes the tooltip and overlay. Returning false leaves the
            // event unconsumed.
            setOnTouchListener { _, _ ->
                destroyToolTip()
                false
            }
        }
    }

    /**
     * Works whether or not a tooltip is showing: a null tooltip and an overlay missing from the
     * decor view both lead to no action.
     */
    private fun destroyToolTip() {
        tooltip?.close()
        tooltip = null

        decorView.children.firstOption { it.id == toolTipBackgroundView.id }.ifPresent(decorView::removeView)
    }

    /**
     * Returns the size change caused by scaling. For example, width 140 at scale 6/7 gives 120 −
     * 140 = −20.
     */
    private fun getExtraTranslation(width: Int, scaleX: Float): Float {
        return width * scaleX - width
    }

    /**
     * Maps progress 0 to max and progress 1 to min. For example, (6/7, 1, 0.5) gives about 0.929.
     */
    private fun getInterpolatedValue(min: Float, max: Float, reversedProgress: Float): Float {
        return min + (max - min) * (1 - reversedProgress)
    }

    /**
     * The scales bound `getInterpolatedValue`, the alpha duration is in milliseconds, the tooltip
     * duration is in seconds, and the text values are in sp.
     */
    companion object {
        const val MAX_SCALE = 1.0f
        const val ADDRESS_MIN_SCALE = 0.8f
        const val LABELS_MIN_SCALE = 6f / 7f
        const val ALPHA_ANIM_DURATION = 64L
        const val TOOLTIP_DURATION_SEC: Long = 10
        const val TOOLTIP_TEXT_SIZE = 13f
        const val TOOLTIP_TEXT_SPACING = 3f
    }

    /**
     * These members pass the view model's streams through unchanged, so the host's events and the
     * fragment's own calls reach the same consumers.
     */
    override val openDropDown: Observable<Unit>
        get() = vm.openDropDown

    override val scrollChanged: Consumer<Tuple2<Int, Int>>
        get() = vm.scrollChanged

    override val navigateTo: Observable<HeaderNavigation>
        get() = vm.navigateTo

    override val pushHeaderOffsetChanged: Consumer<Int>
        get() = vm.pushHeaderOffsetChanged

    override val shouldShowAddressTooltip: Consumer<Boolean>
        get() = vm.shouldShowAddressTooltip

    override val collapse: Consumer<Unit>
        get() = vm.collapse

    override val expand: Consumer<Unit>
        get() = vm.expand
}
