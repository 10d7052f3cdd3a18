/*
 * Shows the restaurant step of an order review. It copies its navigation arguments into fields,
 * sets up a list, and then reacts to flows from its own view model. The view model first maps the
 * incoming rating selection to a thumbs state. The fragment stores that state and asks the view
 * model for selected or unselected items, which return through the adapter flow into the list.
 * Other flows pass actions outward: submit and review-later go to the order review view model two
 * fragments up, directions open a maps app or a download prompt, and the courier step is reached
 * by navigation.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.restaurant

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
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
import ca.lorsazo.customer.views.SimpleDialogFragment
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.orderreview.api.data.model.Destination
import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.api.data.model.TransitionType
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewData
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.databinding.FragmentRestaurantReviewViewBinding
import ca.lorsazo.customer.orderreview.concrete.delegates.IOrderDeliveryImageDelegate
import ca.lorsazo.customer.orderreview.concrete.ui.extentions.handleTransition
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.IOrderReviewViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.adapter.OrderReviewAdapter
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state.SelectedThumbState
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state.UnSelectedThumbState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RestaurantReviewFragment : Fragment() {

    private val binding by viewBindingFragment { FragmentRestaurantReviewViewBinding.inflate(layoutInflater) }
    private val viewModel: IRestaurantReviewViewModel by viewModel()
    /**
     * Resolved lazily from the grandparent fragment, so this fragment must sit two fragment levels
     * below the one that owns the order review view model. Otherwise requireParentFragment throws.
     * The lookup first happens in onResume or in a collector, after the fragment is attached.
     */
    private val parentViewModel: IOrderReviewViewModel by lazy {
        requireParentFragment().requireParentFragment().viewModel<IOrderReviewViewModel>().value
    }
    /**
     * The delegate is built with the host activity as its parameter, read when the delegate is
     * first used.
     */
    private val deliveryImageNavigationDelegate: IOrderDeliveryImageDelegate by inject {
        parametersOf(activity)
    }

    /**
     * These lateinit fields are only filled in onViewCreated. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customerId: String
    lateinit var imageUrl: String
    lateinit var restaurantName: String
    private lateinit var ratingSelection: String
    var orderNumber: Int = 0
    private var reviewStatus: OrderReviewData? = null
    /**
     * Starts unselected and is replaced by each value from currentSelectedPositionFlow.
     * loadUnselectedThumbsState passes the latest value back to the view model.
     */
    private var currentSelectedPosition = ThumbsHeaderState.THUMBS_UNSELECTED
    /**
     * Kept so the list collector can submit items. It stays null until setUpRecyclerView runs, and
     * the safe call then skips the update.
     */
    private var adapter: OrderReviewAdapter? = null
    private var restoAddress: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view comes from the binding delegate rather than from the inflater and container
        // passed in.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the courier step, so the parent always
        // knows this destination is showing.
        parentViewModel.setScreen(Destination.RESTAURANT_REVIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be copied before observeData and the rating mapping start, because the
        // collectors and the mapping read customerId, orderNumber, restoAddress and
        // ratingSelection.
        requireArguments().let {
            with(RestaurantReviewFragmentArgs.fromBundle(it)) {
                this@RestaurantReviewFragment.reviewStatus = restaurantReviewStatus
                this@RestaurantReviewFragment.customerId = this.customerId
                this@RestaurantReviewFragment.orderNumber = this.orderNumber
                this@RestaurantReviewFragment.imageUrl = this.imageUrl
                this@RestaurantReviewFragment.restaurantName = this.restaurantName
                this@RestaurantReviewFragment.restoAddress = this.restoAddress
                this@RestaurantReviewFragment.ratingSelection = this.ratingSelection
            }
        }
        setUpRecyclerView()
        observeData()
        // The mapping is launched after observeData, so the state it produces reaches collectors
        // that are already in place. The block is cancelled when the view is destroyed and runs
        // again if the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.mapRatingToThumbs(ratingSelection)
            }
        }
    }

    /**
     * Builds the list state shown while no thumb is picked. Unlike the selected states, it also
     * carries the parent's courier-submitted flag.
     */
    private suspend fun loadUnselectedThumbsState() {
        viewModel.setUnSelectedItems(
            UnSelectedThumbState(
                name = getString(R.string.review_name, restaurantName),
                currentSelectedPosition = currentSelectedPosition,
                isSubmitted = parentViewModel.isCourierSubmitted,
                isOrderPickup = parentViewModel.isOrderPickup,
                isOrderDelco = parentViewModel.isOrderDelco,
                orderNumber = orderNumber
            )
        )
    }

    /**
     *  initialization
     */
    private fun setUpRecyclerView() {
        binding.frrRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = OrderReviewAdapter().also {
                this@RestaurantReviewFragment.adapter = it
            }
            // Animations are turned off, so replacing the list updates rows without change
            // animations.
            itemAnimator = null
            isNestedScrollingEnabled = true
        }
    }

    /**
     * Used only when no maps app can open the directions. The positive button opens the store page
     * for the maps app. If nothing can handle that link, the ActivityNotFoundException is caught
     * and the click does nothing more.
     */
    private fun loadMapDialog() {
        SimpleDialogFragment()
            .apply {
                getDialogBuilder(this@RestaurantReviewFragment.requireContext())?.apply {
                    setTitle(R.string.alert_directions_title)
                    setMessage(R.string.alert_google_maps_msg)
                    setPositiveButton(R.string.alert_download_maps_btn, DialogInterface.OnClickListener { _, _ ->
                        try {
                            this@RestaurantReviewFragment.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.google.android.apps.maps")
                                )
                            )
                        } catch (ignored: ActivityNotFoundException) {
                        }
                    })
                    // A null listener means the cancel button only closes the dialog.
                    setNegativeButton(R.string.alert_cancel, null)
                }
            }.show(parentFragmentManager, "directions-alert")
    }

    /**
     * Suppresses the lint check tied to resolveActivity below, whose result on newer Android
     * versions depends on package visibility.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each collector gets its own child coroutine so one suspended collect never
                // blocks the others. All are cancelled together when the view is destroyed.
                launch {
                    viewModel.updateAdapterFlow.collect {
                        // toList hands the adapter a separate list copy rather than the collection
                        // the view model emitted.
                        adapter?.submitList(it.toList())
                    }
                }
                launch {
                    viewModel.currentSelectedPositionFlow.collect {
                        // Stored before changeReviewType runs, so the unselected branch sends this
                        // newest value rather than the old one.
                        currentSelectedPosition = it
                        changeReviewType(it)
                    }
                }
                launch {
                    viewModel.reviewLaterFlow.collect { parentViewModel.reviewLaterFlow.emit(Unit) }
                }
                launch {
                    viewModel.openDirectionsFlow.collect {
                        // The restaurant address is URL-encoded into the destination parameter, so
                        // spaces and commas in the address don't break the query.
                        val gmmIntentUri: Uri =
                            Uri.parse("http://maps.google.com/maps?daddr=${Uri.encode(restoAddress)}")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
                            setPackage("com.google.android.apps.maps")
                        }
                        // The intent is limited to the maps package. When no activity resolves,
                        // because that app is missing or can't handle the link, the download
                        // prompt is shown instead.
                        if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                            startActivity(mapIntent)
                        } else {
                            loadMapDialog()
                        }
                    }
                }
                launch {
                    viewModel.submitReviewFlow.collect {
                        // Passes each emitted review, together with the customer id and order
                        // number, to the parent view model to submit.
                        parentViewModel.submitReview(true, customerId, orderNumber, it)
                    }
                }
                launch {
                    viewModel.loadCourierReviewFragmentFlow.collect {
                        // Passes the same review data forward to the courier step and slides in
                        // from the right. The courier name falls back to an empty string when
                        // there is no review status or courier.
                        findNavController().navigate(
                            RestaurantReviewFragmentDirections.actionRestaurantFragmentToCourierFragment(
                                reviewStatus,
                                customerId,
                                orderNumber,
                                reviewStatus?.courier?.name ?: "",
                                ratingSelection,
                                imageUrl,
                                restoAddress
                            ), NavOptions.Builder()
                                .handleTransition(TransitionType.RIGHT_TO_LEFT)
                        )
                    }
                }
                launch {
                    viewModel.itemDetailsClickFlow.collect {
                        // Item clicks are not handled here; each clicked item is handed to the
                        // delivery image delegate.
                        deliveryImageNavigationDelegate.itemDetailsClick(it)
                    }
                }
            }
        }
    }

    /**
     * Thumbs up and thumbs down build the same selected state and differ only in
     * selectedThumbState. Unselected rebuilds the unselected list state instead.
     */
    private suspend fun changeReviewType(reviewThumbsState: ThumbsHeaderState) {
        when (reviewThumbsState) {
            ThumbsHeaderState.THUMBS_UP ->
                viewModel.loadSelectedThumbState(
                    SelectedThumbState(
                        selectedThumbState = ThumbsHeaderState.THUMBS_UP,
                        reviewStatus = reviewStatus?.reviewStatus,
                        name = getString(R.string.review_name, restaurantName),
                        isOrderPickup = parentViewModel.isOrderPickup,
                        isOrderDelco = parentViewModel.isOrderDelco,
                        orderNumber = orderNumber
                    )
                )
            ThumbsHeaderState.THUMBS_DOWN ->
                viewModel.loadSelectedThumbState(
                    SelectedThumbState(
                        selectedThumbState = ThumbsHeaderState.THUMBS_DOWN,
                        reviewStatus = reviewStatus?.reviewStatus,
                        name = getString(R.string.review_name, restaurantName),
                        isOrderPickup = parentViewModel.isOrderPickup,
                        isOrderDelco = parentViewModel.isOrderDelco,
                        orderNumber = orderNumber
                    )
                )
            ThumbsHeaderState.THUMBS_UNSELECTED -> {
                loadUnselectedThumbsState()
            }
        }
    }
}
