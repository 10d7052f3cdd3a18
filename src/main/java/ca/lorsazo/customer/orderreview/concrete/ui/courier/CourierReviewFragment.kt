/*
 * Shows the courier part of an order review as a list and relays the user's actions to an
 * order-review view model that it shares with its grandparent fragment. onViewCreated must copy
 * the navigation arguments into fields before it builds the list, starts the flow collectors and
 * loads the initial unselected state, because all three read those fields. The child view model
 * decides the list content and the thumbs selection. The fragment forwards later, submit and
 * button-state events to the parent and navigates onward to the restaurant review.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.courier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.orderreview.api.data.model.Destination
import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.api.data.model.TransitionType
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewData
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.databinding.FragmentCourierReviewViewBinding
import ca.lorsazo.customer.orderreview.concrete.delegates.IOrderDeliveryImageDelegate
import ca.lorsazo.customer.orderreview.concrete.ui.extentions.handleTransition
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.IOrderReviewViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.adapter.OrderReviewAdapter
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state.SelectedThumbState
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state.UnSelectedThumbState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CourierReviewFragment : Fragment() {

    // 1. View Binding Setup
    private val binding by viewBindingFragment { FragmentCourierReviewViewBinding.inflate(layoutInflater) }

    // 2. ViewModels
    private val viewModel by viewModel<ICourierReviewViewModel>()

    // Parent ViewModel lazy init
    private val parentViewModel: IOrderReviewViewModel by lazy {
        // The view model is resolved on first access, two fragment levels up. It is therefore
        // first used after attachment, and it throws if either parent fragment is missing.
        requireParentFragment().requireParentFragment().getViewModel<IOrderReviewViewModel>()
    }

    // 3. Delegate for Navigation
    private val deliveryImageNavigationDelegate: IOrderDeliveryImageDelegate by inject {
        // The activity is captured only when the delegate is first injected, which happens at the
        // first item-details click.
        parametersOf(activity)
    }

    // 4. Member Variables
    lateinit var restaurantName: String
    /**
     * The adapter stays null until setUpRecyclerView runs, so list emissions that arrive earlier
     * are ignored through the safe call.
     */
    private var courierAdapter: OrderReviewAdapter? = null
    private var courierName: String = ""
    private lateinit var customerId: String
    lateinit var imageUrl: String
    private lateinit var ratingSelection: String
    private var orderNumber = 0
    private var restoAddress: String? = null
    private var reviewStatus: OrderReviewData? = null
    /**
     * This holds the last value from currentSelectedPositionFlow and is passed into
     * UnSelectedThumbState, so reloading the unselected state keeps that position.
     */
    private var currentSelectedPosition = ThumbsHeaderState.THUMBS_UNSELECTED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with the fragment's own layoutInflater, so container is not used
        // here.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the back stack, so the parent always
        // reports the courier screen while this fragment is visible.
        parentViewModel.setScreen(Destination.COURIER_REVIEW)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // These lateinit fields must be set before the collectors or loadUnselectedThumbsState
        // read them, otherwise they throw UninitializedPropertyAccessException.
        val args = CourierReviewFragmentArgs.fromBundle(requireArguments())
        reviewStatus = args.reviewStatus
        orderNumber = args.orderNumber
        courierName = args.courierName
        customerId = args.customerId
        ratingSelection = args.ratingSelection
        imageUrl = args.imageUrl
        restoAddress = args.restoAddress

        setUpRecyclerView()
        observeData()
        // This is launched on the fragment's scope, not the view's, and it starts the screen in
        // its unselected thumbs state.
        lifecycleScope.launchWhenCreated {
            loadUnselectedThumbsState()
        }
    }


    private fun setUpRecyclerView() {
        binding.fcrRecycler.layoutManager = LinearLayoutManager(requireContext())
        courierAdapter = OrderReviewAdapter()
        binding.fcrRecycler.adapter = courierAdapter
        // With no item animator, list updates are applied without change animations, and the list
        // does not take part in nested scrolling.
        binding.fcrRecycler.itemAnimator = null
        binding.fcrRecycler.isNestedScrollingEnabled = false

    }

    /**
     * with(viewModel) lets the flow names below refer to the child view model.
     */
    private fun observeData() = with(viewModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors stay active while the fragment is at least CREATED, including while
            // it is stopped, and are cancelled when its view is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    updateAdapterFlow.collect {
                        // toList() gives the adapter a separate list instance from the one that
                        // was emitted.
                        courierAdapter?.submitList(it.toList())
                    }
                }

                launch {
                    currentSelectedPositionFlow.collect {
                        // The value is stored before changeReviewType, so the unselected branch
                        // builds its state with the new position.
                        currentSelectedPosition = it
                        changeReviewType(it)
                    }
                }

                launch {
                    reviewLaterFlow.collect {
                        // Each of these forwarders suspends its collector until the parent flow
                        // accepts the value.
                        parentViewModel.reviewLaterFlow.emit(Unit)
                    }
                }

                launch {
                    handleSubmitButtonStateFlow.collect {
                        parentViewModel.handleSubmitButtonStateFlow.emit(it)
                    }
                }

                launch {
                    submitReviewFlow.collect {
                        // customerId and orderNumber come from the navigation arguments, and the
                        // emitted value is passed as the last argument.
                        parentViewModel.submitReview(
                            false,
                            customerId,
                            orderNumber,
                            it
                        )
                    }
                }
                // Navigate to Restaurant with HorizontalSliding effect for left to right
                launch {
                    // If there is no review status or restaurant, the restaurant name argument
                    // falls back to an empty string.
                    loadRestaurantReviewFragmentFlow.collect {
                        findNavController().navigate(
                            CourierReviewFragmentDirections.actionCourierFragmentToRestaurantFragment(
                                reviewStatus,
                                reviewStatus?.restaurant?.name ?: "",
                                ratingSelection, customerId, orderNumber, imageUrl, restoAddress
                            ), NavOptions.Builder().handleTransition(TransitionType.LEFT_TO_RIGHT)
                        )
                    }
                }

                launch {
                    itemDetailsClickFlow.collect {
                        // Item-detail clicks go to the injected delegate instead of this
                        // fragment's nav controller.
                        deliveryImageNavigationDelegate.itemDetailsClick(it)
                    }
                }
            }
        }
    }

    /**
     * The courier name is formatted into R.string.review_name, and the parent's pickup, delegation
     * and restaurant-submitted flags are copied into the state.
     */
    private suspend fun loadUnselectedThumbsState() {
        viewModel.setUnSelectedItems(
            UnSelectedThumbState(
                getString(R.string.review_name, courierName),
                currentSelectedPosition,
                parentViewModel.isRestaurantSubmitted,
                parentViewModel.isOrderPickup,
                parentViewModel.isOrderDelco,
                orderNumber
            )
        )
    }

    /**
     * THUMBS_UP and THUMBS_DOWN build the same SelectedThumbState and differ only in the header
     * value. For example, an emitted THUMBS_DOWN calls
     * loadSelectedThumbState(SelectedThumbState(THUMBS_DOWN, reviewStatus?.reviewStatus, …,
     * orderNumber)), while THUMBS_UNSELECTED rebuilds the unselected state.
     */
    private suspend fun changeReviewType(reviewThumbsState: ThumbsHeaderState) {
        when (reviewThumbsState) {
            ThumbsHeaderState.THUMBS_UP -> viewModel.loadSelectedThumbState(
                SelectedThumbState(
                    ThumbsHeaderState.THUMBS_UP,
                    reviewStatus?.reviewStatus,
                    getString(R.string.review_name, courierName),
                    parentViewModel.isOrderPickup,
                    parentViewModel.isOrderDelco,
                    orderNumber
                )
            )

            ThumbsHeaderState.THUMBS_DOWN -> viewModel.loadSelectedThumbState(
                SelectedThumbState(
                    ThumbsHeaderState.THUMBS_DOWN,
                    reviewStatus?.reviewStatus,
                    getString(R.string.review_name, courierName),
                    parentViewModel.isOrderPickup,
                    parentViewModel.isOrderDelco,
                    orderNumber
                )
            )

            ThumbsHeaderState.THUMBS_UNSELECTED -> loadUnselectedThumbsState()
        }
    }
}
