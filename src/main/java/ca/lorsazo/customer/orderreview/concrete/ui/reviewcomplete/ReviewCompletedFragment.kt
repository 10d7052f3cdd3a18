/*
 * Shows the screen that follows a submitted order review and picks a positive or a negative layout
 * from the navigation arguments. On view creation it reads the order number and the review flag,
 * hides both layouts and then reveals one of them. The buttons on that layout call tracking
 * methods on this fragment's view model and open other screens through the navigation delegate. A
 * positive review also asks the view model to request a store review. On each resume the fragment
 * tells the view model two fragment levels up that the completed destination is showing.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.reviewcomplete

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.orderreview.api.data.model.Destination
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.databinding.FragmentOrderReviewCompletedBinding
import ca.lorsazo.customer.orderreview.concrete.navigation.IOrderReviewNavigatorDelegate
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.IOrderReviewViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.reviewcomplete.manager.ReviewsManager
import ca.lorsazo.customer.orderreview.concrete.ui.reviewcomplete.viewmodel.IReviewCompletedViewModel
import ca.lorsazo.customer.preferences.GlobalSharedPreferences
import ca.lorsazo.customer.uikit.text.centsToDollars
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReviewCompletedFragment : Fragment() {

    private val binding by viewBindingFragment { FragmentOrderReviewCompletedBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<IReviewCompletedViewModel>()
    /**
     * Resolved lazily, on its first use in onResume, from the grandparent fragment; it throws if
     * this fragment is not nested two levels deep.
     */
    private val parentViewModel by lazy {
        requireParentFragment().requireParentFragment().getViewModel<IOrderReviewViewModel>()
    }
    /**
     * The delegate is built with the hosting activity as its parameter.
     */
    private val navigationDelegate: IOrderReviewNavigatorDelegate by inject {
        parametersOf(activity)
    }

    private var isPositiveReview: Boolean = false
    /**
     * Stays null until onViewCreated copies it from the arguments; the later !! uses rely on the
     * arguments supplying a value.
     */
    private var orderNumber: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        parentViewModel.setScreen(Destination.COMPLETED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = ReviewCompletedFragmentArgs.fromBundle(requireArguments())
        orderNumber = args.positiveReviewOrderNumber
        isPositiveReview = args.isPositiveReview

        // Both layouts start hidden so that only the one shown by handleUiState ends up visible.
        binding.positiveLayout.visibility = View.GONE
        binding.negativeLayout.visibility = View.GONE
        binding.reviewDesc.text = getString(R.string.frc_description_text)

        handleUiState()
        onClickEvents()

        if (isPositiveReview) {
            viewModel.requestPlayStoreReview()
        }
    }

    private fun handleUiState() {
        // The two branches cover both Boolean values, so exactly one handler runs.
        when {
            isPositiveReview -> {
                handlePositiveReview()
            }
            !isPositiveReview -> {
                handleNegativeReview()
            }
        }
    }

    private fun handlePositiveReview() {
        binding.apply {
            positiveLayout.visibility = View.VISIBLE
            reviewTitle.text = getString(R.string.frc_thanks_for_thumbs_up)
            // Bonuses are read as Int cents, defaulting to 0 when missing, then widened to Long
            // for formatting; the referee bonus fills the first format slot and the referrer bonus
            // the second.
            rafText.text = getString(
                R.string.frc_raf,
                GlobalSharedPreferences.getInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFEREE_BONUS, 0).toLong().centsToDollars(),
                GlobalSharedPreferences.getInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS, 0).toLong().centsToDollars()
            )

            // The counter is read before any update; while it is 1 or less, the order number is
            // passed to ReviewsManager and the rate-app section stays hidden.
            if (ReviewsManager.positiveReviewTotal > 1) {
                reviewLayout.visibility = View.VISIBLE
            } else {
                ReviewsManager.addPositiveReviewTotal(orderNumber!!)
                reviewLayout.visibility = View.GONE
            }

            inviteFriends.setOnClickListener {
                viewModel.trackReviewInviteFriendsClicked()
                navigationDelegate.navigateToInviteFriendActivity()
            }
        }
    }

    private fun handleNegativeReview() {
        binding.apply {
            negativeLayout.visibility = View.VISIBLE
            reviewTitle.text = resources.getString(R.string.frc_thanks_for_feedback)
            chatWithSupport.setOnClickListener {
                viewModel.trackPostNegativeOrderFeedbackChat()
                // Passes the order number along with two false flags.
                navigationDelegate.navigateToHelpFragment(orderNumber!!, false, false)
            }
            exploreRestaurants.setOnClickListener {
                // Leaves through the back dispatcher, so any registered back callbacks run first.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun onClickEvents() {
        binding.reviewButton.setOnClickListener {
            viewModel.trackReviewRateApplicationClicked()
            // The market URI targets this app's own package name.
            val playIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${requireContext().packageName}"))
            // If no activity can handle the URI, the exception is caught and the click opens
            // nothing.
            try {
                requireContext().startActivity(playIntent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }
    companion object {
        /**
         * Keys for the bonus values read from GlobalSharedPreferences in handlePositiveReview.
         */
        private const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFEREE_BONUS = "refereeBonus"
        private const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS = "referrerBonus"
    }
}
