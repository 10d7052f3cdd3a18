/*
 * Runs a step-by-step rewards onboarding tour that shows one tooltip at a time over three target
 * views, with back and next buttons and a row of dots. startTour puts a transparent overlay over
 * the whole window to block touches. It then calls showTooltip for step 0, and the buttons call
 * showTooltip again with the previous or next position. Moving past the last step removes the
 * overlay and tooltip, then opens RewardsInfoFragment. The companion object keeps the last created
 * instance so that isVisible and destroy can reach it.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.onboarding

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import arrow.core.Some
import arrow.core.Tuple3
import arrow.core.tap
import arrow.syntax.collections.firstOption
import com.lorretor.lorsazo_android.databinding.ViewOnboardingRewardsBinding
import ca.lorsazo.customer.core_android.extensions.debounceClick
import ca.lorsazo.customer.core_android.extensions.setTextParts
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.reactive.getOrNone
import ca.lorsazo.customer.rewardsold.rewards.ui.ScrollableParent
import ca.lorsazo.customer.rewardsold.rewards.ui.info.RewardsInfoFragment
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.views.ViewTooltip

class OnboardingRewardsTour private constructor() {

    /**
     * The window's decor view that holds the overlay; destroyTour uses it to find and remove the
     * overlay.
     */
    private var decorView: ViewGroup? = null
    private var toolTipBackgroundView: ViewGroup? = null
    /**
     * The tooltip for the current step; the delayed show in showTooltip compares against this
     * field, so a tooltip that has since been replaced or cleared is never shown.
     */
    private var tooltip: ViewTooltip? = null

    // Adds total + 1 dots, highlighting the one at the selected index
    private fun createPageIndicator(inflater: LayoutInflater, parent: ViewGroup, total: Int, selected: Int) {
        (0..total).forEach { i ->
            (inflater.inflate(R.layout.view_page_indicator_dot, parent, false) as ImageView)
                .apply {
                    // Example: with total 3 and selected 0, dots 0 to 3 are made and only dot 0
                    // gets the content_inverse tint.
                    setColorFilter(
                        parent.context.getColorFromAttr(if (i == selected) ca.lorsazo.customer.uikit.R.attr.content_inverse else ca.lorsazo.customer.uikit.R.attr.content_subdued),
                        PorterDuff.Mode.SRC_IN
                    )
                }.let(parent::addView)
        }
    }

    /**
     * Steps are built in the fixed order a, b, c. The second and third negate the distance
     * dimension, so they pass a negative distanceToTarget. The third mixes text, spaces and an
     * inline icon.
     */
    private fun createTooltipsContent(resources: Resources, targetViews: Tuple3<View, View, View>) = listOf(
        TooltipContentView(
            target = targetViews.a,
            text = listOf(TextPart.TextResource(ca.lorsazo.customer.concrete.rewards.R.string.ort_tooltip_tier_info)),
            position = ViewTooltip.Position.BOTTOM
        ),
        TooltipContentView(
            target = targetViews.b,
            text = listOf(TextPart.TextResource(ca.lorsazo.customer.concrete.rewards.R.string.ort_tooltip_tiers_cards)),
            distanceToTarget = resources.getDimensionPixelSize(ca.lorsazo.customer.concrete.rewards.R.dimen.onboarding_rewards_tooltip_target_distance) * -1
        ),
        TooltipContentView(
            target = targetViews.c,
            text = listOf(
                TextPart.TextResource(ca.lorsazo.customer.concrete.rewards.R.string.ort_tooltip_points_progress_first),
                TextPart.TextResource(R.string.unicode_space),
                TextPart.Icon(
                    ca.lorsazo.customer.concrete.rewards.R.drawable.ic_skip_point_inverse_s,
                    sizeId = Some(ca.lorsazo.customer.uikit.R.dimen.rewards_points_size)
                ),
                TextPart.TextResource(R.string.unicode_space),
                TextPart.TextResource(ca.lorsazo.customer.concrete.rewards.R.string.ort_tooltip_points_progress_second)
            ),
            distanceToTarget = resources.getDimensionPixelSize(ca.lorsazo.customer.concrete.rewards.R.dimen.onboarding_rewards_tooltip_target_distance) * -1
        )
    )

    /**
     * Clearing the field also stops any pending delayed show for this tooltip, because that show
     * checks identity against this field.
     */
    private fun destroyToolTip() {
        tooltip?.close()
        tooltip = null
    }

    private fun destroyTour() {
        destroyToolTip()
        // The overlay id is read before the fields are cleared; with no overlay the id is null,
        // the search matches nothing, and nothing is removed.
        val backgroundViewId = toolTipBackgroundView?.id
        decorView?.let { decor ->
            decor.children.firstOption { v -> (backgroundViewId != null) && (v.id == backgroundViewId) }
                .tap { decor.removeView(it) }
        }
        decorView = null
        toolTipBackgroundView = null
    }

    /**
     * Only acts when the parent fragment implements ScrollableParent; requireParentFragment throws
     * if there is no parent fragment.
     */
    private fun scrollParentViewIfNeeded(fragment: Fragment, targetView: View) {
        val parent = fragment.requireParentFragment()
        if (parent is ScrollableParent) {
            val parentVisibleBounds = Rect()
            fragment.requireView().getHitRect(parentVisibleBounds)
            // The rect first holds the fragment view's hit rect, then getLocalVisibleRect
            // overwrites it with the visible part of the target in the target's own coordinates.
            val visible = targetView.getLocalVisibleRect(parentVisibleBounds)
            if (!visible || parentVisibleBounds.height() < targetView.height) {
                // Example: a 300 px target with 120 px visible gives missing 180. If the visible
                // part starts below the target's top, the scroll is -180 (up); otherwise it is 180
                // (down).
                val missing = targetView.height - parentVisibleBounds.height()
                parent.scrollView.smoothScrollBy(0, if (visible && parentVisibleBounds.top > 0) -missing else missing)
            }
        }
    }

    @Suppress("LongMethod")
    private fun showTooltip(fragment: Fragment, parent: ViewGroup, position: Int, listContentView: List<TooltipContentView>) {
        // Closes the previous step's tooltip first, so at most one is ever open.
        destroyToolTip()
        // If the fragment is detached, the call does nothing.
        val context = fragment.context ?: return

        // Any position outside the list ends the tour. Only position == size, one past the last
        // step, also opens RewardsInfoFragment; a negative position just ends the tour.
        val contentView = listContentView.getOrNone(position).fold({
            destroyTour()
            if (position == listContentView.size) {
                val rewardsInfoFragment = RewardsInfoFragment()
                rewardsInfoFragment.show(fragment.childFragmentManager)
            }
            return
        }, { it })

        val bigOffset = context.resources.getDimensionPixelSize(ca.lorsazo.customer.uikit.R.dimen.activity_vertical_margin)
        val offsetRight = context.resources.getDimensionPixelSize(ca.lorsazo.customer.concrete.rewards.R.dimen.onboarding_rewards_tooltip_padding_right)
        val offsetBottom = context.resources.getDimensionPixelSize(ca.lorsazo.customer.concrete.rewards.R.dimen.onboarding_rewards_tooltip_padding_bottom)
        val offset = context.resources.getDimensionPixelSize(ca.lorsazo.customer.concrete.rewards.R.dimen.onboarding_rewards_tooltip_padding_left_top)
        val content = DataBindingUtil.inflate<ViewOnboardingRewardsBinding>(
            LayoutInflater.from(context),
            ca.lorsazo.customer.concrete.rewards.R.layout.view_onboarding_rewards,
            parent,
            false,
            DataBindingComponentImpl(fragment.lifecycle)
        )
        // Passes the list size and the current step, so the dot at this position is the
        // highlighted one.
        createPageIndicator(fragment.layoutInflater, content.pageIndicator, listContentView.size, position)
        content.textView.setTextParts(contentView.text)
        // INVISIBLE keeps the left button's space in the layout on the first step.
        content.buttonLeft.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        content.buttonLeft.debounceClick(300) {
            // Disables the button so a second tap cannot start another step before this tooltip is
            // replaced.
            content.buttonLeft.isEnabled = false
            showTooltip(fragment, parent, position - 1, listContentView)
        }

        content.buttonRight.debounceClick(300) {
            content.buttonRight.isEnabled = false
            showTooltip(fragment, parent, position + 1, listContentView)
        }

        val tooltip = ViewTooltip
            .on(fragment, contentView.target)
            .customView(content.root)
            .withShadow(true)
            .clickToHide(false)
            .align(ViewTooltip.ALIGN.CENTER)
            .autoHide(false, 0)
            .distanceWithView(contentView.distanceToTarget)
            .margin(bigOffset, 0, bigOffset, 0)
            .color(context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.content_default))
            .padding(offset, offset, offsetRight, offsetBottom)
            .corner(context.resources.getDimensionPixelSize(com.lorretor.lorsazo_android.R.dimen.location_tooltip_corner))
            .arrowWidth(context.resources.getDimensionPixelSize(com.lorretor.lorsazo_android.R.dimen.location_tooltip_arrow_width))
            .arrowHeight(context.resources.getDimensionPixelSize(com.lorretor.lorsazo_android.R.dimen.location_tooltip_arrow_height))
            .position(contentView.position)

        // Scrolls before the delayed show so the tooltip is placed against the scrolled target.
        scrollParentViewIfNeeded(fragment, contentView.target)

        // The 200 ms delay gives the scroll time to run. The identity check skips the show if
        // back, next or destroy replaced this tooltip in the meantime.
        parent.postDelayed({ if (this.tooltip === tooltip) tooltip.show() }, DELAY_TO_SHOW)
        this.tooltip = tooltip
    }

    fun startTour(fragment: Fragment, targetViews: Tuple3<View, View, View>) {
        // Tears down any earlier tour on this instance before adding a new overlay.
        destroyTour()
        val decorView = ((fragment.requireActivity()).window.decorView as ViewGroup)
        // Transparent overlay that swallows all touches while the tour is shown
        val toolTipBackground = FrameLayout(decorView.context).apply {
                id = ViewCompat.generateViewId()
                setOnTouchListener { _, _ -> true }
                background = ContextCompat.getDrawable(decorView.context, android.R.color.transparent)
            }
        this.toolTipBackgroundView = toolTipBackground
        // The overlay fills the whole window and consumes every touch, so the screen below cannot
        // be used during the tour.
        decorView.addView(toolTipBackground, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val resources = fragment.resources
        // The overlay is passed as the inflation parent for each step's content and is the view
        // used for the delayed show.
        showTooltip(fragment, toolTipBackground, 0, createTooltipsContent(resources, targetViews))
        this.decorView = decorView
    }

    companion object {
        private const val DELAY_TO_SHOW = 200L
        /**
         * Holds the instance from the last newInstance call; isVisible and destroy act only on it.
         */
        private var tour: OnboardingRewardsTour? = null

        fun newInstance(): OnboardingRewardsTour {
            tour = OnboardingRewardsTour()
            return tour!!
        }

        /**
         * True from the moment a step's tooltip is built, including during the 200 ms before it
         * appears.
         */
        fun isVisible() = (tour?.tooltip != null)
        fun destroy() {
            tour?.destroyTour()
            tour = null
        }
    }
}
