/*
 * Binds the header layout and drives it from HeaderViewModel streams: a transition progress value
 * moves the container's progress and shifts and pads the address chevron, pickup, delivery and
 * pre-order views, while other streams switch the end transition, fade the pre-order text, show
 * dialogs and run animated scrolls. A tooltip anchored to the address is drawn over the whole
 * window: a transparent full-size frame is added to the activity's decor view and the tooltip is
 * attached to it, and destroyToolTip removes both. Every subscription is added to disposables. The
 * HeaderViewComponent members hand the view model's own relays and streams to the host.
 */
package ca.lorsazo.customer.features.home.ui.header

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import arrow.core.None
import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.toOption
import arrow.core.toT
import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.components.profileicon.ProfileIconInterface
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.showConnectionErrorDialog
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryFragment
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import ca.lorsazo.customer.features.search.model.emptySearch
import ca.lorsazo.customer.features.search.ui.SearchFragment
import ca.lorsazo.customer.reactive.toSingle
import ca.lorsazo.customer.reactive.windowInsets
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.view.preDraws
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentHeaderBinding
import com.lorretor.lorsazo_android.views.ViewTooltip
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ca.lorsazo.customer.uikit.R as UiKitR

class HeaderFragment : DisposableBindingFragment<FragmentHeaderBinding>(R.layout.fragment_header), HeaderViewComponent {
    /**
     * The parent tab is resolved from parentFragment when the view model is first read, which here
     * happens in onViewCreated, so the fragment is already attached.
     */
    private val vm: HeaderViewModel by viewModel { parametersOf(getParentTab()) }
    private val decorView by lazy { requireActivity().window.decorView as ViewGroup }
    private var tooltip: ViewTooltip? = null
    /**
     * Created once and reused, so every tooltip overlay has the same generated id, which
     * destroyToolTip searches for among the decor view's children.
     */
    private val toolTipBackgroundView by lazy { createTooltipBackground() }
    private val profileIconFragment by lazy {
        childFragmentManager.findFragmentById(R.id.profileIcon) as ProfileIconInterface
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The overlay sits on the activity's decor view, not in this fragment's views, so it is
        // removed explicitly when the view is destroyed and on stop.
        destroyToolTip()
    }

    override fun onStop() {
        super.onStop()
        destroyToolTip()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding component gets the view lifecycle, so bindings are tied to the view rather
        // than to the fragment.
        binding = DataBindingUtil.bind<FragmentHeaderBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm
        // Only the top inset of the system bars is sent, as the status bar height.
        disposables += binding.container.windowInsets().map { it.getInsets(WindowInsetsCompat.Type.systemBars()).top }.subscribe(vm.statusBarHeightChanged)
        val horizontalMargin = resources.getDimensionPixelSize(UiKitR.dimen.activity_horizontal_margin)
        disposables += vm.transitionProgress.subscribe {
            binding.container.progress = it

            // At progress 0 both scales are MAX_SCALE. At progress 1 the address scale is 0.8, so
            // a 200 px address gives a chevron shift of 0.8*200-200 = -40 px.
            val interpolatedScale = getInterpolatedValue(ADDRESS_MIN_SCALE, MAX_SCALE, it)
            val scale = getInterpolatedValue(LABELS_MIN_SCALE, MAX_SCALE, it)
            binding.taChevron.translationX = getExtraTranslation(binding.address.width, interpolatedScale)

            // A fully opaque pickup button keeps its position. Otherwise it moves by how much the
            // delivery button shrinks at the label scale, for example 140 px at 6/7 gives -20 px.
            binding.pickupButton.translationX = if (binding.pickupButton.alpha == 1f) 0f
                                                else getExtraTranslation(
                                                    binding.deliveryButton.width, scale
                                                )
            binding.preOrderText.translationX = if (binding.pickupButton.alpha == 1f) getExtraTranslation(binding.pickupButton.width, scale)
                                                else getExtraTranslation(binding.deliveryButton.width, scale)

            // Vertical padding goes from the full horizontal margin at progress 0 to zero at
            // progress 1. With a 16 px margin and progress 0.25 this gives rint(12.0) = 12.
            val paddingProgress = 1 - it
            val padding = Math.rint((horizontalMargin * paddingProgress).toDouble()).toInt()
            with(binding.pickupButton) { setPadding(paddingLeft, padding, paddingRight, padding) }
            with(binding.deliveryButton) { setPadding(paddingLeft, padding, paddingRight, padding) }
            with(binding.preOrderText) { setPadding(paddingLeft, padding, paddingRight, padding) }

            // Full opacity of both buttons is only restored when the header is fully back at
            // progress 0.
            if (it == 0f) {
                binding.pickupButton.alpha = 1f
                binding.deliveryButton.alpha = 1f
            }
        }
        // Each emitted id becomes the end of a transition starting at R.id.start.
        disposables += vm.endTransitionId.subscribe { binding.container.setTransition(R.id.start, it) }

        // Alpha for preOrderText
        disposables += vm.preOrderTextAlphaAlpha.subscribe {
            ViewCompat.animate(binding.preOrderText).alpha(it).setDuration(ALPHA_ANIM_DURATION).start()
        }

        // Any open tooltip is removed first, so only one overlay exists at a time. Adding the
        // views is posted to the decor view's message queue, and -1, -1 is MATCH_PARENT for width
        // and height.
        disposables += vm.showTooltip.subscribe {
            destroyToolTip()

            decorView.post {
                decorView.addView(toolTipBackgroundView, -1, -1)
                tooltip = createTooltip(toolTipBackgroundView)
                tooltip?.show()
            }
        }

        disposables += vm.showConnectionErrorDialog.subscribe {
            showConnectionErrorDialog()
        }

        disposables += vm.showInvalidCartDialog.subscribe {
            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setTitle(R.string.fdvo_alert_title)
            builder.setMessage(R.string.fdvo_alert_message)
            // Confirming the dialog is the only path that sends clearCartButtonClicked; cancel
            // just dismisses it.
            builder.setPositiveButton(R.string.fdvo_alert_ok) { _, _ -> vm.clearCartButtonClicked.accept(Unit) }
            builder.setNegativeButton(android.R.string.cancel) { _, _ -> }
            builder.create().show()
        }

        // Each animation frame pushes (value, 0) into the same scrollChanged consumer that the
        // host feeds, so the view model handles it like a real scroll.
        disposables += vm.scrollWithAnimation.subscribe { (from, to) ->
            val animator = ValueAnimator.ofInt(from, to).apply {
                duration = 300
                addUpdateListener { animation: ValueAnimator ->
                    vm.scrollChanged.accept(animation.animatedValue as Int toT 0)
                }
            }
            AnimatorSet().apply {
                play(animator)
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }

        // The pre-draw listener returns true, so drawing is never cancelled. Frames are skipped
        // until the address has a non-zero width, so the widths read in the translation math are
        // measured before vm.onViewCreated is notified.
        disposables += binding.root.preDraws { true }
            .filter { binding.address.width != 0 }
            .toSingle(Unit)
            .subscribe(vm.onViewCreated)

        // Forward profile icon clicks to the view model
        disposables += profileIconFragment.openProfile.subscribe(vm.yourAccountButtonClicked)
    }

    /**
     * Returns null when no binding is present. The tooltip sits below the address, ignores taps on
     * itself, hides after TOOLTIP_DURATION_SEC seconds, and on hide also removes the background
     * overlay.
     */
    private fun createTooltip(parent: View) : ViewTooltip? =
        bindingOpt.map { currentBinding ->
            val margin = resources.getDimensionPixelSize(UiKitR.dimen.activity_vertical_margin)
            val paddingVertical = resources.getDimensionPixelSize(R.dimen.default_tooltip_padding_vertical)
            ViewTooltip
                    .on(requireActivity(), parent, currentBinding.address)
                    .withShadow(true)
                    .textColor(Color.WHITE)
                    .setTextGravity(Gravity.CENTER)
                    .align(ViewTooltip.ALIGN.CENTER)
                    .margin(margin, 0, margin, 0)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, TOOLTIP_TEXT_SIZE)
                    .color(requireActivity().getColorFromAttr(UiKitR.attr.support_info))
                    .text(getString(R.string.cl_address_far_current_location))
                    .clickToHide(false)
                    .autoHide(true, TimeUnit.SECONDS.toMillis(TOOLTIP_DURATION_SEC))
                    .onHide { destroyToolTip() }
                    .corner(resources.getDimensionPixelSize(R.dimen.location_tooltip_corner))
                    .arrowWidth(resources.getDimensionPixelSize(R.dimen.location_tooltip_arrow_width))
                    .arrowHeight(resources.getDimensionPixelSize(R.dimen.location_tooltip_arrow_height))
                    .padding(margin * 2, paddingVertical, margin * 2, paddingVertical)
                    .setLineSpacing(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TOOLTIP_TEXT_SPACING, resources.displayMetrics),
                        1.0f
                    )
                    .position(ViewTooltip.Position.BOTTOM)
        }.orNull()

    /**
     * Any touch on the transparent overlay dismisses the tooltip. Returning false leaves the event
     * unconsumed.
     */
    private fun createTooltipBackground() = with(FrameLayout(decorView.context)) {
        id = ViewCompat.generateViewId()
        background = ContextCompat.getDrawable(requireContext(), android.R.color.transparent)
        setOnTouchListener { _, _ ->
            destroyToolTip()
            false
        }
        this
    }

    /**
     * When the overlay was never added, no child has its id and nothing is removed. Reading the id
     * here creates the overlay if it did not yet exist.
     */
    private fun destroyToolTip() {
        tooltip?.close()
        tooltip = null
        decorView.children.firstOrNull { it.id == toolTipBackgroundView.id }?.let(decorView::removeView)
    }

    /**
     * The HeaderViewComponent members return the view model's objects directly, so the host
     * subscribes to and feeds the view model itself.
     */
    override val openDropDown: Observable<Unit> get() = vm.openDropDown

    override val selectedTab: Consumer<HomeTab> get() = vm.selectedTab

    override val scrollChanged: Consumer<Tuple2<Int, Int>> get() = vm.scrollChanged

    override val expand: Consumer<Unit> get() = vm.expand

    override val collapse: Consumer<Unit> get() = vm.collapse

    override val pushHeaderOffsetChanged: Consumer<Int> get() = vm.pushHeaderOffsetChanged

    override val navigateTo: Observable<HeaderNavigation> get() = vm.navigateTo

    /**
     * Gives the change in width under scaling, which is negative for scales below 1. For example,
     * width 100 at scale 0.8 gives 80 - 100 = -20.
     */
    private fun getExtraTranslation(width: Int, scaleX: Float): Float {
        val size = width.toFloat()
        return scaleX * size - size
    }

    // Goes from max at progress 0 down to min at progress 1
    private fun getInterpolatedValue(min: Float, max: Float, reversedProgress: Float) =
        (max - min) * (1f - reversedProgress) + min

    /**
     * Only these three parent types map to a tab; any other parent, or no parent, gives None.
     */
    private fun getParentTab(): Option<HomeTab> = when (parentFragment) {
        is RestaurantsFragment -> HomeTab.Restaurants.toOption()
        is OrderHistoryFragment -> HomeTab.OrderHistory.toOption()
        is SearchFragment -> HomeTab.Search(emptySearch()).toOption()
        else -> None
    }

    companion object {
        const val MAX_SCALE = 1f
        const val ADDRESS_MIN_SCALE = 0.8f
        /**
         * At progress 1 this scale turns a 7-unit label into 6 units.
         */
        const val LABELS_MIN_SCALE = 6f/7f
        const val ALPHA_ANIM_DURATION = 64L
        const val TOOLTIP_DURATION_SEC = 10L
        const val TOOLTIP_TEXT_SIZE = 13f
        const val TOOLTIP_TEXT_SPACING = 3f
    }
}
