/*
 * Shows a list of partnerships and offers from the view model, with a deeplink path that opens one
 * partner's screen directly. onViewCreated sets up the toolbar and adapter, then starts four
 * coroutines tied to the STARTED state: one for the list load and one each for the error, shimmer
 * and refresh flags. List results go through setAdapterData or handleDeeplinkFlow, which fill the
 * adapter, call navigateToNextScreen, or show a Compose view through loadErrorView. partnerId must
 * be set before these coroutines run, because it decides which path a list takes.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnershipsandoffers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import ca.lorsazo.customer.concrete.partnersandoffers.R
import ca.lorsazo.customer.concrete.partnersandoffers.databinding.FragmentPartnershipsOffersBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer
import ca.lorsazo.customer.partnersandoffers.concrete.delegates.IPartnersOffersAnalyticsDelegate
import ca.lorsazo.customer.partnersandoffers.concrete.delegates.IPartnersOffersNavigationDelegate
import ca.lorsazo.customer.partnersandoffers.concrete.helper.PartnerItemClickListener
import ca.lorsazo.customer.partnersandoffers.concrete.view.ApiErrorView
import ca.lorsazo.customer.partnersandoffers.concrete.view.ApiMissingItemView

import com.privomex.pie.theme.JetTheme

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PartnershipsOffersFragment : Fragment() {

    private val viewModel: IPartnershipOffersModel by viewModel()

    private lateinit var adapter: PartnersandOffersAdapter
    private lateinit var partnerId: String
    /**
     * Passed to the back handler so it can act differently when the screen was opened with a
     * partnerId argument.
     */
    private var hasDeeplinkFlow: Boolean = false
    private val binding: FragmentPartnershipsOffersBinding by viewBindingFragment {
        FragmentPartnershipsOffersBinding.inflate(layoutInflater)
    }
    private val analyticsDelegate by inject<IPartnersOffersAnalyticsDelegate>()
    private val args: PartnershipsOffersFragmentArgs by navArgs()

    private val navigationDelegate:
            IPartnersOffersNavigationDelegate by inject {
        parametersOf(activity)
    }

    /**
     * Tells loadErrorView which Compose view to show in errorLayout.
     */
    sealed class ErrorType {
        data object ApiError : ErrorType()
        data object MissingItem : ErrorType()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read straight from the arguments bundle, with an empty string when the key is missing. A
        // blank value selects the normal list path.
        partnerId = arguments?.getString("partnerId") ?: ""
        // Comes from navArgs, not from the partnerId field above, so it does not depend on the
        // bundle read in the previous line.
        hasDeeplinkFlow = args.partnerId.isNotBlank()

        binding.apply {
            partnerDetailsToolbar.title = getString(R.string.partnerships_and_offers)
            partnerDetailsToolbar.setNavigationOnClickListener {
                navigationDelegate.onBackPressed(hasDeeplinkFlow)
            }
            listPartnershipsOffers.layoutManager = LinearLayoutManager(requireContext())
        }
        // Built before the coroutines start, because setAdapterData attaches this same adapter to
        // the list.
        adapter = PartnersandOffersAdapter(object : PartnerItemClickListener {
            override fun onPartnerItemClick(partner: PartnershipAndOffer) {
                navigateToNextScreen(partner)
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again each time the view returns to STARTED, so the list is fetched
            // again and the partnerId check is repeated each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val partnerList = viewModel.observePartnerList()
                if (partnerId.isBlank()) {
                    setAdapterData(partnerList)
                } else {
                    handleDeeplinkFlow(partnerList)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorDialog.collectLatest { event ->
                    if (event == true) {
                        loadErrorView(ErrorType.ApiError)
                    } else {
                        binding.listPartnershipsOffers.visibility = View.VISIBLE
                        binding.errorLayout.visibility = View.GONE

                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.shimmerView.collectLatest { event ->
                    if (event == true) {
                        binding.listPartnershipsOffers.visibility = View.GONE
                        binding.shimmerLayout.parent.visibility = View.VISIBLE
                    } else if (event == false) {
                        binding.listPartnershipsOffers.visibility = View.VISIBLE
                        binding.shimmerLayout.parent.visibility = View.GONE
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refresh.collectLatest { event ->
                    if (event) {
                        setAdapterData(viewModel.observePartnerList())
                    }
                }
            }
        }
    }

    /**
     * A null list shows ApiError and an empty list shows MissingItem. If an entry matches, that
     * partner's screen opens. For example, with partnerId "abc" and an entry whose partnerId is
     * "abc", that entry is opened. With no match, the whole list is shown instead.
     */
    private fun handleDeeplinkFlow(response: List<PartnershipAndOffer>?) {
        if (response is List<PartnershipAndOffer>) {
            if (response.isEmpty()) {
                loadErrorView(ErrorType.MissingItem)
            } else {
                val partnerItem =
                    response.firstOrNull {
                        it.partnerId == partnerId
                    }
                if (partnerItem != null) {
                    // Clearing the bundle means a later onViewCreated reads partnerId as "" at the
                    // key lookup and takes the normal list path.
                    arguments?.clear()
                    navigateToNextScreen(partnerItem)
                } else {
                    setAdapterData(response)
                }

            }
        } else {
            loadErrorView(ErrorType.ApiError)
        }
    }

    /**
     * Hides the list and renders the chosen view inside errorLayout with setContent, wrapped in
     * JetTheme.
     */
    private fun loadErrorView(type: ErrorType) {
        binding.listPartnershipsOffers.visibility = View.GONE
        binding.errorLayout.visibility = View.VISIBLE
        binding.errorLayout.apply {
            setContent {
                JetTheme {
                    if (type == ErrorType.ApiError) {
                        ApiErrorView {
                            // The retry action on the API error view asks the view model to reload
                            // the list.
                            viewModel.refreshList()

                        }
                    } else if (type == ErrorType.MissingItem) {
                        ApiMissingItemView()
                    }
                }
            }
        }
    }

    private fun navigateToNextScreen(partner: PartnershipAndOffer) {
        // Logged on every path, whether the item was tapped or matched through the deeplink.
        analyticsDelegate.onCIBCRewardsClicked(partner.partnerId)
        // A non-blank linkedAccountDisplayName counts as a linked account. Null or blank names go
        // to the no-offer screen.
        if (partner.linkedAccountDisplayName.isNullOrBlank()
                .not()
        ) {
            // Changes the item object itself, which may be the same object the adapter holds.
            partner.alreadyLinked = true
            navigationDelegate.onClickOfferExists(partner)
        } else {
            navigationDelegate.onClickNoOffer(partner)
        }
    }

    /**
     * A null list shows ApiError and an empty list shows MissingItem. Otherwise the adapter is
     * attached and given the list. The adapter is set again on every call, which is how the first
     * successful load attaches it.
     */
    private fun setAdapterData(response: List<PartnershipAndOffer>?) {
        if (response is List<PartnershipAndOffer>) {
            if (response.isNullOrEmpty()) {
                loadErrorView(ErrorType.MissingItem)
            } else {
                binding.listPartnershipsOffers.adapter = adapter
                adapter.submitList(response)
            }
        } else {
            loadErrorView(
                ErrorType.ApiError,
            )
        }
    }

}
