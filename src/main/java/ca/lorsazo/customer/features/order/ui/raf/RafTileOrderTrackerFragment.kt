/*
 * Shows a referral tile on the order tracker that slides on and off screen and expands or
 * collapses, animating each change through edits to a cloned ConstraintSet. The view model's
 * updateView stream drives onUpdateExpanded and onUpdateVisibility. Its navigateTo stream either
 * navigates to the invite screen or toggles the expanded state. Each layout change goes through
 * applyTransformation, and transition listeners block touch input while the change runs. Every
 * layout method reads the shared binding, so they do nothing before onViewCreated or after
 * onDestroyView.
 */
package ca.lorsazo.customer.features.order.ui.raf

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Interpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Transition.TransitionListener
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerFragmentDirections
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRafTileOrderTrackerV2Binding
import com.lorretor.lorsazo_android.views.animations.SkipTransition
import com.lorretor.lorsazo_android.views.animations.SkipTransitionListener
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RafTileOrderTrackerFragment :
    DisposableFragment(R.layout.fragment_raf_tile_order_tracker_v2),
    RafComponent {

    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through binding?.let, so
     * calls made while no view exists are ignored.
     */
    private var binding: FragmentRafTileOrderTrackerV2Binding? = null
    private val vm: RafTileOrderTrackerV2ViewModel by viewModel()
    private val analytics: Analytics by inject()

    /**
     * Last requested expansion state. onClickListener toggles from it, so after false a
     * GoToExpandRaf event calls onUpdateExpanded(true).
     */
    private var expanded = false

    private var onClickListener: (() -> Unit)? = { onUpdateExpanded(!expanded) }

    /**
     * beginDelayedTransition must run before applyTo so the transition captures the current layout
     * as its start state. Cloning copies the current constraints, so function only has to change
     * what differs. Default arguments are evaluated on each call, so every call gets a fresh
     * transition set and listeners do not pile up across calls.
     */
    private fun applyTransformation(
        constraintLayout: ConstraintLayout,
        function: (ConstraintSet) -> Unit,
        interpolator: Interpolator = FastOutSlowInInterpolator(),
        transitionSet: TransitionSet = SkipTransition(),
        listener: TransitionListener? = null
    ) {
        transitionSet.interpolator = interpolator
        if (listener != null)
            transitionSet.addListener(listener)
        TransitionManager.beginDelayedTransition(constraintLayout, transitionSet)

        val set = ConstraintSet()
        set.clone(constraintLayout)
        function(set)
        set.applyTo(constraintLayout)
    }


    /**
     * Sets clickable and focusable to the opposite of blocked on each view; an empty list changes
     * nothing.
     */
    internal fun changeViewState(views: List<View>, blocked: Boolean) {
        views.forEach {
            it.isClickable = !blocked
            it.isFocusable = !blocked
        }
    }


    // important part here, transform the layout
    internal fun expandRafTile(constraintSet: ConstraintSet) {
        // The tap event is tracked on every expansion, including expansions that come from the
        // updateView stream.
        binding?.let {
            analytics.trackEvent(GoogleTagManager.OTRaf.Tap)
            constraintSet.connect(it.frtotRafTile.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            // The image width is changed on its layout params directly rather than through the
            // ConstraintSet.
            constraintSet.setMargin(it.frtotRafTile.id, ConstraintSet.START, resources.getDimension(R.dimen.frtot_tile_margin_sides).toInt())

            // grow the imageView
            val layoutParams = it.frtotMainImage.layoutParams
            layoutParams.width = resources.getDimension(R.dimen.frtot_expended_image_size).toInt()
        }
    }

    // important part here, transform the layout
    internal fun shrinkRafTile(constraintSet: ConstraintSet) {
        binding?.let {
            // Removing the start constraint undoes the connection made in expandRafTile.
            constraintSet.clear(it.frtotRafTile.id, ConstraintSet.START)

            // shrink the imageView
            val layoutParams = it.frtotMainImage.layoutParams
            layoutParams.width =
                resources.getDimension(R.dimen.frtot_base_image_size).toInt()
        }
    }

    /**
     * The flag is stored before animating so that a later toggle starts from the new state.
     * Expanding blocks touch on the whole window through blockAllInputListener. Collapsing blocks
     * only the tile and the dimming view.
     */
    private fun onUpdateExpanded(expended: Boolean) {
        expanded = expended
        binding?.let { view ->
            // describe how the layout changes
            applyTransformation(
                view.frtotRafRoot,
                {
                    if (expended) {
                        expandRafTile(it)
                    } else {
                        shrinkRafTile(it)
                    }

                    // The dimming view's visibility goes through the ConstraintSet, while the
                    // three views below are set directly on the view.
                    it.setVisibility(view.frtotDimmingView.id, if (expended) View.VISIBLE else View.GONE)

                    view.frtotInviteFriend.visibility = if (expended) View.VISIBLE else View.GONE
                    view.frtotLongDescription.visibility = if (expended) View.VISIBLE else View.GONE
                    view.frtotShortDescription.visibility = if (expended) View.GONE else View.VISIBLE
                },
                listener = if (expended) blockAllInputListener else blockRafInputListener
            )
        }
    }

    private fun onUpdateVisibility(visibility: Boolean) {
        if (visibility)
            slideUpRafTile()
        else
            slideDownRafTile()
    }

    /**
     * Tying the tile's top to the parent's bottom places the whole tile just below the parent's
     * visible area. The bottom constraint is cleared first so the two do not conflict.
     */
    private fun slideDownRafTile() {
        binding?.let { view ->
            applyTransformation(
                view.frtotRafRoot,
                {
                    // move the view out of the screen
                    it.clear(view.frtotRafTile.id, ConstraintSet.BOTTOM)
                    it.connect(view.frtotRafTile.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                },
                listener = blockRafInputListener
            )
        }
    }

    /**
     * Clears the top-to-parent-bottom link made by slideDownRafTile, then pins the tile's bottom
     * with a margin. No listener is passed, so input is not blocked during this transition.
     */
    private fun slideUpRafTile() {
        binding?.let { view ->
            applyTransformation(
                view.frtotRafRoot,
                {
                    // move the view in the screen
                    it.clear(view.frtotRafTile.id, ConstraintSet.TOP)
                    it.connect(view.frtotRafTile.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    it.setMargin(view.frtotRafTile.id, ConstraintSet.BOTTOM, resources.getDimension(R.dimen.frtot_tile_margin_bottom).toInt())
                }
            )
        }
    }

    /**
     * One callback clears FLAG_NOT_TOUCHABLE on the activity window and the other sets it. Both do
     * nothing when the fragment has no activity.
     */
    private val blockAllInputListener by lazy {
        SkipTransitionListener(
            { activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) },
            { activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) }
        )
    }

    /**
     * Built on first use, which is the slideDownRafTile call at the end of onViewCreated, after
     * binding is set. The blocked views are read from the current binding each time a callback runs.
     */
    private val blockRafInputListener by lazy {
        // If binding is null the list is empty, so changeViewState does nothing.
        val blockedViews = { arrayListOf<View>().also { array ->
            binding?.let {
                array.add(it.frtotRafTile)
                array.add(it.frtotDimmingView)
            }
        } }
        SkipTransitionListener(
            { changeViewState(blockedViews(), false) },
            { changeViewState(blockedViews(), true) }
        )
    }

    /**
     * Each RafComponent property hands back the view model's stream, resolved on first access.
     */
    override val rafButtonClicked by lazy {
        vm.rafButtonClicked
    }

    override val referAFriendClicked by lazy {
        vm.referAFriendClicked
    }

    override val updateDescription by lazy {
        vm.updateDescription
    }

    override val rafShortDescription: Observable<String> by lazy {
        vm.rafShortDescription
    }
    override val rafLongDescription: Observable<String> by lazy {
        vm.rafLongDescription
    }

    override val isVisible by lazy {
        vm.isVisible
    }

    override val isExpanded by lazy {
        vm.isExpanded
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data binding component is tied to the view lifecycle; !! throws if the layout has no
        // binding.
        binding = DataBindingUtil.bind<FragmentRafTileOrderTrackerV2Binding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding?.vm = vm

        // Subscriptions go into disposables. GoToRaf opens the invite screen with the
        // ORDER_TRACKER source. GoToExpandRaf toggles the tile through onClickListener.
        disposables += vm.navigateTo.subscribe { navigationDestination: RafTileOrderTrackerNavigation ->
            when (navigationDestination) {
                is RafTileOrderTrackerNavigation.GoToRaf -> safeNavigate(
                    OrderTrackerFragmentDirections.orderTrackerToInviteFriends(InviteFriendsFragment.Source.ORDER_TRACKER)
                )

                is RafTileOrderTrackerNavigation.GoToExpandRaf -> onClickListener?.invoke()
            }
        }

        disposables += vm.updateView.subscribe { update: RafTileOrderTrackerUpdate ->
            when (update) {
                is RafTileOrderTrackerUpdate.UpdateExpanded -> onUpdateExpanded(update.expanded)
                is RafTileOrderTrackerUpdate.UpdateVisibility -> onUpdateVisibility(update.visible)
            }
        }

        // Runs after both subscriptions, so the tile starts below the parent until an
        // UpdateVisibility(true) update arrives.
        slideDownRafTile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later layout calls no-ops and releases the views.
        binding = null
    }
}
