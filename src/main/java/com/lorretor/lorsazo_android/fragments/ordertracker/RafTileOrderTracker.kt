/*
 * Shows a refer-a-friend tile inside the order tracker. The tile appears or hides depending on
 * each order tracker data emission, and its position and size change through animated
 * ConstraintSet transitions. Both the service and the data stream come from the
 * OrderTrackerFragment two levels up. onCreateView must inflate the binding before
 * onActivityCreated builds the view model. The subscription handler then calls into that view
 * model. Expand, collapse and refer commands from the view model are turned into layout
 * transitions or navigation.
 */
package com.lorretor.lorsazo_android.fragments.ordertracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Interpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRafTileOrderTrackerBinding
import com.lorretor.lorsazo_android.fragments.OrderTrackerFragment
import com.lorretor.lorsazo_android.managers.OrderManager
import com.lorretor.lorsazo_android.model.ordertracker.OrderTrackerData
import com.lorretor.lorsazo_android.network.OrderTrackerService
import com.lorretor.lorsazo_android.subbuilder.StateFragment
import com.lorretor.lorsazo_android.subbuilder.SubBuilder
import com.lorretor.lorsazo_android.utilities.AppMetricUtilities
import com.lorretor.lorsazo_android.viewmodels.RafTileOrderTrackerViewModel
import com.lorretor.lorsazo_android.views.animations.SkipTransition
import com.lorretor.lorsazo_android.views.animations.SkipTransitionListener

class RafTileOrderTracker : StateFragment() {

    internal lateinit var binding: FragmentRafTileOrderTrackerBinding
    /**
     * Resolves to null unless this fragment's grandparent is an OrderTrackerFragment. Because lazy
     * caches its first result, a null read before attachment stays null for the fragment's
     * lifetime.
     */
    private val orderTrackerService: OrderTrackerService? by lazy { (parentFragment?.parentFragment as? OrderTrackerFragment)?.orderTrackerService }
    private lateinit var rafViewModel: RafTileOrderTrackerViewModel
    private lateinit var rafTile: ConstraintLayout
    // Makes the whole window untouchable while the transition runs
    private val blockAllInputListener by lazy {
        SkipTransitionListener({ activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) },
                { activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) })
    }
    // Disables only the tile and the dimming view while the transition runs
    private val blockRafInputListener by lazy {
        // The first lambda makes the tile and dimming view clickable and focusable again and the
        // second turns both off. SkipTransitionListener decides when each one runs.
        val listViews = listOf(binding.frtotRafTile, binding.frtotDimmingView)
        SkipTransitionListener({ changeViewState(listViews, false) }, { changeViewState(listViews, true) })
    }

    /**
     * Passing blocked = true sets both isClickable and isFocusable to false on every view in the
     * list.
     */
    fun changeViewState(views: List<View>, blocked: Boolean) {
        views.forEach {
            it.isClickable = !blocked
            it.isFocusable = !blocked
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initBinding(inflater, container)
        return binding.root
    }

    /**
     * The view model, its observers and the binding's viewModel are set only when the service
     * resolved. Without it the layout stays unbound.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        orderTrackerService?.let {
            rafViewModel = RafTileOrderTrackerViewModel(it)
            subscribeToUIChanges()
            binding.viewModel = rafViewModel
        }
    }

    private fun initBinding(inflater: LayoutInflater, parent: ViewGroup?) {
        binding = FragmentRafTileOrderTrackerBinding.inflate(inflater, parent, false)
        // Lets LiveData expressions in the layout refresh while this fragment is active.
        binding.lifecycleOwner = this
        rafTile = binding.frtotRafRoot
    }

    private fun subscribeToUIChanges() {
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so they never touch a dead binding.
        rafViewModel.referAFriendCommand.observe(viewLifecycleOwner, Observer {
            parentFragment?.parentFragment?.let { (it as OrderTrackerFragment).navigateToRAF() }
        })

        rafViewModel.collapseCommand.observe(viewLifecycleOwner, Observer {
            updateRafTileConstraints(false)
        })

        rafViewModel.expendCommand.observe(viewLifecycleOwner, Observer {
            updateRafTileConstraints(true)
        })
    }

    /**
     * Drops the tile's bottom anchor and pins its top to the parent's bottom, moving the whole
     * tile just below the visible area. Tile input is blocked through blockRafInputListener.
     */
    fun slideDownRafTile() {
        applyTransformation(rafTile, {
            it.clear(binding.frtotRafTile.id, ConstraintSet.BOTTOM)
            it.connect(binding.frtotRafTile.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }, listener = blockRafInputListener)
    }

    /**
     * Reverses slideDownRafTile by anchoring the tile's bottom to the parent's bottom with a
     * margin. No listener is passed, so input stays enabled during this slide.
     */
    fun slideUpRafTile() {
        applyTransformation(rafTile, {
            it.clear(binding.frtotRafTile.id, ConstraintSet.TOP)
            it.connect(binding.frtotRafTile.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            it.setMargin(binding.frtotRafTile.id, ConstraintSet.BOTTOM, resources.getDimension(R.dimen.frtot_tile_margin_bottom).toInt())
        })
    }

    /**
     * When expanded, the tile is pinned to the parent's start edge and the image gets its expanded
     * width. The dimming view, invite button and long description become visible and the short
     * description is hidden. Collapsing clears the start anchor and undoes each of these.
     */
    private fun updateRafTileConstraints(expended: Boolean) {
        applyTransformation(rafTile,  {
            if(expended) {
                // Only expansion is tracked; collapse sends no event.
                AppMetricUtilities.trackEvent("OT RAF Expand", "Tap", "Expand")
                it.connect(binding.frtotRafTile.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                it.setMargin(binding.frtotRafTile.id, ConstraintSet.START, resources.getDimension(R.dimen.frtot_tile_margin_sides).toInt())
                binding.frtotMainImage.layoutParams.width = resources.getDimension(R.dimen.frtot_expended_image_size).toInt()
            } else {
                it.clear(binding.frtotRafTile.id, ConstraintSet.START)
                binding.frtotMainImage.layoutParams.width = resources.getDimension(R.dimen.frtot_base_image_size).toInt()
            }

            it.setVisibility(binding.frtotDimmingView.id, if (expended) View.VISIBLE else View.GONE)

            // These visibility changes go directly to the views rather than through the
            // ConstraintSet. They still animate because beginDelayedTransition has already been
            // called.
            binding.frtotInviteFriend.visibility = if (expended) View.VISIBLE else View.GONE
            binding.frtotLongDescription.visibility = if (expended) View.VISIBLE else View.GONE
            binding.frtotShortDescription.visibility = if (!expended) View.VISIBLE else View.GONE
        }, listener = if (expended) blockAllInputListener else blockRafInputListener)
    }

    /**
     * The order is required. beginDelayedTransition must run before any change so the transition
     * can capture the start state. clone copies the current constraints so that only what function
     * edits will differ. applyTo commits the result and triggers the animation. A fresh
     * SkipTransition is created for each call, so listeners never pile up on a shared set.
     */
    private fun applyTransformation(constraintLayout: ConstraintLayout, function: (set: ConstraintSet) -> Unit, interpolator: Interpolator = FastOutSlowInInterpolator(),
                                    transitionSet: TransitionSet = SkipTransition(), listener: Transition.TransitionListener? = null) {
        transitionSet.interpolator = interpolator
        listener?.let { transitionSet.addListener(it) }
        TransitionManager.beginDelayedTransition(constraintLayout, transitionSet)
        val set = ConstraintSet()
        set.clone(constraintLayout)
        function(set)
        set.applyTo(constraintLayout)
    }

    /**
     * When the grandparent is an OrderTrackerFragment, subscribes to its order tracker data and
     * routes each item to processOrderTrackerData. Otherwise it falls back to the superclass's
     * subscriptions.
     */
    override fun setupSubscriptions(): Set<SubBuilder<*>> {
        return (parentFragment?.parentFragment as? OrderTrackerFragment?)?.
                let { orderTrackerFragment ->
                    SubBuilder.addAll(SubBuilder<OrderTrackerData>().setOnNext{
                        processOrderTrackerData(it)
                    }
                            .setPersistentObservableAndSubscribe(orderTrackerFragment.orderTrackerDataBehaviorSubject))
                } ?: super.setupSubscriptions()
    }

    /**
     * Requires rafViewModel to have been set in onActivityCreated.
     */
    private fun processOrderTrackerData(orderTrackerData: OrderTrackerData) {
        if (shouldShowReferAFriend(orderTrackerData)) {
            updateRafData(orderTrackerData.referrerBonus())
        } else {
            rafViewModel.hide()
        }
    }

    private fun updateRafData(referrerBonus: Int) {
        rafViewModel.setReferBonusText(context, referrerBonus)
        rafViewModel.show()
    }

    /**
     * Returns false when referrerBonus() is null. A bonus of 0 still counts as present. Example: a
     * bonus of 5 on a pickup order, with shouldShowRAFTile() true and the customer confirmed,
     * returns true. The same order with shouldShowRAFTile() false returns false.
     */
    private fun shouldShowReferAFriend(orderTrackerData: OrderTrackerData): Boolean = orderTrackerData.referrerBonus()?.toInt()?.let {
        (orderTrackerData.restaurant().delco()
                || OrderManager.OrderType.PICKUP == orderTrackerData.order()?.type)
                && orderTrackerData.shouldShowRAFTile()
                && orderTrackerData.order().orderInformation.customerConfirmedOrderTracker
    } ?: false

    /**
     * Adds no teardown of its own. Observers are released through viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
