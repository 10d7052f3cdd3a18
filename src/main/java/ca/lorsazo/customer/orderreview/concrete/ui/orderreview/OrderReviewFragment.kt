/*
 * Drives a review flow for one order: it reads its navigation arguments, sets up the toolbar, and
 * then shows the courier, restaurant or completion step in a nested navigation host chosen from
 * view model state. onViewCreated parses the arguments, reports the order type to the view model,
 * and may inflate the receipt menu and request a notification check. It then starts the handleData
 * collectors, which call moveTo; moveTo builds a step's arguments and loadReviewFragment swaps in
 * a new host whose graph starts at that step. A rewards panel loads into its own container only
 * when the rewards service and the order data both allow it.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.orderreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import arrow.core.None
import ca.lorsazo.customer.views.SimpleDialogFragment
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.handleBackEvent
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.orderreview.api.data.model.Destination
import ca.lorsazo.customer.orderreview.api.data.model.TransitionType
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewData
import ca.lorsazo.customer.orderreview.api.domain.model.RewardsDetails
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.data.provider.IOrderRewardsService
import ca.lorsazo.customer.orderreview.concrete.databinding.FragmentOrderReviewBinding
import ca.lorsazo.customer.orderreview.concrete.navigation.IOrderReviewNavigatorDelegate
import ca.lorsazo.customer.orderreview.concrete.ui.courier.CourierReviewFragmentDirections
import ca.lorsazo.customer.orderreview.concrete.ui.extentions.handleTransitionWithNoPopAnimation
import ca.lorsazo.customer.orderreview.concrete.ui.restaurant.RestaurantReviewFragmentDirections
import ca.lorsazo.customer.orderreview.concrete.ui.reward.OrderRewardsFragment
import ca.lorsazo.customer.uikit.extensions.orderAcceptedLessThanSixHoursAgo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderReviewFragment : Fragment() {
    /**
     * The binding comes from the viewBindingFragment delegate, inflated with this fragment's own
     * layoutInflater rather than the inflater passed to onCreateView.
     */
    private val binding: FragmentOrderReviewBinding by viewBindingFragment {
        FragmentOrderReviewBinding.inflate(layoutInflater)
    }
    /**
     * Forwarded to navigationDelegate.onBackPressed so back handling can depend on where the
     * screen was opened from.
     */
    private var comingFromOrderHistory = false
    /**
     * Stays null if argument parsing fails; in that case no menu is inflated, orderNumber stays 0
     * and no rewards panel is loaded.
     */
    internal var orderReviewData: OrderReviewData? = null
    /**
     * Must be assigned by argument parsing before moveTo builds courier or restaurant arguments,
     * which read it.
     */
    private lateinit var customerId: String
    private var ratingSelection: String? = null
    /**
     * Defaults to 0 until set from orderReviewData; used in every step's arguments and in
     * openSelfServe.
     */
    internal var orderNumber = 0

    internal val viewModel: IOrderReviewViewModel by viewModel()
    internal val navigationDelegate by inject<IOrderReviewNavigatorDelegate> { parametersOf(activity) }

    private val rewardsService : IOrderRewardsService by inject()

    companion object {
        // Window in hours passed to orderAcceptedLessThanSixHoursAgo; only orders inside it
        // trigger checkCustomerNotification.
        const val ACCEPTED_ORDER_DURATION = 6L
    }
    /**
     * Sent to the tracker detail screen when the receipt item is tapped; it stays empty if the
     * arguments are missing.
     */
    private var orderTrackerData : String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().supportFragmentManager.fragments
        binding.toolbar.apply {
            // The toolbar's back click goes through the activity's back dispatcher, so it reaches
            // the same handler registered with handleBackEvent below.
            setupNavigation(
                this,
                // navigation icon drawable
                R.drawable.ic_order_review_navigation,
                this@OrderReviewFragment.requireContext().resources.getString(R.string.aor_feedback),
                None,
                null,
                null
            ) { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        // Any exception is swallowed, so fields not assigned before the throw keep their defaults.
        try {
            val arg = OrderReviewFragmentArgs.fromBundle(requireArguments())
            comingFromOrderHistory = arg.comingFromOrderHistory
            orderReviewData = arg.orderReviewData
            customerId = arg.customerId
            ratingSelection = arg.ratingSelection
            orderTrackerData = arg.orderTrackerData
        } catch (ex: Exception) {}
        val isPickup = orderReviewData?.order?.isOrderPickup
        val isDelco = orderReviewData?.restaurant?.isOrderDelco
        // Both flags are null when orderReviewData is null, and the view model receives those
        // nulls.
        viewModel.updateOrderType(isOrderPickup = isPickup, isOrderDelco = isDelco)
        orderReviewData?.let {
            // The receipt menu exists only when order data is present, so action_receipt can only
            // fire with data.
            binding.toolbar.inflateMenu(R.menu.order_review_menu)

            if (it.order.acceptedTime.orderAcceptedLessThanSixHoursAgo(
                    ACCEPTED_ORDER_DURATION
                )) viewModel.checkCustomerNotification()

            orderNumber = it.order.number
        }

        // menuClicked returns true for every item, so all menu clicks are consumed, even ones that
        // are not the receipt.
        binding.toolbar.setOnMenuItemClickListener {
            menuClicked(it)
        }
        handleData()
        // Tied to viewLifecycleOwner, so the back handler is removed along with the view.
        requireActivity().handleBackEvent(viewLifecycleOwner) {
            navigationDelegate.onBackPressed(
                requireActivity = requireActivity(),
                comingFromOrderHistory = comingFromOrderHistory
            )
        }
        // Both the service flag and non-null rewardsDetails are required before the rewards
        // fragment is added.
        if (rewardsService.rewardsAvailable()) {
            orderReviewData?.let { review ->
                review.rewardsDetails?.let {
                    loadRewardsDetailsFragment()
                }
            }
        }
    }
    /**
     * Returns the restaurant address only when there is no delivery summary; otherwise, or when
     * data is missing, it returns null.
     */
    private fun getRestoAddress(): String? = if (orderReviewData?.deliverySummary != null) null else orderReviewData?.restaurant?.address?.address

    private fun menuClicked(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_receipt) {
            navigationDelegate.orderReviewToTrackerDetail(orderTrackerData)
        }

        return true
    }

    private fun loadReviewFragment(
        destination: Int,
        arguments: Bundle
    ) {
        binding.progressBar.visibility = View.GONE
        val host: NavHostFragment =
            NavHostFragment()

        // commitNow attaches the new host synchronously, so its navController can be used on the
        // next lines; each call replaces the previous host in the container.
        childFragmentManager.commitNow {
            handleTransitionWithNoPopAnimation(TransitionType.FADE_IN)
            replace(binding.fragmentContainer.id, host, null)
        }
        val graph = host.navController.navInflater.inflate(R.navigation.submit_review_graph)
        // The start destination is set before setGraph so the graph opens directly on the chosen
        // step with arguments as its start arguments.
        graph.setStartDestination(destination)
        host.navController.setGraph(graph,arguments)

    }

    private fun loadRewardsDetailsFragment() {
        val rewardsDetailsData: RewardsDetails? = orderReviewData?.rewardsDetails
        val orderRewardsFrag = OrderRewardsFragment()
        val bundle = Bundle()
        bundle.putParcelable("rewardsDetailsData", rewardsDetailsData)
        // The bundle may carry a null rewardsDetailsData; the fragment is tagged with its class
        // name.
        childFragmentManager.commitNow {
            handleTransitionWithNoPopAnimation(TransitionType.FADE_IN)
            orderRewardsFrag.arguments = bundle
            replace(
                binding.fragmentRewardsContainer.id,
                orderRewardsFrag,
                OrderRewardsFragment::class.java.name
            )
        }
    }

    /**
     * The Directions classes are used only to build argument bundles; the actual navigation
     * happens by restarting the child graph at the given destination.
     */
    internal fun moveTo(destination: Destination) {
        binding.progressBar.visibility = View.GONE
        when (destination) {
            Destination.COMPLETED -> {
                // The completed step gets the order number and viewModel.areAllReviewsPositive.
                loadReviewFragment(R.id.reviewCompletedFragment,RestaurantReviewFragmentDirections.actionRestaurantReviewFragmentToReviewCompletedFragment(orderNumber,viewModel.areAllReviewsPositive).arguments)
            }
            Destination.COURIER_REVIEW -> {
                // Missing courier name, rating selection or image URL become empty strings, while
                // the address may stay null.
                loadReviewFragment(R.id.courierReviewFragment, RestaurantReviewFragmentDirections.actionRestaurantFragmentToCourierFragment(
                    orderReviewData,customerId,orderNumber,orderReviewData?.courier?.name ?: "",ratingSelection ?: "",orderReviewData?.restaurant?.image?.menuMediumUrl ?: "",getRestoAddress()).arguments)
            }
            Destination.RESTAURANT_REVIEW -> {
                loadReviewFragment(R.id.restaurantReviewFragment, CourierReviewFragmentDirections.actionCourierFragmentToRestaurantFragment(
                orderReviewData,orderReviewData?.restaurant?.name ?: "",ratingSelection ?: "",customerId,orderNumber,orderReviewData?.restaurant?.image?.menuMediumUrl ?: "",getRestoAddress()).arguments)
            }
        }
    }


    private fun handleData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED and are relaunched on
            // each start, including the observeSubmittedReviews call.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                //Connect to the viewmodel flow
                launch {
                    viewModel.orderReviewStateFlow.collectLatest {
                         // A success holding true opens self-serve. Any other success picks the
                         // first step not yet submitted, courier before restaurant; for example,
                         // courier submitted and restaurant not gives RESTAURANT_REVIEW. A failure
                         // shows the error dialog.
                         if (it.isSuccess) {
                             if(it.getOrDefault(false) == true){
                                 navigationDelegate.openSelfServe(orderNumber,false,false)
                             }
                             else {
                                 when {
                                     !viewModel.isCourierSubmitted -> moveTo(Destination.COURIER_REVIEW)
                                     !viewModel.isRestaurantSubmitted -> moveTo(Destination.RESTAURANT_REVIEW)
                                     else -> moveTo(Destination.COMPLETED)
                                 }
                             }
                         }
                        else it.exceptionOrNull()?.let { showErrorDialog(it) }
                    }
                }

                launch {
                    viewModel.navigateToRewardsLevelUp.collectLatest {
                        // Null emissions are ignored; only non-null details trigger the level-up
                        // navigation.
                        it?.let { rewardsFullDetails ->
                            navigationDelegate.navigateToRewardsLevelUp(rewardsFullDetails)

                        }
                    }
                }

                launch {
                    viewModel.navigateToSelectedDestination.collect {
                        moveTo(it)
                    }
                }

                launch {
                    viewModel.reviewLaterFlow.collect {
                        // findNavController resolves the controller that hosts this fragment, not
                        // the child host, so this pops the whole review screen.
                        findNavController().popBackStack()
                    }
                }

                launch {
                    viewModel.observeSubmittedReviews(orderReviewData)
                }

            }
        }
    }


    internal fun showErrorDialog(throwable: Throwable) {
        // Every failure from the state flow is logged and reported with the same order-not-found
        // message.
        Timber.e(throwable, "Error retrieving order.")

        // Display alert
        val dialog = SimpleDialogFragment().apply {
            // If getDialogBuilder returns null, the ?. chain skips both the message and the cancel
            // button.
            getDialogBuilder(this@OrderReviewFragment.requireContext())
                ?.setMessage(this@OrderReviewFragment.getString(R.string.oth_order_not_found))
                ?.setNegativeButton (R.string.alert_cancel, null)
        }
        // Shown on parentFragmentManager with no tag and only a cancel button.
        dialog.show(parentFragmentManager, null)
    }


}
